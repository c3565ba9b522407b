// Stand-in for the Tencent GDT ad SDK's common ad base (placement, bid token, ECPM, win/loss notices):
// the SDK is not served on Maven Central.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractAD implements IBidding {

    protected final String posId;
    protected final String token;
    /** -1 until a notice or bid tells a price: the stand-in has no ad server that prices ads. */
    private int ecpm = -1;
    private int winPrice = -1;
    private int lossPrice = -1;
    private String winnerAdnId;
    private static volatile String priceLevel;
    private static final List<String> notices = new CopyOnWriteArrayList<>();

    protected AbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    public int getECPM() {
        return ecpm;
    }

    public String getECPMLevel() {
        return priceLevel;
    }

    /** The price level every ad of the network gives from now on (null: none); only a test sets one. */
    public static void setPriceLevel(String level) {
        priceLevel = level;
    }

    /**
     * Here request_id is the placement id, whereas the GDT SDK puts the server's request id there.
     */
    public Map<String, Object> getExtraInfo() {
        Map<String, Object> extra = new HashMap<>();
        extra.put("request_id", posId);
        return extra;
    }

    @Override
    public void sendWinNotification(int price) {
        winPrice = price;
        notices.add(posId + " win:" + price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String winnerAdnId) {
        lossPrice = price;
        this.winnerAdnId = winnerAdnId;
        notices.add(posId + " loss:" + price + ":" + reason);
    }

    /** The win and loss notices the app sent the network's ads, in order. */
    public static List<String> getNotices() {
        return notices;
    }
}
