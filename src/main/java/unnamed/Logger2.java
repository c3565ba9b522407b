/*
 * Static helpers that all write to android.util.Log with one fixed tag.
 */
package unnamed;

import android.util.Log;

/**
 * 图片加载器的日志
 */
public final class Logger2 {
    private static final String TAG = "ImageLoader";

    private Logger2() {
    }

    public static void logDebug(String message, Object... args) {
        // The message is formatted only when arguments are given, so text containing a percent
        // sign is logged as it is when called without arguments.
        Log.d(TAG, args.length > 0 ? String.format(message, args) : message);
    }

    public static void logWarn(String message, Object... args) {
        Log.w(TAG, args.length > 0 ? String.format(message, args) : message);
    }

    public static void logThrowable(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}
