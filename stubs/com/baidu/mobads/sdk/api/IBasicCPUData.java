// Stand-in for the Baidu Mobads SDK's IBasicCPUData (one item of the Baidu content (CPU) feed): the SDK is not served on Maven Central.
package com.baidu.mobads.sdk.api;

public interface IBasicCPUData {

    String getType();

    String getTitle();
}
