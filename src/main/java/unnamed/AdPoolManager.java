/*
 * Keeps one shared ad pool stocked by working through a queue of configured pool items one at a
 * time. For each item it compares the cached ad count and the number of in-flight loads with that
 * position type's minimum cache count, then starts a load or skips the item. Each load callback
 * continues with the rest of the queue. When the queue empties, any type still under its minimum
 * triggers a 30-second pause and another pass, until maxRetry attempts are used. A config must be
 * set through setConfig or setHighEcpmConfig before loadAll or refresh does anything.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPoolManager {

    public static final int DEFAULT_MAX_RETRY = 2;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int DEBUG_LIMIT = 2;
    /**
     * Pause length for a retry: 30 * 1000 = 30000 ms, passed to pauseFor before resumeLoading
     * runs.
     */
    private static final int RETRY_DELAY_MS = 30 * 1000;

    /**
     * Created eagerly; the constructor is private, so getInstance is the only way in and all
     * callers share the state below.
     */
    private static final AdPoolManager INSTANCE = new AdPoolManager();
    /**
     * Stays null until setConfig or setHighEcpmConfig runs; while null, loadAll returns early and
     * getMinCacheCount yields 0.
     */
    private BottomAdPoolConfig config;
    private boolean paused = false;
    /**
     * Counts consecutive retry rounds that still found a type below its minimum; reset to 0 when
     * retries run out or every type is satisfied.
     */
    private final AtomicInteger counter = new AtomicInteger(0);
    /**
     * Guards poolCounts only; the other fields are read and written without it.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Position types taken from the success configs, rebuilt on every config change;
     * scheduleIfNeeded checks exactly these after a queue drains.
     */
    private final Set<Integer> positionTypes = new HashSet<>();

    /**
     * 最大重试请求次数
     */
    private int maxRetry = DEBUG_LIMIT;
    /**
     * In-flight load count per position type, keyed by the type's decimal string (type 3 uses key
     * "3").
     */
    private final Map<String, Integer> poolCounts = new HashMap<>();
    /**
     * True while a queue is being worked through; isBusy reads it so loadAll does not start a
     * second queue.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    private AdPoolManager() {
    }

    public static AdPoolManager getInstance() {
        return INSTANCE;
    }

    /**
     * A null config is ignored and the previous one kept; unlike setHighEcpmConfig, this path
     * leaves maxRetry unchanged.
     */
    public void setConfig(BottomAdPoolConfig config) {
        if (config == null) {

            return;
        }
        this.config = config;
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPositionTypes(config);

    }

    /**
     * 请求队列中的下一个广告,先判断是否需要加载
     */
    private void requestNextAd(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {

        // The list is never empty here, because dispatchItems handles the empty case before
        // calling this method.
        BottomAdPoolConfig.BottomAdPoolConfigItem item = list.get(0);
        int positionType = item.getAdPositionType();
        String poolId = item.getAdPoolId();

        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        String key = String.valueOf(positionType);

        // 先判断是否需要再加载
        boolean shouldLoad = needsLoad(positionType);

        // Both limits must allow a load. Example: minimum 2, cached 1, in-flight 2 means needsLoad
        // is true but the pool counts as full, so the item is skipped.
        if (shouldLoad && !isPoolFull(key, positionType)) {
            // Counted before the load starts and decremented in both callbacks, so a loaded or
            // failed ad frees its slot.
            incrementCount(key);

            ContentHolder adConfigBean = new ContentHolder(poolId);

            AdLoadManager adLoadTask = new AdLoadManager(AdEnvironment.getAppContext(), adConfigBean, new LayoutState(), new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    decrementCount(key);
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    // Success and failure both move on to the rest of the same list, so one item
                    // is loaded at a time.
                    dispatchItems(list);
                }

                @Override
                public void onAdFailed(String msg) {
                    super.onAdFailed(msg);
                    decrementCount(key);
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
                    dispatchItems(list);
                }
            });
            adLoadTask.setStrategy(new BottomAdConfigWrapper(item));

            // The item is dropped from the shared list that the callbacks later hand to
            // dispatchItems.
            list.remove(item);
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            return;
        }

        // The log text tells apart the two skip reasons: enough ads are cached, or the in-flight
        // limit is reached.
        String statusText = !shouldLoad
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + statusText + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        // A skipped item is removed and the next one is dispatched straight away, recursing
        // through the queue until a load starts or the list empties.
        list.remove(item);
        dispatchItems(list);
    }

    /**
     * 判断指定广告池是否已满,使用读写锁保证数据一致性
     */
    private boolean isPoolFull(String poolKey, int positionType) {

        lock.readLock().lock();
        try {
            // A type with no entry yet counts as 0 in flight.
            int currentCount = poolCounts.getOrDefault(poolKey, 0);
            int minCount = getMinCacheCount(positionType);
            boolean full = currentCount >= minCount;
            return full;
        } finally {
            lock.readLock().unlock();
        }
    }

    /**
     * 对指定的转投广告池做数量做+1
     */
    private void incrementCount(String poolKey) {
        lock.writeLock().lock();
        try {
            Integer currentCount = poolCounts.get(poolKey);
            // The first increment for a key creates the entry with the value 1.
            int newCount = currentCount != null ? currentCount + 1 : 1;
            poolCounts.put(poolKey, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void scheduleRetry() {
        // Example with maxRetry 2: the first call gets 1 and pauses 30 s before another pass; the
        // next call gets 2, logs, resets to 0 and stops retrying.
        int attempt = counter.incrementAndGet();
        if (attempt >= maxRetry) {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry + StringDecoder.decode(new byte[]{}, new byte[]{}));
            counter.set(0);
        } else {
            pauseFor(RETRY_DELAY_MS);
            AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetry);
        }
    }

    /**
     * 更新配置中的广告位类型集合
     */
    private void refreshPositionTypes(BottomAdPoolConfig config) {
        List<BottomAdPoolConfig.SuccessPositionConfigItem> items = config.poolConfigs;
        // Cleared first so that types missing from the new config are no longer checked after a
        // queue drains.
        positionTypes.clear();
        if (items != null) {
            for (PositionConfigBean item : items) {
                int type = item.getAdPositionType();
                positionTypes.add(type);
                AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
    }

    private boolean isPaused() {
        return paused;
    }

    /**
     * 对指定的广告池做数量做-1,使用写锁保证数据一致性
     */
    private void decrementCount(String poolKey) {
        lock.writeLock().lock();
        try {
            // Clamped at zero so the count cannot go negative.
            int current = poolCounts.get(poolKey);
            int newCount = Math.max(0, current - 1);
            poolCounts.put(poolKey, newCount);
        } finally {
            lock.writeLock().unlock();
        }
    }

    /**
     * 判断指定广告类型的缓存数量是否低于最小缓存数量
     */
    private boolean needsLoad(int positionType) {
        // Uses the cache's count, not poolCounts. Example: 1 cached against a minimum of 3 gives
        // true.
        int currentCount = getPoolCount(positionType);
        int minCount = getMinCacheCount(positionType);
        boolean result = currentCount < minCount;
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);

        return result;
    }

    /**
     * 根据广告类型,获取当前广告的缓存数量
     */
    private int getPoolCount(int positionType) {
        String key = String.valueOf(positionType);
        return AdLoaderCache5.obtainQuaternary().getLoadCount(key, false);
    }

    /**
     * 根据广告类型,获取配置的最小缓存数量
     */
    private int getMinCacheCount(int positionType) {

        // Success configs are searched first, so a type listed there takes its minimum from there
        // even if it also appears in the error configs.
        if (config != null && config.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem cfg : config.poolConfigs) {
                if (positionType == cfg.getAdPositionType()) {
                    int minCacheCount = cfg.minCacheAdCount;
                    AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCacheCount);
                    return minCacheCount;
                }
            }
        }
        if (config != null && config.errorPoolConfigs != null) {
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : config.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Types found only in the error configs get minimum 0, so needsLoad is false
                    // for them at a count of 0 and their items get skipped.
                    return 0;
                }
            }
        }
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return 0;
    }

    private void pauseFor(long delayMs) {
        // Set before the task is scheduled, so loadAll refuses to start until resumeLoading clears
        // the flag.
        paused = true;
        TaskExecutor.schedule(this::resumeLoading, delayMs);
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs / 1000 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private boolean isHighEcpmEnabled() {
        // Returns whatever HighEcpmCacheManager reports for the stored high-eCPM config; refresh
        // uses this to decide whether to fetch it again first.
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = AdCacheManager4.loadHighEcpmConfig();
        return HighEcpmCacheManager.getInstance().isConfigExpired(highEcpmPositionConfigBean);
    }

    /**
     * 判断广告池id是否不在指定广告类型的广告位列表中
     */
    public boolean checkPosition(String poolId, PositionConfigBean positionConfigBean) {
        // Returns true when poolId is not among the position ids listed for this bean's type. It
        // also returns true when stats or config are missing, the type has no entry, or its id
        // list is empty.
        AdConfig2 mInfo = AdCacheManager4.loadTodayShowStats();
        if (positionConfigBean == null || mInfo == null || mInfo.basePoolConfigList == null || mInfo.basePoolConfigList.size() == 0) {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // Builds a readable dump of every pool's type and ids, only when debug is on.
        if (AdEnvironment.isDebugEnabled()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdConfig2.PoolConfig pool : mInfo.basePoolConfigList) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                builder.append(pool.adType);
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (pool.positionIds != null) {
                    for (String id : pool.positionIds) {
                        builder.append(id);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdLogger.debug(TAG, builder.toString());
        }

        int positionType = positionConfigBean.getAdPositionType();
        for (AdConfig2.PoolConfig bean : mInfo.basePoolConfigList) {
            if (positionType == bean.adType) {
                if (bean.positionIds == null || bean.positionIds.isEmpty()) {
                    AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return true;
                }
                // Example: type 2 listing ids [a, b] gives false for "a" and true for "c".
                boolean result = !bean.positionIds.contains(poolId);
                AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                return result;
            }
        }

        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 加载所有广告
     */
    public void loadAll() {
        // Checked in order: config present, no queue running, no retry pause in effect.
        if (config == null) {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 判断加载任务是否繁忙
        if (isBusy()) {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 判断暂停状态
        if (isPaused()) {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 将配置转换为队列.成功队列和错误队列
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> openAdList = collectItems(config);
        // An empty queue logs a warning and leaves loading untouched.
        if (!openAdList.isEmpty()) {
            dispatchItems(openAdList);
        } else {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 将成功和失败的配置合并为一个队列
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectItems(BottomAdPoolConfig config) {
        // A raw LinkedList so that both the success and the error item types fit one queue, with
        // success items first and cheap removal at the head.
        List list = new LinkedList<>();
        // 组装成功队列 和 错误队列
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            list.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            list.addAll(config.errorPoolConfigs);
        }
        return list;
    }

    /**
     * 开始对广告队列进行调度
     */
    private void dispatchItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> list) {
        // Reaching the end of the queue clears the busy flag before checking whether a retry is
        // needed.
        if (list == null || list.isEmpty()) {
            loading.set(false);
            AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleIfNeeded();
            return;
        }

        loading.set(true);
        requestNextAd(list);
    }

    /**
     * 判断广告队列是否正在加载
     */
    private boolean isBusy() {
        return loading.get();
    }

    /**
     * Runs from the scheduled task. It clears the pause, then goes through refresh, so loadAll's
     * guards apply again.
     */
    private void resumeLoading() {
        paused = false;
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refresh();
    }

    private void scheduleIfNeeded() {
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean shouldLoad = false;
        // There is no early exit, so needsLoad runs and logs for every type.
        for (int key : positionTypes) {
            if (needsLoad(key)) shouldLoad = true;
        }

        // If at least one type is still under its minimum, retry; otherwise the retry counter is
        // reset.
        if (shouldLoad) {
            scheduleRetry();
        } else {
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            counter.set(0);
        }
    }

    /**
     * 根据高价广告配置更新底部广告池配置
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        if (highEcpmPositionConfigBean == null) {
            return;
        }
        // Replaces any config from setConfig with the success and error lists carried by the
        // high-eCPM bean.
        this.config = new BottomAdPoolConfig(highEcpmPositionConfigBean.bottomAdPoolConfigs, highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
        AdLogger.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPositionTypes(config);
        for (int key : positionTypes) {
            // maxRetry only grows. Example: minimums 1 and 4 give max(2, 3, 6) = 6 attempts.
            int current = getMinCacheCount(key) + DEBUG_LIMIT;
            maxRetry = Math.max(maxRetry, current);
        }
    }

    /**
     * 广告加载
     */
    public void refresh() {
        // When the check is true, the config is fetched asynchronously and loadAll runs whether
        // the fetch succeeds or fails; otherwise loadAll runs at once.
        if (isHighEcpmEnabled()) {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            HighEcpmCacheManager.getInstance().fetchConfigAsync(new LoadCallback() {
                public void onConfigLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> config) {
                    loadAll();
                }

                @Override
                public void onSuccess(Object o) {
                    onConfigLoaded((List) o);
                }

                @Override
                public void onFailure(String error) {
                    loadAll();
                }
            });
        } else {
            loadAll();
        }
    }
}
