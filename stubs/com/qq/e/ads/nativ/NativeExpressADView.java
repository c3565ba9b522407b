// Stand-in for the Tencent GDT ad SDK's NativeExpressADView (a template-rendered native ad): the SDK is not
// served on Maven Central. render() draws the plain ad into this view; exposure when shown, clicks reported.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {

    private final String posId;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;
    private int winPrice = -1;
    private int lossPrice = -1;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
    }

    public void render() {
        removeAllViews();
        addView(GDTAdSdk.plainAdView(getContext(), posId), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        getChildAt(0).setOnClickListener(v -> listener.onADClicked(this));
        rendered = true;
        listener.onRenderSuccess(this);
        exposeIfShown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        exposeIfShown();
    }

    private void exposeIfShown() {
        if (rendered && !exposed && isAttachedToWindow()) {
            exposed = true;
            listener.onADExposure(this);
        }
    }

    /**
     * A fixed ECPM of -1 and a null level, where the GDT SDK reports the price of the ad.
     */
    public AdData getBoundData() {
        return new AdData() {
            @Override
            public int getECPM() {
                return -1;
            }

            @Override
            public String getECPMLevel() {
                return null;
            }
        };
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
        rendered = false;
    }
}
