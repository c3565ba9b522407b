/*
 * Callback that, once the splash sequence reports completion, shows the CSJSplashAd click-eye view
 * in the container held by the given helper and then resets the shared SplashAdManager. Both
 * references are fixed at construction.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashClickEyeHandler implements SplashAdManager.SplashCallback {

    public final SplashAdProvider.SplashClickEyeHelper config;

    public final CSJSplashAd splashAd;

    public SplashClickEyeHandler(SplashAdProvider.SplashClickEyeHelper config, CSJSplashAd splashAd) {
        this.config = config;
        this.splashAd = splashAd;
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        // The view is shown before reset(), so the manager is reset only after the ad has been
        // given its container.
        this.splashAd.showSplashClickEyeView(this.config.container);
        SplashAdManager.getInstance().reset();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037131657L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStart(int step) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037131657L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
