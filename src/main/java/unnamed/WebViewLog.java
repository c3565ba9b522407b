/*
 * Sends debug messages to the Android log under one fixed tag, optionally gated by a caller flag.
 */
package unnamed;

import android.util.Log;

public class WebViewLog {

    private static final String TAG = "CacheWebView";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void debugIf(String message, boolean enabled) {
        if (enabled) debug(message);
    }
}
