/*
 * An adapter over TaskListener that gives the progress, pending, connected, header, retry,
 * cache-event and delayed-failure callbacks empty bodies. A subclass therefore only has to supply
 * the three duration callbacks: load, timeout and show.
 */
package unnamed;

/**
 * TaskListener 的适配基类，非抽象回调默认为空实现
 */
public abstract class AbstractAdListener extends TaskListener {

    public AbstractAdListener() {}

    public AbstractAdListener(int id) {
        super(id);
    }

    @Override
    public void onProgress(DownloadTask2 task, int countSuccess, int countFail) {}

    @Override
    public void onPending(DownloadTask2 task, int countSuccess, int countFail) {}

    @Override
    public void onConnected(DownloadTask2 task, int responseCode, int countSuccess) {}

    /**
     * Unlike the callbacks around it, this one is abstract, so every concrete subclass must
     * implement it together with onTimeoutDuration and onShowDuration.
     */
    public abstract void onLoadDuration(DownloadTask2 task, long milliseconds, long byteCountSuccess);

    public abstract void onTimeoutDuration(DownloadTask2 task, long milliseconds, long byteCountSuccess);

    @Override
    public void onHeaderReceived(DownloadTask2 task, String contentType, boolean isSuccess, int cookieCount, int totalBytes) {}

    public void onCacheEvent(DownloadTask2 task, String state, boolean isSuccess, long milliseconds, long byteCountSuccess) {}

    public abstract void onShowDuration(DownloadTask2 task, long milliseconds, long byteCountSuccess);

    @Override
    public void onRetry(DownloadTask2 task, Throwable cause, int retryCount, int retryTimes) { }

    public void onFailedWithDelay(DownloadTask2 task, Throwable cause, int delayMillis, long currentTime) { }
}
