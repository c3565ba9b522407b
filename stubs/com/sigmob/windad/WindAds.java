// Stand-in for the Sigmob ad SDK's WindAds (com.sigmob.windad): the SDK is not served on Maven Central.
// Keeps the options it was started with and hands out a token for server-side bidding. Its ads answer a load on the
// main thread, after the call returns, as a network's answer comes.
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WindAds {

    private static final WindAds INSTANCE = new WindAds();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Context context;
    private WindAdOptions options;
    private String sdkToken;

    public static WindAds sharedAds() {
        return INSTANCE;
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }

    public synchronized boolean startWithOptions(Context context, WindAdOptions options) {
        if (context == null || options == null) {
            return false;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        this.sdkToken = UUID.randomUUID().toString();
        return true;
    }

    public synchronized boolean isStarted() {
        return options != null;
    }

    public synchronized WindAdOptions getOptions() {
        return options;
    }

    public synchronized String getSDKToken() {
        return sdkToken;
    }
}
