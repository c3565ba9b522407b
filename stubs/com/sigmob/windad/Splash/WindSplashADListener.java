// Stand-in for the Sigmob ad SDK's WindSplashADListener (com.sigmob.windad.Splash): the SDK is not served on Maven Central.
package com.sigmob.windad.Splash;

import com.sigmob.windad.WindAdError;

public interface WindSplashADListener {

    void onSplashAdLoadSuccess(String placementId);

    void onSplashAdLoadFail(WindAdError error, String placementId);

    void onSplashAdShowError(WindAdError error, String placementId);

    void onSplashAdShow(String placementId);

    void onSplashAdClose(String placementId);

    void onSplashAdClick(String placementId);

    void onSplashAdSkip(String placementId);
}
