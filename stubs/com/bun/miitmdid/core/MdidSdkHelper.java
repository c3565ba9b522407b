// Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid): the SDK is not served on Maven Central.
// There is no device identifier service on the JVM, so every device is answered as not supported.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    /** The answer for a device without the identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    /**
     * Always answers not supported, unlike the MSA SDK, which queries the device.
     */
    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.OnSupport(false, null);
        }
        return INIT_ERROR_DEVICE_NOSUPPORT;
    }
}
