package unnamed;

import java.io.File;

/**
 * 下载文件回调接口
 */
public interface DownloadCallback {
    // 在开始下载前回调该方法
    void onStart();

    // 当下载停止后，如果是下载成功的，则回调该方法
    void onDownloaded(File file);

    // 在下载过程中的进度变化时回调该方法
    void onProgress(long progress, long total);
    
    // 在下载失败后回调该方法
    void onFailure(Throwable throwable);
}
