/*
 * Supplies a lazily created Handler on the main looper and a check that an activity is non-null
 * and not finishing.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 主线程助手
 */
public class MainThreadHelper {
    private static Handler mainHandler;

    /**
     * 获取全局的主线程Handler
     */
    public static Handler getMainHandler() {
        // The handler can be created from any thread, because it binds to Looper.getMainLooper
        // rather than to the calling thread's looper.
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * 判断activity是否活着
     */
    public static boolean isActivityAlive(Activity targetActivity) {
        return targetActivity != null && !targetActivity.isFinishing();
    }
}
