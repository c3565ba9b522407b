package com.talratra.guang.base.log;

/** Log tags of the ad SDK; a tag is logged when it is among the SDK config's log configs (LogTagFilter). */
public enum LogConfigE {
    USER_TAG,
    AD_LOAD,
    AUTO_AD_LOAD,
    HIGH_ECPM,
    AD_SOURCE,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    RECORD_AD_SHOW_COUNT,
    NET_REQUEST,
    INNER_SENSORS_DATA,
    WIND_CONTROL,
    BEHAVIOR,
    PUSH,
    AD_LOADER_INTERCEPT,
    AD_CACHE_POOL,
    AD_CACHE_NOTIFY;

    public String getValue() {
        return name();
    }
}
