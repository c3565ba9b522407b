package unnamed;

/**
 * 用于处理加载的成功或失败。
 * @param <T> 数据的类型
 */
public interface LoadCallback<T> {
    /**
     * 加载失败时调用的方法。
     * @param error 错误信息
     */
    void onFailure(String error);

    /**
     * 加载成功时调用的方法。
     * @param data 数据
     */
    void onSuccess(T data);
}
