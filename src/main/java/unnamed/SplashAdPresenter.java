/*
 * Shows an already loaded splash ad over the activity's content view and cleans up when its
 * click-eye view closes. show reads the shared SplashAdManager. If nothing is loaded, it resets
 * the manager and stops. Otherwise it takes the ad from a soft reference and passes the ad view,
 * the content view and a SplashAdCallback to animateView. If that returns a view, it turns off the
 * activity transition and attaches a ClickEyeListener to the ad. On close, the listener hides and
 * detaches that view and resets the manager.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 负责开屏广告的展示逻辑和资源管理。
 */
public class SplashAdPresenter {

    /**
     * Activity whose content view receives the ad; it is held strongly for the presenter's
     * lifetime.
     */
    public final Activity activity;

    public SplashAdPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 显示开屏广告的方法。
     */
    public void show() {
        long startTime = System.currentTimeMillis();
        SplashAdManager splashAdManager = SplashAdManager.getInstance();

        // Not loaded: reset the manager and return without touching any view.
        if (!splashAdManager.loaded) {
            splashAdManager.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131696L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdManager currentManager = SplashAdManager.getInstance();
        // The ad is held through a soft reference, so it may already be cleared. A null reference
        // and a cleared referent both leave splashAdView null, and the method returns below.
        SoftReference<CSJSplashAd> currentAdRef = currentManager.adRef;
        CSJSplashAd currentAd = currentAdRef != null ? currentAdRef.get() : null;
        ViewGroup splashAdView = null;
        if (currentAd != null) {
            // android.R.id.content is the root frame holding the activity's layout; the ad view is
            // animated into it.
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            SplashAdCallback callback = new SplashAdCallback(this, currentAd, currentManager);
            if (contentView != null) {
                View splashView = currentManager.adView;
                if (splashView != null) {
                    splashAdView = currentManager.animateView(splashView, contentView, callback);
                }
            }
        }
        // Reached when there is no ad, no content view or no ad view, or when animateView returns
        // null. No listener is attached in any of these cases.
        if (splashAdView == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131696L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Passing 0 for both the enter and exit animations turns off the activity's pending
        // transition.
        activity.overridePendingTransition(0, 0);
        // The soft reference is read again here; if it was cleared since the first read, the view
        // stays shown but no listener is attached.
        SoftReference<CSJSplashAd> adRef = splashAdManager.adRef;
        CSJSplashAd splashAd = adRef != null ? adRef.get() : null;
        ClickEyeListener clickEyeListener = new ClickEyeListener(splashAdView, splashAd);
        if (splashAd != null) {
            splashAd.setSplashClickEyeListener(clickEyeListener);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131696L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开屏广告点击眼监听器，处理开屏广告的点击眼相关事件。
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Soft reference to the shown view; set to null after the first close, so later closes
         * skip the removal.
         */
        public SoftReference<View> viewRef; // 开屏广告视图引用

        public ClickEyeListener(View view, CSJSplashAd ref) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(ref);
        }

        @Override
        public void onSplashClickEyeClose() {
            long startTime = System.currentTimeMillis();
            // The view is hidden and removed from its parent at most once, but the manager is
            // reset on every close, even after the view has been cleared.
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils2.removeFromParent(viewRef.get());
                viewRef = null;
            }
            SplashAdManager splashAdManager = SplashAdManager.getInstance();
            splashAdManager.reset();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131710L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Click and ready-to-show events do nothing beyond the timing check.
         */
        @Override
        public void onSplashClickEyeClick() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131710L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131709L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
