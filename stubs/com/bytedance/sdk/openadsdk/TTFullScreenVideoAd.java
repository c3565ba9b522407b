// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served on Maven Central.
// A full-screen video ad: shown over the activity, its "video" completes at once; its close word closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class TTFullScreenVideoAd extends PlainAd {
    private FullScreenVideoAdInteractionListener listener;
    private boolean completed;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        showFullScreenVideoAd(activity, null, null);
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        final View[] screen = new View[1];
        screen[0] = PlainAdViews.screen(activity, title(), v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }, v -> {
            PlainAdViews.detach(screen[0]);
            if (listener != null) {
                if (!completed) {
                    listener.onSkippedVideo();
                }
                listener.onAdClose();
            }
        });
        PlainAdViews.content(activity).addView(screen[0]);
        if (listener != null) {
            listener.onAdShow();
        }
        // The scene arguments are ignored, and the video counts as complete on the next main-loop
        // turn, where the SDK reports completion when playback ends.
        PlainAdViews.MAIN.post(() -> {
            completed = true;
            if (listener != null) {
                listener.onVideoComplete();
            }
        });
    }
}
