/*
 * Callback that reports a boolean outcome together with a message string.
 */
package unnamed;

/**
 * 回调接口
 */
public interface ResultCallback {
    void onResult(boolean success, String message);
}
