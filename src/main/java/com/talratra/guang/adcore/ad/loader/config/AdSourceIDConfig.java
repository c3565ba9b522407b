/*
 * Holds one network's ids as public fields; bidType is a boxed Integer and may be null. toString()
 * lists platform, appId, appKey and bidType, and leaves out appSecret.
 */
package com.talratra.guang.adcore.ad.loader.config;

/**
 * Server-side ids of one ad network (platform), kept as JSON in MMKV.
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + ", appId=" + appId + ", appKey=" + appKey + ", bidType=" + bidType + "}";
    }
}
