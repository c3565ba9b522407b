/*
 * Receives the boolean that the configured loader produces for one WebLaunchConfig and records it
 * on that config. It then queues a DelayedApplyTask, so the result is applied through
 * TaskExecutor3 and not inside this call.
 */
package unnamed;

/**
 * 加载结果回调。
 */
public class AdConfigManager$AdResponseHandler$LoadResultCallback implements LoadCallback3.ValueCallback2 {
    public final AdConfigManager$AdResponseHandler handler;
    public final WebLaunchConfig info;

    public AdConfigManager$AdResponseHandler$LoadResultCallback(AdConfigManager$AdResponseHandler handler, WebLaunchConfig info) {
        this.handler = handler;
        this.info = info;
    }

    @Override
    public void onValue(boolean value) {
        long startTime = System.currentTimeMillis();
        // The override is stored before the task is queued, so the object the task later applies
        // already carries it.
        info.enabledOverride = value;

        TaskExecutor3.execute(new AdConfigManager$AdResponseHandler$LoadResultCallback$DelayedApplyTask(this, value));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
