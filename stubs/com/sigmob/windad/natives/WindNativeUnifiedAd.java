// Stand-in for the Sigmob ad SDK's WindNativeUnifiedAd (com.sigmob.windad.natives): the SDK is not served on Maven
// Central. A load answers (after the call returns) with one plain native ad for the placement.
package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

import java.util.Collections;
import java.util.List;

public class WindNativeUnifiedAd {

    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdError(WindAdError error, String placementId);
    }

    private final WindNativeAdRequest request;
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        this.request = request;
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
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
        if (listener == null) {
            return;
        }
        if (placementId == null || placementId.isEmpty()) {
            listener.onAdError(new WindAdError(600100, "placement id is empty"), placementId);
            return;
        }
        listener.onAdLoad(Collections.singletonList(new WindNativeAdData(placementId)), placementId);
    }

    public void destroy() {
        listener = null;
    }
}
