// Stand-in for the Baidu Mobads SDK's SplashAd: the SDK is not served on Maven Central.
// A load answers with a plain ad (or a failure for an empty placement); show() puts it into the container with a
// skip button, which dismisses it.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {

    private final SplashInteractionListener listener;
    private boolean loaded;
    private View adView;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashInteractionListener listener) {
        super(placeId);
        this.listener = listener;
    }

    public void load() {
        post(() -> {
            if (!hasPlaceId()) {
                listener.onAdFailed("no ad for an empty placement");
                return;
            }
            loaded = true;
            listener.onADLoaded();
            listener.onAdCacheSuccess();
        });
    }

    /**
     * The panel stays until Skip is pressed, whereas the Baidu SDK's splash also dismisses itself
     * when its countdown ends.
     */
    public void show(ViewGroup container) {
        if (!loaded) {
            listener.onAdFailed("the splash ad is not loaded");
            return;
        }
        loaded = false;
        adView = BaiduAdViews.panel(container.getContext(), "Baidu ad " + placeId, "Skip",
                listener::onAdClick, () -> {
                    destroy();
                    listener.onAdDismissed();
                });
        container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdPresent();
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
