/*
 * Builds the view set for a native interaction ad on AbstractBannerView: the constructor caches
 * the bottom button and starts an endless pulsing scale animation on it, and each getter looks up
 * a child of bannerContainer by resource id. setNativeDate lets the parent class bind the ad data
 * first and then writes the ad's getIconUrl value into the cached bottom button. The bottom button
 * also serves as the root view, and among the view getters only the icon getter returns null.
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

public class NativeInteractionAdView extends AbstractBannerView {

    private final TextView bottomButton;

    public NativeInteractionAdView(Context context, ViewGroup parent) {
        super(context, parent);
        // Cached once because the constructor animates it and both getRootView and setNativeDate
        // reuse it. bannerContainer is read right after super, so the parent constructor must have
        // filled it, and the id must exist or setAnimation below throws NullPointerException.
        bottomButton = bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes, pivoting on the view centre (0.5 of its own width
        // and height).
        Animation alphaAnim = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置动画模式为反向重复
        alphaAnim.setRepeatMode(Animation.REVERSE);

        // 设置动画重复次数，-1表示无限循环
        alphaAnim.setRepeatCount(Animation.INFINITE);

        // 设置动画的插值器，用于控制动画的速度曲线
        alphaAnim.setInterpolator(new AccelerateDecelerateInterpolator());

        // 设置动画的持续时间
        alphaAnim.setDuration(200);
        // With REVERSE and INFINITE set, each 200 ms pass alternates growing and shrinking, so the
        // button pulses for as long as it stays attached.
        bottomButton.setAnimation(alphaAnim);

        // 开始动画
        alphaAnim.start();
    }

    @Override
    public View getTitleView() {
        long description = System.currentTimeMillis();
        // The title view for this style is the close button, R.id.close_btn.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - description;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long fileInputStream = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - fileInputStream;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long titleView = System.currentTimeMillis();
        // The image view is the view with id ad_tag.
        ImageView imageView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - titleView;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getTitleView3() {
        long iconView = System.currentTimeMillis();
        // Countdown text, R.id.native_interction_countdown_text, returned for getTitleView3.
        TextView textView = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - iconView;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long closeView = System.currentTimeMillis();
        // The banner area is the advanced_view_container child, looked up again on each call.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - closeView;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long path = System.currentTimeMillis();
        // Layout resource for this interaction style; every id used by the getters must exist in
        // it.
        int layoutId = R.layout.yg_sdk_interction_style_10;
        long elapsed = System.currentTimeMillis() - path;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long close = System.currentTimeMillis();
        // Returns the cached bottom button, the same view that carries the pulse animation and the
        // text set in setNativeDate.
        TextView view = bottomButton;
        long elapsed = System.currentTimeMillis() - close;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long filePath = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - filePath;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Always 1 for this layout, whatever ad data is bound.
        return 1;
    }

    @Override
    public TextView getDescView() {
        long topBtn = System.currentTimeMillis();
        // Description text comes from sceneadsdk_default_ad_title, the same id NativeBannerAdView
        // uses for its action view.
        TextView view = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - topBtn;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long iconView = System.currentTimeMillis();
        // The ad logo is the ad_icon image.
        ImageView adIconView = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - iconView;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return adIconView;
    }

    @Override
    public TextView getTitleTextView() {
        long imageView = System.currentTimeMillis();
        // Title text is the default_btn view.
        TextView textView = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - imageView;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getActionView() {
        long exceptionInfo = System.currentTimeMillis();
        // Action text is the ad_subtitle view.
        TextView textView = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - exceptionInfo;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void setNativeDate(BaseAdView<?> nativeUnifiedAdData) {
        long set = System.currentTimeMillis();
        // The parent binds the data first, so the button text set below is written after the
        // parent's binding has run.
        super.setNativeDate(nativeUnifiedAdData);

        // A null ad leaves the button text untouched; otherwise the ad's getIconUrl string becomes
        // the button label.
        if (nativeUnifiedAdData != null) {
            bottomButton.setText(nativeUnifiedAdData.getIconUrl());
        }
        long elapsed = System.currentTimeMillis() - set;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }
}
