/*
 * Writes debug and error lines to Logcat under one fixed tag, gated by the public, mutable enabled
 * flag. When the flag is off, messages are not formatted at all.
 */
package unnamed;

import android.util.Log;

public final class PluginLogger {
    public static boolean enabled = true;
    private static final String TAG = "UpdatePluginLog";

    public static void logDebug(String format, Object... args) {
        if (enabled) {
            // String.format throws IllegalFormatException when format and args disagree, and that
            // reaches the caller.
            String msg = String.format(format, args);
            Log.d(TAG, msg);
        }
    }

    public static void logError(Throwable throwable, String format, Object... args) {
        if (enabled) {
            String msg = String.format(format, args);
            // Passing the throwable makes Log.e append its stack trace to the message.
            Log.e(TAG, msg, throwable);
        }
    }
}
