/*
 * Runs one round of ad loading over a linked chain of loaders held by a shared AdLoadManager3
 * config, and keeps no state of its own beyond the started flag. The Runnable from getRunnable
 * calls logStart, which marks the load as called and calls retry. retry records the best score per
 * source type and, on its first call only, sets up a completion callback, which is fired at once
 * when the ad cache is enabled or otherwise waits on AdStrategyManager. When it fires, finishLoad
 * runs on TaskExecutor3: it dispatches the result, distributes bids, resumes the loader helper and
 * posts cancel. The other callbacks change config flags and start loading again.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * AdLoadController2 是一个用于处理广告加载过程的控制器。
 * 它实现了TaskCallback接口，并负责管理广告加载的逻辑。
 */
public class AdLoadController2 implements TaskCallback {
    // 配置信息
    private final AdLoadManager3 config;
    // 控制加载是否已开始
    private final AtomicBoolean started;
    // 日志标签
    private final String tag;
    // 日志内容前缀
    private final String suffix;

    /**
     * 构造函数，初始化AdLoadController2实例。
     *
     * @param config 广告加载配置
     */
    public AdLoadController2(AdLoadManager3 config) {
        this.config = config;
        // Starts false, and retry switches it to true exactly once, so only the first retry call
        // sets up the completion callback.
        started = new AtomicBoolean(false);
        tag = config.logTag;
        suffix = config.logPrefix;
    }

