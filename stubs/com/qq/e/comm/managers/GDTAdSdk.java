// Stand-in for the Tencent GDT ad SDK's entry GDTAdSdk: the SDK is not served on Maven Central.
// It keeps the app id it is started with; ads of this stand-in load only after it. There is no ad server:
// a load is answered (on the main thread) with a plain ad made from the request.
package com.qq.e.comm.managers;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;
import java.util.UUID;

public class GDTAdSdk {

    private static volatile String appId;
    private static final GDTAdManager MANAGER = new GDTAdManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context, String id) {
        appId = id;
        MANAGER.buyerId = TextUtils.isEmpty(id) ? null : UUID.nameUUIDFromBytes(id.getBytes()).toString();
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    /** The error a load of this position gets, or null when it can be answered with an ad. */
    public static AdError checkLoad(String posId) {
        if (TextUtils.isEmpty(appId)) {
            return new AdError(2003, "SDK not initialized");
        }
        if (TextUtils.isEmpty(posId)) {
            return new AdError(4001, "empty placement id");
        }
        return null;
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN.postDelayed(runnable, delayMillis);
    }

    /** The plain view of an ad: its title on a solid background. */
    public static TextView plainAdView(Context context, String title) {
        TextView view = new TextView(context);
        view.setText(title);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x1E, 0x6F, 0xD9));
        view.setGravity(Gravity.CENTER);
        view.setMinHeight(120);
        return view;
    }

    public static class GDTAdManager {

        private volatile String buyerId;

        public String getBuyerId(Map<String, Object> extra) {
            return buyerId;
        }

        /** 0: no downloaded app waits to be installed or opened, so no dialog shows. */
        public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
            return 0;
        }
    }
}
