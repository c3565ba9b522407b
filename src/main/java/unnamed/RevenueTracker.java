/*
 * Tracks ad revenue to produce a daily ARPU figure. Each AdLoader passed to load contributes its
 * eCPM, which reportRevenue wraps as a BigDecimal and recordRevenue adds to a running total under
 * a write lock. The single instance, reached through getInstance and InstanceHolder, restores its
 * count, total, ARPU and date from an MMKV snapshot when built, and writes a fresh snapshot after
 * every report. Totals reset when the saved date no longer matches the current formatted date. The
 * listener passed to load receives the new ARPU string only when the value changes on the date
 * first stamped by checkAndStampDate.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 上报广告收益以计算ARPU
 */
public class RevenueTracker implements AdSource {
    private final static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String snapshotKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Sum of the revenues reported since the last reset; never null once construction finishes.
     */
    private BigDecimal accumulativeRevenue;
    /**
     * Last computed ARPU, one tenth of accumulativeRevenue at three decimals; each new value is
     * compared with it to decide whether to notify.
     */
    private BigDecimal cacheDayArpu;
    /**
     * Formatted date of the last report; a mismatch with the current formatted date triggers a
     * reset.
     */
    private String cacheDate;
    /**
     * Reports counted since the last reset; it is persisted but takes no part in the ARPU
     * calculation.
     */
    private int showCount = 0;

    /**
     * recordRevenue holds the write side for the whole update-and-persist sequence.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Dates are compared as formatted text, so the stored and current strings must both come from
     * this one pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * 在此记录当前显示次数
     */
    private final MMKV store;

