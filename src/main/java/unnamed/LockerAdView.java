/*
 * Supplies the views of a locker-style native ad layout to its abstract parent by looking each one
 * up by id in bannerContainer. The close button fills the title-view slot. The btn view is both
 * the title text view and the root view, since getRootView delegates to getTitleTextView.
 * initImageCallback wraps the inner banner container in a MediaImageView and passes it to
 * setCallback. Every override times its own body and prints only past a fixed constant, which
 * never affects what it returns.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LockerAdView extends AdViewBase {

  public LockerAdView(Context context, ViewGroup bannerContainer) {
    super(context, bannerContainer);
  }

  @Override
  public View getTitleView() {

    long start = System.currentTimeMillis();

    // The close button fills the title-view slot, as in the interstitial variant.
    View viewById = bannerContainer.findViewById(R.id.close_btn);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public ImageView getIconView() {

    long start = System.currentTimeMillis();

    // No icon view in this layout, so the slot is always null.
    View viewById = null;

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return (ImageView) viewById;
  }

  @Override
  public ImageView getImageView() {

    long start = System.currentTimeMillis();

    // The ad tag view fills the image slot; the cast throws ClassCastException if that id is not
    // an ImageView.
    View viewById = bannerContainer.findViewById(R.id.ad_tag);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return (ImageView) viewById;
  }

  @Override
  public ViewGroup getBannerContainer() {

    long start = System.currentTimeMillis();

    // The inner banner_container, also handed to MediaImageView by initImageCallback; null if the
    // layout lacks it.
    View viewById = bannerContainer.findViewById(R.id.banner_container);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return (ViewGroup) viewById;
  }

  @Override
  public int getLayoutId() {

    long start = System.currentTimeMillis();

    // The layout resource this view class stands for.
    int yg_sdk_native_ad_style_locker2 = R.layout.yg_sdk_native_ad_style_locker2;

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return yg_sdk_native_ad_style_locker2;
  }

  @NonNull
  @Override
  public View getRootView() {

    long start = System.currentTimeMillis();

    // Delegates to getTitleTextView, so btn is looked up a second time and the same view is
    // returned.
    TextView viewById = getTitleTextView();

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public TextView getDescView() {

    long start = System.currentTimeMillis();

    // The description slot shows the view with id title.
    TextView viewById = bannerContainer.findViewById(R.id.title);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public ImageView getAdLogoView() {
    long start = System.currentTimeMillis();

    // The ad-logo slot is the view with id icon; the cast fails if that id is not an ImageView.
    ImageView viewById = (ImageView) bannerContainer.findViewById(R.id.icon);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public TextView getTitleTextView() {

    long start = System.currentTimeMillis();

    // The btn view, which doubles as the root view.
    TextView viewById = bannerContainer.findViewById(R.id.btn);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }

  @Override
  public void initImageCallback() {

    long start = System.currentTimeMillis();

    // getBannerContainer runs at call time, so bannerContainer must already hold banner_container;
    // if it does not, MediaImageView receives null.
    setCallback(new MediaImageView(getBannerContainer()));

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public TextView getActionView() {

    long start = System.currentTimeMillis();

    // The action slot is the des text view, while btn serves as the title text.
    TextView viewById = bannerContainer.findViewById(R.id.des);

    long end = System.currentTimeMillis();

    long elapsed = end - start;
    if (elapsed > 1712037132114L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return viewById;
  }
}
