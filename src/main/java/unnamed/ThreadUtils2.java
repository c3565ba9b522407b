/*
 * Adds three more names for TaskExecutor3.execute; runOnMainThread(task) and runOnUi run inline
 * when already on the main thread.
 */
package unnamed;

/**
 * 线程工具：主线程执行与后台执行，同 TaskExecutor3
 */
public class ThreadUtils2 extends TaskExecutor3 {

    public static void runOnMainThread(Runnable task) {
        execute(task, true);
    }

    public static void runOnMainThread(Runnable task, boolean runNowIfMain) {
        execute(task, runNowIfMain);
    }

    public static void runOnUi(Runnable task) {
        execute(task, true);
    }
}
