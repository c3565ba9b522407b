// Stand-in for the Sigmob ad SDK's WindNewInterstitialAd (com.sigmob.windad.newInterstitial): the SDK is not served on
// Maven Central. A load answers (after the call returns) with a plain ad; showing it shows it and closes it at once.
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public class WindNewInterstitialAd {

    private final WindNewInterstitialAdRequest request;
    private WindNewInterstitialAdListener listener;
    private boolean ready;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        this.request = request;
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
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
                listener.onInterstitialAdShowError(new WindAdError(600101, "ad not ready"), placementId);
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onInterstitialAdShow(placementId);
            listener.onInterstitialAdClosed(placementId);
        }
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
