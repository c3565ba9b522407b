// Stand-in for the Sigmob ad SDK's WindSplashAD (com.sigmob.windad.Splash): the SDK is not served on Maven Central.
// A load answers (after the call returns) with a plain ad; showing it puts a plain view over the activity's content.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {

    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean ready;
    private TextView adView;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        this.request = request;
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
                listener.onSplashAdLoadFail(new WindAdError(600100, "placement id is empty"), placementId);
            }
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onSplashAdLoadSuccess(placementId);
        }
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Never calls onSplashAdClose or onSplashAdSkip, so the view stays until destroy(); the SDK
     * reports onSplashAdClose when its countdown ends.
     */
    public void show(Activity activity) {
        String placementId = request.getPlacementId();
        if (!ready || activity == null) {
            if (listener != null) {
                listener.onSplashAdShowError(new WindAdError(600101, "ad not ready"), placementId);
            }
            return;
        }
        ready = false;
        adView = new TextView(activity);
        adView.setText("Ad");
        adView.setGravity(Gravity.CENTER);
        adView.setBackgroundColor(Color.DKGRAY);
        adView.setTextColor(Color.WHITE);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(placementId);
            }
        });
        if (listener != null) {
            listener.onSplashAdShow(placementId);
        }
    }

    public void destroy() {
        ready = false;
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
