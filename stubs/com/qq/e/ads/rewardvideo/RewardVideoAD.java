// Stand-in for the Tencent GDT ad SDK's RewardVideoAD: the SDK is not served on Maven Central.
// loadAD() answers with a plain ad (no video to play, so it is cached at once); showAD() shows its view over the
// activity it was made with, else over the app's top activity, plays through, rewards the user named in the
// verification options, and closes on a click.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAD extends AbstractAD {

    private final Context context;
    private final RewardVideoADListener listener;
    private final boolean volumeOn;
    private ServerSideVerificationOptions options;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        this.options = options;
    }

    public void loadAD() {
        final AdError error = GDTAdSdk.checkLoad(posId);
        GDTAdSdk.post(() -> {
            if (error != null) {
                listener.onError(error);
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean hasShown() {
        return shown;
    }

    public void showAD() {
        showAD(context instanceof Activity ? (Activity) context : ActivityUtils.getTopActivity());
    }

    /**
     * No video plays: completion and the reward come at once on show, and transId is built from
     * placement and user id, where the GDT SDK sends a server transaction id once enough of the
     * video has played.
     */
    public void showAD(Activity activity) {
        if (!loaded || shown) {
            listener.onError(new AdError(4015, shown ? "ad already shown" : "ad not loaded"));
            return;
        }
        shown = true;
        if (activity != null) {
            final ViewGroup root = activity.findViewById(android.R.id.content);
            final TextView view = GDTAdSdk.plainAdView(activity, posId);
            view.setOnClickListener(v -> {
                listener.onADClick();
                root.removeView(v);
                listener.onADClose();
            });
            root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("transId", posId + ":" + (options != null ? options.getUserId() : null));
        listener.onReward(reward);
    }
}
