/*
 * Reports whether an ad load succeeded or was cancelled; it has no error callback.
 */
package unnamed;

public interface LoadCallback4 {
    // 广告加载成功
    void onSuccess();
    // 广告加载被取消
    void cancel();
}
