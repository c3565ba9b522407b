// Stand-in for the Baidu Mobads SDK's BaiduNativeManager (loads native and express feed ads): the SDK is not
// served on Maven Central. A load answers with one plain ad for the placement, or "no ad" for an empty one.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;

public class BaiduNativeManager extends BaiduAd {

    public interface FeedAdListener {
        void onNativeLoad(java.util.List<NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    public interface ExpressAdListener {
        void onNativeLoad(java.util.List<ExpressResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    private final Context context;

    public BaiduNativeManager(Context context, String placeId) {
        this(context, placeId, false);
    }

    public BaiduNativeManager(Context context, String placeId, boolean cacheVideoOnlyWifi) {
        super(placeId);
        this.context = context;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        post(() -> {
            if (!hasPlaceId()) {
                listener.onNoAd(NO_AD, "no ad for an empty placement");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse(placeId, 37)));
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        post(() -> {
            if (!hasPlaceId()) {
                listener.onNoAd(NO_AD, "no ad for an empty placement");
                return;
            }
            listener.onNativeLoad(Collections.singletonList(new ExpressResponse(context, placeId)));
        });
    }
}
