/*
 * Position-config counterpart of LoadResultCallback. onValue stores the boolean as enabledOverride
 * on the AdPositionConfig2, then queues an ApplyStateTask that calls dispatchResult with the same
 * value.
 */
package unnamed;

/**
 * 处理状态加载完成后的回调，并通过执行器应用结果。
 */
public class AdConfigManager$StateLoadCallback implements LoadCallback3.ValueCallback2 {
    public final AdConfigManager manager;
    public final AdPositionConfig2 position;

    public AdConfigManager$StateLoadCallback(AdConfigManager manager, AdPositionConfig2 position) {
        this.manager = manager;
        this.position = position;
    }

    @Override
    public void onValue(boolean value) {
        long startTime = System.currentTimeMillis();

        // The override is written synchronously, before the queued task can run.
        position.enabledOverride = value;

        TaskExecutor3.execute(new AdConfigManager$StateLoadCallback$ApplyStateTask(this, value));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
