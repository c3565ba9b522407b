/*
 * Builds one style of native interaction ad from the layout returned by getLayoutId. Each accessor
 * hands the base class a view found inside bannerContainer, or null where this style has no such
 * view. The constructor finds the bottom button and starts two endless animations: a slow spin on
 * a light view and a fast pulse on the button. setNativeDate puts a cleaned text into that button,
 * and initView registers a CountdownCallback that writes the remaining time into the countdown
 * text view.
 */
package unnamed;

import android.content.Context;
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

public class NativeInteractionView extends AbstractBannerView {

    /**
     * Looked up once in the constructor and returned by both getRootView and getTitleTextView, so
     * those two accessors give the same view.
     */
    private final TextView bottomButton;

    public NativeInteractionView(Context context, ViewGroup parentView) {
        // bannerContainer is used right after super returns, so the base constructor must already
        // have inflated the layout.
        super(context, parentView);

        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);

        View foLightView =  bannerContainer.findViewById(R.id.fo_light);
        // Spins the light view one full turn around its own centre every 6000 ms, forever, at a
        // constant speed.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(6000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        foLightView.startAnimation(rotate);


        // Pulses the button between 90% and 105% of its size around its centre. With REVERSE
        // repeat, each 200 ms leg grows or shrinks, so one full pulse takes 400 ms.
        ScaleAnimation mHeartScaleAnim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mHeartScaleAnim.setRepeatMode(Animation.REVERSE);
        mHeartScaleAnim.setRepeatCount(Animation.INFINITE);
        mHeartScaleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mHeartScaleAnim.setDuration(200L);
        bottomButton.setAnimation(mHeartScaleAnim);
        mHeartScaleAnim.start();
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeButton;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView adTagView = bannerContainer.findViewById(R.id.ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTagView;
    }

    @Override
    public TextView getTitleView3() {
        long startTime = System.currentTimeMillis();
        TextView countdownView = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countdownView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup container = bannerContainer.findViewById(R.id.advanced_view_container);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public void initView() {
        long startTime = System.currentTimeMillis();
        // 注册倒计时
        setListener(new CountdownCallback(getTitleView3()));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_9;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public @NonNull View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView bottomView = this.bottomButton;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bottomView;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView iconView = bannerContainer.findViewById(R.id.icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView button = this.bottomButton;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView subtitleView = bannerContainer.findViewById(R.id.sub_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitleView;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeADData) {
        // The base class gets the data first, then only the button text is overridden. The icon
        // URL field supplies that text, and values of two characters or fewer leave the button as
        // it was.
        long startTime = System.currentTimeMillis();
        super.setNativeDate(nativeADData);
        String bottomStr = nativeADData.getIconUrl();
        if (bottomButton != null && bottomStr != null && bottomStr.length() > 2) {
            // replaceAll treats its first argument as a regular expression, so special characters
            // in that pattern act as regex syntax.
            bottomStr = nativeADData.getIconUrl().replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Drops one trailing newline after the replacement, so "Open\n" becomes "Open", while
            // an inner newline stays.
            if (bottomStr.lastIndexOf("\n") == (bottomStr.length() - 1)) {
                bottomStr = bottomStr.substring(0, bottomStr.length() - 1);
            }
            bottomButton.setText(bottomStr);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates a countdown TextView held by WeakViewHolder. If getView returns null, the update is
     * skipped.
     */
    public static class CountdownCallback extends WeakViewHolder {

        public CountdownCallback(TextView textView) {
            super(textView);
        }

        @Override
        public void updateCountdown(int remainingTime) {
            long startTime = System.currentTimeMillis();
            TextView countdownView = getView();
            if (countdownView != null) {
                // A positive count is formatted into the text, for example 5 gives the format with
                // 5 filled in. Zero or a negative count shows a fixed text instead.
                if (remainingTime > 0) {
                    countdownView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), remainingTime));
                } else {
                    countdownView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132105L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
