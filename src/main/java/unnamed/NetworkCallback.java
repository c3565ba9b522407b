package unnamed;

/**
 * 检查更新的监听器
 */
public interface NetworkCallback {

    /**
     * 开始
     */
    void onStart2();

    /**
     * 取消
     */
    void onCancel();

    /**
     * 失败
     */
    void onError(Throwable t);

    /**
     * 结束
     */
    void onFinish();

    /**
     * 处理数据
     */
    void onResult(UpdateInfo updateInfo);

    /**
     * 成功返回数据
     */
    void onSuccess(UpdateInfo redirectUpdateInfo);

}
