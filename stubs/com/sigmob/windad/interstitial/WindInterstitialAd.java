// Stand-in for the Sigmob ad SDK's WindInterstitialAd (com.sigmob.windad.interstitial): the SDK is not served on
// Maven Central. A load answers (after the call returns) with a plain ad; showing it plays it through at once and
// closes it.
package com.sigmob.windad.interstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public class WindInterstitialAd {

    private final WindInterstitialAdRequest request;
    private WindInterstitialAdListener listener;
    private boolean ready;

    public WindInterstitialAd(WindInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(String bidResponse) {
        WindAds.post(this::answerLoad);
    }

    private void answerLoad() {
        String placementId = request != null ? request.getPlacementId() : null;
        if (placementId == null || placementId.isEmpty()) {
            if (listener != null) {
                listener.onInterstitialAdLoadError(new WindAdError(600100, "placement id is empty"), placementId);
            }
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onInterstitialAdLoadSuccess(placementId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        String placementId = request.getPlacementId();
        if (!ready) {
            if (listener != null) {
                listener.onInterstitialAdPlayError(new WindAdError(600101, "ad not ready"), placementId);
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onInterstitialAdPlayStart(placementId);
            listener.onInterstitialAdPlayEnd(placementId);
            listener.onInterstitialAdClosed(placementId);
        }
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
