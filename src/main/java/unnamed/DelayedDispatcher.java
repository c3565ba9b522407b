/*
 * Forwards a value to a target ValueCallback2 either after a delay or sooner. The constructor
 * posts a task to TaskExecutor3 that later calls onValue with the initial value and then runs the
 * after-action. A direct, earlier onValue call first asks TaskExecutor3 to remove that task, then
 * forwards its own value instead. The after-action therefore runs only on the delayed path, and a
 * null target makes every dispatch a no-op.
 */
package unnamed;

/**
 * 值延迟派发器：
 * 构造时安排在延迟后派发初始值，延迟派发完成后执行后继动作；
 * 若在延迟到期前调用onValue，则取消延迟并立即派发传入的值。
 *
 * @param <T> 派发的值类型
 */
public class DelayedDispatcher<T> implements ValueCallback2<T> {

    private final ValueCallback2<T> target;
    private Runnable afterAction;
    /**
     * Kept as one fixed Runnable so that the same reference given to postDelayed can later be
     * handed to removeCallbacks.
     */
    private final Runnable delayedTask;

    /**
     * 构造方法
     *
     * @param target 最终要传递到的对象
     * @param delay  延迟时间
     * @param rv     初始值
     */
    public DelayedDispatcher(ValueCallback2<T> target, int delay, T rv) {
        this.target = target;
        this.delayedTask = () -> runDelayed(rv);

        TaskExecutor3.postDelayed(delayedTask, delay);
    }

    /**
     * 设置后继动作
     *
     * @param action 动作
     */
    public void setAfterAction(Runnable action) {
        final long now = System.currentTimeMillis();
        // runDelayed reads this only after forwarding the value, so setting it any time before the
        // delay fires is enough for it to run.
        this.afterAction = action;
        final long duration = System.currentTimeMillis() - now;
        if (duration > 1712037132032L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 延迟任务回调
     *
     * @param rv 值
     */
    private void runDelayed(T rv) {
        final long now = System.currentTimeMillis();
        onValue(rv);
        if (null != afterAction) {
            afterAction.run();
        }
        final long duration = System.currentTimeMillis() - now;
        if (duration > 1712037132032L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 值回调，外层如果设置了值，将会停止延迟，直接回调
     *
     * @param rv 值
     */
    @Override
    public void onValue(T rv) {
        final long now = System.currentTimeMillis();
        TaskExecutor3.removeCallbacks(delayedTask);
        if (null != target) {
            target.onValue(rv);
        }
        final long duration = System.currentTimeMillis() - now;
        if (duration > 1712037132032L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
