/*
 * Executor task for StateLoadCallback. It forwards the callback's manager, its position config and
 * the loaded boolean to AdConfigManager.dispatchResult and times the call.
 */
package unnamed;

/**
 * 应用状态任务。
 */
public class AdConfigManager$StateLoadCallback$ApplyStateTask implements Runnable {
    public final AdConfigManager$StateLoadCallback callback; // 持有上层回调实例
    public final boolean value;

    public AdConfigManager$StateLoadCallback$ApplyStateTask(AdConfigManager$StateLoadCallback callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();

        AdConfigManager$StateLoadCallback stateCallback = callback;
        AdConfigManager.dispatchResult(stateCallback.manager, stateCallback.position, value);

        long costTime = System.currentTimeMillis() - startTime;
        // The threshold here is one lower than in the callback classes. A message prints only when
        // the elapsed milliseconds exceed it.
        if (costTime > 1712037132054L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
