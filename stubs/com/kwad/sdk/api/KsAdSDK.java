// Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which is not served on Maven Central.
// init keeps the settings once an app id was given; the personal-recommend switch is kept as set;
// the load manager is there once the SDK is initialised.
package com.kwad.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public final class KsAdSDK {
    private static Context appContext;
    private static SdkConfig config;
    private static volatile boolean personalRecommend = true;
    private static KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        if (context == null || sdkConfig == null || TextUtils.isEmpty(sdkConfig.appId)) {
            return false;
        }
        appContext = context.getApplicationContext();
        config = sdkConfig;
        loadManager = new KsLoadManager();
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static Context getContext() {
        return appContext;
    }

    public static void setPersonalRecommend(boolean enable) {
        personalRecommend = enable;
    }

    public static boolean isPersonalRecommend() {
        return personalRecommend;
    }
}
