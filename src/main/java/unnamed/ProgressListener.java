/*
 * Callback that reports a task's progress percentage and speed.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int taskId, double percent, long speed);
}
