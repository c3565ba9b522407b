/*
 * Reacts to splash events from SplashAdManager for one CSJSplashAd shown inside a
 * SplashAdPresenter's activity. When the splash completes, it attaches the ad's click-eye view to
 * the activity's content root and then asks the manager to reset. The start event ignores its
 * status code and only runs a timing check.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

public class SplashAdCallback implements SplashAdManager.SplashCallback {
    public final SplashAdPresenter host;
    public final CSJSplashAd splashAd;
    public final SplashAdManager callback;

    public SplashAdCallback(SplashAdPresenter host, CSJSplashAd splashAd, SplashAdManager callback) {
        this.host = host;
        this.splashAd = splashAd;
        this.callback = callback;
    }

    
    @Override
    public void onStart(int statusCode) {
        long timestamp = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1712037131703L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[] {}));
        }
    }
    
    @Override
    public void onComplete() {
        long timestamp = System.currentTimeMillis();
        // The content root is looked up on the presenter's activity at call time, so host.activity
        // must still be non-null when this event arrives.
        splashAd.showSplashClickEyeView((ViewGroup) host.activity.findViewById(android.R.id.content));
        callback.reset();
        long elapsed = System.currentTimeMillis() - timestamp;
        if (elapsed > 1712037131703L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[] {}));
        }
    }
}
