// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served on Maven Central.
// Loads ads: a request with a code id is answered on the main thread with plain ads of the asked kind
// (as many as the slot asks), one without a code id with an error.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public static final int ERROR_NO_CODE_ID = 40004;
    public static final int ERROR_NOT_STARTED = 40000;

    private final Context context;

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();

        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    interface ErrorSink {
        void onError(int code, String message);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /** Why the request cannot be answered, or null. */
    private static String refusal(AdSlot slot) {
        if (!TTAdSdk.isSdkReady()) {
            return "sdk not started";
        }
        if (slot == null || TextUtils.isEmpty(slot.getCodeId())) {
            return "no code id";
        }
        return null;
    }

    private static boolean refused(AdSlot slot, ErrorSink sink) {
        String why = refusal(slot);
        if (why == null) {
            return false;
        }
        int code = TTAdSdk.isSdkReady() ? ERROR_NO_CODE_ID : ERROR_NOT_STARTED;
        PlainAdViews.MAIN.post(() -> sink.onError(code, why));
        return true;
    }

    /**
     * Asking for 0 or fewer ads still gives one, and no request fails for lack of fill, unlike the
     * SDK, which can answer with no ad.
     */
    private static int count(AdSlot slot) {
        return Math.max(1, slot.getAdCount());
    }

    public void loadNativeAd(AdSlot slot, NativeAdListener listener) {
        if (refused(slot, listener::onError)) {
            return;
        }
        List<TTNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) {
            ads.add(new TTNativeAd(context, slot));
        }
        PlainAdViews.MAIN.post(() -> listener.onNativeAdLoad(ads));
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        if (refused(slot, listener::onError)) {
            return;
        }
        List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) {
            ads.add(new TTFeedAd(context, slot));
        }
        PlainAdViews.MAIN.post(() -> listener.onFeedAdLoad(ads));
    }

    public void loadDrawFeedAd(AdSlot slot, DrawFeedAdListener listener) {
        if (refused(slot, listener::onError)) {
            return;
        }
        List<TTDrawFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) {
            ads.add(new TTDrawFeedAd(context, slot));
        }
        PlainAdViews.MAIN.post(() -> listener.onDrawFeedAdLoad(ads));
    }

    private void loadExpress(AdSlot slot, NativeExpressAdListener listener, int type) {
        if (refused(slot, listener::onError)) {
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < count(slot); i++) {
            ads.add(new TTNativeExpressAd(context, slot, type));
        }
        PlainAdViews.MAIN.post(() -> listener.onNativeExpressAdLoad(ads));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 5);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 1);
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 2);
    }

    public void loadExpressDrawFeedAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress(slot, listener, 9);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (refused(slot, listener::onError)) {
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd(context, slot);
        PlainAdViews.MAIN.post(() -> {
            listener.onFullScreenVideoAdLoad(ad);
            // Cached follows load at once in this stub, with no video to download; the SDK reports
            // it once the video is stored.
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (refused(slot, listener::onError)) {
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(context, slot);
        PlainAdViews.MAIN.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /**
     * The timeout is ignored: the answer is always posted at once, where the SDK fails the load
     * when the timeout passes.
     */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        String why = refusal(slot);
        if (why != null) {
            int code = TTAdSdk.isSdkReady() ? ERROR_NO_CODE_ID : ERROR_NOT_STARTED;
            PlainAdViews.MAIN.post(() -> listener.onSplashLoadFail(new CSJAdError(code, why)));
            return;
        }
        PlainSplashAd ad = new PlainSplashAd(context, slot);
        PlainAdViews.MAIN.post(() -> {
            listener.onSplashLoadSuccess();
            listener.onSplashRenderSuccess(ad);
        });
    }
}
