// Part of the stand-in for the Baidu Mobads SDK (not served on Maven Central): what every Baidu ad object shares here.
// A request is answered on the main thread; an empty placement id gets no ad. The stand-in network sets no price
// (getECPMLevel is "") unless a test gives one, and keeps the bidding results the app reports to it.
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaiduAd {

    static final int NO_AD = 40100;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String placeId;
    protected String appSid;
    private static String price = "";
    private static final List<String> biddingReports = new CopyOnWriteArrayList<>();

    protected BaiduAd(String placeId) {
        this.placeId = placeId;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    boolean hasPlaceId() {
        return !TextUtils.isEmpty(placeId);
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    /** For a test's own call only: the price (ECPM level, cents) the network gives its ads ("": none). */
    public static void setPrice(String ecpmLevel) {
        price = ecpmLevel;
    }

    public String getECPMLevel() {
        return price;
    }

    public void biddingSuccess(String ecpm) {
        biddingReports.add("win:" + ecpm);
    }

    public void biddingFail(String reason, Map<String, Object> info) {
        biddingReports.add("loss:" + reason + ":" + info);
    }

    /** What the app reported of the bidding of every ad, in order, as the network hears it. */
    public static List<String> getBiddingReports() {
        return biddingReports;
    }
}
