/*
 * Persists ad configuration and show counters as fastjson strings in MMKV key-value stores, and
 * keeps two in-memory structures for requested positions and fallback position configs.
 * Per-position configs live in their own store keyed by position id, while stats, the high-eCPM
 * config, source id configs and today's show stats share another store under fixed keys. The
 * show-stat loaders never return null: missing or unparsable data yields a fresh object with empty
 * maps, and parse failures are reported through ErrorReporter with the raw JSON. The three
 * show-stat savers write on TaskExecutor4, position configs can be written synchronously or on
 * TaskExecutor3, and the catalog methods delegate to ConfigCache. Every method times itself and
 * prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 管理广告配置和展示统计的缓存。
 */
public class AdCacheManager4 {

    /**
     * Identifies the MMKV store that holds one JSON entry per position id, used by
     * loadPositionConfig, savePositionConfig and savePositionConfigAsync.
     */
    private static final String positionStoreId = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    /**
     * Identifies the shared store in which the fixed keys for the show stats, last save time,
     * source id configs, high-eCPM config and today's show stats are all written.
     */
    private static final String adStoreId = StringDecoder.decode(new byte[] {},
            new byte[] {});
    private static final String todayShowStatsKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    /**
     * Holds the wall-clock millis of the last saveTodayShowStats write, read back by
     * loadLastSaveTime.
     */
    private static final String lastSaveTimeKey = StringDecoder
            .decode(new byte[] {}, new byte[] {});
    /**
     * Serves as both the store id and the entry key for the string map, so saveStringMap and
     * loadStringMap must keep using it in both roles to find each other's data.
     */
    private static final String stringMapKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    /**
     * Written by saveConfigString with decrypted text and read by loadSourceIdConfigs as a JSON
     * array of AdSourceIDConfig, so saveConfigString must have run before that loader can return
     * anything.
     */
    private static final String sourceIdConfigKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    private static final String highEcpmConfigKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    private static final String positionShowStatsKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    private static final String typeShowStatsKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    private static final String sourceShowStatsKey = StringDecoder.decode(
            new byte[] {}, new byte[] {});
    public static final String cacheKeyPrefix = StringDecoder.decode(new byte[] {},
            new byte[] {});

    /**
     * Request ids seen during this process; the set is not persisted and nothing in this class
     * removes entries, so an id stays marked until the process ends.
     */
    private static final Set<String> requestedPositions = new HashSet<>();
    /**
     * In-memory fallback filled by cachePositionConfig and consulted by getPositionConfig only
     * after the persisted store has no usable entry; nothing here writes these entries to disk.
     */
    private static final Map<String, PositionConfigBean> positionConfigMemory = new HashMap<>();

