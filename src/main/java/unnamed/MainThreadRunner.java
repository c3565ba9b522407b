/*
 * Static aliases for TaskExecutor3's execute and postDelayed; runNowIfMain and the delay are
 * passed through unchanged.
 */
package unnamed;

/**
 * 主线程任务调度，同 TaskExecutor3 的主线程部分
 */
public class MainThreadRunner extends TaskExecutor3 {

    public static void runOnMainThread(Runnable task, boolean runNowIfMain) {
        execute(task, runNowIfMain);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }
}
