/*
 * Abstract callback set for one download task: the seven stage callbacks must be implemented,
 * while header, retry and cancel have empty defaults, so subclasses override them only when they
 * need them. All byte counts here are ints.
 */
package unnamed;

/**
 * 下载任务的监听器：任务各阶段的回调
 */
public abstract class TaskListener {

    public TaskListener() {
    }

    /**
     * @param id 监听器所属任务的 id
     */
    public TaskListener(int id) {
    }

    public abstract void onPrepared(DownloadTask2 task);

    public abstract void onPending(DownloadTask2 task, int soFarBytes, int totalBytes);

    public abstract void onProgress(DownloadTask2 task, int soFarBytes, int totalBytes);

    public abstract void onConnected(DownloadTask2 task, int soFarBytes, int totalBytes);

    public abstract void onCompleted(DownloadTask2 task);

    public abstract void onPaused(DownloadTask2 task);

    public abstract void onError(DownloadTask2 task, Throwable e);

    public void onHeaderReceived(DownloadTask2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    public void onRetry(DownloadTask2 task, Throwable ex, int retryingTimes, int soFarBytes) {
    }

    public void onCancelled(DownloadTask2 task) {
    }
}
