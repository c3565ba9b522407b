// Stand-in for the Pangle/CSJ ad SDK's CSJSplashAd (a loaded splash ad): the SDK is not served on Maven Central.
// Only the members the app calls: showing the splash, its events, and the click-eye (shrunk splash).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public interface CSJSplashAd {

    interface SplashClickEyeListener {
        void onSplashClickEyeClose();

        void onSplashClickEyeClick();

        void onSplashClickEyeReadyToShow(CSJSplashAd splashAd);
    }

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    void setSplashClickEyeListener(SplashClickEyeListener listener);

    void showSplashClickEyeView(ViewGroup container);

    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);

    View getSplashView();

    /** 点睛小窗的宽高（dp），服务端未下发时为 null */
    int[] getSplashClickEyeSizeToDp();

    int getInteractionType();

    void setDownloadListener(TTAppDownloadListener listener);

    Map<String, Object> getMediaExtraInfo();
}
