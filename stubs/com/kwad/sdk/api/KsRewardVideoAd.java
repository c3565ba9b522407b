// Stand-in for the Kuaishou ad SDK's KsRewardVideoAd (com.kwad.sdk.api): the SDK is not served on Maven Central.
// Showing puts a plain ad over the activity, plays it through and verifies the reward; its close button dismisses it.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsRewardVideoAd extends KsPlainAd {

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;
    private boolean shown;

    KsRewardVideoAd(KsScene scene) {
        super(scene);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        showOver(activity, v -> listener.onAdClicked(), v -> listener.onPageDismiss());
        // Start, end and reward verification all come at once on showing; nothing plays and the
        // play config is ignored.
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
        listener.onRewardVerify();
    }
}