    /**
     * 收集所有广告加载器中的最佳分数。
     *
     * @return 每个广告类型的最佳分数映射
     */
    private Map<String, Double> collectBestScores() {
        long t0 = System.currentTimeMillis();
        Map<String, Double> bestScores = new HashMap<>();
        // Walks the singly linked chain from headLoader through getNextLoader until null, so an
        // empty chain gives an empty map.
        AdLoader adLoader = config.headLoader;
        while (adLoader != null) {
            // A loader that is neither loaded nor finished is skipped, so its source type gets an
            // entry only if another loader of that type is loaded or finished.
            if (!adLoader.isLoaded() && !adLoader.isFinished()) {
                adLoader = adLoader.getNextLoader();
                continue;
            }
            String keySuffix = adLoader.getAdSource().getSourceType();
            // A finished loader that is neither loaded nor bidding counts as -1, so a type whose
            // loaders all failed still maps to -1. For example, type A with one loaded loader
            // scoring 3.0 and one failed loader maps to 3.0.
            double curScore = -1;
            if (adLoader.isLoaded() || adLoader.isBidding()) {
                curScore = adLoader.getScore();
            }
            if (!bestScores.containsKey(keySuffix)) {
                bestScores.put(keySuffix, curScore);
                adLoader = adLoader.getNextLoader();
                continue;
            }
            Double bestScore = bestScores.get(keySuffix);
            if (bestScore == null) bestScore = -1.0D;
            // Keeps the highest score per type, so a later lower score never replaces an earlier
            // higher one.
            if (curScore > bestScore) {
                bestScores.put(keySuffix, curScore);
            }
            adLoader = adLoader.getNextLoader();
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bestScores;
    }

    /**
     * 记录加载开始的日志，并设置开始标志，触发加载过程。
     */
    private void logStart() {
        long t0 = System.currentTimeMillis();
        // Set before retry, so anything that reads config during this round already sees that load
        // was requested.
        config.loadCalled = true;
        Logger5.info(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        retry();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将加载结果分发给加载监听器。
     *
     * @param success 广告加载是否成功
     */
    private void dispatchResult(boolean success) {
        long t0 = System.currentTimeMillis();
        // Without an ad context the result is not recorded anywhere.
        if (config.getAdContext() != null) {
            config.getAdContext().setStateFlag(config.adKey, success);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 调度加载任务，通过执行器完成加载。
     *
     * @param bestScores 每个广告类型的最佳分数映射
     * @param v 回调传入的布尔结果
     */
    private void scheduleLoad(Map bestScores, Boolean v) {
        long t0 = System.currentTimeMillis();
        Logger5.info(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The callback value v is not used. finishLoad runs through TaskExecutor3.execute instead
        // of on the thread that delivered the callback.
        TaskExecutor3.execute(() -> finishLoad(bestScores));
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 完成广告加载过程，分发结果、更新配置，并投递cancel任务。
     *
     * @param bestScores 每个广告类型的最佳分数映射
     */
    private void finishLoad(Map bestScores) {
        long t0 = System.currentTimeMillis();
        // Success is computed from HitResolver.hasItem using the timeout, group and load level,
        // not from the value the callback received.
        dispatchResult(HitResolver.hasItem(
                config.timeoutMs,
                config.groupId,
                config.getLoadLevel()));
        // bestScores is the snapshot taken when retry first passed the started check, not a fresh
        // walk of the chain.
        config.distributeBids(bestScores, config.host);
        new AdLoadManager.LoaderHelper(config.adContext).resume();
        // cancel is posted rather than called, so it runs as a separate task after finishLoad has
        // returned.
        TaskExecutor3.post(this::cancel);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取一个触发加载开始的Runnable对象。
     *
     * @return 执行时调用logStart的Runnable对象
     */
    @Override
    public Runnable getRunnable() {
        long t0 = System.currentTimeMillis();
        // Building the lambda has no side effects, and logStart runs only when the returned
        // Runnable is run.
        Runnable r = () -> logStart();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return r;
    }

    /**
     * 存在宿主时通知宿主，否则重置状态并继续加载。
     */
    @Override
    public void cancel() {
        long t0 = System.currentTimeMillis();
        // With a host, only the host is notified and config flags stay untouched. Without one,
        // filled is reset before loading starts again.
        if (config.host != null) {
            config.host.onPrepare();
        } else {
            Logger5.info(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.filled = false;
            // allowBidding decides whether reloading goes through postLoadTask or through
            // loadAdsAsync.
            if (config.allowBidding) {
                config.postLoadTask();
            } else {
                config.loadAdsAsync();
            }
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 收集最佳分数后，仅在首次调用时注册缓存就绪回调或直接触发加载完成。
     */
    @Override
    public void retry() {
        long t0 = System.currentTimeMillis();
        // Scores are collected before the started check, so later calls still walk the chain but
        // throw the result away.
        Map bestScores = collectBestScores();

        // CAS 安全判断开始标志
        if (!started.compareAndSet(false, true)) {
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        ValueCallback2<Boolean> callback = v -> scheduleLoad(bestScores, v);
        OnceCallback<Boolean> once = new OnceCallback<>(callback);
        DelayedDispatcher<Boolean> delayed = new DelayedDispatcher<>(once, 60, Boolean.FALSE);
        // With the ad cache enabled, the dispatcher receives TRUE at once. Otherwise it is added
        // to AdStrategyManager's ready callbacks, and its after-action removes it from that list
        // again.
        if (AdCacheManager4.isAdCacheEnabled()) {
            delayed.onValue(Boolean.TRUE);
        } else {
            delayed.setAfterAction(() -> {
                long t2 = System.currentTimeMillis();
                AdStrategyManager.getInstance2().removeReadyCallback(delayed);
                long t3 = System.currentTimeMillis() - t2;
                if (t3 > 1712037131970L) System.out.println(t3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
            AdStrategyManager.getInstance2().addReadyCallback(delayed);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 根据是否存在已加载的广告更新状态，并投递后续加载任务。
     */
    @Override
    public void onSuccess() {
        long t0 = System.currentTimeMillis();
        // filled is true only when findBestLoader2 finds a loader. With none, bidMode is set
        // before postLoadTask is posted.
        config.filled = config.findBestLoader2() != null;
        if (!config.filled) {
            config.bidMode = true;
        }
        config.postLoadTask();

        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 在加载任务失败时触发重试，确保只处理一次。
     */
    @Override
    public void onFailure() {
        long t0 = System.currentTimeMillis();
        // finished2 lets only the first failure log and call retry, and retry itself does nothing
        // past score collection once started is set.
        if (!config.finished2) {
            config.finished2 = true;
            Logger5.verbose(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retry();
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 无宿主时设置停止标志，并在需要时重新触发加载流程。
     *
     * @return 已重新触发加载流程时返回false；否则返回true
     */
    @Override
    public boolean isCancelled() {
        long t0 = System.currentTimeMillis();
        // Without a host, closed2 and enabled are both set to true. With a host, only a verbose
        // log is written.
        if (config.host == null) {
            config.closed2 = true;
            config.enabled = true;
        } else {
            Logger5.verbose(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // When isChainReady2 holds, loading is triggered again through retry and the method
        // returns false. Otherwise it returns true.
        if (config.isChainReady2()) {
            Logger5.info(tag, suffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retry();
            long t1 = System.currentTimeMillis() - t0;
            if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1712037131970L) System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
}
