/*
 * Runs as a periodic task while exactly one page is visible. Each run adds 10,000 ms to a shared
 * UsageTracker2 total and reads its count. Once the count reaches 15 or the total reaches one
 * hour, it fires the AppStateManager threshold callback and stops itself. run goes into
 * checkAndClean, which stops the task at once if the visible page count is anything other than
 * one.
 */
package unnamed;

public class CacheCleanupTask extends PeriodicTask {
    /**
     * 60 * 60 * 1000 = 3,600,000 ms, which fits in an int; it is compared against the long total
     * returned by addToTotal.
     */
    private static final int MAX_AGE_MILLIS = 60 * 60 * 1000;  // 1小时
    private static final int MAX_COUNT = 15;

    /**
     * 累计时间和次数，达到阈值后通知回调并停止任务。
     */
    private void trimCacheIfNeeded() {
        long startTime = System.currentTimeMillis();
        // Adds a fixed 10,000 ms per call whatever time actually passed, so the total reaches the
        // hour after 360 additions unless the count limit fires first.
        long currentMilli = UsageTracker2.getInstance().addToTotal(10_000);
        int accCount = UsageTracker2.getInstance().getCount();

        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentMilli
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + accCount);
        // Either limit is enough on its own; for example, a count of 15 with only 150,000 ms
        // accumulated still triggers.
        if (accCount >= MAX_COUNT || currentMilli >= MAX_AGE_MILLIS) {
            AppStateManager.getInstance().getCallback().onThresholdReached();
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback fires before onDestroy, so it runs while the task is still active.
            onDestroy();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkAndClean() {
        long startTime = System.currentTimeMillis();
        int visiblePageCount = SessionHolder.getInstance().getVisiblePageCount();

        // 仅在只有一个可见页面时继续计数，否则停止任务
        if (visiblePageCount == 1) {
            trimCacheIfNeeded();
        } else {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkAndClean();

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131510L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
