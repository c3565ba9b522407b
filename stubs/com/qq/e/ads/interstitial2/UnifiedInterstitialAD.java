// Stand-in for the Tencent GDT ad SDK's UnifiedInterstitialAD (half-screen and full-screen): the SDK is not
// served on Maven Central. A load answers with a plain ad; show puts its view over the activity, a click on it is
// reported and closes it.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.AbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public class UnifiedInterstitialAD extends AbstractAD {

    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;
    private TextView adView;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener,
                                 Map<String, String> tags, String token) {
        super(posId, token);
        this.activity = activity;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /**
     * The media listener is stored but never called, so no video events arrive, unlike the GDT SDK
     * with video interstitials.
     */
    public void setMediaListener(UnifiedInterstitialMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAD() {
        load();
    }

    public void loadFullScreenAD() {
        load();
    }

    /**
     * No ad is fetched, so receive, cached and render success all come at once, whereas the GDT
     * SDK reports each as the ad downloads and renders.
     */
    private void load() {
        final AdError error = GDTAdSdk.checkLoad(posId);
        GDTAdSdk.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    public void show(Activity activity) {
        showIn(activity);
    }

    public void showFullScreenAD(Activity activity) {
        showIn(activity);
    }

    private void showIn(Activity target) {
        Activity host = target != null ? target : activity;
        if (!loaded || host == null) {
            listener.onNoAD(new AdError(4015, "ad not loaded or no activity"));
            return;
        }
        final ViewGroup root = host.findViewById(android.R.id.content);
        adView = GDTAdSdk.plainAdView(host, posId);
        adView.setOnClickListener(v -> {
            listener.onADClicked();
            close();
        });
        root.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
            adView = null;
            listener.onADClosed();
        }
    }

    public void destroy() {
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
        loaded = false;
    }
}
