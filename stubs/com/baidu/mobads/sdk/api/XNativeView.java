// Stand-in for the Baidu Mobads SDK's XNativeView (the view that plays a native video ad): the SDK is not served
// on Maven Central. It shows the ad's title on a dark panel.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class XNativeView extends FrameLayout {

    private NativeResponse item;
    private final TextView titleView;

    public XNativeView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int heightDp) {
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void render() {
        // This stub only shows the ad's title text, unlike the Baidu SDK, which plays the ad's
        // video.
        titleView.setText(item != null ? item.getTitle() : "");
    }
}
