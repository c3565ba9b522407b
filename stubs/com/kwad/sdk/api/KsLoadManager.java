// Stand-in for the Kuaishou ad SDK's KsLoadManager (com.kwad.sdk.api): the SDK is not served on Maven Central.
// Every load answers through the listener on the main thread, after the call returns, as a network's answer comes:
// one plain ad for the scene's slot, or an error when the slot id is not a valid one. The bid token names the slot.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {

    public static final int ERROR_INVALID_POS_ID = 40003;

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> adList);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onFullScreenVideoResult(List<KsFullScreenVideoAd> adList);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> adList);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    KsLoadManager() {
    }

    private static boolean valid(KsScene scene) {
        return scene != null && scene.getPosId() > 0;
    }

    /**
     * Builds the token from the slot id, where the SDK hands back a token of its own making.
     */
    public String getBidRequestToken(KsScene scene) {
        return valid(scene) ? "ks-bid-" + scene.getPosId() : null;
    }

    /**
     * Every load in this stub answers with exactly one ad, whatever adNum the scene asks for, and
     * makes no network request.
     */
    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        MAIN.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_INVALID_POS_ID, "invalid posId");
                return;
            }
            listener.onNativeAdLoad(Collections.singletonList(new KsNativeAd(scene)));
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        MAIN.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_INVALID_POS_ID, "invalid posId");
                return;
            }
            listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd(scene)));
        });
    }

    public void loadDrawAd(KsScene scene, DrawAdListener listener) {
        MAIN.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_INVALID_POS_ID, "invalid posId");
                return;
            }
            listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd(scene)));
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        MAIN.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_INVALID_POS_ID, "invalid posId");
                return;
            }
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd(scene));
        });
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        MAIN.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_INVALID_POS_ID, "invalid posId");
                return;
            }
            listener.onRequestResult(1);
            listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd(scene)));
        });
    }

    public void loadFullScreenVideoAd(KsScene scene, FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_INVALID_POS_ID, "invalid posId");
                return;
            }
            List<KsFullScreenVideoAd> ads = Collections.singletonList(new KsFullScreenVideoAd(scene));
            listener.onFullScreenVideoResult(ads);
            listener.onFullScreenVideoAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        MAIN.post(() -> {
            if (!valid(scene)) {
                listener.onError(ERROR_INVALID_POS_ID, "invalid posId");
                return;
            }
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd(scene));
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    /** The price (cents) of the first bid in the scene's bid answer; 0 without one. */
    static int bidEcpm(KsScene scene) {
        String bidResponse = scene.getBidResponse();
        if (bidResponse == null || bidResponse.isEmpty()) {
            return 0;
        }
        try {
            JSONArray bids = new JSONObject(bidResponse).optJSONArray("adBids");
            return bids != null && bids.length() > 0 ? (int) bids.getJSONObject(0).optLong("bidEcpm") : 0;
        } catch (Exception e) {
            return 0;
        }
    }
}
