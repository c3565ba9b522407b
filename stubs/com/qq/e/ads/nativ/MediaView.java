// Stand-in for the Tencent GDT ad SDK's MediaView (where a native ad's video plays): the SDK is not served on Maven Central.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
