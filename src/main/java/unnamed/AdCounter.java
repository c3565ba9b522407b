/*
 * Counts ad load requests whose ad type is 6 or 4 and keeps the running total in an MMKV store, so
 * it survives restarts. load is the only method that changes anything. Under a write lock it bumps
 * the counter, logs the position id and the new total, passes the total as a string to the given
 * listener, and writes it back to the store. getType always reports 5, and setErrorListener keeps
 * nothing.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdCounter implements AdSource {
    private static final String KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Starts from the value stored under this key, or 0 when the store has no entry.
     */
    private int count = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

    @Override
    public int getType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037132028L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 5;
    }

    @Override
    public void load(AdLoader request, ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        if (request == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed  > 1712037132028L){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 只有特定类型的广告才需要计数
        int adType = request.getAdType();
        // Other ad types return without touching the counter. For example, a type-6 request with a
        // stored total of 3 leaves 4 in memory, in the store and in the listener's message.
        if (adType == 6 || adType == 4) {


            // The write lock keeps increment, report and persist together, so two concurrent loads
            // get distinct totals that are written in order.
            lock.writeLock().lock();
            try {
                count++;
                Logger5.debugChunked(KEY_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + request.getAdPositionId());
                Logger5.debugChunked(KEY_PREFIX, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                // errorListener is called without a null check, so a counted request needs a
                // non-null listener.
                errorListener.onError(String.valueOf(count));
                store.encode(KEY_COUNT, count);
            } finally {
                lock.writeLock().unlock();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037132028L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setErrorListener(ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037132028L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
