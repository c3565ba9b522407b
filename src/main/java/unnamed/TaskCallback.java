package unnamed;

/**
 * 任务回调接口
 */
public interface TaskCallback {
    /**
     * 任务成功回调
     */
    void onSuccess();

    /**
     * 任务失败回调
     */
    void onFailure();

    /**
     * 重试任务
     */
    void retry();

    /**
     * 是否已取消
     * 
     * @return true表示已取消，false表示未取消
     */
    boolean isCancelled();

    /**
     * 取消任务
     */
    void cancel();

    /**
     * 获取Runnable
     * 
     * @return Runnable对象
     */
    Runnable getRunnable();
}
