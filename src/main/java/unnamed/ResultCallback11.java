/*
 * Lets a caller receive a single String result through onResult.
 */
package unnamed;

// 定义回调接口来处理结果
public interface ResultCallback11 {
    void onResult(String result);
}
