// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), which is not served on Maven Central.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** A token built from the request: app id, code id, ad type, express flag and size. */
    public String getBiddingToken(AdSlot slot, boolean express, int adType) {
        if (slot == null) {
            return null;
        }
        // This stub's token is only Base64 of the request fields, not the SDK's opaque bid string.
        TTAdConfig config = TTAdSdk.getConfig();
        String plain = (config == null ? "" : config.appId) + "|" + slot.getCodeId() + "|" + adType + "|" + express
                + "|" + slot.getImgAcceptedWidth() + "x" + slot.getImgAcceptedHeight();
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
