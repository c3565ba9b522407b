/*
 * Runs on the executor after a load callback delivers its flag, handing the callback's manager,
 * its config object and the boolean to AdConfigManager.applyResult while timing that call.
 */
package unnamed;

/**
 * 通过执行器应用加载结果的任务。
 */
public class AdConfigManager$AdResponseHandler$LoadResultCallback$DelayedApplyTask implements Runnable {
    public final AdConfigManager$AdResponseHandler$LoadResultCallback callback;
    public final boolean value;

    public AdConfigManager$AdResponseHandler$LoadResultCallback$DelayedApplyTask(AdConfigManager$AdResponseHandler$LoadResultCallback callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();

        AdConfigManager$AdResponseHandler$LoadResultCallback loadCallback = callback;
        // Manager and info are reached through the stored callback, so the task applies the same
        // config object on which the callback already set enabledOverride.
        AdConfigManager.applyResult(loadCallback.handler.manager, loadCallback.info, value);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132055L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
