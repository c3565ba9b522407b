// Stand-in for the device-risk SDK's callback (cn.zenbedex.mobrisk, not served): receives the black-box token.
package cn.zenbedex.mobrisk;

public interface TDRiskCallback {
    void onEvent(String blackBox);
}
