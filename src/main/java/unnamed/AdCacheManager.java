/*
 * Throttles repeated ad loads for each loader by pairing a timestamp store with a two-level limit
 * table. recordLoadTime stamps a loader's unique key with SystemClock.elapsedRealtime(), and
 * updateConfig rebuilds the table that maps a slot ID to a platform ID and then to that platform's
 * limit. isWithinLoadInterval reads the stamp, asks getThreshold for the limit in seconds, and
 * reports whether the last load is no older than that limit. getThreshold returns null whenever no
 * limit applies, and hasValidConfig only tests for that null. All state lives in static maps
 * shared by every caller, so isWithinLoadInterval can return true only after recordLoadTime has
 * run for that key.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Keyed by AdLoader.getUniqueKey(), with values on the elapsedRealtime clock, so wall-clock
     * changes do not shift measured intervals. Entries are overwritten but never removed in this
     * class.
     */
    private static final Map<String, Long> loadTimestamps = new HashMap<>();
    /**
     * 平台级别广告位配置：一级 key=广告位 ID，二级 key=平台 ID
     */
    private static final Map<String, Map<String, AdConfig2.PlatformLimit>> adConfigs = new HashMap<>();

    /**
     * True before the first updateConfig and after one given null input or an empty list, in which
     * case getThreshold returns null at once.
     */
    private static boolean isConfigEmpty() {
        long startTime = System.currentTimeMillis();
        boolean result = adConfigs.size() == 0;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131968L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 记录广告加载的时间
    public static void recordLoadTime(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String uniqueKey = adLoader.getUniqueKey();
        // A later load with the same key replaces the earlier stamp, so intervals are always
        // measured from the most recent record.
        loadTimestamps.put(uniqueKey, SystemClock.elapsedRealtime());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131968L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 判断是否存在该广告的加载间隔配置
    public static boolean hasValidConfig(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // Passing false keeps getThreshold from logging. The result is also false when a matching
        // platform entry exists but its limitedTime is null.
        Integer threshold = getThreshold(adLoader, false);
        boolean result = threshold != null;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131968L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces the whole table rather than merging, so a position left out of the new config loses
     * its limit.
     */
    public static void updateConfig(AdConfig2 adPositionLimitPO) {
        long startTime = System.currentTimeMillis();
        LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Clearing first means null input or a null impressionLimits list leaves the table empty,
        // which turns throttling off for every loader.
        adConfigs.clear();
        if (adPositionLimitPO != null) {
            List<AdConfig2.PositionLimit> adPositionList = adPositionLimitPO.impressionLimits;
            if (adPositionList != null) {
                for (AdConfig2.PositionLimit ad : adPositionList) {
                    Map<String, AdConfig2.PlatformLimit> platforms = new HashMap<>();
                    // A null platformLimits list on any position throws NullPointerException here,
                    // and positions after it are not loaded.
                    for (AdConfig2.PlatformLimit p : ad.platformLimits) {
                        // If two entries name the same limitedPlatform, the later one replaces the
                        // earlier one.
                        platforms.put(p.limitedPlatform, p);
                    }
                    LogUtil.debugChunked(logTag, StringDecoder.decode(new byte[]{},
                            new byte[]{}) + ad.adPositionType);
                    // The key is adPositionType, which getThreshold compares with
                    // String.valueOf(getSlotId()). A repeated position type replaces the earlier
                    // platform map.
                    AdCacheManager.adConfigs.put(ad.adPositionType, platforms);
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131968L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks run in order: the table is non-empty, the slot has a non-empty platform map, the
     * loader's source type has an entry, and bidding is permitted. The first check that fails
     * returns null. The flag changes only logging, not the result.
     */
    public static Integer getThreshold(AdLoader adLoader, boolean isWithinLoadInterval) {
        long startTime = System.currentTimeMillis();
        if (isConfigEmpty()) {
            if (isWithinLoadInterval) {
                LogUtil.debugChunked(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueKey()
                );
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1712037131968L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Slot IDs are turned into strings to match the table keys; for example, slot 1024 looks
        // up "1024".
        String slotId = String.valueOf(adLoader.getSlotId());
        String platformId = adLoader.getSource().getSourceType();
        // Client-side and server-side bidding both count as bidding for the limitedBidding check.
        boolean isReward = (adLoader.isBidding() || adLoader.isServerBidding());
        Map<String, AdConfig2.PlatformLimit> platformMap = adConfigs.get(slotId);
        if (platformMap == null || platformMap.size() == 0) {
            if (isWithinLoadInterval) {
                LogUtil.debugChunked(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueKey()
                );
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1712037131968L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdConfig2.PlatformLimit platformLimit = platformMap.get(platformId);
        if (platformLimit == null) {
            if (isWithinLoadInterval) {
                LogUtil.debugChunked(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueKey()
                );
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1712037131968L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Only bidding loaders can be rejected here. A non-bidding loader passes whatever
        // limitedBidding says.
        if (!platformLimit.limitedBidding && isReward) {// 平台未开启竞价，而加载器为竞价，拒绝
            if (isWithinLoadInterval) {
                LogUtil.debugChunked(
                        logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueKey()
                );
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1712037131968L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (isWithinLoadInterval) {
            LogUtil.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformLimit.limitedTime
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
            );
        }
        // The value is in seconds, since isWithinLoadInterval multiplies it by 1000. It may itself
        // be null, which callers treat the same as having no limit.
        Integer limitedTime = platformLimit.limitedTime;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131968L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return limitedTime;
    }

    public static boolean isWithinLoadInterval(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        String uniqueKey = adLoader.getUniqueKey();
        Long lastLoadTime = loadTimestamps.get(uniqueKey);
        // A loader that has never been recorded is never throttled, however small its threshold
        // is.
        if (lastLoadTime == null) {
            // 如果没有记录过加载时间
            LogUtil.debugChunked(
                    logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueKey()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1712037131968L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // With no threshold the limit stays 0 ms, so the result is true only when the elapsed time
        // is 0 ms or less.
        long lastLoadIntervalMs = 0L;
        // 加载间隔时间（秒）
        Integer threshold = getThreshold(adLoader, true);
        if (threshold != null) {
            // The 1000L operand makes the multiplication use long arithmetic; for example, a
            // threshold of 30 becomes 30000 ms.
            lastLoadIntervalMs = threshold * 1000L;
        }
        // 计算时间间隔
        long elapsedMillis = SystemClock.elapsedRealtime() - lastLoadTime;
        // The comparison is inclusive. For a last load at 100000 ms, a check at 125000 ms gives
        // 25000 ≤ 30000, which is true, and exactly 30000 ms would still count as within the
        // interval.
        boolean result = elapsedMillis <= lastLoadIntervalMs;
        LogUtil.debugChunked(
                logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUniqueKey()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSlotId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMillis
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastLoadIntervalMs
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + result
        );
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131968L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
