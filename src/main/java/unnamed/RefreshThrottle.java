/*
 * Keeps the last refresh timestamp both in memory and in a PrefsStore, and saveTimestamp writes to
 * both. getTimestamp returns the cached value, but reloads it from the store when the current time
 * is more than 30 seconds past that value.
 */
package unnamed;

/**
 * 刷新时间戳记录器
 * 保存上次刷新时间戳；读取时若内存值已超过 30 秒，则从存储重新读取
 */
public class RefreshThrottle {

    // 刷新间隔：30 秒
    private static final int intervalMillis = 30000;

    private final PrefsStore store;
    /**
     * Starts at 0, so the first getTimestamp call always reloads from the store.
     */
    private long lastTimeMillis = 0;

    public RefreshThrottle() {
        store = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * 保存刷新时间戳。
     *
     * @param timestamp 时间戳（毫秒）
     */
    public void saveTimestamp(long timestamp) {
        long startTime = System.currentTimeMillis();
        store.putLong(
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ),
                timestamp
        );
        lastTimeMillis = timestamp;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132124L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取刷新间隔（毫秒）。
     *
     * @return 间隔毫秒数
     */
    public long getIntervalMillis() {
        long startTime = System.currentTimeMillis();
        long j = intervalMillis;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132124L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * 获取上次刷新时间戳。
     *
     * @return 时间戳（毫秒）
     */
    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        // The test measures the age of the timestamp itself, not the time since the last read.
        // After saveTimestamp(now), the cache is used for 30 s; a timestamp 40 000 ms old is
        // reloaded on every call.
        if (System.currentTimeMillis() - lastTimeMillis > ((long) intervalMillis)) {
            lastTimeMillis = store.getLong(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        long j = lastTimeMillis;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132124L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }
}
