// Stand-in for the Baidu Mobads SDK's ExpressInterstitialAd: the SDK is not served on Maven Central.
// A load answers with a plain ad (or "no ad" for an empty placement); show() opens it in a dialog with a close button.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class ExpressInterstitialAd extends BaiduAd {

    private ExpressInterstitialListener listener;
    private boolean ready;

    public ExpressInterstitialAd(Context context, String placeId) {
        super(placeId);
    }

    public void setLoadListener(ExpressInterstitialListener listener) {
        this.listener = listener;
    }

    public void setRequestParameters(RequestParameters parameters) {
    }

    public void load() {
        post(() -> {
            if (!hasPlaceId()) {
                listener.onNoAd(NO_AD, "no ad for an empty placement");
                return;
            }
            ready = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
            listener.onVideoDownloadSuccess();
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready || activity == null) {
            listener.onADExposureFailed();
            return;
        }
        ready = false;
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(BaiduAdViews.panel(activity, "Baidu ad " + placeId, "Close",
                () -> listener.onAdClick(), dialog::dismiss));
        dialog.setOnDismissListener(d -> listener.onAdClose());
        dialog.show();
        listener.onADExposed();
    }
}
