// Stand-in for the Tencent GDT ad SDK's NativeADEventListener: the SDK is not served on Maven Central.
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

public interface NativeADEventListener {
    void onADExposed();

    void onADClicked();

    void onADError(AdError error);

    void onADStatusChanged();
}
