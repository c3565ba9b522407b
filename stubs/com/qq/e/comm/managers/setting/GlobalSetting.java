// Stand-in for the Tencent GDT ad SDK's GlobalSetting: the SDK is not served on Maven Central.
package com.qq.e.comm.managers.setting;

public class GlobalSetting {

    private static boolean collectAppInstallStatus = true;
    private static boolean agreePrivacyStrategy = true;

    public static void setEnableCollectAppInstallStatus(boolean enable) {
        collectAppInstallStatus = enable;
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
        agreePrivacyStrategy = agree;
    }
}
