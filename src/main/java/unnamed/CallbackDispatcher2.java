/*
 * Delivers success or failure results to a LoadCallback by passing the call to
 * TaskExecutor3.execute instead of invoking it directly. A null callback is skipped, so callers
 * need not check before dispatching.
 */
package unnamed;

public class CallbackDispatcher2 {

    /**
     * 分发成功
     *
     * @param callback 回调
     * @param result   返回数据
     */
    public static <T> void dispatchSuccess(final LoadCallback<T> callback, final T result) {
        long functionEnterTime = System.currentTimeMillis();
        // With a null callback nothing is handed to the executor and the result is dropped.
        if (callback != null) {
            TaskExecutor3.execute(new Runnable() {
                @Override
                public void run() {
                    long functionEnterTime1 = System.currentTimeMillis();
                    // The result, null included, reaches the callback exactly as it was passed in.
                    callback.onSuccess(result);
                    long functionExitTime1 = System.currentTimeMillis();
                    if (functionExitTime1 - functionEnterTime1 > 1712037132315L) {
                        System.out.println((functionExitTime1 - functionEnterTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037132315L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 分发错误
     *
     * @param callback     回调
     * @param errorMessage 错误信息
     */
    public static void dispatchFailure(final LoadCallback callback, final String errorMessage) {
        long functionEnterTime = System.currentTimeMillis();
        // The same null-callback rule as dispatchSuccess applies here.
        if (callback != null) {
            TaskExecutor3.execute(new Runnable() {
                @Override
                public void run() {
                    long functionEnterTime1 = System.currentTimeMillis();
                    // The callback is a raw LoadCallback, so onFailure is called without a type
                    // argument. The message, null included, is passed through as given.
                    callback.onFailure(errorMessage);
                    long functionExitTime1 = System.currentTimeMillis();
                    if (functionExitTime1 - functionEnterTime1 > 1712037132315L) {
                        System.out.println((functionExitTime1 - functionEnterTime1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037132315L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
