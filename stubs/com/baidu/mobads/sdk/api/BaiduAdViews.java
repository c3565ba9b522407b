// Part of the stand-in for the Baidu Mobads SDK (not served on Maven Central): the plain views its ads show.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

final class BaiduAdViews {

    private BaiduAdViews() {
    }

    /** A panel with the ad's title (a click on it is a click on the ad) and a button that closes or skips it. */
    static LinearLayout panel(Context context, String title, String closeText, Runnable onClick, Runnable onClose) {
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.DKGRAY);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setMinHeight(200);
        titleView.setOnClickListener(v -> onClick.run());
        panel.addView(titleView, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button close = new Button(context);
        close.setText(closeText);
        close.setOnClickListener(v -> onClose.run());
        panel.addView(close, new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        return panel;
    }
}
