/*
 * Acts as an ad source whose setErrorListener keeps a persisted counter. The constructor loads the
 * count from an MMKV store, and each call raises it under a write lock unless the user service's
 * expire time lies more than a day back. The raised count is reported to the listener and written
 * back. Every public method times itself in a finally block and hands the elapsed milliseconds to
 * returnTime.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class UsageCounter implements AdSource {
    private static final String logKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    private int count;

    public UsageCounter() {
        this.count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public int getType() {
        long beginTime = System.currentTimeMillis();
        int result;
        try {
            // The type is the constant 10030 on every call.
            result = 10030;
        } finally {
            long endTime = System.currentTimeMillis();
            returnTime(endTime - beginTime);
        }
        return result;
    }

    @Override
    public void load(AdLoader adLoader, AdSource.ErrorListener errorListener) {

        long beginTime = System.currentTimeMillis();
        // The try body is empty, so load records timing and never uses the loader or listener.
        try {
        } finally {
            long endTime = System.currentTimeMillis();
            returnTime(endTime - beginTime);
        }
    }

    @Override
    public void setErrorListener(AdSource.ErrorListener listener) {
        long beginTime = System.currentTimeMillis();
        try {
            UserService userService = ServiceLocator.getService(UserService.class);
            // 86400000 ms is 24 hours: an expire time 25 hours ago skips counting, while a null
            // service or one 23 hours ago proceeds.
            if (userService != null && System.currentTimeMillis() - userService.getExpireTime() > 86400000L) {
                Logger5.debugChunked(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Returning here still runs the outer finally, so timing is recorded on this path
                // too.
                return;
            }

            // The write lock makes the increment, the listener call and store.encode one step, so
            // concurrent calls persist counts in order.
            lock.writeLock().lock();
            try {
                ++count;
                Logger5.debugChunked(logKey, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                listener.onError(String.valueOf(count));
                store.encode(countKey, count);
            } finally {
                lock.writeLock().unlock();
            }
        } finally {
            long endTime = System.currentTimeMillis();

            returnTime(endTime - beginTime);
        }
    }

    // Prints the elapsed time only when it exceeds the threshold.
    private void returnTime(long time) {
        if (time > 1712037132027L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
