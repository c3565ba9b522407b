/*
 * Preloads ad positions into a cache, starting a capped number of position loads and then starting
 * the next one each time a load finishes. startInit fetches the preload configuration once, and
 * its success callback reaches choosePreloadStrategy, which starts up to min(list size,
 * adLoadQueueSize) loads through loadNextPosition. Each load's success and failure callbacks
 * release its pending key, drop its config from mLoadingConfigs, pull the next head of the list
 * and then run the fallback check. That check starts the high-eCPM cache load once, when justWifi
 * is set and no position load is left in flight. requestAd, preload and loadCachedAd serve single
 * ad chains or tasks, and requestAd shares the pending-key set with the position loads, so a key
 * already pending is skipped by either path.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 预加载广告与缓存填充的管理器。
 *
 * <p>此类负责：
 * <ul>
 *   <li>使用广告配置填充广告缓存</li>
 *   <li>管理预加载状态和配置</li>
 *   <li>管理预加载ID队列和加载配置</li>
 *   <li>处理预加载配置和填充缓存</li>
 * </ul>
 *
 * <p>Threading: 加载中的配置使用CopyOnWriteArrayList，等待中的ID集合由读写锁保护，
 * 标志使用AtomicBoolean。
 *
 * <p>该类在广告加载成功或失败后更新队列并继续加载下一个广告位。
 * 各方法在耗时超过阈值时会打印耗时。
 */
public class PreLoadManager {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keys of loads now in progress: the position key chosen in loadNextPosition and the sourceId
     * used by requestAd. A HashSet is not thread-safe, so every read and write here goes through
     * mPendingLock.
     */
    private final Set<String> mPendingIds = new HashSet<>();
    /**
     * Configs whose load was started by loadNextPosition and whose callback has not fired yet.
     * handleCacheFallback treats an empty list as "no position load in flight". Copy-on-write lets
     * callbacks remove entries and call toString without extra locking.
     */
    private final List<PreLoadBean.AdConfigBean> mLoadingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock mPendingLock = new ReentrantReadWriteLock();
    /**
     * Set to true by startPreLoad through compareAndSet; nothing in this class sets it back, so
     * the high-eCPM load starts at most once per instance.
     */
    private final AtomicBoolean mPreLoading = new AtomicBoolean(false);
    /**
     * Set by startInit and reset to false only in its onFailure callback, so a failed config fetch
     * allows startInit to run again.
     */
    private final AtomicBoolean mPreLoadWithOutAuctionStarted = new AtomicBoolean(false);
    /**
     * Guards startCacheFlow so loadAll is requested at most once; nothing in this class resets it.
     */
    private final AtomicBoolean mLoadCache = new AtomicBoolean(false);
    /**
     * Caps how many position loads choosePreloadStrategy starts, and is passed to startLoad. It
     * stays 3 until choosePreloadStrategy overwrites it with the bean's adLoadQueueSize.
     */
    private int mCount = 3;


    /**
     * 内部静态类，用于实现PreLoadManager的单例模式。
     * 使用懒加载方式确保线程安全。
     */
    public static class InstanceHolder {
        /**
         * The JVM initializes InstanceHolder on its first use and runs class initialization only
         * once, so this single instance is created lazily without explicit synchronization.
         */
        private static final PreLoadManager INSTANCE = new PreLoadManager(); // 单例实例

        private InstanceHolder() {
        }

