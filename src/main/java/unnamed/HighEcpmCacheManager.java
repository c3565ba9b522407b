/*
 * Keeps the primary ad loader cache stocked for each configured high-ecpm position, using the
 * stored config while the last remote fetch is under 12 hours old and the remote one otherwise.
 * startLoad turns the config into pendingItems. loadBatch starts up to batchSize loads, and each
 * load callback calls loadNext until nothing is pending or in flight; then the running flag is
 * cleared and PreLoadManager's cache flow starts. requestAd, refreshPosition and prepareAd load
 * single positions. Load results go to handleLoadResult, which schedules delayed retries through
 * loadAdPosition while the cache stays short.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 高价缓存管理器。
 */
public final class HighEcpmCacheManager {

    /**
     * Tag passed to the logger calls made directly in the manager's own methods; the anonymous
     * callbacks build their own tag argument instead.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 上一次获取配置的时间
    private long lastCacheTime;
    // 开始获取配置的时间
    private long loadStartTime;
    // 配置更新时间，用于判断配置是否过期
    private long configTime;
    // 待加载的高价广告配置
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    // 正在加载中的广告位
    private final Set<String> cachedPositions = new HashSet<>();
    // 存储重试次数
    private final Map<String, Integer> positionCounts = new HashMap<>();
    // 已安排延迟重试的广告位
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<>());
    /**
     * Guards only cachedPositions: isCached and hasCached take the read lock, and
     * addCachedPosition and removeCachedPosition take the write lock. The other collections are
     * not covered by it, and loadingPositions relies on its synchronized wrapper instead.
     */
    private final ReadWriteLock cacheLock = new ReentrantReadWriteLock();
    // 监听高价广告状态的监听
    private final List<ResultCallback2<AdLoaderSnapshot>> listeners = new ArrayList<>();
    // 高价广告加载任务执行状态
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * 延迟重试：缓存不足时继续预加载。
     */
    private void loadAdPosition(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String positionKey, int count) {
        long startTime = System.currentTimeMillis();
        AdLogger.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Runs when the delay scheduled by handleLoadResult ends. If the primary loader cache
        // already holds minCacheCount ads for this position, the retry chain stops here.
        if (isEnoughCached(item)) {
            AdLogger.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The attempt count goes back to zero and the scheduled mark is cleared, so a later
            // failure or requestAd starts again from the shortest delay.
            resetCount(positionKey);
            loadingPositions.remove(positionKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131954L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stores the attempt number now so the next failure computes count + 1 from it. For
        // example, after the first retry 1 is stored, and the next handleLoadResult schedules
        // attempt 2 with a longer delay.
        putCount(positionKey, count);
        // The mark is cleared before prepareAd starts a new load. Otherwise that load's failure
        // callback would still find the key in loadingPositions inside handleLoadResult, and no
        // further retry would ever be scheduled.
        loadingPositions.remove(positionKey);
        // prepareAd does nothing while preloading has not started, which ends the retry chain with
        // the stored count kept.
        prepareAd(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static helpers like this give the anonymous callbacks access to the manager's private
     * fields. The setters write the field and return the value they were given.
     */
    public static long setConfigTime(HighEcpmCacheManager manager, long configTime) {
        long startTime = System.currentTimeMillis();
        manager.configTime = configTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configTime;
    }

    /**
     * Returns the shared flag itself rather than its value. A compareAndSet on the result, as in
     * startLoad's failure callback, changes the manager's running state.
     */
    public static AtomicBoolean getRunning(HighEcpmCacheManager manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean running = manager.running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    /**
     * 广告位是否正在加载中
     */
    private boolean isCached(String positionKey) {
        long startTime = System.currentTimeMillis();
        try {
            // True means a load for this key has been started and neither of its callbacks has
            // cleared the mark yet.
            cacheLock.readLock().lock();
            return cachedPositions.contains(positionKey);
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131954L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Lets load callbacks continue the sequential batch by calling loadNext on the given manager.
     */
    public static void triggerLoadNext(HighEcpmCacheManager manager) {
        long startTime = System.currentTimeMillis();
        manager.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理广告加载结果回调。
     */
    private void handleLoadResult(boolean success, String positionKey, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // A success restarts the delay curve. If another load is still needed, it becomes attempt
        // 1 and gets the minimum delay.
        if (success) {
            resetCount(positionKey);
        }
        // 已达到最小缓存数目，无需重试
        if (isEnoughCached(item)) {
            AdLogger.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131953L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A retry for this key is already waiting in TaskExecutor3, so this result schedules
        // nothing more. The mark is cleared in loadAdPosition when that retry fires.
        if (loadingPositions.contains(positionKey)) {
            AdLogger.warn(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131953L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The stored value is the last attempt number. It is 0 for a new key or after a reset, so
        // the first retry is attempt 1.
        int count = getCount(positionKey) + 1;// 获取当前次数
        // For example, with minDuration 5, maxDuration 30 and stepCount 4, attempt 1 waits 5000
        // and attempt 2 waits 13000, as traced in calcDelay.
        int delay = calcDelay(count, item);// 计算延迟时间
        AdLogger.info(TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
        // The lambda captures item, key and count. When it runs, loadAdPosition stores count,
        // rechecks the cache and reloads through prepareAd if the cache is still short.
        TaskExecutor3.schedule(() -> loadAdPosition(item, positionKey, count), delay);// 延迟重试
        // The mark blocks further results and requestAd calls for this key from scheduling or
        // refreshing until loadAdPosition clears it.
        loadingPositions.add(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 标记广告位为加载中
     */
    private void addCachedPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Taken under the write lock so that isCached and hasCached, which use the read lock,
        // never see the set while it changes.
        cacheLock.writeLock().lock();
        try {
            cachedPositions.add(positionKey);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131954L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Called from load callbacks to clear the in-flight mark. In loadFromConfig it runs before
     * loadNext, so hasCached no longer counts the load that just ended.
     */
    public static void removeCached(HighEcpmCacheManager manager, String positionKey) {
        long startTime = System.currentTimeMillis();
        manager.removeCachedPosition(positionKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取或创建每个广告位的申请次数
     */
    private void initCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // A key mapped to null is treated like a missing key. After this call get(positionKey) is
        // never null, so getCount can unbox it.
        boolean containsKey = positionCounts.containsKey(positionKey);
        Integer zero = 0;
        if (containsKey) {
            if (positionCounts.get(positionKey) == null) {
                positionCounts.put(positionKey, zero);
            }
        } else {
            positionCounts.put(positionKey, zero);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when a remote fetch ends, on success or failure. The value is later handed to each
     * load task together with loadStartTime.
     */
    public static long setLastCacheTime(HighEcpmCacheManager manager, long time) {
        long startTime = System.currentTimeMillis();
        manager.lastCacheTime = time;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * 根据高价广告配置信息单独加载广告
     */
    private void loadFromConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // The position type as a string is the key for cachedPositions, loadingPositions and
        // positionCounts. requestAd and prepareAd use keys of the same form.
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        // A load for this position is already in flight. The item is dropped from the pending list
        // without a second load, and loadNext moves the batch on. If several leading items are all
        // in flight, this recurses once per item.
        if (isCached(positionType)) {
            AdLogger.info(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            pendingItems.remove(item);
            loadNext();
        } else {
            // Each item gets its own holder and loader, built on its pool id.
            ContentHolder contentHolder = new ContentHolder(poolId);
            AdLoadManager loadTask = new AdLoadManager(SdkEnvironment.getContext(), contentHolder, new LayoutState());
            loadTask.startLoading(new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + poolId);
                    // The key is cleared before loadNext. If this was the last in-flight load and
                    // nothing is pending, loadNext then sees hasCached false and hands control
                    // back to PreLoadManager.
                    HighEcpmCacheManager.removeCached(HighEcpmCacheManager.this, positionType);
                    // 顺序加载下一个广告
                    HighEcpmCacheManager.triggerLoadNext(HighEcpmCacheManager.this);
                    // Listeners get this load's ad info tagged with the item's position type. The
                    // result then goes through the retry logic, which resets the count and only
                    // schedules more loads if the cache is still below minCacheCount.
                    HighEcpmCacheManager.notifyAdLoaded(HighEcpmCacheManager.this, loadTask.getAdInfo3(), item.getAdPositionType());
                    HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, true, positionType, item);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037131951L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long callbackStart = System.currentTimeMillis();
                    AdLogger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionType + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + poolId);
                    // Failure also moves the batch on first, so one failing position does not hold
                    // up the rest of the pending list.
                    HighEcpmCacheManager.removeCached(HighEcpmCacheManager.this, positionType);
                    HighEcpmCacheManager.triggerLoadNext(HighEcpmCacheManager.this);
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    // 有广告配置或竞价配置时才重试
                    if (adConfig != null && !adConfig.isEmpty() || bidConfigs != null && !bidConfigs.isEmpty()) {
                        // When neither list has entries, nothing is scheduled for this position
                        // and its stored count is left unchanged.
                        HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, false, positionType, item);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037131951L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            AdLogger.info(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + poolId);
            loadTask.setAdUnitId(StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            // Passes the time the last config fetch began and the time the config was last
            // obtained. Both are set in fetchConfig or in its callbacks.
            loadTask.setHighEcpmItem(item, loadStartTime, lastCacheTime);
            // The item leaves the pending list once its load starts, so loadBatch and loadNext can
            // always take index 0 as the next item.
            pendingItems.remove(item);
            // Marks the load in flight. A repeat request for this key is then skipped, and
            // loadNext does not resume the preload flow until a callback clears the mark.
            addCachedPosition(positionType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按批次数目启动加载任务
     */
    private void loadBatch(int batchSize) {
        long startTime = System.currentTimeMillis();
        // items aliases pendingItems. The null check covers setPendingItems having stored a null
        // list from a config callback.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = pendingItems;
        if (items != null && !items.isEmpty()) {
            List readyItems = new ArrayList<>();
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
                // Positions that already hold minCacheCount ads are removed first, so they neither
                // use a batch slot nor reach loadFromConfig.
                if (isEnoughCached(item)) {
                    readyItems.add(item);// 已达到缓存数，无需加载
                }
            }
            pendingItems.removeAll(readyItems);
            // Nothing is left to load, so the run ends at once: the cache flow resumes and running
            // is cleared without waiting for any callback.
            if (pendingItems.isEmpty()) {
                AdLogger.info(TAG,
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                PreLoadManager.getInstance().startCacheFlow();
                running.compareAndSet(true, false);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131953L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // For example, 3 items left with batchSize 5 gives 3 loads. With batchSize 2 the third
            // item waits until a load callback calls loadNext.
            if (pendingItems.size() < batchSize) {
                batchSize = pendingItems.size();
            }
            for (int index = 0; index < batchSize; index++) {
                // loadFromConfig can empty the list faster than one item per pass, because its
                // in-flight branch calls loadNext, which takes the next item too. This check stops
                // before get(0) is called on an empty list.
                if (pendingItems.isEmpty()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131953L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // Always index 0, because each loadFromConfig call removes the item it is given,
                // in both of its branches.
                loadFromConfig(pendingItems.get(0));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131953L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty pending list at the start ends the run the same way as a fully filtered
        // one.
        AdLogger.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        running.compareAndSet(true, false);
        PreLoadManager.getInstance().startCacheFlow();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取消广告位的加载中标记
     */
    private void removeCachedPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        cacheLock.writeLock().lock();
        try {
            // Removing a key that is not present leaves the set unchanged.
            cachedPositions.remove(positionKey);
        } finally {
            cacheLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131954L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static HighEcpmCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        // Returns the instance created by SingletonHolder.
        HighEcpmCacheManager manager = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    public static void notifyAdLoaded(HighEcpmCacheManager manager, AdInfo2 adInfo, int adPositionType) {
        long startTime = System.currentTimeMillis();
        // Called from load callbacks to fan a loaded ad out to the registered listeners.
        manager.dispatchAdLoaded(adInfo, adPositionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否有广告位正在加载
     */
    private boolean hasCached() {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();
            // True while any started load has not reported back. loadNext relies on it to wait for
            // the last in-flight load before resuming the preload flow.
            return cachedPositions.size() > 0;
        } finally {
            cacheLock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131954L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 通知所有监听广告加载成功
     */
    private void dispatchAdLoaded(AdInfo2 adInfo, int adPositionType) {
        long startTime = System.currentTimeMillis();
        // A new snapshot is built for each listener from the ad info, the constant 2 and the
        // position type, and listeners run in the order they were added. A listener must not add
        // or remove listeners inside onResult, because changing an ArrayList during this for-each
        // throws ConcurrentModificationException.
        for (ResultCallback2<AdLoaderSnapshot> listener : listeners) {
            listener.onResult(new AdLoaderSnapshot(adInfo, 2, adPositionType));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告位申请的次数
     */
    private int getCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // initCount first puts 0 for unknown keys, so a key seen for the first time reads as 0
        // instead of failing on unboxing.
        initCount(positionKey);
        int count = positionCounts.get(positionKey).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the new list that toItems builds. Callers can store it as pendingItems and remove
     * from it without touching the bean's own lists.
     */
    public static List convertBean(HighEcpmCacheManager manager, HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = manager.toItems(bean);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * Replaces the reference rather than copying. The list the config callback received becomes
     * the live queue that loadBatch, loadFromConfig and loadNext remove from.
     */
    public static List setPendingItems(HighEcpmCacheManager manager, List items) {
        long startTime = System.currentTimeMillis();
        manager.pendingItems = items;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItem(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Only the stored config is searched, and only while isConfigExpired is false. An expired
        // or missing config returns null, which makes requestAd refresh the position.
        HighEcpmPositionConfigBean cachedConfig = AdCacheManager4.loadHighEcpmConfig();
        if (!isConfigExpired(cachedConfig)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : toItems(cachedConfig)) {
                // The first item whose position type, as a string, equals the key is returned;
                // later items with the same type are never reached.
                if (String.valueOf(item.getAdPositionType()).equals(positionKey)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131954L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return item;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取高价广告配置：本地配置过期时请求远端，否则直接使用本地配置
     */
    private void fetchConfig(LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // loadStartTime is set on every fetch, before the branch, so both the remote and the
        // stored path pass it on to load tasks.
        loadStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdCacheManager4.loadHighEcpmConfig();
        // configTime is only set here by a remote success and starts at 0. The first call on a new
        // manager therefore always asks the remote config, even when a stored bean exists.
        if (isConfigExpired(cachedConfig)) {
            AdConfigManager3.getInstance(SdkEnvironment.getContext()).loadHighEcpmConfig(new LoadCallback() {
                public void onBeanLoaded(HighEcpmPositionConfigBean bean) {
                    long callbackStart = System.currentTimeMillis();
                    // Order matters: the times are stamped first, then the pool manager gets the
                    // bean, then the caller's callback runs, and only after that is the bean saved
                    // locally.
                    HighEcpmCacheManager.setConfigTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                    HighEcpmCacheManager.setLastCacheTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                    AdPoolManager.getInstance().setHighEcpmConfig(bean);
                    callback.onSuccess(HighEcpmCacheManager.convertBean(HighEcpmCacheManager.this, bean));
                    AdCacheManager4.saveHighEcpmConfig(bean);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037131952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long callbackStart = System.currentTimeMillis();
                    // Failure stamps only lastCacheTime. configTime keeps its old value, so the
                    // next fetchConfig call tries the remote config again.
                    HighEcpmCacheManager.setLastCacheTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                    ApiResponse response = new ApiResponse();
                    response.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    response.resultInfo = message;
                    // The failure is reported as an ApiResponse event that carries the loader's
                    // message.
                    EventReporter3.reportObject(response);
                    // 请求失败时退回本地配置
                    if (cachedConfig != null) {
                        // The fallback uses the stored bean even though it counted as expired. The
                        // caller sees onFailure only when nothing is stored.
                        AdPoolManager.getInstance().setHighEcpmConfig(cachedConfig);
                        callback.onSuccess(HighEcpmCacheManager.convertBean(HighEcpmCacheManager.this, cachedConfig));
                    } else {
                        callback.onFailure(message);
                    }
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037131952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    // The loader hands an untyped result, which is cast to the bean and handled by
                    // onBeanLoaded. A result of any other type throws ClassCastException here.
                    onBeanLoaded((HighEcpmPositionConfigBean) result);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037131952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } else {
            // Stored path: the callback runs synchronously, before fetchConfig returns. configTime
            // is not touched, so the 12-hour window still counts from the last remote success.
            lastCacheTime = System.currentTimeMillis();
            AdPoolManager.getInstance().setHighEcpmConfig(cachedConfig);
            callback.onSuccess(toItems(cachedConfig));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按重试次数计算延迟时间（毫秒），在最小和最大时长之间按步数递增
     */
    public static int calcDelay(int count, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // A stepCount of 1 or less still gives one step, so the division below never divides by
        // zero. In that case attempt 1 gets minDuration and every later attempt gets maxDuration.
        int steps = Math.max(1, item.stepCount - 1);
        int maxDuration = item.maxDuration;
        int minDuration = item.minDuration;
        // Integer division drops the remainder. For example, min 5, max 30 and stepCount 4 give
        // steps 3 and increment 25 / 3 = 8.
        int increment = (maxDuration - minDuration) / steps;
        // Attempt 1 gets minDuration, and each later attempt adds one increment, capped at
        // maxDuration. With min 5, max 30 and stepCount 4: attempt 2 is 13, attempt 3 is 21,
        // attempt 4 is 29, and attempt 5 is min(37, 30) = 30.
        int seconds = Math.min(minDuration + (count - 1) * increment, maxDuration);
        AdLogger.debugChunked(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + increment + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The value is treated as seconds and multiplied into milliseconds, so 13 becomes 13000.
        // handleLoadResult passes this as the schedule delay.
        int delay = seconds * 1000;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delay;
    }

    /**
     * 加载下一个待加载的广告位，全部结束时恢复预加载流程
     */
    private void loadNext() {
        long startTime = System.currentTimeMillis();
        // Takes one pending item at a time. loadFromConfig's callbacks call back here, so the
        // batch advances as a chain in which each finished load starts the next one.
        if (!pendingItems.isEmpty()) {
            loadFromConfig(pendingItems.get(0));
        } else if (!hasCached()) {
            AdLogger.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Clears the flag that startLoad set. If it was already false, it stays false.
            running.compareAndSet(true, false);
            PreLoadManager.getInstance().startCacheFlow();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean checkItemReady(HighEcpmCacheManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Lets the config callbacks test the cache level through the private check.
        boolean ready = manager.isEnoughCached(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * 直接加载广告位
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Single-position load used from prepareAd and refreshPosition. Unlike loadFromConfig it
        // neither touches pendingItems nor calls loadNext, so it never moves a batch forward.
        String positionType = String.valueOf(item.getAdPositionType());
        String poolId = item.getAdPoolId();
        ContentHolder contentHolder = new ContentHolder(poolId);
        // A load for this key is already in flight, so no second one starts; the running load's
        // callbacks will report the result.
        if (isCached(positionType)) {
            AdLogger.info(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131954L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Built with null as the third argument, where loadFromConfig passes a new LayoutState.
        AdLoadManager loadTask = new AdLoadManager(SdkEnvironment.getContext(), contentHolder, null);
        loadTask.startLoading(new TimingAdListener() {
            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + poolId);
                // Success clears the in-flight mark and informs listeners. handleLoadResult then
                // resets the count and decides whether another delayed load is needed.
                HighEcpmCacheManager.removeCached(HighEcpmCacheManager.this, positionType);
                HighEcpmCacheManager.notifyAdLoaded(HighEcpmCacheManager.this, loadTask.getAdInfo3(), item.getAdPositionType());
                HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, true, positionType, item);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String message) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + poolId);
                HighEcpmCacheManager.removeCached(HighEcpmCacheManager.this, positionType);
                // Failure always goes to the retry logic on this path, with no check for ad or bid
                // config lists as in loadFromConfig.
                HighEcpmCacheManager.onLoadResult(HighEcpmCacheManager.this, false, positionType, item);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        AdLogger.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId);
        // Unlike loadFromConfig, no ad unit id is set before the item and times are handed over.
        loadTask.setHighEcpmItem(item, loadStartTime, lastCacheTime);
        addCachedPosition(positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置广告位的重试次数
     */
    private void resetCount(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Writes 0 directly, so the next handleLoadResult computes attempt 1 and uses the minimum
        // delay.
        positionCounts.put(positionKey, 0);
        AdLogger.debugChunked(TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 合并成功池与失败池的配置项
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> toItems(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // Success-pool items come first and error-pool items after. A position type present in
        // both lists is therefore found in its success-pool form by findItem and by the loops in
        // prepareAd and refreshPosition. Null or empty lists add nothing, but the bean itself must
        // not be null.
        List items = new ArrayList<>();
        List<HighEcpmPositionConfigBean.SuccessPositionConfigItem> poolConfigs = bean.poolConfigs;
        if (poolConfigs != null && !poolConfigs.isEmpty()) {
            items.addAll(poolConfigs);
        }
        List<HighEcpmPositionConfigBean.ErrorPositionConfigItem> errorPoolConfigs = bean.errorPoolConfigs;
        if (errorPoolConfigs != null && !errorPoolConfigs.isEmpty()) {
            items.addAll(errorPoolConfigs);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    public static void startLoadItem(HighEcpmCacheManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Lets the config callbacks start a single-position load through the private method.
        manager.loadItem(item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadResult(HighEcpmCacheManager manager, boolean success, String positionKey,
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        // Lets the load callbacks pass their result to the private retry logic.
        manager.handleLoadResult(success, positionKey, item);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 触发批量加载
     */
    public static void triggerLoadBatch(HighEcpmCacheManager manager, int batchSize) {
        long startTime = System.currentTimeMillis();
        // Lets startLoad's config callback start the first batch of loads.
        manager.loadBatch(batchSize);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断是否满足最小缓存数目
     */
    private boolean isEnoughCached(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long startTime = System.currentTimeMillis();
        String positionType = String.valueOf(item.getAdPositionType());
        // The count comes from the loader cache returned by AdLoaderCache5.obtainPrimary, looked
        // up by the position type string.
        AdLoaderCache4 loaderCache = AdLoaderCache5.obtainPrimary();
        boolean enough = true;
        int loaderCount = loaderCache.getLoaderCount(positionType, true);// 获取缓存的广告数量
        // Enough means loaderCount is at least minCacheCount. With minCacheCount 2, one cached ad
        // gives false and two give true; a minCacheCount of 0 or less is always enough.
        if (loaderCount < item.minCacheCount) {
            enough = false;
        }
        AdLogger.debugChunked(TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + item.minCacheCount);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enough;
    }

    /**
     * 存储广告位申请的次数
     */
    private void putCount(String positionKey, int count) {
        long startTime = System.currentTimeMillis();
        // Overwrites the entry without any check. loadAdPosition uses it to record which attempt
        // is now running.
        positionCounts.put(positionKey, count);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 移除监听-广告结果
     */
    public boolean removeListener(ResultCallback2<AdLoaderSnapshot> listener) {
        long startTime = System.currentTimeMillis();
        // ArrayList.remove drops only the first entry equal to the listener, so a listener added
        // twice stays registered once.
        boolean removed = listeners.remove(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }

    /**
     * 从远端获取高价广告配置，失败时退回本地配置
     */
    public void fetchConfigAsync(LoadCallback<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long startTime = System.currentTimeMillis();
        // Unlike fetchConfig, this always asks the remote config, whatever the age of the stored
        // one. The stored bean is read up front only as a fallback.
        loadStartTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean cachedConfig = AdCacheManager4.loadHighEcpmConfig();
        AdConfigManager3.getInstance(SdkEnvironment.getContext()).loadHighEcpmConfig(new LoadCallback() {
            public void onBeanLoaded(HighEcpmPositionConfigBean bean) {
                long callbackStart = System.currentTimeMillis();
                // Same success steps as in fetchConfig: stamp both times, publish the bean to the
                // pool manager, notify the caller, then save the bean.
                HighEcpmCacheManager.setConfigTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                HighEcpmCacheManager.setLastCacheTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                AdPoolManager.getInstance().setHighEcpmConfig(bean);
                callback.onSuccess(HighEcpmCacheManager.convertBean(HighEcpmCacheManager.this, bean));
                AdCacheManager4.saveHighEcpmConfig(bean);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131953L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String message) {
                long callbackStart = System.currentTimeMillis();
                HighEcpmCacheManager.setLastCacheTime(HighEcpmCacheManager.this, System.currentTimeMillis());
                ApiResponse response = new ApiResponse();
                response.errorType = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                response.resultInfo = message;
                EventReporter3.reportObject(response);
                // Falls back to the stored bean whenever there is one, even if it is older than 12
                // hours.
                if (cachedConfig != null) {
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    AdPoolManager.getInstance().setHighEcpmConfig(cachedConfig);
                    callback.onSuccess(HighEcpmCacheManager.convertBean(HighEcpmCacheManager.this, cachedConfig));
                } else {
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(message);
                }
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131953L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStart = System.currentTimeMillis();
                // The untyped result is cast to the bean before the shared success steps run.
                onBeanLoaded((HighEcpmPositionConfigBean) result);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131953L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定广告位是否可以加载广告。
     */
    public boolean checkPositionAllowed(String positionId, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // The decision uses today's show stats. Every path that finds no blocking rule returns
        // true, so missing stats or a missing bean allow the position.
        AdConfig2 config = AdCacheManager4.loadTodayShowStats();
        if (bean != null && config != null) {
            List<AdConfig2.PoolConfig> poolConfigList = config.highPoolConfigList;
            if (poolConfigList != null && poolConfigList.size() != 0) {
                // The summary of every pool config is only built when debug is enabled, so normal
                // runs skip the string building.
                if (SdkEnvironment.isDebugEnabled()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (AdConfig2.PoolConfig poolConfig : config.highPoolConfigList) {
                        builder.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        builder.append(poolConfig.adType);
                        builder.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        List<String> positionIds = poolConfig.positionIds;
                        if (positionIds != null) {
                            for (String id : positionIds) {
                                builder.append(id);
                                builder.append(StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                        builder.append(StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    AdLogger.debugChunked(TAG, builder.toString());
                }
                int adPositionType = bean.getAdPositionType();
                // Only the first pool config whose adType equals the bean's position type is used;
                // the method returns inside this loop on a match.
                for (AdConfig2.PoolConfig poolConfig : config.highPoolConfigList) {
                    if (adPositionType == poolConfig.adType) {
                        List<String> positionIds = poolConfig.positionIds;
                        if (positionIds != null && !positionIds.isEmpty()) {
                            // A non-empty id list acts as a block list. For example, ids ["a",
                            // "b"] make position "a" disallowed and "c" allowed.
                            boolean allowed = !poolConfig.positionIds.contains(positionId);
                            AdLogger.debugChunked(TAG,
                                    StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + positionId
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + adPositionType
                                    + StringDecoder.decode(new byte[]{},
                                    new byte[]{}) + allowed);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1712037131954L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return allowed;
                        }
                        // A matching pool with a null or empty id list blocks nothing.
                        AdLogger.debugChunked(TAG,
                                StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adPositionType
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131954L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                }
                // No pool config has this position type, so the position is allowed.
                AdLogger.debugChunked(TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adPositionType + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131954L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        // Reached when the bean or the stats are null, or when highPoolConfigList is null or
        // empty.
        AdLogger.warn(TAG,
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 添加监听-广告结果
     */
    public void addListener(ResultCallback2<AdLoaderSnapshot> listener) {
        long startTime = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载流程已启动时，加载指定广告位的高价广告
     */
    public void prepareAd(String positionKey) {
        long startTime = System.currentTimeMillis();
        // Nothing is loaded until PreLoadManager reports that preloading has started. A retry that
        // arrives through loadAdPosition ends here in that case.
        if (!PreLoadManager.getInstance().isPreLoadStarted()) {
            AdLogger.warn(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    + positionKey + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131953L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLogger.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        // fetchConfig may answer synchronously from the stored config or later from the remote
        // one. The callback looks for the item with this key and loads it only if its cache is
        // short.
        fetchConfig(new LoadCallback() {
            @Override
            public void onFailure(String message) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        // Matches by position type as a string, and the first match ends the
                        // search.
                        if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                            // Rechecks the cache at this point, since ads may have arrived while
                            // the retry delay or the config fetch ran.
                            if (!HighEcpmCacheManager.checkItemReady(HighEcpmCacheManager.this, item)) {
                                HighEcpmCacheManager.startLoadItem(HighEcpmCacheManager.this, item);
                            } else {
                                AdLogger.debugChunked(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + item.getAdPositionType()
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            long elapsed = System.currentTimeMillis() - callbackStart;
                            if (elapsed > 1712037131952L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }
                    }
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037131952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStart = System.currentTimeMillis();
                onListLoaded((List) result);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 高价广告配置缓存是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // For example, a configTime 13 hours old gives 46800000 ms, above 43200000, so the config
        // is expired. While configTime is still 0, the difference is the whole epoch time, so a
        // new manager treats any stored bean as expired. A null bean is always expired.
        boolean expired = System.currentTimeMillis() - configTime > 43200000L || bean == null;// 超过12小时或者配置为空
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131954L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * 获取配置后按批次数目开始加载高价广告
     */
    public void startLoad(int batchSize) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // While this flag is true, requestAd ignores calls. It is cleared by loadBatch, by
        // loadNext, or by the failure callback below.
        running.compareAndSet(false, true);
        fetchConfig(new LoadCallback() {
            @Override
            public void onFailure(String message) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message);
                HighEcpmCacheManager.getRunning(HighEcpmCacheManager.this).compareAndSet(true, false);// 失败后重置为停止状态
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131951L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                HighEcpmCacheManager.setPendingItems(HighEcpmCacheManager.this, list);// 设置待加载的任务列表
                // loadBatch starts up to batchSize loads; the remaining items follow one per
                // finished load through loadNext.
                HighEcpmCacheManager.triggerLoadBatch(HighEcpmCacheManager.this, batchSize);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131951L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStart = System.currentTimeMillis();
                onListLoaded((List) result);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131951L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对外提供开始加载指定广告位的高价广告，缓存不足时刷新该广告位。
     */
    public void requestAd(String positionKey, String source) {
        long startTime = System.currentTimeMillis();
        // Single requests are ignored during a batch run, since startLoad queued every item from
        // the config list.
        if (running.get()) {
            AdLogger.warn(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131953L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A delayed retry is already scheduled for this key, and loadAdPosition will reload it, so
        // no extra refresh starts.
        if (loadingPositions.contains(positionKey)) {
            AdLogger.warn(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131953L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // item is null when the stored config is expired, missing, or lacks this position. A
        // refresh then runs without checking the cache at all.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItem(positionKey);
        if (item == null || !isEnoughCached(item)) {
            AdLogger.debugChunked(TAG,
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + source + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // Called on the shared instance returned by getInstance, not necessarily on this
            // object.
            getInstance().refreshPosition(positionKey);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新指定广告位的高价广告缓存。
     */
    public void refreshPosition(String positionKey) {
        long startTime = System.currentTimeMillis();
        AdLogger.info(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey);
        // Always asks the remote config, falling back to the stored one. The first item whose type
        // matches positionKey is loaded through loadItem if the primary cache holds fewer than
        // minCacheCount ads.
        fetchConfigAsync(new LoadCallback() {
            @Override
            public void onFailure(String message) {
                long callbackStart = System.currentTimeMillis();
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onListLoaded(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> list) {
                long callbackStart = System.currentTimeMillis();
                if (list != null && !list.isEmpty()) {
                    for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : list) {
                        // Matches by position type as a string, and the first match ends the
                        // search.
                        if (positionKey.equals(String.valueOf(item.getAdPositionType()))) {
                            if (!HighEcpmCacheManager.checkItemReady(HighEcpmCacheManager.this, item)) {
                                HighEcpmCacheManager.startLoadItem(HighEcpmCacheManager.this, item);
                            } else {
                                AdLogger.debugChunked(StringDecoder.decode(new byte[]{},
                                        new byte[]{}),
                                        StringDecoder.decode(new byte[]{},
                                        new byte[]{}) + positionKey
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            long elapsed = System.currentTimeMillis() - callbackStart;
                            if (elapsed > 1712037131952L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                            return;
                        }
                    }
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{},
                            new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1712037131952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                long callbackStart = System.currentTimeMillis();
                onListLoaded((List) result);
                long elapsed = System.currentTimeMillis() - callbackStart;
                if (elapsed > 1712037131952L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * INSTANCE is created when this holder class is first initialized, which the JVM does once.
     * Every getInstance call on either class therefore returns that same object.
     */
    public static class SingletonHolder {
        private static final HighEcpmCacheManager INSTANCE = new HighEcpmCacheManager();

        public static HighEcpmCacheManager getInstance() {
            long startTime = System.currentTimeMillis();
            HighEcpmCacheManager manager = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131953L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return manager;
        }
    }
}
