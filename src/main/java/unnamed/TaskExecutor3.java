/*
 * The many entry points reduce to two paths: posting to the main Handler from MainThreadHelper, or
 * TaskExecutor4.post for the background. Only execute with runNowIfMain true, and the wrappers
 * built on it, run inline when already on the main thread; post, postToMain, postDelayed, schedule
 * and the delayed execute always queue, so the task runs after the current message even on the
 * main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程调度：主线程任务走主线程Handler（MainThreadHelper），后台任务走通用线程池（TaskExecutor4）。
 * execute/post/postToMain/runOnUiThread/schedule 运行在主线程；runAsync/runInBackground/submit/postTask 运行在后台。
 */
public class TaskExecutor3 {

    private static Handler mainHandler() {
        return MainThreadHelper.getMainHandler();
    }

    private static boolean isMainThread() {
        // Compares loopers, so a background thread with a Looper of its own still counts as not
        // main.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /** 在主线程执行：已在主线程则立即执行，否则投递到主线程 */
    public static void execute(Runnable task) {
        execute(task, true);
    }

    /**
     * 在主线程执行
     *
     * @param runNowIfMain 为true且当前已在主线程时立即执行；否则总是投递到主线程队列
     */
    public static void execute(Runnable task, boolean runNowIfMain) {
        // Example: on the main thread with runNowIfMain false, the task is queued and runs only
        // after the current code returns.
        if (runNowIfMain && isMainThread()) {
            task.run();
        } else {
            mainHandler().post(task);
        }
    }

    /** 延迟在主线程执行 */
    public static void execute(Runnable task, long delayMillis) {
        mainHandler().postDelayed(task, delayMillis);
    }

    public static void runTask(Runnable task, boolean runNowIfMain) {
        execute(task, runNowIfMain);
    }

    public static void runOnUiThread(Runnable task) {
        execute(task, true);
    }

    public static void post(Runnable task) {
        mainHandler().post(task);
    }

    public static void postToMain(Runnable task) {
        mainHandler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler().postDelayed(task, delayMillis);
    }

    public static void schedule(Runnable task, long delayMillis) {
        mainHandler().postDelayed(task, delayMillis);
    }

    /**
     * Removes only pending main-handler posts of this same Runnable; tasks sent to TaskExecutor4
     * are not affected.
     */
    public static void removeCallbacks(Runnable task) {
        mainHandler().removeCallbacks(task);
    }

    /** 回调可为空：非空时在主线程执行 */
    public static void runCallback(Runnable callback) {
        if (callback != null) {
            execute(callback, true);
        }
    }

    /** 在后台线程执行 */
    public static void runAsync(Runnable task) {
        TaskExecutor4.post(task);
    }

    public static void runInBackground(Runnable task) {
        TaskExecutor4.post(task);
    }

    public static void submit(Runnable task) {
        TaskExecutor4.post(task);
    }

    public static void postTask(Runnable task) {
        TaskExecutor4.post(task);
    }
}
