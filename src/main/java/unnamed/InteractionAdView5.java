/*
 * Binds an interstitial-style ad layout to its abstract parent. The constructor starts an endless
 * spin on a background light view and an endless pulse on the ad button. Each getter answers one
 * of the parent's view slots by looking up a child of bannerContainer by id, or by returning null.
 * The button captured in the constructor serves as both the root view and the title text view, and
 * setNativeDate rewrites its text after the parent has bound the ad. A nested holder updates a
 * countdown label from a seconds value. Every overriding method times its own body and prints only
 * when that span exceeds a fixed constant, which never changes its result.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView5 extends AbstractBannerView {
  /**
   * The ad_btn text view, found once in the constructor and null if the layout lacks it;
   * getRootView, getTitleTextView and setNativeDate all read it.
   */
  private TextView viewById;

  public InteractionAdView5(Context context,
      ViewGroup bannerContainer) {
    super(context, bannerContainer);
    View viewById = bannerContainer.findViewById(R.id.light_bg);
    if (viewById != null) {
      // Spins the light view a full turn about its own centre every 3000 ms, forever, at constant
      // speed; a missing view skips the animation.
      RotateAnimation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
      rotateAnimation.setDuration(3000);
      rotateAnimation.setRepeatCount(Animation.INFINITE);
      rotateAnimation.setInterpolator(new LinearInterpolator());
      viewById.startAnimation(rotateAnimation);
    }

    this.viewById = bannerContainer.findViewById(R.id.ad_btn);

    if (this.viewById != null) {
      // 添加缩放动画
      float scaleSmall = 0.70f;
      // The button pulses between 70% and 105% of its size about its centre; each 200 ms leg grows
      // and REVERSE makes the next one shrink, so one full pulse takes 400 ms.
      float scaleBig = 1.05f;
      ScaleAnimation scaleAnimation = new ScaleAnimation(scaleSmall, scaleBig, scaleSmall, scaleBig, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
      scaleAnimation.setRepeatMode(Animation.REVERSE);
      scaleAnimation.setRepeatCount(Animation.INFINITE);
      scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
      scaleAnimation.setDuration(200);
      this.viewById.setAnimation(scaleAnimation);
      scaleAnimation.start();
    }
  }


  @Override
  public View getTitleView() {

    // Measures the lookup's wall-clock time; the print below runs only when it exceeds the
    // constant and never alters the returned view.
    long start = System.currentTimeMillis();

    // The close button fills the title-view slot.
    View viewById = bannerContainer.findViewById(R.id.close_btn);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public ImageView getIconView() {

    long start = System.currentTimeMillis();

    // This layout has no icon view, so the slot is always null.
    View viewById = null;

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return (ImageView) viewById;
  }


  @Override
  public ImageView getImageView() {

    long start = System.currentTimeMillis();

    // The ad tag view fills the image slot; the cast throws ClassCastException if that id is not
    // an ImageView.
    View viewById = bannerContainer.findViewById(R.id.native_interction_ad_tag);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return (ImageView) viewById;
  }

  @Override
  public TextView getTitleView3() {

    long start = System.currentTimeMillis();

    // The countdown label, which initView hands to CountdownTextHolder.
    TextView viewById = bannerContainer.findViewById(R.id.countdown_tv);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public ViewGroup getBannerContainer() {

    long start = System.currentTimeMillis();

    View viewById = bannerContainer.findViewById(R.id.banner_container);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return (ViewGroup) viewById;
  }

  @Override
  public void initView() {
    long start = System.currentTimeMillis();
    // getTitleView3 runs at this point, so bannerContainer must already hold countdown_tv; without
    // it the holder wraps null and later updates skip setText.
    setListener(new CountdownTextHolder(getTitleView3()));
    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public int getLayoutId() {

    long start = System.currentTimeMillis();

    // The layout resource this view class stands for.
    int yg_sdk_interction_style_5 = R.layout.yg_sdk_interction_style_5;

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return yg_sdk_interction_style_5;
  }

  @NonNull
  @Override
  public View getRootView() {

    long start = System.currentTimeMillis();

    // Returns the button captured in the constructor, the same view getTitleTextView gives.
    TextView viewById = this.viewById;

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public int getImageStyle() {

    long start = System.currentTimeMillis();

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Always reports image style 1.
    return 1;
  }

  @Override
  public TextView getDescView() {

    long start = System.currentTimeMillis();

    // No description view in this layout, so the slot is always null.
    View viewById = null;

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return (TextView) viewById;
  }

  @Override
  public TextView getTitleTextView() {

    long start = System.currentTimeMillis();

    TextView viewById = this.viewById;

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public TextView getActionView() {

    long start = System.currentTimeMillis();

    // The action slot is the ad_des text view, not the button.
    TextView viewById = bannerContainer.findViewById(R.id.ad_des);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }


  @Override
  public void setNativeDate(BaseAdView<?> adBean) {

    long start = System.currentTimeMillis();

    // The parent binds the ad first, so the button text set below overrides whatever it placed
    // there.
    super.setNativeDate(adBean);

    String iconUrl = adBean.getIconUrl();
    // Requiring more than two characters excludes null, empty and very short values; for a
    // 2-character value the button keeps its earlier text.
    if (viewById != null && iconUrl != null && iconUrl.length() > 2) {
      String replace = adBean.getIconUrl().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      // drop a single trailing line break
      if (replace.lastIndexOf("\n") == replace.length() - 1) {
        // For example "Go\n" (length 3) becomes "Go"; only one break goes, so "Go\n\n" ends as
        // "Go\n".
        replace = replace.substring(0, replace.length() - 1);
      }
      viewById.setText(replace);
    }

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132104L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Holds the countdown TextView through the parent holder; getView's result is checked before
   * each text update.
   */
  public static class CountdownTextHolder extends WeakViewHolder {

    public CountdownTextHolder(TextView view) {
      super(view);
    }

    @Override
    public void updateCountdown(int second) {

      long start = System.currentTimeMillis();

      final TextView view = getView();
      if (view != null) {
        // The seconds value is formatted into a decoded template and parsed as HTML, so the
        // template can carry markup; the text is set even for a negative count, just before
        // hiding.
        view.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), second)));
      }
      // Only a negative count hides the label: -1 sets the text and then hides it, while 0 stays
      // visible.
      if (second < 0) {
        ViewUtils.hide(view);
      }

      long end = System.currentTimeMillis();

      long elapsed = end - start;
      if (elapsed > 1712037132104L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
  }
}
