/*
 * Runs a wrapped task until it completes once, and swallows anything it throws, printing the stack
 * trace unless it is a NoClassDefFoundError.
 */
package unnamed;

public class SafeRunnable implements Runnable {
    private Runnable task;
    public long timeMillis;

    public SafeRunnable(Runnable runnable, long timeMillis) {
        this.task = runnable;
        this.timeMillis = timeMillis;
    }

    @Override
    public void run() {
        try {
            Runnable runnable = this.task;
            if (runnable != null) {
                runnable.run();
                // The task is cleared only after it succeeds, so one that threw runs again on the
                // next call.
                this.task = null;
            }
        } catch (Throwable th) {
            if (!(th instanceof NoClassDefFoundError)) {
                th.printStackTrace();
            }
        }
    }
}
