// Stand-in for the Tencent GDT ad SDK's common ad base (placement, bid token, ECPM, win/loss notices):
// the SDK is not served on Maven Central.
package com.qq.e.ads;

import com.qq.e.comm.pi.IBidding;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractAD implements IBidding {

    protected final String posId;
    protected final String token;
    /** -1 until a notice or bid tells a price: the stand-in has no ad server that prices ads. */
    private int ecpm = -1;
    private int winPrice = -1;
    private int lossPrice = -1;
    private String winnerAdnId;

    protected AbstractAD(String posId, String token) {
        this.posId = posId;
        this.token = token;
    }

    public int getECPM() {
        return ecpm;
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
        this.winnerAdnId = winnerAdnId;
    }
}
