package unnamed;

/**
 * 下载任务接口
 */
public interface DownloadTask4 {
    /**
     * 获取下载URL
     *
     * @return 下载URL
     */
    String getUrl();

    /**
     * 获取下载优先级
     *
     * @return 下载优先级
     */
    int getPriority();

    /**
     * 获取下载状态
     *
     * @return 下载状态
     */
    byte getStatus();

    /**
     * 获取下载进度
     *
     * @return 下载进度
     */
    int getProgress();

    /**
     * 获取下载错误
     *
     * @return 下载错误
     */
    Throwable getError();

    /**
     * 获取下载文件名
     *
     * @return 下载文件名
     */
    String getFileName();

    /**
     * 获取下载ID
     *
     * @return 下载ID
     */
    int getId();

    /**
     * 获取下载总字节
     *
     * @return 下载总字节
     */
    long getTotalBytes();

    /**
     * 是否已暂停
     *
     * @return 是否已暂停
     */
    boolean isPaused();

    /**
     * 是否已完成
     *
     * @return 是否已完成
     */
    boolean isCompleted();

    /**
     * 是否已取消
     *
     * @return 是否已取消
     */
    boolean isCanceled();

    /**
     * 获取下载重试次数
     *
     * @return 下载重试次数
     */
    int getRetryCount();

    /**
     * 获取已下载字节
     *
     * @return 已下载字节
     */
    long getDownloadedBytes();
}
