// Stand-in for the Sigmob ad SDK's WindRewardVideoAd (com.sigmob.windad.rewardVideo): the SDK is not served on Maven Central.
// A load answers (after the call returns) with a plain ad; showing it plays it through at once and grants the reward.
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Map;

public class WindRewardVideoAd {

    private final WindRewardAdRequest request;
    private WindRewardVideoAdListener listener;
    private boolean ready;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        this.request = request;
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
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
                listener.onRewardAdLoadError(new WindAdError(600100, "placement id is empty"), placementId);
            }
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onRewardAdLoadSuccess(placementId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Map<String, String> options) {
        String placementId = request.getPlacementId();
        if (!ready) {
            if (listener != null) {
                listener.onRewardAdPlayError(new WindAdError(600101, "ad not ready"), placementId);
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(new WindRewardInfo(true), placementId);
            listener.onRewardAdClosed(placementId);
        }
    }

    public void destroy() {
        ready = false;
        listener = null;
    }
}
