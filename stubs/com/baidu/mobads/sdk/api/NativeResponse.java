// Stand-in for the Baidu Mobads SDK's NativeResponse (a native ad's data): the SDK is not served on Maven Central.
package com.baidu.mobads.sdk.api;

public interface NativeResponse {

    /** 2: the ad downloads an app */
    int getAdActionType();

    String getAppVersion();

    String getPublisher();

    String getAppPermissionLink();

    String getAppPrivacyLink();
}
