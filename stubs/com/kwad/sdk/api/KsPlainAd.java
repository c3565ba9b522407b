// Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api): the SDK is not served on Maven Central.
// What every ad of the stand-in shares: the slot it answers, its extras and a plain view that shows.
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

abstract class KsPlainAd {

    final KsScene scene;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();

    KsPlainAd(KsScene scene) {
        this.scene = scene;
        if (scene.getRewardCallbackExtraData() != null) {
            mediaExtraInfo.putAll(scene.getRewardCallbackExtraData());
        }
    }

    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    /** A plain view that shows the ad: a dark block with white text. */
    TextView plainView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad " + scene.getPosId());
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.DKGRAY);
        view.setTextColor(Color.WHITE);
        view.setMinHeight(200);
        return view;
    }

    /** Puts a full-screen ad over the activity: the ad (click) and a close button. */
    View showOver(Activity activity, View.OnClickListener onClick, View.OnClickListener onClose) {
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.BLACK);
        TextView ad = plainView(activity);
        ad.setOnClickListener(onClick);
        TextView close = new TextView(activity);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            onClose.onClick(v);
        });
        page.addView(close, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
        page.addView(ad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }
}
