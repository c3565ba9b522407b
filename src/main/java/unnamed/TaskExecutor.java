/*
 * Adds two main-thread helpers to TaskExecutor2, both handled by TaskExecutor3: immediate-if-main,
 * and delayed posting.
 */
package unnamed;

/**
 * 后台单线程执行器（TaskExecutor2），另可在主线程执行或延迟执行
 */
public class TaskExecutor extends TaskExecutor2 {

    public static void runOnMainThread(Runnable task) {
        TaskExecutor3.execute(task, true);
    }

    public static void schedule(Runnable task, long delayMillis) {
        TaskExecutor3.postDelayed(task, delayMillis);
    }
}
