// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served on Maven Central.
// A reward video ad: shown over the activity; when its "video" completes the reward arrives; its close word closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * In the Pangle SDK this type is an interface; this stub makes it a class built on PlainAd.
 */
public class TTRewardVideoAd extends PlainAd {
    /** How long a loaded reward video stays valid. */
    static final long VALID_MILLIS = 60 * 60 * 1000L;
    private RewardAdInteractionListener listener;
    private boolean completed;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        @Deprecated
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);

        void onSkippedVideo();
    }

    TTRewardVideoAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public long getExpirationTimestamp() {
        return loadedAt + VALID_MILLIS;
    }

    public void showRewardVideoAd(Activity activity) {
        if (System.currentTimeMillis() > getExpirationTimestamp()) {
            if (listener != null) {
                listener.onVideoError();
            }
            return;
        }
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
        // Completion and the reward are posted right after showing, with fixed values (valid,
        // amount 1, empty name), not after any video has played.
        PlainAdViews.MAIN.post(() -> {
            completed = true;
            if (listener != null) {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, "", 0, "");
                listener.onRewardArrived(true, 0, new Bundle());
            }
        });
    }
}
