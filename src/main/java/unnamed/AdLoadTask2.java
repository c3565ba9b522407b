/*
 * Runs one bidding round for an ad placement on a shared AdLoadManager3 context. isCancelled is
 * checked first and stops the round when the loader queue is empty. Otherwise the runnable from
 * getRunnable calls retry, which does four things: it gathers the best price per ad source from
 * the loader chain, reports the overall best, starts a 5000 ms timeout on the context's handler,
 * and sends the prices to AdConfigManager3 with this task as target. A usable position config goes
 * to an AdSlot2 host, while an empty result, a wrong host type or the timeout goes through
 * onError. Both paths end in cancel, which either prepares the host or falls back to a new load.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载任务
 *
 */
public class AdLoadTask2 implements TaskCallback, AdLoadCallback {

    /**
     * 竞价超时时间
     */
    public static final int TIMEOUT_MILLIS = 5 * 1000;
    /**
     * Log tag copied from the context so every log line of this task shares it.
     */
    private final String logTag;
    /**
     * Shared load state that this task both reads and writes: loader chain, handler, host and
     * flags.
     */
    private final AdLoadManager3 loadContext;
    /**
     * Same object as loadContext.adContext. onError reports only while it is non-null and not
     * destroyed, and reportBestBid wraps it in a LoaderHelper.
     */
    private final AdLoadManager adLoader;
    /**
     * 标识广告位请求任务是否已启动
     */
    private final AtomicBoolean loadStarted;
    /**
     * 标识广告位请求任务是否超时
     */
    private volatile boolean timedOut;
    /**
     * 广告位的广告源是否有可用的广告
     */
    private volatile boolean hasBid;
    /**
     * 竞价请求开始时间;
     */
    private long requestStartTime;

    /**
     * Placement id copied from the context in isCancelled and used only as a log prefix, so logs
     * written before isCancelled runs show null.
     */
    private String requestKey;

    /**
     * Kept as one instance so postDelayed in retry and removeCallbacks in onError and onSuccess
     * refer to the same Runnable. Removing a newly built lambda would not cancel the pending
     * timeout.
     */
    private final Runnable timeoutTask;

    public AdLoadTask2(AdLoadManager3 loadContext) {
        this.loadContext = loadContext;
        this.logTag = loadContext.logTag;
        this.adLoader = loadContext.adContext;
        this.loadStarted = new AtomicBoolean(false);
        this.timedOut = false;

        this.timeoutTask = () -> {
            onTimeout();
        };
    }

