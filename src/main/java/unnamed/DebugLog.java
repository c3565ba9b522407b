/*
 * Writes debug-level messages to Android's Log under one fixed tag, optionally only when the
 * caller's flag is true.
 */
package unnamed;

import android.util.Log;

/**
 * 日志工具类，方便查看日志信息
 */
public class DebugLog {

    private static final String TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debugIf(String msg, boolean enable) {
        if (enable) {
            debug(msg);
        }
    }

}
