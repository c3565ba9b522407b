/*
 * Fans out update events to up to two receivers. Check events (onStart2, onResult, onSuccess,
 * onCancel, onError, onFinish) go to the network callback, and download events (onStart,
 * onProgress, onDownloaded, onFailure) go to the download callback. Every event then also goes to
 * the DaemonUpdater delay listener. Receivers can be set or replaced at any time through the
 * setters, and a null receiver is skipped, so an event with none set does nothing.
 */
package unnamed;

import java.io.File;

/**
 * 更新流程的回调汇总：转给检查回调、下载回调和守护任务
 */
public class AdOptions implements NetworkCallback, DownloadCallback {

    private NetworkCallback networkCallback;
    private DownloadCallback downloadCallback;
    /**
     * Gets both check and download events, always after the primary callback for that event.
     */
    private DaemonUpdater delayListener;

    public void setNetworkCallback(NetworkCallback networkCallback) {
        this.networkCallback = networkCallback;
    }

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public void setDelayListener(DaemonUpdater delayListener) {
        this.delayListener = delayListener;
    }

    /**
     * 用户取消安装
     */
    public void dismiss() {
        // Goes through onCancel, so a dismissal reaches both the network callback and the delay
        // listener.
        onCancel();
    }

    /**
     * 用户忽略此版本
     */
    public void attachListener(UpdateInfo info) {
        // Reports the given info as onSuccess, so both receivers handle it exactly like a
        // successful check.
        onSuccess(info);
    }

    @Override
    public void onStart2() {
        // The primary callback runs first; if it throws, the delay listener is not told.
        if (networkCallback != null) networkCallback.onStart2();
        if (delayListener != null) delayListener.onStart2();
    }

    @Override
    public void onCancel() {
        if (networkCallback != null) networkCallback.onCancel();
        if (delayListener != null) delayListener.onCancel();
    }

    @Override
    public void onError(Throwable t) {
        if (networkCallback != null) networkCallback.onError(t);
        if (delayListener != null) delayListener.onError(t);
    }

    @Override
    public void onFinish() {
        if (networkCallback != null) networkCallback.onFinish();
        if (delayListener != null) delayListener.onFinish();
    }

    @Override
    public void onResult(UpdateInfo updateInfo) {
        if (networkCallback != null) networkCallback.onResult(updateInfo);
        if (delayListener != null) delayListener.onResult(updateInfo);
    }

    @Override
    public void onSuccess(UpdateInfo updateInfo) {
        if (networkCallback != null) networkCallback.onSuccess(updateInfo);
        if (delayListener != null) delayListener.onSuccess(updateInfo);
    }

    @Override
    public void onStart() {
        if (downloadCallback != null) downloadCallback.onStart();
        if (delayListener != null) delayListener.onStart();
    }

    @Override
    public void onDownloaded(File file) {
        if (downloadCallback != null) downloadCallback.onDownloaded(file);
        if (delayListener != null) delayListener.onDownloaded(file);
    }

    @Override
    public void onProgress(long progress, long total) {
        if (downloadCallback != null) downloadCallback.onProgress(progress, total);
        if (delayListener != null) delayListener.onProgress(progress, total);
    }

    @Override
    public void onFailure(Throwable throwable) {
        if (downloadCallback != null) downloadCallback.onFailure(throwable);
        if (delayListener != null) delayListener.onFailure(throwable);
    }
}
