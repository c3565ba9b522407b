// Stand-in for SensorsData Android SDK (com.sensorsdata.analytics.android.sdk): not served on Maven Central.
// Auto-track hooks that the build's instrumentation inserts; nothing is tracked here.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {

    public static void trackDialog(DialogInterface dialogInterface, int whichButton) {
    }

    /**
     * Empty like postUrl2, so no page loads; the SDK's versions load it.
     */
    public static void loadUrl2(WebView webView, String url) {
    }

    public static void postUrl2(WebView webView, String url, byte[] postData) {
    }

    public static void trackViewOnClick(View view) {
    }
}
