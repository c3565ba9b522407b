// Stand-in for the Baidu Mobads SDK's BDAdConfig (starting the SDK with the app's SID): the SDK is not served on
// Maven Central. init() records the app SID the SDK runs with.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {

    private static String initializedAppsid;

    private final String appName;
    private final String appsid;

    private BDAdConfig(Builder builder) {
        appName = builder.appName;
        appsid = builder.appsid;
    }

    public void init() {
        initializedAppsid = appsid;
    }

    /** The app SID of the last init(), or null before any. */
    public static String getInitializedAppsid() {
        return initializedAppsid;
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(this);
        }
    }
}
