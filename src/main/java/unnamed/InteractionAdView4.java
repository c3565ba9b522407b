/*
 * Supplies an AbstractBannerView style built on R.layout.yg_sdk_interction_style_11 whose bottom
 * button pulses in size without end. The constructor starts the animation and then maps the base
 * class's view getters to ids in that layout. getTitleView returns close_btn, getImageView returns
 * ad_tag, getTitleView3 returns the countdown text and getRootView returns the bottom button.
 * getIconView, getDescView and getAdLogoView return null, so code using this style must accept
 * those views being absent. setNativeDate then puts the ad's getIconUrl value into the bottom
 * button's text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 互动广告样式: 底部按钮循环做缩放动画
 */
public class InteractionAdView4 extends AbstractBannerView {

    /**
     * Looked up once in the constructor and reused by getRootView and setNativeDate;
     * getTitleTextView looks up the same bottom_btn id again.
     */
    private final TextView bottomButton;

    public InteractionAdView4(Context context, ViewGroup container) {
        super(context, container);
        // bannerContainer must be usable once super returns, and the layout must contain
        // bottom_btn, or setAnimation below fails on a null view.
        this.bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        // Scales from 90% to 100% on both axes, pivoting on the view's centre (0.5 of its own
        // width and height).
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                0.9f, 1f, 0.9f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE with INFINITE repeats plays grow, then shrink, forever; each leg lasts 200 ms,
        // so one full pulse takes 400 ms.
        scaleAnimation.setRepeatMode(ScaleAnimation.REVERSE);
        scaleAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation; start on the next line begins it.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    /**
     * Returns the close button under the title-view getter.
     */
    @Override
    public View getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = bannerContainer.findViewById(R.id.close_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    /**
     * This style has no icon view, so the getter always returns null.
     */
    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast assumes ad_tag is an ImageView in this layout; another widget type would throw
        // ClassCastException.
        ImageView imageView = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * Returns the countdown text under this getter.
     */
    @Override
    public TextView getTitleView3() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns the inner advanced_view_container, not the outer bannerContainer field that every
     * lookup searches.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    /**
     * Every id looked up in this class must exist in this layout resource.
     */
    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = R.layout.yg_sdk_interction_style_11;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.bottomButton;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * Returns style code 1 on every call.
     */
    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * No description view exists in this style, so this getter always returns null.
     */
    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * No ad logo view exists in this style, so this getter always returns null.
     */
    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * This is the same widget as bottomButton, so text set through this getter and text set by
     * setNativeDate land on one TextView.
     */
    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * The action view is the sub_title text, not the bottom button.
     */
    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_sub_title);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * super runs first and gets baseAdView even when it is null; only the button text update is
     * skipped for null.
     */
    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setNativeDate(baseAdView);
        if (baseAdView != null) {
            // The button shows the value of getIconUrl as its text, written after super, so it
            // overrides whatever super put on that same widget.
            this.bottomButton.setText(baseAdView.getIconUrl());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > ((long) 1712037132102L)) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
