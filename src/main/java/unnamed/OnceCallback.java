/*
 * Wraps a ValueCallback2 so that only the first onValue call reaches the delegate, and an atomic
 * flag keeps that guarantee across threads.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

// 控制一次性回调的辅助类
public class OnceCallback<T> implements ValueCallback2<T> {
    private final ValueCallback2<T> delegate;

    // 标记，确保回调只执行一次
    private final AtomicBoolean delivered;

    /**
     * 构造方法，初始化一次性回调。
     *
     * @param delegate 用于执行回调的对象
     */
    public OnceCallback(ValueCallback2<T> delegate) {
        this.delegate = delegate;
        // 初始化 AtomicBoolean，用于确保回调只执行一次
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onValue(T value) {
        // compareAndSet flips the flag even when the delegate is null. With a null delegate the
        // first value is therefore dropped, and every later call still does nothing.
        long startTime = System.currentTimeMillis();
        // 尝试获取并设置真值，确保回调只执行一次
        if (delivered.compareAndSet(false, true) && delegate != null) {
            // 执行回调
            delegate.onValue(value);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1712037132032L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
