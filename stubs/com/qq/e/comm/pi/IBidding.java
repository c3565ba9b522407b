// Stand-in for the Tencent GDT ad SDK's IBidding (win/loss notices of a bidding ad): the SDK is not served on Maven Central.
package com.qq.e.comm.pi;

public interface IBidding {

    void sendWinNotification(int price);

    void sendLossNotification(int price, int reason, String winnerAdnId);
}
