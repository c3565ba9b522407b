/*
 * Keeps the ad configuration used by the SDK in one shared instance. It maps product IDs to
 * position IDs: a stored or bundled mapping is loaded first, and a remote mapping replaces it once
 * one arrives, with a read-write lock around both maps. It loads the daily config through
 * fetchDataSimple and copies it into fields that the query methods read. It also requests a
 * strategy file through requestConfig, where an atomic flag lets only one fetch run at a time and
 * timestamp fields decide when to fetch again. initialize must run before position lookups, and
 * refreshConfig or fetchConfigAsync must run before the sampling and bidding fields hold server
 * values.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdConfigManager2 {
    /**
     * Twelve hours in milliseconds; refreshIfStale and shouldRequestPosition use the same span
     * written as a literal.
     */
    private static final long REFRESH_INTERVAL_MS = 43_200_000L;
    private static final long SHORT_INTERVAL_MS = 300_000L;
    /**
     * Taken for writing while the remote or asset mapping is merged in, and for reading by
     * resolvePosition and hasPositionFor.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    /**
     * Product ID to position ID pairs from the remote mapping; once it has entries it is used
     * instead of positionMap in every lookup.
     */
    private final Map<String, String> overrideMap = new HashMap<>();
    /**
     * Fallback mapping filled from the stored map or the bundled asset, and cleared when a
     * non-empty remote mapping arrives.
     */
    private final Map<String, String> positionMap = new HashMap<>();
    /**
     * Per-ad-type settings from applied configs, keyed by ExpireConfig.adType; entries are
     * overwritten but never removed here.
     */
    private final Map<Integer, AdConfig2.ExpireConfig> positionConfigs = new HashMap<>();
    /**
     * Static, so a key passed once to requestPosition makes every later call for it return at
     * once, for the whole process.
     */
    private static final Set<String> pendingKeys = new HashSet<>();
    /**
     * Uses elapsedRealtime. -1 means never synced and keeps shouldRequestPosition from
     * re-fetching; 0 follows a failed fetch, so the 12-hour check then counts from boot.
     */
    private long lastSyncTime = -1L;
    /**
     * -1 initially, 0 after a strategy fetch error, otherwise the elapsedRealtime of the last
     * success or of a request skipped by maybeFetchConfig.
     */
    private long lastFetchTime = -1L;
    /**
     * Once requestRefresh sets this, isRefreshForced returns true without reading the cached
     * config.
     */
    private boolean refreshRequested;
    /**
     * Percentage compared with a random roll of 0 to 98 in shouldRequestPosition; 100 passes every
     * roll and 0 passes none.
     */
    public int sampleRate = 100;
    /**
     * Keys that shouldRequestPosition accepts without sampling; null until a config is applied,
     * and empty after a null config is applied.
     */
    public List<String> whitelist;
    public int maxRetry = 3;
    /**
     * Comes from adReqFreqConfig; when it is null or empty, isAllowed rejects every key.
     */
    private List<String> allowedKeys;
    /**
     * Parsed from winPrice; left as it was when parsing throws, and set to 1 by getWeight if still
     * null.
     */
    private BigDecimal weight;
    /**
     * Parsed from faPrice; left as it was when parsing throws, and set to 1 by getBidRatio if
     * still null.
     */
    private BigDecimal bidRatio;
    private String token;
    private Integer bidType;
    private boolean biddingEnabled;
    /**
     * Set by initialize when the remote mapping fetch has to wait; runPendingInit consumes it.
     */
    private boolean initPending = false;
    /**
     * requestConfig claims this with compareAndSet, and both strategy callbacks release it.
     */
    private final AtomicBoolean fetching = new AtomicBoolean(false);
    private final AtomicBoolean configRefreshing = new AtomicBoolean(false);

    private AdConfigManager2() {
    }

    /**
     * Returns the one instance, which is built when InstanceHolder is first initialized.
     */
    public static AdConfigManager2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Reads shareStatus from today's cached config; false when nothing is cached or the config has
     * no adReqFreqConfig.
     */
    public static boolean isAdEnabled() {
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.shareStatus;
        }
        return false;
    }

    /**
     * Returns null, not 0, when no config is cached, so callers must check before unboxing.
     */
    public static Double getPriceRatio() {
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.priceRatio;
        }
        return null;
    }

    /**
     * Times the remote mapping request: the base time is stamped at the start and the version at
     * completion, with index 0 for success or -1 for failure, and the result goes to
     * logElapsedTime. An empty list returns before anything is timed or reported.
     */
    private void fetchRemoteMapping() {
        final AdPositionConfig positionConfig = new AdPositionConfig();
        positionConfig.setBaseTime(SystemClock.uptimeMillis());
        AdConfigManager3.getInstance(SdkBootstrap.getAppContext()).loadAdProdMappings(new LoadCallback() {
            public void handleMappings(List<AdProdID2PosAdIDBean> list) {
                if (list.isEmpty()) {
                    return;
                }
                positionConfig.setVersion(SystemClock.uptimeMillis());
                positionConfig.setIndex(0);
                EventReporter3.logElapsedTime(positionConfig);
                try {
                    cacheLock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        // Pairs are merged into overrideMap, so product IDs from earlier loads
                        // stay unless a new pair reuses them.
                        overrideMap.put(bean.productID, bean.positionId);
                    }
                    if (!overrideMap.isEmpty()) {
                        // Dropping the fallback entries here means lookups now rely on the
                        // override alone; the merged map is then stored with saveStringMap.
                        positionMap.clear();
                        AdCacheManager4.saveStringMap(overrideMap);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }

            @Override
            public void onFailure(String message) {
                positionConfig.setIndex(-1);
                positionConfig.setVersion(SystemClock.uptimeMillis());
                EventReporter3.logElapsedTime(positionConfig);
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object result) {
                // Unchecked cast: a result of any other type fails here or inside handleMappings.
                handleMappings((List<AdProdID2PosAdIDBean>) result);
            }
        });
    }

    /**
     * Copies the stored map into positionMap if it has entries; otherwise the asset parse is
     * handed to TaskExecutor4.post.
     */
    private void loadLocalMapping() {
        Map<String, String> map = AdCacheManager4.loadStringMap();
        if (map != null && !map.isEmpty()) {
            positionMap.putAll(map);
            return;
        }
        TaskExecutor4.post(() -> AdConfigManager2.this.loadFromAssets());
    }

    /**
     * Parses the asset text as a JSON array of mapping beans; a missing asset or malformed JSON
     * leaves positionMap unchanged.
     */
    private void loadFromAssets() {
        List<AdProdID2PosAdIDBean> list;
        String raw = ResourceUtils.readAssets2String(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (raw == null) {
            return;
        }
        try {
            list = JSON.parseArray(raw, AdProdID2PosAdIDBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            list = null;
        }
        if (list != null) {
            try {
                cacheLock.writeLock().lock();
                for (int i = 0; i < list.size(); i++) {
                    AdProdID2PosAdIDBean bean = list.get(i);
                    positionMap.put(bean.productID, bean.positionId);
                }
            } finally {
                cacheLock.writeLock().unlock();
            }
        }
    }

    /**
     * Copies a fetched or cached config into the fields the query methods read, then posts an
     * AdDataHolder with the config even when it is null. A null config only resets whitelist to
     * empty and sampleRate to 100; every other field keeps its previous value.
     */
    private void applyConfigResponse(AdConfig2 config) {
        if (config != null) {
            whitelist = config.uploadMissPositions;
            // A missing uploadRate means full sampling.
            sampleRate = config.uploadRate != null ? config.uploadRate : 100;
            if (config.adReqFreqConfig != null) {
                allowedKeys = config.adReqFreqConfig.unusedSharePoolPositionList;
                biddingEnabled = config.adReqFreqConfig.clientBid;
            }
            // Parse errors are swallowed; if winPrice fails, bidRatio is not updated either,
            // because the exception skips that line.
            try {
                weight = new BigDecimal(config.winPrice);
                bidRatio = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }
            String cfgStr = config.appSourceConfig;
            token = config.projectId;
            // A non-empty appSourceConfig is stored, the source config cache is reset and the ad
            // sources are rebuilt before bidType is read again. Failures there are ignored, so the
            // rest of the config still applies.
            if (!TextUtils.isEmpty(cfgStr)) {
                AdCacheManager4.saveConfigString(cfgStr);
                AdSourceConfigManager.reset();
                try {
                    AdSourceManager.getInstance().loadFromConfig();
                    loadBidType();
                } catch (Exception e) {
                }
            }
            List<AdConfig2.ExpireConfig> list = config.positionAdTypeConfigs;
            if (list != null && !list.isEmpty()) {
                // Of two entries with the same adType, the later one wins.
                for (AdConfig2.ExpireConfig ec : config.positionAdTypeConfigs) {
                    positionConfigs.put(ec.adType, ec);
                }
            }
            AdCacheManager.updateConfig(config);
            maxRetry = config.bidCacheLimit;
        } else {
            whitelist = new ArrayList<>();
            sampleRate = 100;
        }
        EventBus.getInstance().post(new AdDataHolder(config));
    }

    /**
     * Leaves bidType unchanged when no source config is found, so getBidType tries again on its
     * next call.
     */
    private void loadBidType() {
        AdSourceIDConfig sourceConfig = AdSourceConfigManager.getInstance().getConfig(StringCipher.decode(new byte[]{}, new byte[]{}));
        if (sourceConfig != null) {
            bidType = sourceConfig.bidType;
        }
    }

    /**
     * Throttles apply only when the ad cache is enabled and debug is off: the midnight window when
     * the parity check passes, and a two-hour gap since the stored request time. A skipped call
     * still stamps lastFetchTime, so refreshIfStale treats the data as fresh for 12 hours.
     */
    public void maybeFetchConfig() {
        if (AdCacheManager4.isAdCacheEnabled() && !SdkBootstrap.isDebugEnabled()) {
            Calendar cal = Calendar.getInstance();
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);
            // skip requests in the first minutes after midnight
            if (DeviceInfoUtils.checkAppTokenParity() && hour == 0 && minute >= 0 && minute <= 10) {
                Logger5.debugChunked(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                return;
            }
            long lastReq = MmkvHelper.getKv(StringCipher.decode(new byte[]{}, new byte[]{}))
                    .decodeLong(StringCipher.decode(new byte[]{}, new byte[]{}));
            // 7,200,000 ms is two hours. A stored time 90 minutes old skips the request, and one 3
            // hours old lets it through. A stored value of 0 or less never throttles.
            if (lastReq > 0 && System.currentTimeMillis() - lastReq < 7200000) {
                Logger5.debugChunked(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                lastFetchTime = SystemClock.elapsedRealtime();
                return;
            }
        }
        requestConfig();
    }

    public void onAppStart() {
    }

    /**
     * Sets up the source config, then loads the local mapping. If remote mapping is enabled, the
     * fetch is scheduled 3,000 ms later in the main process without lazy init; otherwise it is
     * left for runPendingInit.
     */
    public void initialize() {
        AdSourceConfigManager.init();
        loadLocalMapping();
        if (SdkBootstrap.getParams().isRemoteMappingEnabled()) {
            if (SdkBootstrap.isMainProcess() && !SdkBootstrap.getParams().isLazyInit()) {
                TaskExecutor3.postDelayed(() -> fetchRemoteMapping(), 3000L);
            } else {
                initPending = true;
            }
        }
    }

    /**
     * Returns the ExpireConfig stored for adType by an applied config.
     */
    public AdConfig2.ExpireConfig getPositionConfig(int adType) {
        if (positionConfigs.containsKey(adType)) {
            return positionConfigs.get(adType);
        }
        return ((AdConfig2.ExpireConfig) null).createDefault();
    }

    /**
     * Returns riskEcpm from today's cached config, or null when nothing is cached.
     */
    public AdConfig2.RiskEcpm getStrategy() {
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        return config != null ? config.riskEcpm : null;
    }

    /**
     * Clearing the flag before scheduling makes later calls do nothing until initialize sets it
     * again.
     */
    public void runPendingInit() {
        if (initPending) {
            initPending = false;
            TaskExecutor3.execute(new Runnable() {
                @Override
                public void run() {
                    AdConfigManager2.this.fetchRemoteMapping();
                }
            });
        }
    }

    /**
     * Releases the fetch flag, stores the strategy data with saveConfig and stamps the time that
     * refreshIfStale measures from.
     */
    private void onFetchSuccess(Catalog data) {
        if (Logger5.isEnabled()) {
            Logger5.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + AutoStrategyConverter.describeStrategies(data));
        }
        fetching.set(false);
        AdCacheManager4.saveConfig(data);
        lastFetchTime = SystemClock.elapsedRealtime();
    }

    private void onFetchError(VolleyError error) {
        Logger5.warn(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        fetching.set(false);
        // 0 makes the next refreshIfStale call request again at once.
        lastFetchTime = 0L;
    }

    /**
     * Fetches again after a failure (0) or once the last fetch is more than 12 hours old. The
     * initial -1 never matches, so the first fetch has to come from maybeFetchConfig or
     * requestConfig.
     */
    private void refreshIfStale() {
        if (lastFetchTime == 0L || (lastFetchTime > 0 && SystemClock.elapsedRealtime() - lastFetchTime > 43_200_000L)) {
            Logger5.info(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            requestConfig();
        }
    }

    public void requestRefresh() {
        refreshRequested = true;
    }

    public void requestConfig() {
        // Only the caller that flips the flag starts a fetch; the others return without waiting,
        // and the flag stays set until a callback runs.
        if (fetching.compareAndSet(false, true)) {
            Logger5.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance2().requestStrategyFile(data -> AdConfigManager2.this.onFetchSuccess(data), error -> AdConfigManager2.this.onFetchError(error));
        }
    }

    /**
     * True only for a non-empty key that appears in a configured, non-empty allowedKeys list.
     */
    public boolean isAllowed(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (allowedKeys != null && allowedKeys.size() > 0) {
            boolean result = allowedKeys.contains(key);
            Logger5.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + key
                            + StringCipher.decode(new byte[]{}, new byte[]{}) + result);
            return result;
        }
        return false;
    }

    /**
     * A pending requestRefresh wins; otherwise bidCacheStatus of today's cached config decides,
     * and the result is false when there is none.
     */
    public boolean isRefreshForced() {
        if (refreshRequested) {
            Logger5.info(EventReporter3.logTag, StringCipher.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.bidCacheStatus;
        }
        return false;
    }

    /**
     * Reuses today's cached config if it was saved less than 1,800,000 ms (30 minutes) ago and
     * debug is off: the config is applied and lastSyncTime stamped. Otherwise fetchConfigAsync is
     * called. For example, a cache saved 20 minutes ago is applied locally, while one saved 45
     * minutes ago leads to a network fetch.
     */
    public void refreshConfig() {
        configRefreshing.set(true);
        AdConfig2 cached = AdCacheManager4.loadTodayShowStats();
        if (cached != null && !SdkBootstrap.isDebugEnabled()) {
            long saveTime = AdCacheManager4.loadLastSaveTime();
            if (saveTime > 0 && System.currentTimeMillis() - saveTime < 1_800_000L) {
                configRefreshing.set(false);
                applyConfigResponse(cached);
                lastSyncTime = SystemClock.elapsedRealtime();
                Logger5.debugChunked(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        configRefreshing.set(false);
        fetchConfigAsync();
    }

    /**
     * Returns mergeStatus from today's cached config, or false when nothing is cached.
     */
    public boolean isBidEnabled() {
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        if (config != null && config.adReqFreqConfig != null) {
            return config.adReqFreqConfig.mergeStatus;
        }
        return false;
    }

    /**
     * Starts at most one strategy fetch per distinct key. It returns early for the fixed decoded
     * key, a key already recorded, a fetch in progress, or no network. Being synchronized, the
     * pendingKeys check and add happen together. The key is recorded before requestConfig, so it
     * counts even if another caller claims the fetch flag first.
     */
    public synchronized void requestPosition(String key) {
        if (StringCipher.decode(new byte[]{}, new byte[]{}).equals(key)) {
            return;
        }
        if (pendingKeys.contains(key)) {
            return;
        }
        if (fetching.get()) {
            return;
        }
        if (!DeviceInfoUtils.isNetworkConnected(SdkBootstrap.getAppContext())) {
            Logger5.debugChunked(StringCipher.decode(new byte[]{}, new byte[]{}),
                    StringCipher.decode(new byte[]{}, new byte[]{}) + key
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger5.warn(StringCipher.decode(new byte[]{}, new byte[]{}),
                StringCipher.decode(new byte[]{}, new byte[]{}) + key
                        + StringCipher.decode(new byte[]{}, new byte[]{}));
        pendingKeys.add(key);
        requestConfig();
    }

    /**
     * Starts two refreshes first: fetchConfigAsync when the last sync is over 12 hours old, and
     * refreshIfStale for the strategy file. Whitelisted keys pass; other keys pass when the roll
     * is below sampleRate. For example, sampleRate 30 passes 30 of the 99 possible rolls.
     */
    public boolean shouldRequestPosition(String key) {
        if (lastSyncTime >= 0L && SystemClock.elapsedRealtime() - lastSyncTime > 43_200_000L) {
            fetchConfigAsync();
        }
        refreshIfStale();
        if (whitelist != null && whitelist.contains(key)) {
            Logger5.debugChunked(EventReporter3.logTag, key + StringCipher.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        Random rnd = new Random();
        int roll = rnd.nextInt(99);
        System.out.println(roll);
        Logger5.debugChunked(EventReporter3.logTag, key + StringCipher.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (roll < sampleRate) {
            Logger5.debugChunked(EventReporter3.logTag, key + StringCipher.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        Logger5.debugChunked(EventReporter3.logTag, key + StringCipher.decode(new byte[]{}, new byte[]{}));
        return false;
    }

    /**
     * Chooses overrideMap when it has entries, else positionMap; a missing or empty mapped value
     * returns adId unchanged. For example, with an override of A to B, A gives B and C gives C,
     * even if positionMap maps C.
     */
    public String resolvePosition(String adId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }
            if (map != null && map.containsKey(adId)) {
                String mapped = map.get(adId);
                if (!TextUtils.isEmpty(mapped)) {
                    return mapped;
                }
            }
            return adId;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Chooses the map the same way as resolvePosition, but reports a key as present even when its
     * value is empty, where resolvePosition would return adId itself.
     */
    public boolean hasPositionFor(String adId) {
        try {
            cacheLock.readLock().lock();
            Map<String, String> map = positionMap;
            if (overrideMap != null && !overrideMap.isEmpty()) {
                map = overrideMap;
            }
            return map != null ? map.containsKey(adId) : false;
        } finally {
            cacheLock.readLock().unlock();
        }
    }

    /**
     * Returns an empty string, not null, when no config is cached.
     */
    public String getConfigTag() {
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        return config != null ? config.ip : "";
    }

    /**
     * Returns an empty string, not null, when no config is cached.
     */
    public String getConfigName() {
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        return config != null ? config.ksMediaId : "";
    }

    /**
     * The default of 1 is stored, and a later applied config overwrites it.
     */
    public BigDecimal getWeight() {
        if (weight == null) {
            weight = BigDecimal.valueOf(1L);
        }
        return weight;
    }

    public BigDecimal getBidRatio() {
        if (bidRatio == null) {
            bidRatio = BigDecimal.valueOf(1L);
        }
        return bidRatio;
    }

    public String getToken() {
        return token;
    }

    /**
     * Calls loadBidType again while bidType is unset, and returns 1 if it is still not found.
     */
    public int getBidType() {
        if (bidType == null) {
            loadBidType();
        }
        return bidType == null ? 1 : bidType.intValue();
    }

    /**
     * On success, applies and caches the config, stamps lastSyncTime and reports the frequency
     * settings. On failure, applies today's cached config again, which may be null, and sets
     * lastSyncTime to 0.
     */
    public void fetchConfigAsync() {
        JsonRequester.getInstance(SdkBootstrap.getAppContext()).fetchDataSimple(new LoadCallback() {
            public void handleConfigLoaded(AdConfig2 config) {
                applyConfigResponse(config);
                AdCacheManager4.saveTodayShowStats(config);
                lastSyncTime = SystemClock.elapsedRealtime();
                if (config.adReqFreqConfig != null) {
                    AnalyticsFacade.reportList(config.adReqFreqConfig.freqTime, config.adReqFreqConfig.freqAdIdCeil, config.adReqFreqConfig.fillSkipRate, config.adReqFreqConfig.fillAudience);
                }
            }

            @Override
            public void onFailure(String message) {
                AdConfig2 config = AdCacheManager4.loadTodayShowStats();
                applyConfigResponse(config);
                lastSyncTime = 0L;
            }

            @Override
            public void onSuccess(Object result) {
                handleConfigLoaded((AdConfig2) result);
            }
        });
    }

    public boolean getBiddingEnabled() {
        return biddingEnabled;
    }

    /**
     * Values below 1, including the default an int field takes, come back as 3.
     */
    public int getMaxRetry() {
        if (maxRetry < 1) {
            return 3;
        }
        return maxRetry;
    }

    /**
     * Holds the single instance, which is built the first time getInstance reaches this class.
     */
    public static class InstanceHolder {
        private static final AdConfigManager2 INSTANCE = new AdConfigManager2();

        private InstanceHolder() {
        }

        public static AdConfigManager2 getInstance() {
            return INSTANCE;
        }
    }
}
