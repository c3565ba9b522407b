// Stand-in for the Tencent GDT ad SDK's app compliance info of a native ad: the SDK is not served on Maven Central.
package com.qq.e.ads.nativ;

public interface NativeUnifiedADAppMiitInfo {
    String getAppName();

    String getAuthorName();

    String getVersionName();

    String getPermissionsUrl();

    String getPrivacyAgreement();
}
