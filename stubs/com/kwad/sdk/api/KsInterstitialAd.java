// Stand-in for the Kuaishou ad SDK's KsInterstitialAd (com.kwad.sdk.api): the SDK is not served on Maven Central.
// Showing puts a plain ad over the activity and plays it through; its close button closes it.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsInterstitialAd extends KsPlainAd {

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd(KsScene scene) {
        super(scene);
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (listener == null) {
            return;
        }
        showOver(activity, v -> listener.onAdClicked(), v -> {
            listener.onAdClosed();
            listener.onPageDismiss();
        });
        listener.onAdShow();
        // Start and end are reported at once without anything playing, and the play config is
        // ignored.
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
    }
}
