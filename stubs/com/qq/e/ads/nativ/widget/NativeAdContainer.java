// Stand-in for the Tencent GDT (Youlianghui) ad SDK's NativeAdContainer: the SDK is not served on Maven Central.
// A plain container that self-rendered GDT native ads are put in.
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context) {
        super(context);
    }
}
