// Stand-in for the Tencent GDT ad SDK's SplashAD: the SDK is not served on Maven Central.
// fetchAdOnly() answers with a plain ad; showAd(container) puts its view in the container, counts down and
// dismisses; a click on it is reported.
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.e.ads.AbstractAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD extends AbstractAD {

    private static final long SHOW_MILLIS = 5000;
    private final Context context;
    private final SplashADListener listener;
    /**
     * Kept but never read, so no fetch here times out; in the SDK, fetchDelay caps how long the
     * fetch may take.
     */
    private final int fetchDelay;
    private boolean loaded;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this(context, posId, listener, fetchDelay, null);
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        super(posId, token);
        this.context = context;
        this.listener = listener;
        this.fetchDelay = fetchDelay;
    }

    public void fetchAdOnly() {
        final AdError error = GDTAdSdk.checkLoad(posId);
        GDTAdSdk.post(() -> {
            if (error != null) {
                listener.onNoAD(error);
            } else {
                loaded = true;
                listener.onADLoaded(System.currentTimeMillis() + 30 * 60 * 1000L);
            }
        });
    }

    public void showAd(ViewGroup container) {
        if (!loaded || container == null) {
            listener.onNoAD(new AdError(4014, "splash not loaded or no container"));
            return;
        }
        TextView view = GDTAdSdk.plainAdView(container.getContext(), posId);
        view.setOnClickListener(v -> listener.onADClicked());
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onADPresent();
        listener.onADExposure();
        // Ticks once with the full time, while the SDK calls onADTick again and again as its
        // countdown runs.
        listener.onADTick(SHOW_MILLIS);
        GDTAdSdk.postDelayed(listener::onADDismissed, SHOW_MILLIS);
    }
}
