// Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd (a loaded splash ad): the SDK is not served on Maven Central.
// Only the click-eye (shrunk splash) members the app calls.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {

    interface SplashClickEyeListener {
        void onSplashClickEyeClose();

        void onSplashClickEyeClick();

        void onSplashClickEyeReadyToShow(CSJSplashAd splashAd);
    }

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    void showSplashClickEyeView(ViewGroup container);
}
