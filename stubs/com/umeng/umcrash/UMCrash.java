// Stand-in for Umeng's crash SDK (com.umeng.umsdk:apm, not on Maven Central): keeps the app version and the
// crash callback; it reports nothing.
package com.umeng.umcrash;

public class UMCrash {

    private static String versionName;
    private static String subVersion;
    private static String buildId;
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String sub, String build) {
        versionName = version;
        subVersion = sub;
        buildId = build;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }

    public static UMCrashCallback getCrashCallback() {
        return callback;
    }
}