    private void onTimeout() {

        long startTime = System.currentTimeMillis();

        // onError runs before timedOut is set, so the timeout still passes onError's timedOut
        // check and, while the loader is alive, is reported with code 500 and calls cancel.
        // Setting the flag afterwards makes a late onSuccess(PositionConfigBean) drop its result.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        timedOut = true;

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectBids() {
        long startTime = System.currentTimeMillis();

        Map<String, Double> priceMap = new HashMap<>();
        AdLoader loader = loadContext.headLoader;

        String bestKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // bestPrice starts at 0, so only a positive price replaces bestKey. If no loader priced
        // above 0, the reported best bid is 0 with the initial key.
        double bestPrice = 0;

        // 收集各广告源的最高价格, 并记录最高出价
        while (loader != null) {
            // Loaders that are neither loaded nor served from cache add no entry to the map.
            if (!loader.isLoaded() && !loader.isFromCache()) {
                // 跳过不可用的广告源
                loader = loader.getNextLoader();
                continue;
            }
            String sourceName = loader.getSource().getSourceType();
            // Example: loaders A (type x, bidding, eCPM 3.0), B (type x, bidPrice set, eCPM 5.0)
            // and C (type y, neither) give {x=5.0, y=-1.0} and a best bid of 5.0 from x.
            double price = (loader.isBidding() || loader.bidPrice != null) ? loader.getEcpm() : -1;
            if (!priceMap.containsKey(sourceName)) {
                priceMap.put(sourceName, price);
            } else {
                Double cache = priceMap.get(sourceName);
                // For a repeated source type the larger of the stored and new price is kept; a
                // null entry counts as -1.
                if (price > (cache == null ? -1 : cache)) {
                    priceMap.put(sourceName, price);
                }
            }
            if (price > bestPrice) {
                bestKey = sourceName;
                bestPrice = price;
            }
            loader = loader.getNextLoader();
        }

        // The single best price is reported with its source type and the context's adKey before
        // the per-source map is returned.
        reportBestBid(bestPrice, bestKey, loadContext.adKey);

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceMap;
    }

    /**
     * Returns an empty string when the map is null or Logger5 logging is off, so JSON
     * serialization happens only when the text can be logged.
     */
    private String toJsonOrEmpty(Map<?, ?> map) {
        long startTime = System.currentTimeMillis();

        if (map == null || !Logger5.isEnabled()) {

            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1712037131969L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String json = JSON.toJSONString(map);

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Wraps adLoader in a new LoaderHelper and forwards price, source and position to
     * reportRevenue.
     */
    private void reportBestBid(double price, String source, String position) {
        long startTime = System.currentTimeMillis();

        new AdLoadManager.LoaderHelper(adLoader).reportRevenue(price, source, position);

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both closed2 and enabled on the shared context. Called when the host is missing, when
     * the loader queue is empty, and before cancel falls back to a new load.
     */
    private void markFlagsSet() {
        long startTime = System.currentTimeMillis();

        loadContext.closed2 = true;
        loadContext.enabled = true;

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Target of getRunnable: sets bidMode on the context, logs, and starts the round via retry,
     * which returns at once if it already ran.
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();

        loadContext.bidMode = true;
        // 重试
        Logger5.info(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        retry();

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the volatile hasBid flag, which is set only in onSuccess(PositionConfigBean) after a
     * non-empty config reached an AdSlot2 host.
     */
    private boolean isBidReady() {

        long startTime = System.currentTimeMillis();
        boolean result = hasBid;

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onError(int code, String reason) {

        long startTime = System.currentTimeMillis();

        Logger5.debugChunked(
                logTag,
                requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason
        );
        // 移除超时回调
        loadContext.loadHandler.removeCallbacks(timeoutTask);
        // The event report and cancel happen only when the error did not come after a timeout and
        // the loader is still alive. Otherwise the call just logs and clears the pending timeout.
        if (!timedOut && adLoader != null && !adLoader.isDestroyed()) {
            // 需要进行广告上报(非超时上报, 且存在广告加载器)
            long uptimeMillis = SystemClock.uptimeMillis();

            AdPositionConfig config = new AdPositionConfig();
            config.setLoaderHash(adLoader.hashCode());
            config.setAdKey(loadContext.adKey);
            config.setSessionId(AdLoadManager.getCallback(adLoader).getAdId());
            // Start and end both come from SystemClock.uptimeMillis, with the start stamped in
            // reportBids, so their difference is the bid request's duration on one clock.
            config.setStartTime(requestStartTime);
            config.setEndTime(uptimeMillis);
            config.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setErrorCode(code);
            config.setErrorMessage(reason);
            config.setExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setLoadType(adLoader.getAdState());
            config.setStatus(4);
            EventReporter3.reportEvent(config);
            // With hasBid still false, cancel falls back to a new load instead of preparing the
            // host.
            cancel();
        }

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable getRunnable() {
        long startTime = System.currentTimeMillis();

        // The runnable defers to retryLoad, so running it sets bidMode and starts the round at
        // most once per task.
        Runnable runnable = this::retryLoad;

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void cancel() {

        long startTime = System.currentTimeMillis();

        // 结束竞价
        if (!(loadContext.host != null && isBidReady())) {
            // Reached when the host is null or no bid arrived; the log names the case, with no-bid
            // checked first. Then filled is cleared, flags are set, and loading restarts through
            // postLoadTask when allowBidding is set and loadAdsAsync otherwise.
            if (!isBidReady()) {
                Logger5.info(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            loadContext.filled = false;
            // 重置状态标记
            markFlagsSet();
            if (loadContext.allowBidding) {
                loadContext.postLoadTask();
            } else {
                loadContext.loadAdsAsync();
            }
        } else {
            // With a host and a bid, the host is asked to prepare the config that onSuccess
            // stored, instead of reloading.
            Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadContext.host.onPrepare();
        }

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void retry() {

        long startTime = System.currentTimeMillis();

        // compareAndSet lets only the first call on this task run the round; later calls from
        // onFailure or retryLoad return at once.
        if (!loadStarted.compareAndSet(false, true)) {
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1712037131969L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Map<String, Double> priceMap = collectBids();
        // 恢复广告加载
        new AdLoadManager.LoaderHelper(loadContext.adContext).resume();
        // The timeout is posted before reportBids sends the request, so a response that never
        // arrives still ends the round after 5000 ms through onTimeout.
        loadContext.loadHandler.postDelayed(timeoutTask, 5 * 1000);
        // 上报竞价信息
        reportBids(priceMap, this);

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess(PositionConfigBean result) {
        long startTime = System.currentTimeMillis();

        Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 广告加载结束，移除超时计时回调
        loadContext.loadHandler.removeCallbacks(timeoutTask);
        // A response after onTimeout is only logged, because the timeout has already gone through
        // onError.
        if (timedOut) {
            Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1712037131969L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null result, a missing or empty ad config list, and a host that is not an AdSlot2 all
        // become onError with code -500. That path reports the failure and falls back through
        // cancel.
        if (result == null || result.getAdConfig() == null || result.getAdConfig().size() == 0) {
            // 竞价失败, 未返回广告源
            Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (!(loadContext.host instanceof AdSlot2)) {
            Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // hasBid is set before cancel so cancel takes the host branch and calls onPrepare on
            // this AdSlot2.
            hasBid = true;
            // expireTime holds the elapsed uptime since reportBids sent the request; for example,
            // sent at 10000 ms and answered at 10350 ms gives 350.
            long expireTime = SystemClock.uptimeMillis() - requestStartTime;
            AdSlot2 adSlot = (AdSlot2) loadContext.host;
            adSlot.setExpireTime2(expireTime);
            adSlot.updatePositionConfig(result);
            cancel();
        }

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onSuccess() {
        long startTime = System.currentTimeMillis();

        // filled records whether findBestLoader2 found a loader. When none exists, the loaders are
        // cleared with clearLoaders(true), and postLoadTask runs in both cases.
        loadContext.filled = loadContext.findBestLoader2() != null;
        if (!loadContext.filled) {
            // 没有可展示的广告, 清除广告加载器
            loadContext.clearLoaders(true);
        }
        loadContext.postLoadTask();

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailure() {

        long startTime = System.currentTimeMillis();

        // finished2 on the shared context lets only the first failure trigger retry, and retry's
        // own loadStarted guard still applies.
        if (!loadContext.finished2) {
            loadContext.finished2 = true;
            Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            retry();
        }

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the bid request: the map is logged as JSON in debug builds, then packed into Options
     * and handed to AdConfigManager3 for the app context.
     */
    public void reportBids(Map<String, Double> priceMap, AdLoadCallback callback) {

        long startTime = System.currentTimeMillis();

        if (SdkBootstrap.isDebugEnabled()) {
            Logger5.debugChunked(
                    logTag,
                    requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJsonOrEmpty(priceMap)
            );
        }

        // Options carries the context's ad type, ad key, source name and ad state, plus mode 1,
        // the price map and the given callback as target. withEnabled is true only when an ad
        // listener exists and its isFlag returns true.
        Options options = Options.newBuilder()
                .withName(loadContext.adType)
                .withTitle(loadContext.adKey)
                .withKey(loadContext.sourceName)
                .withCount(loadContext.adContext.getAdState())
                .withEnabled(AdLoadManager.getAdListener(loadContext.adContext) != null && AdLoadManager.getAdListener(loadContext.adContext).isFlag())
                .withMode(1)
                .withValues(priceMap)
                .withTarget(callback)
                .build();

        // Stamped right before the request goes out; onSuccess and onError measure against it, and
        // it stays 0 until this runs.
        requestStartTime = SystemClock.uptimeMillis();

        AdConfigManager3.getInstance(loadContext.appContext).loadPositionConfig(options);

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();

        // requestKey is set here, so this method must run before the others for their logs to
        // carry the placement id.
        requestKey = loadContext.placementId;

        // Without a host the flags are set, but the check continues to the queue test.
        if (loadContext.host == null) {
            markFlagsSet();
        }

        Logger5.debugChunked(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty loader queue ends the round at once: flags are set, cancel restarts loading,
        // and false is returned. True is returned when the queue still holds loaders.
        if (loadContext.isHeadEmpty()) {
            // 广告加载队列已空, 终止竞价
            Logger5.info(logTag, requestKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            markFlagsSet();

            cancel();
            long endTime = System.currentTimeMillis();
            long diff = endTime - startTime;
            if (diff > 1712037131969L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long endTime = System.currentTimeMillis();
        long diff = endTime - startTime;
        if (diff > 1712037131969L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
