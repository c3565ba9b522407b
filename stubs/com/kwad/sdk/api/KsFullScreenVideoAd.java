// Stand-in for the Kuaishou ad SDK's KsFullScreenVideoAd (com.kwad.sdk.api): the SDK is not served on Maven Central.
// Showing puts a plain ad over the activity and plays it through; its close button dismisses it. Usable once.
package com.kwad.sdk.api;

import android.app.Activity;

public class KsFullScreenVideoAd extends KsPlainAd {

    public interface FullScreenVideoAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedVideo();
    }

    private FullScreenVideoAdInteractionListener listener;
    private boolean shown;

    KsFullScreenVideoAd(KsScene scene) {
        super(scene);
    }

    /** The bid price (cents) a bidding answer carried; 0 without one. */
    public int getECPM() {
        return KsLoadManager.bidEcpm(scene);
    }

    public boolean isAdEnable() {
        return !shown;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, KsVideoPlayConfig config) {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        showOver(activity, v -> listener.onAdClicked(), v -> listener.onPageDismiss());
        // Start and end are reported at once without anything playing, and the play config is
        // ignored.
        listener.onVideoPlayStart();
        listener.onVideoPlayEnd();
    }
}
