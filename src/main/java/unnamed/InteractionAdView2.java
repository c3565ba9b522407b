/*
 * Provides the layout resource for an AbstractBannerView subclass, plus the child views found by
 * id inside the inherited bannerContainer. The constructor relies on super(context, parent) having
 * set bannerContainer before it looks up bottom_btn. It then starts an endless pulsing scale
 * animation on that button. Each getter maps a role to an id. getTitleView gives close_btn,
 * getImageView gives ad_tag, getDescView gives title, getAdLogoView gives icon and getActionView
 * gives sub_title. getTitleTextView and getRootView both give the cached bottom button, and
 * getIconView gives null.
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
 * 插屏广告视图，布局为 yg_sdk_interction_style_8。
 * 包含带缩放动画的底部操作按钮。
 */
public class InteractionAdView2 extends AbstractBannerView {
    /**
     * 底部操作按钮。
     */
    private final TextView bottomButton;

    public InteractionAdView2(Context context, ViewGroup parent) {
        super(context, parent);
        // Cached once here, so later getters return this same instance without searching the view
        // tree again.
        bottomButton = (TextView) bannerContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% on both axes around the view's centre, because both pivots are
        // 0.5 relative to the view itself.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // REVERSE with INFINITE makes the button grow for 200 ms and then shrink for 200 ms, a 400
        // ms pulse that repeats for as long as the view lives.
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // Attaches the animation before starting it, so it runs when the button is next drawn.
        bottomButton.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        // Returns the close button under the title-view role, so a caller treating this as the
        // title gets the close control.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, so callers must handle a missing icon for this style.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView3() {
        long startTime = System.currentTimeMillis();
        // Returns the countdown text view declared in this layout.
        TextView view = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the inner advanced_view_container, not bannerContainer itself.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Exposes the layout id to the superclass, which bannerContainer is presumably built from.
        int layoutId = R.layout.yg_sdk_interction_style_8;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Returns the bottom button through getTitleTextView rather than the layout root. The
        // @NonNull promise holds only if bottom_btn exists in the layout.
        TextView view = getTitleTextView();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed style value of 1, the same whatever ad is shown.
        return 1;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The view with id title fills the description role here.
        TextView view = (TextView) bannerContainer.findViewById(R.id.title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        // The icon view fills the ad-logo role, while getIconView returns null.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.icon);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The field set in the constructor, so this is the animated button.
        TextView view = this.bottomButton;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The sub_title view fills the action role, while the pulsing button comes from
        // getTitleTextView.
        TextView view = (TextView) bannerContainer.findViewById(R.id.sub_title);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132105L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
