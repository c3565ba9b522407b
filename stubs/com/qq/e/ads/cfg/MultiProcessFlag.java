// Stand-in for the Tencent GDT ad SDK's MultiProcessFlag: the SDK is not served on Maven Central.
package com.qq.e.ads.cfg;

public class MultiProcessFlag {

    private static boolean multiProcess;

    /**
     * Only stored here, whereas GDT configures its multi-process support from it.
     */
    public static void setMultiProcess(boolean value) {
        multiProcess = value;
    }
}
