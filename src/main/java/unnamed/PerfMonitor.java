/*
 * Two static methods that take two clock readings and print the difference with a decoded suffix
 * only when it exceeds a literal threshold. They keep no state.
 */
package unnamed;

import android.content.Context;

public class PerfMonitor {

    /**
     * Runs the timing check and returns "" whatever the context.
     */
    public static String logIfSlow(Context context) {
        // 耗时统计
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (1712037132746L < cost) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Runs only the timing check and returns nothing.
     */
    public static void logIfSlowTagged(Context context, String deviceIdFilePath){
        // 耗时统计
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (1712037132746L < cost) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
