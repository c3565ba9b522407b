/*
 * Three static log helpers that forward to Android's Log at error, warn and info level only while
 * SdkBootstrap reports debug mode. Each helper also times itself and prints the span only past a
 * fixed threshold.
 */
package unnamed;

import android.util.Log;

public class LogHelper {

    public static void logError(String tag, String message) {
        long startTime = System.currentTimeMillis();
        // When debug is off nothing reaches Log, so these messages cannot be relied on in normal
        // builds.
        if (SdkBootstrap.isDebugEnabled()) {
            Log.e(tag, message);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131503L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logWarn(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (SdkBootstrap.isDebugEnabled()) {
          // Same debug gate as logError; only the log level differs.
          Log.w(tag, message);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131503L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logInfo(String tag, String message) {
        long startTime = System.currentTimeMillis();
        if (SdkBootstrap.isDebugEnabled()) {
            // Info level, gated like the other two helpers.
            Log.i(tag, message);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131503L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
