// Stand-in for the Tencent GDT ad SDK's AdData: the SDK is not served on Maven Central.
package com.qq.e.comm.pi;

public interface AdData {

    int getECPM();

    String getECPMLevel();
}
