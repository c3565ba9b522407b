/*
 * Keeps a persistent running total of ad revenue and a show count, updated each time an ad loader
 * is passed to load. The constructor restores the totals from an MMKV JSON snapshot. load forwards
 * the loader's eCPM to updateRevenue, which drops the sample if the user service's expire time is
 * more than a day old and otherwise hands it to RevenueTracker. The resulting BigDecimal reaches
 * applyRevenue, which under a write lock bumps the counters, recomputes the derived value, may
 * notify the error listener and writes a fresh snapshot back to the store.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 记录广告收益统计信息，创建时从缓存加载、每次广告展示上报时更新并写回缓存
 */
public class AdRevenueStats implements AdSource {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Guards showCount and both totals while applyRevenue changes and saves them; only the write
     * lock is taken in the code here.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * MMKV缓存
     */
    private final MMKV store;
    /**
     * 展示次数
     */
    private int showCount = 0;
    /**
     * Running sum of every revenue increment, saved in the snapshot's accumulativeEcpm field.
     */
    private BigDecimal accumulativeRevenue;
    /**
     * Last derived value (total revenue × 100 / 1000 at scale 3), saved in the snapshot's
     * accumulativeArpu field.
     */
    private BigDecimal accumulativeEcpm;

    public AdRevenueStats() {
        this.store = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String json = store.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(json)) {
            RevenueSnapshot snapshot = JSON.parseObject(json, RevenueSnapshot.class);
            if (snapshot != null) {
                // The snapshot names are crossed relative to these fields: accumulativeEcpm holds
                // the revenue total and accumulativeArpu the derived value. This matches the
                // argument order applyRevenue passes to toJsonString, so a save followed by a
                // reload restores the same numbers.
                this.showCount = snapshot.adShowCount;
                this.accumulativeRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                this.accumulativeEcpm = new BigDecimal(snapshot.accumulativeArpu);
            }
        }
        // A total stays null when nothing was stored or parsing gave no snapshot; both start at
        // zero so add and compareTo in applyRevenue can run.
        if (this.accumulativeRevenue == null) {
            this.accumulativeRevenue = new BigDecimal(0);
        }
        if (this.accumulativeEcpm == null) {
            this.accumulativeEcpm = new BigDecimal(0);
        }
    }

    private void updateRevenue(String adId, double revenue, ErrorListener errorListener) {
        // 超过一天未刷新则不再统计
        UserService userService = ServiceLocator.getService(UserService.class);
        if (userService != null) {
            long ignoreTs = userService.getExpireTime();
            long currentTs = System.currentTimeMillis();
            // 24 * 3600 * 1000 is 86,400,000 ms (one day) and fits in an int. If more than a day
            // has passed since the expire time, the sample is dropped and nothing is counted or
            // saved. Without a UserService the check is skipped and every sample is counted.
            if (currentTs - ignoreTs > 24 * 3600 * 1000) {
                Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        // The revenue is not applied here; RevenueTracker turns it into a BigDecimal and calls
        // back. userService is passed along so applyRevenue can repeat the time check.
        RevenueTracker.getInstance().applyDecimal(revenue, incRevenue -> applyRevenue(adId, userService, errorListener, incRevenue));
    }

    private void applyRevenue(String adId, UserService userService, ErrorListener errorListener, BigDecimal revenue) {
        lock.writeLock().lock();
        try {
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adId);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + revenue);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpm.toString());

            showCount += 1;
            accumulativeRevenue = accumulativeRevenue.add(revenue);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeRevenue.toString());
            // Example: a total of 12.3456 becomes 1234.56, then 1234.56 / 1000 = 1.23456, which is
            // rounded up at three decimals to 1.235.
            BigDecimal accumulativeEcpmNew = accumulativeRevenue
                    .multiply(BigDecimal.valueOf(100L))
                    .divide(BigDecimal.valueOf(1000L), 3, RoundingMode.UP);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulativeEcpmNew.toString());
            if (userService != null) {
                long ignoreTs = userService.getExpireTime();
                long currentTs = System.currentTimeMillis();
                // The day check repeats because time may pass before the callback runs. When it
                // fails, the totals are still updated and saved, and only the listener call is
                // skipped.
                if (currentTs - ignoreTs > 24 * 3600 * 1000) {
                    Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // compareTo ignores scale, so 1.230 and 1.23 count as equal. The listener gets
                    // the new value as a string whenever it differs from the previous one.
                    if (accumulativeEcpmNew.compareTo(accumulativeEcpm) != 0) {
                        Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (errorListener != null) {
                            errorListener.onError(accumulativeEcpmNew.toString());
                        }
                    }
                }
            }
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Assigned after the comparison, so the next call compares against this value.
            accumulativeEcpm = accumulativeEcpmNew;
            String jsonString = RevenueSnapshot.toJsonString(showCount, accumulativeRevenue.toString(), accumulativeEcpm.toString());
            store.encode(storageKey, jsonString);
        } finally {
            lock.writeLock().unlock();
        }
    }

    @Override
    public int getType() {
        return 10029;
    }

    @Override
    public void load(AdLoader adLoader, ErrorListener errorListener) {
        // The loader's eCPM is used as the revenue increment for one show.
        updateRevenue(adLoader.getAdId(), adLoader.getEcpm(), errorListener);
    }

    @Override
    public void setErrorListener(ErrorListener errorListener) {

    }

    /**
     * JSON shape kept in MMKV. The JSONField names set the keys that are written and read,
     * whatever the Java field names are.
     */
    public static class RevenueSnapshot {
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;//accumulativeEcpm
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;//currentAdShowCount
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;//accumulativeARPU

        private RevenueSnapshot() {
        }

        public static String toJsonString(int adShowCount,
                                          String accumulativeEcpm,
                                          String accumulativeArpu) {
            RevenueSnapshot snapshot = new RevenueSnapshot();
            snapshot.adShowCount = adShowCount;
            snapshot.accumulativeEcpm = accumulativeEcpm;
            snapshot.accumulativeArpu = accumulativeArpu;
            return JSON.toJSONString(snapshot);
        }
    }
}
