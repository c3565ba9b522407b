package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载管理器
 */
public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {
    private static final int LOAD_LIMIT = 25;
    public AdLoaderChain host;
    public boolean autoLoad;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public boolean bidMode;
    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();
    private TaskCallback scheduler;
    private AdLoader pendingLoader;

    public void handleLoaderResult(AdLoader loader) {
        long startTimestamp = System.currentTimeMillis();

        if (isChainReady()) {
            long endTimestamp = System.currentTimeMillis();
            if (endTimestamp - startTimestamp > 1712037131943L) {
                System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Boolean loaded = loadedStates.get(loader);
        if (loader.allowBid &&
                ((loader.isLoaded() && Boolean.TRUE.equals(loaded)) ||
                        (loader.isBidType() && bidMode) ||
                        (loader.isLoading() && bidMode))) {

            if (loader.isLoaded() && Boolean.TRUE.equals(loaded)) {
                loadedStates.remove(loader);
            }
            Logger5.warn(logTag, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            loadNext(loader);
            saveLoader(sourceId, loader);
            if (autoLoad && adContext != null) {
                adContext.storeInCache(sourceId);
            }

            long endTimestamp = System.currentTimeMillis();
            if (endTimestamp - startTimestamp > 1712037131943L) {
                System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (bidMode) {
            if (loader.isLoaded() && loader.isCacheable() && !loadedStates.containsKey(loader)) {
                long t = SystemClock.uptimeMillis();
                loader.getLoadStat().setFinishTime(t);
                if (loader.isLoaded()) {
                    loader.getLoadStat().setCacheTime(t);
                }
                Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                EventReporter3.reportEventSync(loader.getLoadStat(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }
            tryRequestNext();

            long endTimestamp = System.currentTimeMillis();
            if (endTimestamp - startTimestamp > 1712037131943L) {
                System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // ecpm 低于限定值时修改加载器状态
        if (adContext.isSlotBusy() && loader.isBidType()) {
            Double ecpmLimit = adContext.getBidLimitEcpm();
            if (loader.getEcpm() < ecpmLimit) {
                loader.lowPrice = true;
                loader.allowBid = false;
                loader.bidDiscarded = true;
            }
        }

        if (hasNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.onFailure();
        }

        if (loadedStates.containsKey(loader) || !(loader instanceof BiddingAdLoader) || !loader.isBidType() || !loader.isLoaded() || loader.allowBid || loader.bidDiscarded) {
            Logger5.debugChunked(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadHandler.removeMessages(1, loader);
            loadedStates.remove(loader);

            if (isLoaderReady2(loader)) {
                if (loader.allowBid) {
                    onLoaderRemoved(loader);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    detachLoader(loader, false);
                    saveLoader(sourceId, loader);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    appendLoader(loader);
                }

                AdLoader bestLoader = findBestLoader2();
                if (bestLoader != null) {
                    bestLoader.attachObserver(this);
                    Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), sequential);

                    if (!autoLoad) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(bestLoader, false);
                        activateLoader(bestLoader);
                    }
                }

                if (isChainReady2()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (bestLoader != null) {
                        filled = true;
                        Logger5.infoWithFile(logTag, adKey + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getSource().getName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getPriceInfo(), sequential);
                    }
                    postLoadTask();
                } else {
                    Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                }

                long endTimestamp = System.currentTimeMillis();
                if (endTimestamp - startTimestamp > 1712037131943L) {
                    System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (isChainReady2() && findBestLoader2() != null) {
                mainHandler.removeCallbacksAndMessages(null);
                filled = true;
                postLoadTask();

                long endTimestamp = System.currentTimeMillis();
                if (endTimestamp - startTimestamp > 1712037131943L) {
                    System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (shouldReleaseWait()) {
                mainHandler.removeCallbacksAndMessages(null);
                Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                scheduler.onSuccess();
            }

            long endTimestamp = System.currentTimeMillis();
            if (endTimestamp - startTimestamp > 1712037131943L) {
                System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loadedStates.put(loader, Boolean.FALSE);
        scheduleLoaderTimeout(loader);
        Logger5.debugChunked(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((BiddingAdLoader) loader).notifyFinish();
        loader.loadTiming.setNotifyTime(SystemClock.uptimeMillis());

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131943L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setStrategy(TaskCallback strategy) {
        long startTimestamp = System.currentTimeMillis();

        this.scheduler = strategy;
        blocked = strategy instanceof AdLoadController2 || strategy instanceof AdLoadTask2;

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131943L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postLoadTask() {
        long startTimestamp = System.currentTimeMillis();

        TaskExecutor3.execute(this::runLoadCycle, false);

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131943L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTimestamp = System.currentTimeMillis();

        super.destroy();
        if (host != null) {
            host.destroy();
        }
        mainHandler.removeCallbacksAndMessages(null);
        loadHandler.removeCallbacksAndMessages(null);

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131944L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {
        long startTimestamp = System.currentTimeMillis();

        loaders.clear();

        if (!scheduler.isCancelled()) {
            long endTimestamp = System.currentTimeMillis();
            if (endTimestamp - startTimestamp > 1712037131943L) {
                System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = headLoader;
        Logger5.info(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (allowBidding ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        while (loader != null) {
            String phase = loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : loader.isBidType() ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + phase
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            loader.load();
            getAdContext().incrementKeyCount(statKey);
            loader = loader.getNext();
        }

        mainHandler.postDelayed(scheduler.getRunnable(), expireTime);
        new AdLoadManager.LoaderHelper(adContext).pause();

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131943L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
