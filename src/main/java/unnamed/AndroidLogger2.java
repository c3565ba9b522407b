/*
 * Sends log calls to Android's Log.println under one fixed tag, mapping each Level to an Android
 * priority and dropping Level.OFF.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Level;

public class AndroidLogger2 implements Logger4 {

    /**
     * Set once at class load; true only if Class.forName finds android.util.Log.
     */
    private static final boolean ANDROID_LOG_AVAILABLE;

    static {
        boolean available = false;
        try {
            Class.forName("android.util.Log");
            available = true;
        } catch (ClassNotFoundException e) {
        }
        ANDROID_LOG_AVAILABLE = available;
    }

    private final String tag;

    public AndroidLogger2(String tag) {
        this.tag = tag;
    }

    public static boolean isAndroidLogAvailable() {
        return ANDROID_LOG_AVAILABLE;
    }

    private int toAndroidPriority(Level level) {
        int i = level.intValue();
        // Cut points on intValue: below 500 gives 2, below 800 gives 3, below 900 gives 4, below
        // 1000 gives 5, else 6; INFO (800) gives 4.
        return i < 800 ? i < 500 ? 2 : 3 : (i < 900 ? 4 : (i < 1000 ? 5 : 6));
    }

    @Override
    public void log(Level level, String msg) {
        if (level != Level.OFF) {
            Log.println(this.toAndroidPriority(level), tag, msg);
        }
    }

    @Override
    public void log(Level level, String msg, Throwable throwable) {
        if (level != Level.OFF) {
            String stackTrace = Log.getStackTraceString(throwable);
            Log.println(this.toAndroidPriority(level), tag, msg + "\n" + stackTrace);
        }
    }
}