    /**
     * Queues the write on TaskExecutor4 and returns at once. The lambda captures the stats
     * reference, so the JSON is produced when the task runs and includes any counts changed after
     * this call; a failed encode is dropped silently.
     */
    public static void saveTypeShowStats(final TypeShowStats stats) {
        long t0 = System.currentTimeMillis();
        TaskExecutor4.post(() -> {
            long t1 = System.currentTimeMillis();
            try {
                final MMKV store = MMKVHelper.getKvStore(adStoreId);
                store.encode(typeShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1712037131986L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1712037131986L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Always returns a usable object. Example: with nothing stored, parsing either returns null or
     * throws, and either way a new object stamped with the current time and three empty maps comes
     * back; with stored JSON lacking totalTypeShowCountMap, the parsed counts are kept and only
     * that map is filled in.
     */
    public static AdCacheManager4.TypeShowStats loadTypeShowStats() {
        long t0 = System.currentTimeMillis();
        AdCacheManager4.TypeShowStats stats = null;
        String json = null;
        try {
            final MMKV store = MMKVHelper.getKvStore(adStoreId);
            json = store.decodeString(typeShowStatsKey);
            stats = JSON.parseObject(json, AdCacheManager4.TypeShowStats.class);
        } catch (Exception e) {
            // Reports the raw stored text so a corrupt entry can be inspected; the method then
            // falls through to the default object below.
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(
                    new byte[] {}, new byte[] {});
            ErrorReporter.reportObject(errorInfo);
        }
        if (stats == null) {
            stats = new AdCacheManager4.TypeShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.todayTypeShowCountMap = new ConcurrentHashMap<>();
            stats.totalTypeShowCountMap = new ConcurrentHashMap<>();
            stats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        // Each map is repaired separately because stored JSON may omit some fields; callers can
        // then update counts without null checks.
        if (stats.todayTypeShowCountMap == null) {
            stats.todayTypeShowCountMap = new ConcurrentHashMap<>();
        }

        if (stats.totalTypeShowCountMap == null) {
            stats.totalTypeShowCountMap = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCountMapExcludeBingomobi == null) {
            stats.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return stats;
    }

    @NonNull
    public static AdCacheManager4.PositionShowStats loadPositionShowStats() {
        long t0 = System.currentTimeMillis();
        AdCacheManager4.PositionShowStats stats = null;
        String json = null;
        try {
            final MMKV store = MMKVHelper.getKvStore(adStoreId);
            json = store.decodeString(positionShowStatsKey);

            if (!TextUtils.isEmpty(json)) {
                stats = JSON.parseObject(json, AdCacheManager4.PositionShowStats.class);

            }
        } catch (Exception e) {
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(
                    new byte[] {}, new byte[] {});
            ErrorReporter.reportObject(errorInfo);
        }
        if (stats == null) {
            stats = new AdCacheManager4.PositionShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        if (stats.adPositionCurrentShowCountMap == null) {
            stats.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return stats;
    }

    @Nullable
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long t0 = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        String json = null;
        try {
            final MMKV store = MMKVHelper.getKvStore(adStoreId);
            json = store.decodeString(highEcpmConfigKey, null);
            config = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(
                    new byte[] {}, new byte[] {});
            ErrorReporter.reportObject(errorInfo);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return config;
    }

    /**
     * Writes synchronously on the calling thread; any failure is swallowed, and one during
     * serialization leaves the previously stored value for loadHighEcpmConfig to return.
     */
    public static void saveHighEcpmConfig(@NonNull final HighEcpmPositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        try {
            final MMKV store = MMKVHelper.getKvStore(adStoreId);
            final String json = JSON.toJSONString(config);
            store.encode(highEcpmConfigKey, json);
        } catch (Exception ignored) {

        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Checks membership only in memory, so every id reads as not requested again in a new process.
     */
    public static boolean isPositionRequested(@NonNull final String requestId) {
        long t0 = System.currentTimeMillis();
        boolean isRequested = requestedPositions.contains(requestId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isRequested;
    }

    public static void addRequestedPosition(@NonNull final String requestId) {
        long t0 = System.currentTimeMillis();
        requestedPositions.add(requestId);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Indexes configs by upper-cased platform, so callers must look up with an upper-cased key;
     * entries with a null platform are skipped, and a later entry with the same upper-cased
     * platform replaces an earlier one. Example: platforms "abc", null, "ABC" give one key "ABC"
     * mapped to the third config. Parse errors are swallowed and yield an empty map, never null.
     */
    public static Map<String, AdSourceIDConfig> loadSourceIdConfigs() {
        long t0 = System.currentTimeMillis();
        final Map<String, AdSourceIDConfig> map = new HashMap<>();
        try {
            final MMKV store = MMKVHelper.getKvStore(adStoreId);
            final String value = store.decodeString(sourceIdConfigKey);
            List<AdSourceIDConfig> configs = JSON.parseArray(value, AdSourceIDConfig.class);

            if (configs != null) {
                for (final AdSourceIDConfig config : configs) {
                    final String platform = config.platform;
                    if (platform != null) {
                        map.put(platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception ignored) {
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return map;
    }

    /**
     * Same deferred pattern as saveTypeShowStats: the object is serialized when the TaskExecutor4
     * task runs, and the concurrent map lets that serialization iterate while other threads keep
     * changing counts.
     */
    public static void saveSourceShowStats(final SourceShowStats showStats) {
        long t0 = System.currentTimeMillis();
        TaskExecutor4.post(() -> {
            long t1 = System.currentTimeMillis();
            try {
                final MMKV store = MMKVHelper.getKvStore(adStoreId);
                store.encode(sourceShowStatsKey, JSON.toJSONString(showStats));
            } catch (Exception ignored) {
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1712037131986L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1712037131986L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns a fresh object stamped with the current time and an empty map when parsing gives
     * nothing or fails, and fills in a missing map on parsed data; parse failures are also
     * reported with the raw text.
     */
    public static SourceShowStats loadSourceShowStats() {
        long t0 = System.currentTimeMillis();
        SourceShowStats stats = null;
        String json = null;
        try {
            final MMKV store = MMKVHelper.getKvStore(adStoreId);
            json = store.decodeString(sourceShowStatsKey);
            stats = JSON.parseObject(json, SourceShowStats.class);
        } catch (Exception e) {
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(
                    new byte[] {}, new byte[] {});
            ErrorReporter.reportObject(errorInfo);
        }
        if (stats == null) {
            stats = new SourceShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        if (stats.sourceShowCountMap == null) {
            stats.sourceShowCountMap = new ConcurrentHashMap<>();
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return stats;
    }

    /**
     * The result comes entirely from ConfigCache.hasStoredConfig; this class keeps no flag of its
     * own.
     */
    public static boolean isAdCacheEnabled() {
        long t0 = System.currentTimeMillis();
        final boolean isEnabled = ConfigCache.hasStoredConfig();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return isEnabled;
    }

    /**
     * Reads through ConfigCache, the same cache that saveConfig, saveAdStatsRecord and
     * saveAdStatsRecordAsync write through.
     */
    public static Catalog loadAdStats() {
        long t0 = System.currentTimeMillis();
        final Catalog adStats = ConfigCache.getCachedConfig();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adStats;
    }

    @Nullable
    public static PositionConfigBean loadPositionConfig(@NonNull final String positionId) {
        long t0 = System.currentTimeMillis();
        PositionConfigBean config = null;
        String json = null;
        try {
            final MMKV store = MMKVHelper.getKvStore(positionStoreId);
            json = store.decodeString(positionId, null);
            if (json == null) {
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1712037131986L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            config = JSON.parseObject(json, PositionConfigBean.class);

        } catch (Exception e) {
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.adposId = positionId;
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(
                    new byte[] {}, new byte[] {});
            ErrorReporter.reportObject(errorInfo);
        }
        if (config != null) {
            config.setConfigFromCache(true);
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1712037131986L) {
            System.out.println(
                    (t2 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return config;
    }

    /**
     * Stores in memory only; a later call for the same id replaces the earlier config, and the
     * entry is seen by getPositionConfig only while no persisted entry parses for that id.
     */
    public static void cachePositionConfig(@NonNull final String positionId, @NonNull final PositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        positionConfigMemory.put(positionId, config);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Nullable
    public static PositionConfigBean getPositionConfig(String positionId) {
        long t0 = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(positionId);
        if (config != null) {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1712037131986L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }
        config = positionConfigMemory.get(positionId);
        if (config != null) {
            long t2 = System.currentTimeMillis();
            if (t2 - t0 > 1712037131986L) {
                System.out.println((t2 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return config;
        }
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1712037131986L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return config;
    }

    /**
     * Writes synchronously, logging the full JSON through Logger5.debugChunked before the encode;
     * serialization and encode failures are both swallowed.
     */
    public static void savePositionConfig(@NonNull final String positionId, @NonNull final PositionConfigBean config) {
        long t0 = System.currentTimeMillis();
        try {
            final MMKV store = MMKVHelper.getKvStore(positionStoreId);
            final String json = JSON.toJSONString(config);
            Logger5.debugChunked(
                    StringDecoder.decode(new byte[] {}, new byte[] {}),
                    StringDecoder.decode(new byte[] {}, new byte[] {}) + json);
            store.encode(positionId, json);
        } catch (Exception ignored) {

        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Runs the write on TaskExecutor3 and hands completion to TaskExecutor3.runCallback from a
     * finally block, so the callback runs after success and after a swallowed failure alike, and
     * the caller cannot tell which happened. Unlike savePositionConfig, nothing is logged.
     */
    public static void savePositionConfigAsync(@NonNull final String positionId, @NonNull final PositionConfigBean config,
                                               @Nullable final Runnable completion) {
        long t0 = System.currentTimeMillis();
        TaskExecutor3.execute(() -> {
            long t1 = System.currentTimeMillis();
            try {
                final MMKV store = MMKVHelper.getKvStore(positionStoreId);
                store.encode(positionId, JSON.toJSONString(config));
            } catch (Exception ignored) {
            } finally {
                TaskExecutor3.runCallback(completion);
                long t2 = System.currentTimeMillis();
                if (t2 - t1 > 1712037131986L) {
                    System.out.println((t2 - t1) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1712037131986L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Nullable
    public static String getStgIdForPosition(final String positionId) {
        long t0 = System.currentTimeMillis();
        final PositionConfigBean config = loadPositionConfig(positionId);

        if (config != null) {
            if (TextUtils.isEmpty(config.getLimitStg())) {
                String stgId = config.getStgId();
                long t1 = System.currentTimeMillis();
                if (t1 - t0 > 1712037131986L) {
                    System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return stgId;

            }
        }
        long t2 = System.currentTimeMillis();
        if (t2 - t0 > 1712037131986L) {
            System.out.println((t2 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Synchronous counterpart of saveAdStatsRecordAsync; both only forward the section to
     * ConfigCache.
     */
    public static void saveAdStatsRecord(@NonNull Catalog.Section record) {
        long t0 = System.currentTimeMillis();
        ConfigCache.updateItem(record);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void saveAdStatsRecordAsync(@NonNull Catalog.Section record) {
        long t0 = System.currentTimeMillis();
        ConfigCache.saveItemAsync(record);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Uses stringMapKey as both store id and key, matching loadStringMap; failures are swallowed,
     * so the caller learns nothing if the map was not written.
     */
    public static void saveStringMap(@NonNull final Map<String, String> map) {
        long t0 = System.currentTimeMillis();
        try {
            final MMKV store = MMKVHelper.getKvStore(stringMapKey);
            store.encode(stringMapKey, JSON.toJSONString(map));
        } catch (Exception ignored) {

        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Expects encrypted text: it is decrypted with EncryptedConfigParser and the plain result is
     * stored under sourceIdConfigKey, where loadSourceIdConfigs parses it as a JSON array. Null or
     * empty input writes nothing, and a decrypt failure throws before the encode, keeping the
     * previous value.
     */
    public static void saveConfigString(@Nullable final String configString) {
        long t0 = System.currentTimeMillis();
        if (!TextUtils.isEmpty(configString)) {
            try {
                final MMKV store = MMKVHelper.getKvStore(adStoreId);
                final String decryptedConfig = EncryptedConfigParser.decrypt(configString);
                store.encode(sourceIdConfigKey, decryptedConfig);
            } catch (Exception ignored) {

            }
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Writes only when positionAdTypeConfigs is non-null and non-empty, so an empty result never
     * overwrites the last stored copy. The JSON is written before the timestamp; if that first
     * encode throws, the timestamp is not updated either.
     */
    public static void saveTodayShowStats(@Nullable final AdConfig2 stats) {
        long t0 = System.currentTimeMillis();
        if (stats != null && stats.positionAdTypeConfigs != null && !stats.positionAdTypeConfigs.isEmpty()) {
            try {
                final MMKV store = MMKVHelper.getKvStore(adStoreId);
                final String json = JSON.toJSONString(stats);
                store.encode(todayShowStatsKey, json);
                store.encode(lastSaveTimeKey, System.currentTimeMillis());
            } catch (Exception ignored) {

            }
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1712037131986L) {
                System.out.println(
                        (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Nullable
    public static AdConfig2 loadTodayShowStats() {
        long t0 = System.currentTimeMillis();
        AdConfig2 stats = null;
        String json = null;
        try {
            final MMKV store = MMKVHelper.getKvStore(adStoreId);
            json = store.decodeString(todayShowStatsKey, null);
            stats = JSON.parseObject(json, AdConfig2.class);
        } catch (Exception e) {
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(
                    new byte[] {}, new byte[] {});
            ErrorReporter.reportObject(errorInfo);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return stats;
    }

    /**
     * Reads the millis stamp written by saveTodayShowStats. It has no try block, so a store
     * failure reaches the caller, unlike the other loaders.
     */
    public static long loadLastSaveTime() {
        long t0 = System.currentTimeMillis();
        final MMKV store = MMKVHelper.getKvStore(adStoreId);
        long time = store.decodeLong(lastSaveTimeKey);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return time;
    }

    /**
     * Serializes the object when the queued TaskExecutor4 task runs, like the other show-stat
     * savers; loadPositionShowStats reads the same key back.
     */
    public static void savePositionShowStats(final AdCacheManager4.PositionShowStats stats) {
        long t0 = System.currentTimeMillis();
        TaskExecutor4.post(() -> {
            long t1 = System.currentTimeMillis();
            try {
                final MMKV store = MMKVHelper.getKvStore(adStoreId);
                store.encode(positionShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception ignored) {
            }
            long t2 = System.currentTimeMillis();
            if (t2 - t1 > 1712037131986L) {
                System.out.println((t2 - t1) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long t3 = System.currentTimeMillis();
        if (t3 - t0 > 1712037131986L) {
            System.out.println((t3 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static class SourceShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCountMap;
    }

    /**
     * Keeps today's and total counts in separate integer-keyed maps, plus a today map under the
     * ExcludeBingomobi name; loadTypeShowStats guarantees all three are non-null.
     */
    public static class TypeShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi;
    }

    /**
     * Holds per-position counts keyed by string; loadPositionShowStats guarantees the map is
     * non-null.
     */
    public static class PositionShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap;
    }

    @Nullable
    public static Map<String, String> loadStringMap() {
        long t0 = System.currentTimeMillis();
        Map<String, String> map = null;
        String json = null;
        try {
            final MMKV store = MMKVHelper.getKvStore(stringMapKey);
            json = store.decodeString(stringMapKey, null);
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            final ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.resultInfo = json;
            errorInfo.errorType = StringDecoder.decode(
                    new byte[] {}, new byte[] {});
            ErrorReporter.reportObject(errorInfo);
        }
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println(
                    (t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return map;
    }

    /**
     * Replaces the catalog through ConfigCache; loadAdStats and isAdCacheEnabled read from that
     * same cache.
     */
    public static void saveConfig(@NonNull final Catalog config) {
        long t0 = System.currentTimeMillis();
        ConfigCache.setConfig(config);
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1712037131986L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
