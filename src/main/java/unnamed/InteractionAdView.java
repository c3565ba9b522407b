/*
 * An interstitial-style ad view built on AbstractBannerView from layout yg_sdk_interction_style_7.
 * The constructor starts two endless animations: a three-second linear full turn of the light
 * background, and a 200 ms pulse of the action button between 70% and 105% of its size. The getter
 * overrides map the base class's slots to views found in bannerContainer. The close button serves
 * as the title view and the action button as the root view, while the icon, description and title
 * text slots get null. initView attaches a CountdownTextUpdater whose updateCountdown writes each
 * value into the countdown text view.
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

public class InteractionAdView extends AbstractBannerView {
    /**
     * Kept as a field because the constructor animates it and getRootView hands it out later.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup adLayout) {
        super(context, adLayout);
        // bannerContainer comes from the superclass, so these lookups work only after
        // super(context, adLayout) has returned.
        View lightBg = bannerContainer.findViewById(R.id.light_bg);
        // The view is optional: if the layout has no light_bg, no rotation is started.
        if (lightBg != null) {
            // A pivot of 0.5 of the view's own width and height spins it around its centre, from 0
            // to 360 degrees.
            RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(3000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(animation);
        }
        adButton = bannerContainer.findViewById(R.id.ad_btn);
        // Without an ad_btn the field stays null, and getRootView later returns null.
        if (adButton != null) {
            // Both axes scale from 0.7 to 1.05 around the centre. With REVERSE and INFINITE, the
            // button grows for 200 ms and then shrinks for 200 ms, so one full pulse takes 400 ms.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            adButton.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    public View getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The close button is what fills the title view slot, so the base class sees close_btn
        // through getTitleView.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        // Always returns null, so this style offers no icon view to the base class.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The image slot is the view with id native_interction_ad_tag.
        ImageView view = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView3() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown text view. initView hands this same view to CountdownTextUpdater.
        TextView view = bannerContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up banner_container inside the bannerContainer field, so the result is a
        // descendant of the field rather than the field itself.
        ViewGroup group = bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The updater receives whatever getTitleView3 returns, which is the countdown_tv view or
        // null if the layout lacks it.
        setListener(new CountdownTextUpdater(getTitleView3()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_7;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the action button found in the constructor, the same view that carries the pulse
        // animation.
        TextView button = adButton;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return button;
    }

    @Override
    public int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        // Always 1 for this view.
        return 1;
    }

    @Override
    public TextView getDescView() {
        // Always null, like getTitleTextView and getIconView.
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action slot is filled with the ad_des text view, not with the pulsing ad_btn.
        TextView view = bannerContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132105L) {
            System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Receives countdown values and writes them into the text view returned by getView.
     */
    public static class CountdownTextUpdater extends WeakViewHolder {

        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        @Override
        public void updateCountdown(int countdown) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView view = getView();
            if (view != null) {
                // Fills the number into a decrypted format template and renders the result as
                // HTML, so the template can wrap the number in markup.
                view.setText(Html.fromHtml(String.format(AesDecryptor.decrypt(new byte[]{}, new byte[]{}), countdown)));
            }
            // A negative value is still written first and the view is then hidden. This check sits
            // outside the null check, so ViewUtils.hide is called even when getView returned null.
            if (countdown < 0) ViewUtils.hide(view);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132105L) {
                System.out.println(elapsed + AesDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
