/*
 * Lets a subclass override just the download callbacks it needs. Prepare, pending, progress,
 * connect, error, completion and pause events are otherwise ignored.
 */
package unnamed;

/**
 * 空操作任务监听器
 * <p>
 * 该类继承 {@link TaskListener}，所有方法均为空实现。
 * </p>
 */
public class NoOpTaskListener extends TaskListener {

    @Override
    public void onPrepared(DownloadTask2 downloadTask) {
    }

    @Override
    public void onPending(DownloadTask2 downloadTask, int beginOffset, int totalLength) {
    }

    @Override
    public void onProgress(DownloadTask2 downloadTask, int beginOffset, int totalLength) {
    }

    @Override
    public void onConnected(DownloadTask2 downloadTask, int beginOffset, int totalLength) {
    }

    /**
     * Errors are dropped here, so a listener that must react to failures has to override this
     * method.
     */
    @Override
    public void onError(DownloadTask2 downloadTask, Throwable throwable) {
    }

    @Override
    public void onCompleted(DownloadTask2 downloadTask) {
    }

    @Override
    public void onPaused(DownloadTask2 downloadTask) {
    }
}
