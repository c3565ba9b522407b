// Stand-in for the Tencent GDT ad SDK's UnifiedBannerView: the SDK is not served on Maven Central.
// loadAD() answers with a plain banner shown inside this view; it is exposed when attached, clicks are reported.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class UnifiedBannerView extends FrameLayout implements IBidding {

    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refresh;
    private boolean loaded;
    private boolean exposed;
    private int winPrice = -1;
    private int lossPrice = -1;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        this(activity, posId, listener, null, null);
    }

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> tags, String token) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * The interval is only stored and nothing reads it, so this banner never refreshes, while the
     * GDT SDK rotates banners at the interval set here.
     */
    public void setRefresh(int seconds) {
        this.refresh = seconds;
    }

    public void loadAD() {
        final AdError error = GDTAdSdk.checkLoad(posId);
        GDTAdSdk.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            removeAllViews();
            addView(GDTAdSdk.plainAdView(getContext(), posId), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            getChildAt(0).setOnClickListener(v -> listener.onADClicked());
            loaded = true;
            listener.onADReceive();
            exposeIfShown();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (loaded && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure();
        }
    }

    /**
     * A fixed -1, where the GDT SDK gives the price of the loaded ad.
     */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("request_id", posId);
        return extra;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerAdnId) {
        lossPrice = price;
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
    }
}