        /**
         * 获取PreLoadManager的单例实例。
         *
         * @return PreLoadManager的唯一实例。
         */
        public static PreLoadManager getInstance() {
            // Each method here records a start time, computes the elapsed milliseconds after its
            // work, and prints that value followed by a decoded suffix only when it exceeds the
            // fixed constant in the comparison.
            long startTime = System.currentTimeMillis();
            PreLoadManager instance = InstanceHolder.INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131965L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Static bridge that lets the anonymous config callback in startInit reach the private
     * choosePreloadStrategy.
     */
    public static void preLoadToCache(final PreLoadManager preLoadManager, PreLoadBean adPreloadBean, boolean justWifi) {
        long startTime = System.currentTimeMillis();
        preLoadManager.choosePreloadStrategy(adPreloadBean, justWifi);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by both position-load callbacks after continuePositions, so the emptiness check in
     * handleCacheFallback already counts any load that continuePositions just started.
     */
    public static void loadCacheFallback(final PreLoadManager preLoadManager, boolean justWifi) {
        long startTime = System.currentTimeMillis();
        preLoadManager.handleCacheFallback(justWifi);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取此类的单例实例。
     * 使用Initialization-on-demand holder idiom方式实现，无需同步
     *
     * @return PreLoadManager单例
     */
    public static PreLoadManager getInstance() {
        // Delegates to the holder, so both getInstance methods return the same object.
        long startTime = System.currentTimeMillis();
        PreLoadManager instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Always takes the current head of the list. loadNextPosition removes that head on every path,
     * so repeated calls advance through the list. An empty list makes this a no-op.
     */
    private void tryNextPosition(final List<PreLoadBean.AdConfigBean> ids, boolean justWifi) {
        long startTime = System.currentTimeMillis();
        if (!ids.isEmpty()) {
            loadNextPosition(ids, ids.get(0), justWifi);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理缓存回退机制。
     * 如果justWifi为true且加载配置为空，则启动预加载；否则记录相应日志。
     */
    private void handleCacheFallback(boolean justWifi) {
        long startTime = System.currentTimeMillis();
        // There are three outcomes. With justWifi and nothing in flight, the high-eCPM load
        // starts. Without justWifi, only a log line is written. With justWifi but loads still in
        // flight, a different log line is written and the start is left to a later callback.
        if (justWifi && mLoadingConfigs.isEmpty()) {
            startPreLoad();
        } else if (!justWifi) {
            AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge used by the anonymous listeners. Removing a key that is not in the set leaves
     * the set unchanged.
     */
    public static void releasePendingId(final PreLoadManager preLoadManager, String pid) {
        long startTime = System.currentTimeMillis();
        preLoadManager.removeLoadingPid(pid);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void removeLoadingPid(String pid) {
        long startTime = System.currentTimeMillis();
        // A write lock is needed because the set is mutated. The unlock sits in finally so the
        // lock is released even if remove throws.
        mPendingLock.writeLock().lock();
        try {
            mPendingIds.remove(pid);
        } finally {
            mPendingLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addLoadingPid(String pid) {
        long startTime = System.currentTimeMillis();
        mPendingLock.writeLock().lock();
        try {
            // Adding a key already present leaves the set unchanged, so marking the same key twice
            // needs only one release.
            mPendingIds.add(pid);
        } finally {
            mPendingLock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live field rather than a copy, so the callbacks' remove calls change
     * mLoadingConfigs itself.
     */
    public static List loadingConfigsOf(final PreLoadManager preLoadManager) {
        long startTime = System.currentTimeMillis();
        List<PreLoadBean.AdConfigBean> configs = preLoadManager.mLoadingConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Returns the flag object itself, so the onFailure callback in startInit can reset it to
     * false.
     */
    public static AtomicBoolean initFlagOf(final PreLoadManager preLoadManager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean flag = preLoadManager.mPreLoadWithOutAuctionStarted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Starts the load for one position config, or skips it. Every path removes adConfig from ids.
     * A skip immediately moves on to the new head of the list, so one call starts at most one
     * load, and starts one whenever any remaining entry can be loaded.
     */
    private void loadNextPosition(final List<PreLoadBean.AdConfigBean> ids, PreLoadBean.AdConfigBean adConfig, final boolean justWifi) {
        long startTime = System.currentTimeMillis();
        String idKey = adConfig.adPosId; // 广告位ID字段
        String vidKey = adConfig.vAdPosId;

        // Example: with adPosId "a1" and an empty vAdPosId the key is "a1"; with vAdPosId "v1" the
        // key is "v1". The same key is used for the registry check, the pending set and the
        // release in the callbacks.
        final String cachedId = TextUtils.isEmpty(vidKey) ? idKey : vidKey;

        AdLoaderRegistry cacheHub = AdLoaderCache5.obtainSecondary();
        // A position whose key already has a loader in the secondary registry needs no new load,
        // so it is dropped from the queue.
        boolean isContained = cacheHub.hasLoader(cachedId);
        if (isContained) {
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + idKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vidKey);
            ids.remove(adConfig);
            // Recursion replaces the skipped entry with the next head, so a skip does not use up
            // one of the caller's load slots. Each consecutive skip adds one stack level.
            tryNextPosition(ids, justWifi);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A key already pending, from this path or from requestAd, is skipped in the same way as a
        // cached one.
        if (isPending(cachedId)) {
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + idKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vidKey);
            ids.remove(adConfig);
            tryNextPosition(ids, justWifi);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The key is marked before the manager and listener exist. Both callbacks release it, so
        // it stays in the set only while this load is outstanding.
        addLoadingPid(cachedId);
        ContentHolder positionParams = new ContentHolder(idKey);
        final String finalCachedId = cachedId;
        // Both callbacks follow the same order: release the key, drop the config from
        // mLoadingConfigs, log, start the next queued position, then run the fallback check. They
        // differ only in the super call they forward to.
        AdLoadManager cachedContext = new AdLoadManager(SdkBootstrap.getAppContext(), positionParams, new LayoutState(), new TimingAdListener() {
            @Override
            public void onAdFailed(String msg) {
                long callbackStart = System.currentTimeMillis();
                super.onAdFailed(msg);
                // Releasing first means a later call for the same key is no longer treated as
                // pending.
                releasePendingId(PreLoadManager.this, finalCachedId);
                loadingConfigsOf(PreLoadManager.this).remove(adConfig);
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + idKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vidKey);
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigsOf(PreLoadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigsOf(PreLoadManager.this).toString());
                // continuePositions runs before loadCacheFallback because loadNextPosition adds
                // the next config to mLoadingConfigs synchronously. Reversing the order could let
                // the list look empty while entries were still queued, starting the high-eCPM load
                // too early.
                continuePositions(PreLoadManager.this, ids, justWifi);
                loadCacheFallback(PreLoadManager.this, justWifi);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131965L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long callbackStart = System.currentTimeMillis();
                super.onAdLoaded();
                releasePendingId(PreLoadManager.this, finalCachedId);
                loadingConfigsOf(PreLoadManager.this).remove(adConfig);
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + idKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vidKey);
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigsOf(PreLoadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigsOf(PreLoadManager.this).toString());
                continuePositions(PreLoadManager.this, ids, justWifi);
                loadCacheFallback(PreLoadManager.this, justWifi);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131965L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The config moves from the queue to the in-flight list before the start call below. If a
        // callback fires during that call, it already finds the config in flight and removes it.
        ids.remove(adConfig);
        mLoadingConfigs.add(adConfig);

        // The start call depends on whether a vAdPosId was given: resetDisplayFlags when it is
        // non-empty, resetState when it is empty.
        if (!TextUtils.isEmpty(vidKey)) {
            cachedContext.resetDisplayFlags();
        } else {
            cachedContext.resetState();
        }

        AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + idKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + vidKey);
        AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoadingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + mLoadingConfigs.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动预加载广告流程。
     * 如果当前未开始预加载状态，则将状态设置为true并通知高eCPM缓存管理器开始加载。
     */
    private void startPreLoad() {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only the first caller through, even when several callbacks reach this
        // point at once.
        if (mPreLoading.compareAndSet(false, true)) {
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Passes the current cap: 3 by default, or the last adLoadQueueSize applied by
            // choosePreloadStrategy.
            HighEcpmCacheManager.getInstance().startLoad(mCount);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据传入的bean对象和justWifi标志，加载广告位列表中的广告。
     *
     * @param bean 包含广告位列表等信息的数据对象
     */
    private void choosePreloadStrategy(PreLoadBean bean, boolean justWifi) {
        long startTime = System.currentTimeMillis();
        // 检查SDK是否已初始化，若未初始化则不执行后续操作
        if (!SdkBootstrap.isSdkInitialized()) {
            AdLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With adLoadQueueSize 0 or below, size becomes at most 0 below, so the loop starts
        // nothing and the fallback is not reached from this method.
        mCount = bean.adLoadQueueSize; // 更新队列大小
        AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + mCount);
        AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.positionList.toString());

        List<PreLoadBean.AdConfigBean> ids = bean.positionList;
        // With no positions to load, the fallback runs at once. With justWifi it starts the
        // high-eCPM load, unless configs from an earlier run are still in flight.
        if (ids.isEmpty()) {
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleCacheFallback(justWifi);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 确定实际可处理的广告位数量，避免超过列表大小或最大允许数量
        int size = ids.size(); // 获取广告位列表大小
        int count = mCount; // 获取最大允许加载数量
        // Example: 5 positions with a cap of 3 give 3 iterations; 2 positions with a cap of 3 give
        // 2.
        size = size < count ? size : count; // 确定实际可处理的量

        for (int i = 0; i < size; i++) {
            // Skips inside loadNextPosition can drain several entries in one call, so the list may
            // empty before the iteration count is reached.
            if (ids.isEmpty()) { // 如果广告位列表为空，则提前结束循环
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Each call starts at most one load; the rest of the list is pulled later by the load
            // callbacks.
            loadNextPosition(ids, ids.get(0), justWifi); // 加载下一个广告位
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查请求ID是否正在等待处理。
     * 使用读写锁来确保线程安全地访问共享资源。
     *
     * @param requestId 请求的唯一标识符
     * @return 如果requestId在等待列表中返回true，否则返回false
     */
    private boolean isPending(String requestId) {
        long startTime = System.currentTimeMillis();
        try {
            // A read lock lets several membership checks run together while still excluding
            // writers.
            mPendingLock.readLock().lock(); // 获取读锁以确保线程安全
            return mPendingIds.contains(requestId); // 检查请求ID是否存在于等待集合中
        } finally {
            mPendingLock.readLock().unlock(); // 释放读锁
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by the position-load callbacks to reach the private tryNextPosition with
     * the same shared list.
     */
    public static void continuePositions(final PreLoadManager preLoadManager, List ids, boolean justWifi) {
        long startTime = System.currentTimeMillis();
        preLoadManager.tryNextPosition(ids, justWifi);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 为给定的广告加载器链发起广告请求。
     *
     * @param highEcpmManager 广告加载器链
     * @param mInitPreLoad    是否为预加载请求
     */
    public void requestAd(final AdLoaderChain highEcpmManager, final boolean mInitPreLoad) {
        long startTime = System.currentTimeMillis();
        // 检查传入的广告加载器链是否为空，若为空则记录警告并返回
        if (highEcpmManager == null) {
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        final String name = highEcpmManager.getAdType(); // 获取广告类型
        final String seatId = highEcpmManager.sourceId; // 获取源ID

        // Gate for preload requests. With no position config, the request proceeds. With
        // isCacheEmptyAutoPush, it proceeds only if hasNoCycle is true and returns otherwise.
        // Without that flag, it returns. Non-preload requests skip this gate entirely.
        if (mInitPreLoad) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean config = AdCacheManager4.getPositionConfig(name); // 获取广告位置配置

            if (config != null) {
                if (config.isCacheEmptyAutoPush()) {
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (!highEcpmManager.hasNoCycle()) {
                        AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131966L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                } else {
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131966L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The key here is the chain's sourceId, checked against the same set used for position
        // keys, so a key pending on either path blocks this request.
        if (isPending(seatId)) {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addLoadingPid(seatId);

            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + seatId, StringDecoder.decode(new byte[]{}, new byte[]{}) + highEcpmManager.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));

            final AdLoadManager context = highEcpmManager.getAdContext();

            // The listener and the mode call go to the object returned by cloneRequest, while
            // isTimeout below is still read from the original context.
            AdLoadManager tempContext = AdLoadManager.cloneRequest(context);
            // Either outcome releases seatId, so the key stays pending only until this request
            // reports back.
            tempContext.startLoading(new TimingAdListener() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();

                    releasePendingId(PreLoadManager.this, seatId);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131965L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String error) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(error);

                    releasePendingId(PreLoadManager.this, seatId);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131965L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // 根据超时状态与是否预加载选择加载方式
            if (context.isTimeout()) {
                // Four cases. A timed-out context uses resetCacheFlags for preload and
                // prepareLight otherwise. A context that has not timed out uses prepareFull for
                // preload and startLoad otherwise.
                if (mInitPreLoad) {
                    tempContext.resetCacheFlags();
                } else {
                    tempContext.prepareLight();
                }
            } else {
                if (mInitPreLoad) {
                    tempContext.prepareFull();
                } else {
                    tempContext.startLoad();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 预加载处理方法，用于基于给定的AdLoaderChain请求广告。
     *
     * @param highEcpmManager 广告加载器链，包含广告请求所需的信息和配置。
     */
    public void preload(final AdLoaderChain highEcpmManager) {
        long startTime = System.currentTimeMillis();
        // Always passes true, so the position-config gate in requestAd applies.
        requestAd(highEcpmManager, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isPreLoadStarted() {
        long startTime = System.currentTimeMillis();
        // Reports whether startPreLoad has won its compareAndSet. Once true, it stays true.
        boolean started = mPreLoading.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * 启动广告缓存流水线，用于加载所有广告。
     * 如果当前未处于加载状态，则更新状态并通知广告池管理器加载广告。
     */
    public void startCacheFlow() {
        long startTime = System.currentTimeMillis();
        // Only the first caller reaches loadAll; later calls do nothing beyond timing.
        if (mLoadCache.compareAndSet(false, true)) {
            AdLogger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolManager.getInstance().loadAll();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 公共方法，用于预加载所有广告。
     * 此方法调用内部初始化逻辑。
     */
    public void preLoadAll() {
        long startTime = System.currentTimeMillis();
        // Always passes justWifi true, so when the last position load finishes the fallback check
        // can start the high-eCPM load.
        startInit(true); // 初始化并开始加载
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 启动初始化流程，并根据需要预加载广告数据。
     */
    public void startInit(boolean justWifi) {
        long startTime = System.currentTimeMillis();
        // 原子操作确保同一时间仅执行一次
        if (mPreLoadWithOutAuctionStarted.compareAndSet(false, true)) {
            // The cache is cleaned only on the call that wins the flag, before the config fetch
            // starts: on the first start, or again after a failed fetch has reset the flag.
            AdCacheCleaner.clean();

            // 通过分发器加载预加载配置
            AdConfigManager3.getInstance(SdkBootstrap.getAppContext()).loadPreLoad(new LoadCallback() {
                // Not an override: it is reached only through onSuccess and hands the bean,
                // together with the captured justWifi, to choosePreloadStrategy.
                public void handlePreLoadBean(PreLoadBean bean) {
                    long callbackStart = System.currentTimeMillis();
                    preLoadToCache(PreLoadManager.this, bean, justWifi); // 缓存预加载数据
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131965L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long callbackStart = System.currentTimeMillis();
                    // The result is cast unchecked; any other type makes the cast throw
                    // ClassCastException.
                    handlePreLoadBean((PreLoadBean) result);
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131965L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long callbackStart = System.currentTimeMillis();
                    // Resetting the flag lets a later startInit retry. On success the flag stays
                    // true, so later calls take the warning branch.
                    initFlagOf(PreLoadManager.this).set(false); // 失败时恢复状态
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1712037131965L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // Reached when initialization is already running or has succeeded.
            AdLogger.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发起广告加载任务。
     * 该方法用于启动广告加载流程，具体逻辑由内部方法实现。
     */
    public void beginPreLoad() {
        long startTime = System.currentTimeMillis();
        // Public route to the high-eCPM load that skips both the justWifi test and the in-flight
        // check in handleCacheFallback; the once-only flag still applies.
        startPreLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载缓存广告的方法，根据传入的AdLoadTask对象尝试从缓存中获取广告加载器。
     *
     * @param adLoadTask 广告上下文对象，包含广告位置信息和请求参数
     */
    public void loadCachedAd(final AdLoadManager adLoadTask) {
        // A null task returns at once. Otherwise the task's position key selects a config, and
        // nothing further happens unless that config exists and enables auto-bidding when the
        // cache is not empty.
        long startTime = System.currentTimeMillis();
        if (adLoadTask == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131966L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String position = adLoadTask.getPositionKey();
        PositionConfigBean config = AdCacheManager4.getPositionConfig(position);
        if (config != null) {
            if (config.isCacheNotEmptyAutoBidding()) {
                AdLoader postConfig = null;

                AdLoaderManager2 three = AdLoaderCache5.obtainTertiary();
                // The tertiary cache is asked first, using availability, position key and slot id.
                // Only when it returns null does the lookup fall back to the secondary registry,
                // keyed by the task's sourceId.
                AdLoader slotConfig = three.createLoader(adLoadTask.isAvailable(), adLoadTask.getPositionKey(), adLoadTask.getSlotId(), false);
                if (slotConfig != null) {
                    AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    postConfig = slotConfig;
                } else {
                    AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoaderRegistry adCacheHub = AdLoaderCache5.obtainSecondary();
                    AdLoader preLoadConfig = adCacheHub.findLoader(adLoadTask.getSourceId());
                    if (preLoadConfig != null) {
                        AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        postConfig = preLoadConfig;
                    } else {
                        AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (postConfig != null) {
                    AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + position, StringDecoder.decode(new byte[]{}, new byte[]{}) + postConfig.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + postConfig.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + postConfig.getScore());

                    // When a loader was found, a snapshot of its name, source name, score, tag and
                    // cache time is set as the listener on the cloneRequest result, not on
                    // adLoadTask itself.
                    AdLoadManager adContext = AdLoadManager.cloneRequest(adLoadTask);

                    Snapshot callback = new Snapshot();
                    callback.setTitle(postConfig.getAdName());
                    callback.setLabel(postConfig.getAdSource().getSourceName());
                    callback.setScore(postConfig.getScore());
                    callback.setTag(postConfig.getTag());
                    callback.setTimestamp(postConfig.getCacheTime());
                    AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + postConfig.getScore());

                    adContext.setListener(callback);
                }
            } else {
                AdLogger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 返回预加载初始化流程是否已启动。
     *
     * @return 已启动返回true，否则返回false。
     */
    public boolean isInitialized() {
        long startTime = System.currentTimeMillis();
        // True from the moment startInit wins its compareAndSet, and back to false only if the
        // config fetch fails.
        boolean started = mPreLoadWithOutAuctionStarted.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }
}