    @Override
    public int getType() {
        long start = System.currentTimeMillis();
        long elapstated = System.currentTimeMillis() - start;
        if (elapstated > 1712037132024L) {
            System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed type code reported through AdSource.
        return 10;
    }

    private RevenueTracker() {
        store = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Restores state from the saved JSON; an absent or empty string leaves every field at its
        // default.
        String json = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueSnapshot snapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.showCount;
                // Both amounts must be present as decimal strings, because new BigDecimal throws
                // on null or non-numeric text.
                accumulativeRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                cacheDayArpu = new BigDecimal(snapshot.accumulativeArpu);
                // The restored date is read from the snapshot's cacheDayArpu field, which is where
                // toJson puts its fourth argument.
                cacheDate = snapshot.cacheDayArpu;
            }
        }
        // Default to zero so later add and compareTo calls always have an operand.
        if (accumulativeRevenue == null) {
            accumulativeRevenue = new BigDecimal(0);
        }
        if (cacheDayArpu == null) {
            cacheDayArpu = new BigDecimal(0);
        }
    }

    /**
     * 首次调用时记录当天日期
     *
     * @return 今天是否为记录的那一天
     */
    private boolean checkAndStampDate() {
        long start = System.currentTimeMillis();
        // lastDateKey is written only while it is empty, so it keeps the first date ever seen;
        // after that day this method returns false from then on.
        String lastInstallDate = store.getString(lastDateKey, null);
        if (TextUtils.isEmpty(lastInstallDate)) {
            store.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean b = lastInstallDate.equals(dateFormat.format(System.currentTimeMillis()));
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
    }

    /**
     * Reads no storage: it compares the given record with the current formatted date and treats
     * null or empty input as a different day.
     */
    private boolean isSameDay(String daterecord) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(daterecord)) {
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            boolean b = daterecord.equals(dateFormat.format(System.currentTimeMillis()));
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
    }

    /**
     * Delegates to InstanceHolder, so the constructor and its MMKV read run once, on first access.
     */
    public static RevenueTracker getInstance() {
        long start = System.currentTimeMillis();
        RevenueTracker r = InstanceHolder.getInstance();
        long elapstated = System.currentTimeMillis() - start;
        if (elapstated > 1712037132024L) {
            System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Ignores the listener; ARPU changes reach only the callback that is passed to load.
     */
    @Override
    public void setErrorListener(ErrorListener listener) {
        long start = System.currentTimeMillis();
        long elapstated = System.currentTimeMillis() - start;
        if (elapstated > 1712037132024L) {
            System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void load(AdLoader loader, ErrorListener cb) {
        long start = System.currentTimeMillis();
        // A null loader is ignored, so nothing is counted or persisted.
        if (loader == null) {
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The loader's eCPM is used as the revenue for this impression.
        reportRevenue(loader.getPositionId(), loader.getEcpm(), cb);
        long elapstated = System.currentTimeMillis() - start;
        if (elapstated > 1712037132024L) {
            System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据保存的广告收益数据，以及传入的收益，刷新均值
     *
     * @param adName  广告位
     * @param revenue 收益
     * @param cb      ARPU 变化时的回调
     */
    private void reportRevenue(String adName, double revenue, ErrorListener cb) {
        long start = System.currentTimeMillis();
        applyDecimal(revenue, decimal -> {
            recordRevenue(adName, cb, decimal);
        });
        long elapstated = System.currentTimeMillis() - start;
        if (elapstated > 1712037132024L) {
            System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than its
     * binary expansion; the consumer runs synchronously on the calling thread.
     */
    public void applyDecimal(double revenue, ValueConsumer decimalgot) {
        long start = System.currentTimeMillis();
        decimalgot.accept(BigDecimal.valueOf(revenue));
        long elapstated = System.currentTimeMillis() - start;
        if (elapstated > 1712037132024L) {
            System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void recordRevenue(String adName, ErrorListener cb, BigDecimal decimalgot) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adName);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + decimalgot);
            // Day rollover: a null or stale cacheDate zeroes the count, the total and the ARPU
            // before this revenue is added.
            if (!isSameDay(cacheDate)) {
                showCount = 0;
                accumulativeRevenue = new BigDecimal(0);
                cacheDayArpu = new BigDecimal(0);
            }
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDayArpu.toString());
            showCount++;
            accumulativeRevenue = accumulativeRevenue.add(decimalgot);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            // ARPU is accumulativeRevenue × 100 / 1000, rounded up to three places. For example, a
            // total of 12.345 gives 1234.500, then 1.2345, which is stored as 1.235.
            BigDecimal total = accumulativeRevenue.multiply(BigDecimal.valueOf(100L));
            BigDecimal averageRevenue = total.divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + averageRevenue.toString());
            // Notification happens only on the first stamped date and only when the value differs
            // numerically, since compareTo ignores scale and treats 1.2 and 1.200 as equal.
            if (checkAndStampDate()) {
                AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (averageRevenue.compareTo(cacheDayArpu) != 0) {
                    AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (cb != null) {
                        // The new ARPU is delivered through onError in its plain string form.
                        cb.onError(averageRevenue.toString());
                    }
                }
            } else {
                AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The cache, the date and the snapshot are updated whether or not the listener was
            // called, so the next comparison starts from this value.
            cacheDayArpu = averageRevenue;
            cacheDate = dateFormat.format(System.currentTimeMillis());
            String json = RevenueSnapshot.toJson(showCount, accumulativeRevenue.toString(), cacheDayArpu.toString(), cacheDate);
            // Writing inside the write lock keeps the stored snapshot matched to the in-memory
            // state at each report.
            store.putString(snapshotKey, json);
        } finally {
            // Unlocking in finally keeps an exception from logging, the callback or MMKV from
            // leaving the lock held.
            lock.writeLock().unlock();
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the last computed or restored ARPU; a date change does not reset it until the next
     * report arrives.
     */
    public BigDecimal getCacheDayArpu() {
        long start = System.currentTimeMillis();
        BigDecimal r = cacheDayArpu;
        long elapstated = System.currentTimeMillis() - start;
        if (elapstated > 1712037132024L) {
            System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Callback for applyDecimal, implemented by lambdas such as the one in reportRevenue.
     */
    public interface ValueConsumer {
        void accept(BigDecimal t);
    }

    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialization, which the JVM runs once, so the
         * tracker is built lazily and only once.
         */
        private final static RevenueTracker instance = new RevenueTracker();

        private InstanceHolder() {
        }

        public static RevenueTracker getInstance() {
            long start = System.currentTimeMillis();
            RevenueTracker r = instance;
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    public static class RevenueSnapshot {
        @JSONField(name = "currentAdShowCount")
        public int showCount;
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;
        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        private RevenueSnapshot() {
        }

        /**
         * Arguments map in order to showCount, accumulativeEcpm, accumulativeArpu and
         * cacheDayArpu; recordRevenue passes the formatted date as the last one.
         */
        public static String toJson(int currentAdShowCount, String hashAccumulativeRevenue, String cacheDayArpu, String cacheDayARPU) {
            long start = System.currentTimeMillis();
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.showCount = currentAdShowCount;
            snapshot.accumulativeEcpm = hashAccumulativeRevenue;
            snapshot.accumulativeArpu = cacheDayArpu;
            snapshot.cacheDayArpu = cacheDayARPU;
            String r = JSON.toJSONString(snapshot);
            long elapstated = System.currentTimeMillis() - start;
            if (elapstated > 1712037132024L) {
                System.out.println(elapstated + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }
}
