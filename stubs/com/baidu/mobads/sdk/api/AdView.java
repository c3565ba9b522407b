// Stand-in for the Baidu Mobads SDK's AdView (a banner): the SDK is not served on Maven Central.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }
}
