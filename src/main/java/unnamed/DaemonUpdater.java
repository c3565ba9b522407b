/*
 * Re-runs a task periodically through the main-thread handler. start stores the task and the
 * interval, scheduleRestart posts a delayed RestartRunnable, and the runnable asks the task to
 * schedule itself again. stop clears the task, which blocks new posts and also makes an already
 * posted runnable do nothing when it fires. The network and download callbacks are empty defaults.
 */
package unnamed;

import java.io.File;

public abstract class DaemonUpdater implements NetworkCallback, DownloadCallback {
    /**
     * Created lazily and then reused, so removeCallbacks can find the instance posted earlier.
     */
    private RestartRunnable restartRunnable;
    public AdLoadBuilder task;
    public long intervalSeconds;

    public final void scheduleRestart() {
        if (this.task != null) {
            if (this.restartRunnable == null) {
                this.restartRunnable = new RestartRunnable();
            }
            // Removing the pending runnable first keeps at most one restart queued, so a second
            // call only pushes the deadline back.
            MainThreadHelper.getMainHandler().removeCallbacks(this.restartRunnable);
            // Example: an interval of 30 posts the runnable 30000 ms later.
            MainThreadHelper.getMainHandler().postDelayed(this.restartRunnable, this.intervalSeconds * 1000);
        }
    }

    public final void start(AdLoadBuilder task, long interval) {
        this.task = task;
        // Clamped to at least 1 second, so 0 or -5 becomes 1. start only stores values; nothing is
        // posted until scheduleRestart runs.
        this.intervalSeconds = Math.max(1L, interval);
    }

    public final void stop() {
        this.task = null;
    }

    @Override
    public void onDownloaded(File file) {

    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onFailure(Throwable t) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStart2() {

    }

    @Override
    public void onError(Throwable t) {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(UpdateInfo updateInfo) {

    }

    @Override
    public void onResult(UpdateInfo updateInfo) {

    }

    @Override
    public void onCancel() {

    }


    public class RestartRunnable implements Runnable {
        private RestartRunnable() {
        }

        public void run() {
            // Checked when the runnable fires, because stop may have been called after the post.
            if (DaemonUpdater.this.task != null) {
                PluginLogger.logDebug("Restart update for daemon");
                DaemonUpdater.this.task.scheduleDelayed(DaemonUpdater.this.intervalSeconds);
            }
        }
    }
}
