/*
 * Single-method callback that receives an ApiError for an operation's result.
 */
package unnamed;

/**
 * 结果回调
 */
public interface ResultCallback3 {
    void onResult(ApiError error);
}
