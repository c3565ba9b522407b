package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Abstract: subclasses supply onLoaderChanged, and fields used throughout, such as headLoader,
 * filled, logBuffer, listener, adContext, expireTime, allowBidding and loaders, are inherited from
 * AdLoaderChain.
 */
public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {
    public static final int NO_RESULT = -1;
    /**
     * Message code that sendLoadMessage posts with the loader as obj; when loadHandler receives it
     * after expireTime, that loader is marked TRUE in loadedStates.
     */
    public static final int MSG_AD_LOADED = 1;
        /**
         * Cap on the loaders isChainReady visits, so a chain whose next links loop back still
         * stops after 25 steps.
         */
        private static final int LOAD_LIMIT = 25;

        /**
         * In bid mode result handling only records timing and calls tryRequestNext, the
         * isChainReady2 gate is skipped in updateQueueState and onBidComplete, and loadAd zeroes
         * the ecpm before loading.
         */
        public boolean bidMode;
    public AdLoader activeLoader;

        /**
         * Request handed in through handleRequest; when set, onBidComplete proceeds only while it
         * is loading or filled, and updateQueueState requests only when it has no cycle or is
         * done.
         */
        public AbstractAdLoadManager currentRequest;

        /**
         * Set by beginLoading and handleTimeout; while true, dispatchLoader parks the pending
         * loader's result in loaders instead of acting on it, and loadAndShow no longer stops at
         * its no-cycle check.
         */
        public boolean paused;

        /**
         * Set by finishLoading(AdLoader); afterwards loadAndShow skips findBestLoader and takes
         * its no-loader branch, and onBidComplete stops waiting on a chained loader.
         */
        private boolean fallbackTriggered;  // 当前Loader
    /**
     * Bidding loader that loadAndShow or runLoadCycle is waiting on; dispatchLoader treats its
     * result separately, and handleTimeout passes it to finishLoading when the wait ends.
     */
    private AdLoader pendingLoader;
    private boolean loadStarted;
    /**
     * Loader set aside in loadAndShow when the request's currentLoader won while this loader was
     * still bidding; dispatchLoader saves it if it succeeds, otherwise the posted beginLoading
     * runs after expireTime.
     */
    private AdLoader lastLoader;

    /**
     * Parent chain set by setParent2; loadAndShow compares against its primary and secondary
     * loaders when enabled is false, updateQueueState always requests while it is null, and
     * destroy destroys it as well.
     */
    public AdLoaderChain host;
    public boolean loadCalled;

    /**
     * 控制链是否工作。
     */
    public boolean enabled;
    public boolean preloaded;
    private boolean callStart = false;

    /**
     * Main-thread handler for the delayed steps beginLoading, handleTimeout and the scheduler's
     * runnable; several paths call removeCallbacksAndMessages(null) on it, which cancels all of
     * them at once, not only the one that path armed.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept apart from mainHandler, so the blanket clears of mainHandler leave pending
     * MSG_AD_LOADED messages in place; handleLoaderResult cancels them one loader at a time with
     * removeMessages.
     */
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Each method here times its own body and prints the duration only when it passes the
            // fixed bound checked at its end; this never changes what the method does or returns.
            long start = System.currentTimeMillis();
            int what = msg.what;
            if (what == MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                // Marks the loader's wait as expired; isChainReady2 then counts a bidding loader
                // with TRUE as settled, and the first branch of handleLoaderResult consumes the
                // TRUE entry.
                AdLoadManager3.getLoaderResults(AdLoadManager3.this).put(loader, Boolean.TRUE);
                Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getAdSource().getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}), sequential);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131942L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    /**
     * Wait state per loader: FALSE once handleLoaderResult arms the delayed message for a freshly
     * loaded bidding loader, TRUE after the message fires, and absent when no wait is armed or it
     * was cleared.
     */
    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();

        /** 底价*/
        private double bestPrice = -1.0d;
    public boolean finished2 = false;
    /**
     * 为 true 且存在首个加载器时，直接通知广告上下文。
     */
    public boolean autoLoad;

        /**
         * handleRequest sets this true when there is no request or the request has no
         * currentLoader, so after a handled request a false value means currentLoader is non-null
         * and can be compared against.
         */
        public boolean closed2;

    // 加载状态
    private boolean chained;


        /**
         * Loader taken from the request in handleRequest; whenever the chain's best does not beat
         * it, it is detached from the chain that owns it and activated instead.
         */
        public AdLoader currentLoader;
	/**
	 * Guard for finishLoading(): it is set only after a winner has been activated, so the win and
	 * loss notifications go out at most once per instance.
	 */
	private boolean finished = false;

    private static final int DEFAULT_LIMIT = 25;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
    /**
     * Strategy from setStrategy; handleLoaderResult reports onFailure or onSuccess to it,
     * onLoadStart calls retry, and onPrepare posts its runnable.
     */
    private TaskCallback scheduler;
    /** 由自动策略或服务端竞价驱动（AdLoadController2、AdLoadTask2） */
    private boolean blocked;
    private static final int MAX_CHAIN_LENGTH = 25;
    public AdLoaderChain parentChain;

    /**
     * Settings go straight to AdLoaderChain; the handlers and maps are ready at construction, but
     * scheduler stays null until setStrategy is called.
     */
    public AdLoadManager3(Settings2 iData) {
        super(iData);
    }

    // ================================ 加载链 ================================

    private void beginLoading(final AdLoader mainLoader) {
        long start = System.currentTimeMillis();
        // Pausing also lets loadAndShow pass its no-cycle check on the rerun that
        // finishLoading(AdLoader) starts.
        this.paused = true;
        Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{},
                new byte[]{}), sequential);
        // Posted by loadAndShow for the loader kept as lastLoader: it goes to loadNext, and
        // selection restarts with the priced search turned off.
        finishLoading(mainLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when every loader visited from headLoader is ready and not yet finished,
     * and an empty chain also counts as ready. handleLoaderResult ignores results while this
     * holds; for example, a ready, unfinished head followed by a loader that is not ready gives
     * false, so the result is processed.
     */
    private boolean isChainReady() {
        long start = System.currentTimeMillis();
        AdLoader curLoader = this.headLoader;
        int countLoaderLimit = LOAD_LIMIT;
        while (curLoader != null && countLoaderLimit > 0) {

            if (curLoader.isReady()) {
                // A ready loader that has already finished ends the walk with false, exactly like
                // one that is not ready.
                if (curLoader.finished) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1712037131943L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1712037131943L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            curLoader = curLoader.getNextLoader();
            countLoaderLimit--;
        }
        // Reaching zero means 25 links were followed; a stack trace is logged only when logging is
        // enabled, and the method still returns true.
        if (countLoaderLimit == 0 && Logger.isEnabled()) {
            Logger.debugThrowable(logTag, placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
            // 防止链条出现循环死链
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131943L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Posted by requestAd once a head loader exists; it logs that loader's name and informs the
     * listener if one is set.
     */
    private void dispatchLoaded(AdLoader bestLoadedLoader) {
        long start = System.currentTimeMillis();
        Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoadedLoader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the ad context to request adKey only when the chain counts as ready and a request is
     * needed; this is the whole of onBidComplete when allowBidding is set, and onLoaderReady also
     * calls it.
     */
    private void updateQueueState() {
        long start = System.currentTimeMillis();
        Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Bid mode skips the readiness walk entirely.
        boolean isChainReady = bidMode || isChainReady2();
        // A request is needed when there is no host, when enabled is set with no request handed
        // in, or when the handed-in request has no cycle or is done; for example, host set,
        // enabled true and currentRequest null gives true.
        boolean needLoadAd = host == null || (enabled && currentRequest == null) || (currentRequest != null && (currentRequest.hasNoCycle() || currentRequest.isRequestDone()));
        Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isChainReady
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + needLoadAd);

        if (isChainReady && needLoadAd) {
            getAdContext().requestAd(adKey);
            Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ================================ 智能查找 ================================

    private AdLoader findBestLoader() {
        // Walks the whole chain without a step cap, unlike findBestLoader2, and keeps the loader
        // passing isLoaderReady2 with the highest non-null bidPrice; for example, prices 1.5,
        // none, 2.0, 2.0 return the third loader.
        long start = System.currentTimeMillis();
        AdLoader lastLoadedLoader = this.headLoader;
        if (lastLoadedLoader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131943L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bestLoader = null;
        while (lastLoadedLoader != null) {
            if (isLoaderReady2(lastLoadedLoader)) {
                // Only loaders with a price count; a higher price wins
                Double price = lastLoadedLoader.bidPrice;
                // bestLoader only ever holds a loader with a price, and the strict comparison
                // keeps the earlier loader on a tie.
                if (price != null && (bestLoader == null || price > bestLoader.bidPrice)) {
                    bestLoader = lastLoadedLoader;
                }
            }
            lastLoadedLoader = lastLoadedLoader.getNextLoader();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131943L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Static accessor that lets the anonymous loadHandler reach loadedStates; it returns the live
     * map, so writes through it change this manager's state.
     */
    public static Map getLoaderResults(AdLoadManager3 adLoadManager) {
        long start = System.currentTimeMillis();
        Map<AdLoader, Boolean> r = adLoadManager.loadedStates;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Posted at the end of loadAndShow; it appends five lines about the head loader to the ad
     * context log only when both exist, yet always logs and notifies the listener.
     */
    private void notifyBestLoaded() {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = getFirstLoader();
        if (adContext != null && bestLoader != null) {
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getAdSource().getSourceName());
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getAdId());
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getLoaderId());
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adContext.isReady2());
            adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName());
        }

        // With no head loader the log line uses an empty name, and the listener is still notified.
        String loaderName = bestLoader != null ? bestLoader.getLoaderName() : "";
        Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{},
                new byte[]{}), sequential);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

           // 小于 0 表示未设置

    private void runLoadCycle() {
        // Selection step posted by postLoadTask. It decides between the chain's best bid, the
        // request's currentLoader and the floor price, activates the winner, and finishes with
        // startLoading, unless one of the early returns stops it.
        long dropHead = System.currentTimeMillis();
        // 自拉模式
        if (autoLoad) {
            // With autoLoad set a result was already delivered, so only the cache is refreshed
            // until finishLoading(AdLoader) clears the flag.
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdContext() != null) {
                getAdContext().storeInCache(sourceId);
            }
            long dropTail = System.currentTimeMillis() - dropHead;
            if (dropTail > 1712037131944L) {
                System.out.println(dropTail + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside bid mode the cycle proceeds only once hasNoCycle() reports true.
        if (!bidMode && !hasNoCycle()) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            long dropTailColor = System.currentTimeMillis() - dropHead;
            if (dropTailColor > 1712037131944L) {
                System.out.println(dropTailColor + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Both searches run: bestLoader (uncapped, isLoaderReady2 only) feeds the enabled
        // comparison, and bestLoader2 (capped at 25, and also requiring loaded and valid) feeds
        // the floor and fallback comparisons.
        AdLoader bestLoader = findBestLoader();
        AdLoader bestLoader2 = findBestLoader2();
        if (bestLoader2 == null) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader2.getPrice());
        }
        boolean hasBest2 = false;
        boolean hasBest = false;
//        如果 bestPrice 已设置（>= 0.0），且 bestLoader2 的价格不低于它，就使用 bestLoader2
        if (!enabled) {
            Logger5.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // For example, a floor of 3.0 with bestLoader2 at 3.5 proceeds; at 2.0, or with the
            // floor still at its initial -1, the method returns below.
            if (bestPrice >= 0.0 && bestLoader2 != null) {
                double p2 = bestLoader2.getPrice();
                if (p2 >= bestPrice) {
                    Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + p2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasBest2 = true;
                }
            }
            if (!hasBest2) {
                Logger5.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long dropTailBackground = System.currentTimeMillis() - dropHead;
                if (dropTailBackground > 1712037131944L) {
                    System.out.println(dropTailBackground + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (bestLoader != null && !closed2
                && currentLoader.getBidPrice() > bestLoader.getPrice()) {
            // Reached only with enabled set; the request's currentLoader outbids the chain's best,
            // for example 4.0 against 3.0, so it wins outright.
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            hasBest = true;
        } else if (bestLoader == null) {
            Logger5.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (hasBest) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            // filled marks that a chosen loader is held, which getActiveLoader and
            // findCachedLoader require; the winner is first detached from the chain that owns it,
            // then activated here.
            filled = true;
            AdLoaderChain p3 = currentLoader.getOwnerChain();
            if (p3 != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                p3.detachLoader(currentLoader, false);
            }
            activateLoader(currentLoader);
        } else if (hasBest2) {
            // chained records that the activated loader is a loaded, ready bid still to be
            // settled; the block after the branches then recomputes filled and may set
            // pendingLoader.
            if (bestLoader2.isReady() && bestLoader2.isLoaded()) {
                chained = true;
            }
            activateLoader(bestLoader2);
        } else {
            // No winner yet: outside bid mode, wait until isChainReady2 finds every loader
            // consumed or settled.
            if (!isChainReady2() && !bidMode) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                long dropTailChange = System.currentTimeMillis() - dropHead;
                if (dropTailChange > 1712037131944L) {
                    System.out.println(dropTailChange + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (bestLoader2 != null) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                // enabled is always true on this path, so this test reduces to !closed2, meaning a
                // request loader exists to compare against.
                if (!enabled || !closed2) {
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            bestLoader2.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            currentLoader.getPrice(), sequential);
                    // Ties favour the chain: bestLoader2 at 2.0 against currentLoader at 2.0
                    // activates bestLoader2, while 1.8 would fall back to currentLoader.
                    if (bestLoader2.getPrice() >= currentLoader.getPrice()) {
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        if (bestLoader2.isReady() && bestLoader2.isLoaded()) {
                            chained = true;
                        }
                        activateLoader(bestLoader2);
                    } else {
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        filled = true;
                        if (currentLoader != null) {
                            AdLoaderChain helper = currentLoader.getOwnerChain();
                            if (helper != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                helper.detachLoader(currentLoader, false);
                            }
                        }
                        activateLoader(currentLoader);
                    }
                } else {
                    // With no request loader, the chain's best is taken unconditionally.
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    if (bestLoader2.isReady() && bestLoader2.isLoaded()) {
                        chained = true;
                    }
                    activateLoader(bestLoader2);
                }
            } else {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sequential);
                // No candidate and no request loader: requestAd reports to the listener, posting
                // onLoadFailed when the chain has no head loader.
                if (closed2) {
                    requestAd();
                    long dropTailLabel = System.currentTimeMillis() - dropHead;
                    if (dropTailLabel > 1712037131944L) {
                        System.out.println(dropTailLabel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adType, sequential);
                // Falls back to the request's loader even though the chain offered no candidate.
                filled = true;
                if (currentLoader != null) {
                    AdLoaderChain helper = currentLoader.getOwnerChain();
                    if (helper != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        helper.detachLoader(currentLoader, false);
                    }
                }
                activateLoader(currentLoader);
            }
        }
        // For a chained winner, filled follows whether any usable priced loader remains, and a
        // loaded, ready bidding winner becomes pendingLoader so that dispatchLoader handles its
        // later result.
        if (chained) {
            filled = findBestLoader2() != null;
            AdLoader activeLoader = getActiveLoader();
            if (activeLoader instanceof BiddingAdLoader && activeLoader.isReady()) {
                if (activeLoader.isLoaded()) {
                    pendingLoader = activeLoader;
                }
            }
        }
        // startLoading sets autoLoad, so the next runLoadCycle returns at its first check.
        startLoading();
        long dropTailCurrency = System.currentTimeMillis() - dropHead;
        if (dropTailCurrency > 1712037131944L) {
            System.out.println(dropTailCurrency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
	/**
	 * Run by dispatchLoader after the pending loader wins; it logs like notifyBestLoaded but with
	 * code id and ecpm, and logs and notifies only when a listener is set.
	 */
	private void reportAdLoaded() {
		long t0 = System.currentTimeMillis();
		if (adContext != null) {
			AdLoader firstLoader = getFirstLoader();
			if (firstLoader != null) {
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSource().getSourceName());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getCodeId());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getEcpm());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + adContext.isReady2());
				adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSourceName());
			}
		}
		if (listener != null) {
			AdLoader firstLoader = getFirstLoader();
			String sourceName = firstLoader != null ? firstLoader.getSourceName() : "";
			AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + sourceName + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
			listener.onAdLoaded();
		}
		long cost10 = System.currentTimeMillis() - t0;
		if (cost10 > 1712037131944L) {
			System.out.println(cost10 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Wrapper around markUsed that loadAd calls right after load().
	 */
	private void markLoaderUsed(AdLoader loader) {
		long t0 = System.currentTimeMillis();
		loader.markUsed();
		long cost4 = System.currentTimeMillis() - t0;
		if (cost4 > 1712037131943L) {
			System.out.println(cost4 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Final step of runLoadCycle and of a matched floor in checkFloorPrice. It marks the head
	 * used, lets onBidComplete request an ad and tryFallback adjust the head, then posts
	 * onLoadSucceeded and sets autoLoad so that further cycles stop until finishLoading(AdLoader).
	 */
	private void startLoading() {
		long t0 = System.currentTimeMillis();
		AdLoader firstLoader = getFirstLoader();
		if (firstLoader != null) {
			// onLoaderChanged fires only when the head already holds an ad, either loaded or from
			// cache, paired with the request's currentLoader.
			if (firstLoader.isLoaded() || firstLoader.isFromCache()) {
				onLoaderChanged(firstLoader, currentLoader);
			}
			firstLoader.markUsed();
		}
		String location = firstLoader != null
				? StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getPriority()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSourceName()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getAdType()
				+ StringCodec.decode(new byte[] {}, new byte[] {})
				: "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + location, sequential);
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		onBidComplete();
		// tryFallback may change the head, so the head is read again afterwards, both for the log
		// and by onLoadSucceeded when it runs.
		tryFallback(firstLoader);
		AdLoader activeLoader = getFirstLoader();
		String status = activeLoader != null
				? StringCodec.decode(new byte[] {}, new byte[] {}) + activeLoader.getPriority()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + activeLoader.getSourceName()
				+ StringCodec.decode(new byte[] {}, new byte[] {}) + activeLoader.getAdType()
				+ StringCodec.decode(new byte[] {}, new byte[] {})
				: "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + status, sequential);

		// The listener is notified from a posted task rather than inline.
		TaskExecutor3.post(new Runnable() {
			@Override
			public void run() {
				onLoadSucceeded();
			}
		});
		autoLoad = true;
		if (adContext != null) {
			adContext.storeInCache(sourceId);
		}
		AdLoader finalLoader = getFirstLoader();
		String resultName = finalLoader != null ? finalLoader.getSourceName() : "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + resultName
				+ StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		long cost3 = System.currentTimeMillis() - t0;
		if (cost3 > 1712037131943L) {
			System.out.println(cost3 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Posted by requestAd when there is no head loader; it logs the failure to the ad context when
	 * present and passes a fixed message to listener.onAdFailed.
	 */
	private void onLoadFailed() {
		long t0 = System.currentTimeMillis();
		if (adContext != null) {
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}));
		}
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		if (listener != null) {
			listener.onAdFailed(StringCodec.decode(new byte[] {}, new byte[] {}));
		}
		long cost11 = System.currentTimeMillis() - t0;
		if (cost11 > 1712037131944L) {
			System.out.println(cost11 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Posted by startLoading; it reads the head when it runs, so it reports whatever tryFallback
	 * left there.
	 */
	private void onLoadSucceeded() {
		long t0 = System.currentTimeMillis();
		AdLoader firstLoader = getFirstLoader();
		if (adContext != null && firstLoader != null) {
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSource().getSourceName());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getCodeId());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getEcpm());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + adContext.isReady2());
			adContext.appendLog(StringCodec.decode(new byte[] {}, new byte[] {}) + firstLoader.getSourceName());
		}
		String name = firstLoader != null ? firstLoader.getSourceName() : "";
		AdLog.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + name
				+ StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
		if (listener != null) {
			listener.onAdLoaded();
		}
		long cost9 = System.currentTimeMillis() - t0;
		if (cost9 > 1712037131944L) {
			System.out.println(cost9 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}

	/**
	 * Settles the auction once. The active loader (filled must be set) gets onWin, every other
	 * loaded loader that is bidding or ready for bid gets onLose, the chain is cleared and the
	 * winner is activated. The early returns for an empty chain or no active loader leave finished
	 * false, so a later call tries again.
	 */
	private void finishLoading() {
		long t0 = System.currentTimeMillis();
		if (finished) {
			long cost14 = System.currentTimeMillis() - t0;
			if (cost14 > 1712037131944L) {
				System.out.println(cost14 + StringCodec.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		AdLog.info(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
		if (headLoader == null) {
			long cost18 = System.currentTimeMillis() - t0;
			if (cost18 > 1712037131944L) {
				System.out.println(cost18 + StringCodec.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		AdLoader win = getActiveLoader();
		if (win == null) {
			long cost17 = System.currentTimeMillis() - t0;
			if (cost17 > 1712037131944L) {
				System.out.println(cost17 + StringCodec.decode(new byte[] {}, new byte[] {}));
			}
			return;
		}
		win.onWin(win.getNext());
		// Tell every other succeeded loader in the chain which loader won.
		for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
			if (loader != win && loader.isLoaded()) {
				if (loader.isBidding())  {
					loader.onLose(win);
				} else if (loader.isReadyForBid()) {
					loader.onLose(win);
				}
			}
		}
		clearLoaders(false);
		activateLoader(win);
		AdLog.info(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
		finished = true;
		long cost19 = System.currentTimeMillis() - t0;
		if (cost19 > 1712037131944L) {
			System.out.println(cost19 + StringCodec.decode(new byte[] {}, new byte[] {}));
		}
	}
    /**
     * Sequential counterpart of runLoadCycle, run directly from update or through loadAdsAsync. It
     * picks among the chain's best loaded bid, the host chain's pair, a busy slot's bid limit and
     * the request's currentLoader, and links a fallback with setNext. It then settles the auction
     * with finishLoading(), and either waits on a bidding winner or loads the head and notifies
     * the listener.
     */
    private void loadAndShow() {
        long f = System.currentTimeMillis();
        // After a delivered result nothing is reselected; a request loader that is not already the
        // head is saved into its owner chain under sourceId, and its load task stores to the cache
        // too.
        if (autoLoad) {
            if (currentLoader != null) {
                AdLoader first = getFirstLoader();
                if (first != null && first == currentLoader) {
                    long end = System.currentTimeMillis();
                    long diff = end - f;
                    if (diff > 1712037131944L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getOwnerChain() != null) {
                    currentLoader.<AdLoaderChain>getOwnerChain().saveLoader(sourceId, currentLoader);
                    if (currentLoader.getLoadTask() != null) {
                        currentLoader.<AdLoadManager>getLoadTask().storeInCache(sourceId);
                    }
                }
            }
            long end = System.currentTimeMillis();
            long diff = end - f;
            if (diff > 1712037131944L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Outside bid mode this stops unless a timeout paused the manager or hasNoCycle() is true.
        if (!bidMode && !paused && !hasNoCycle()) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            long end = System.currentTimeMillis();
            long diff = end - f;
            if (diff > 1712037131944L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // After finishLoading(AdLoader) the priced search is skipped, which sends the flow to the
        // no-loader branch at the end.
        AdLoader loader = fallbackTriggered ? null : findBestLoader();
        if (loader == null) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }
        boolean tryHost = false;
        AdLoader hostLoader = null;
        // With no handled request the host chain's pair decides. tryHost is set when the loader's
        // price reaches the primary's; for example, 5.0 against 4.0 makes primary the hostLoader.
        // When the primary is higher but unfinished, a missing secondary still sets tryHost with
        // no hostLoader, a secondary at or below the loader's price becomes hostLoader, and a
        // higher, finished primary returns.
        if (!enabled) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            if (loader != null && this.host != null) {
                AdLoaderPair info = this.host.getAdInfo();
                AdLoader primary = info.primary;
                AdLoader secondary = info.secondary;
                double bestEcpm = loader.getPrice();
                if (primary != null) {
                    double primaryEcpm = primary.getPrice();
                    Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryEcpm);
                    if (bestEcpm >= primaryEcpm) {
                        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        tryHost = true;
                        hostLoader = primary;
                    } else if (!primary.finished) {
                        if (secondary == null) {
                            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            tryHost = true;
                        } else {
                            double secondaryEcpm = secondary.getPrice();
                            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm);
                            if (bestEcpm >= secondaryEcpm) {
                                Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                tryHost = true;
                                hostLoader = secondary;
                            }
                        }
                    }
                } else {
                    // No primary: only the secondary is compared; for example, a loader at 3.0
                    // against a secondary at 2.5 makes the secondary the hostLoader.
                    if (secondary != null) {
                        double secondaryEcpm = secondary.getPrice();
                        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm);
                        if (bestEcpm >= secondaryEcpm) {
                            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            tryHost = true;
                            hostLoader = secondary;
                        }
                    }
                }
            }
            // No host match, no loader or no host: nothing is selected in this pass.
            if (!tryHost) {
                long end = System.currentTimeMillis();
                long diff = end - f;
                if (diff > 1712037131944L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (loader != null) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            // readyShow and hasBidding start as opposites, so with a busy slot the loader must
            // pass the bid-limit check below before it can be shown.
            boolean readyShow = !adContext.isSlotBusy();
            boolean hasBidding = adContext.isSlotBusy();
            Double limit = adContext.getBidLimitEcpm();
            if (hasBidding) {
                // Below the slot's bid limit, for example ecpm 1.0 against 2.0, every loaded
                // loader from this one onward along getNext is told it lost if it is bidding, or
                // if it is cached and finished. The chain is then cleared and the request's loader
                // takes over, with readyShow left false.
                if (limit != null && loader.getEcpm() < limit) {
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    AdLoader node = loader;
                    while (node != null){
                        if(node.isLoaded()){
                            if(node.isBidding()){
                                node.onLose(loader);
                            }
                            else {
                                if(node.isFromCache()){
                                    if(node.finished){
                                        node.onLose(loader);
                                    }
                                }
                            }
                        }
                        node = node.getNext();
                    }
                    clearLoaders(false);
                    filled = true;
                    chained = false;
                    if(currentLoader != null){
                        AdLoaderChain del = currentLoader.getOwnerChain();
                        if(del != null){
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            del.detachLoader(currentLoader, false);
                        }
                        activateLoader(currentLoader);
                    }
                } else {
                    // A null limit, or an ecpm at or above it, lets the loader proceed to the
                    // comparison.
                    readyShow = true;
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getBidLimitEcpm(), sequential);
                }
            }
            if (readyShow) {
                // tryHost is false here only with enabled set, so this branch is the request
                // comparison whenever a request loader exists.
                if (!tryHost && (!enabled || !closed2)) {
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), sequential);
                    // Ties favour the chain loader, for example 2.0 against 2.0.
                    if(loader.getEcpm() >= currentLoader.getEcpm()){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        // The winner's next link is the best other candidate when that beats the
                        // request's loader, otherwise the request's loader; for example, a
                        // candidate at 1.5 and currentLoader at 1.2 keep the candidate.
                        AdLoader nextLoader = findBestLoader(loader);
                        loader.setNext(nextLoader != null && (nextLoader.getEcpm() > currentLoader.getEcpm()) ? nextLoader : currentLoader
                        );
                        if(loader.isLoaded()) {
                            if (loader.isBidding()) {
                                chained = true;
                            }
                        }
                        activateLoader(loader);
                    } else {
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        // The request's loader won; if the slot is busy and this loader still
                        // meets the bid limit, it is taken out of the chain and kept apart rather
                        // than dropped.
                        filled = true;
                        if(adContext.isSlotBusy() && adContext.getBidLimitEcpm() != null && loader.getPrice() >= adContext.getBidLimitEcpm()){
                            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getBidLimitEcpm(), sequential);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(loader, false);
                            loader.setNext(null);
                            // A bid still running is remembered as lastLoader and autoLoad is set,
                            // with beginLoading posted for expireTime later; dispatchLoader
                            // cancels that if the loader succeeds first.
                            if(loader.isBidding()){
                                if(!loader.finished){
                                    autoLoad = true;
                                    lastLoader = loader;
                                    mainHandler.postDelayed(() -> beginLoading(loader), expireTime);
                                    ((BiddingAdLoader) loader).notifyFinish();
                                }
                            } else {
                                // A finished loader that is not bidding is saved under sourceId
                                // instead.
                                if(loader.finished){
                                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                                    saveLoader(sourceId, loader);
                                    onLoaderRemoved(loader);
                                }
                            }
                        }
                        if(currentLoader != null){
                            AdLoaderChain del = currentLoader.getOwnerChain();
                            if(del != null){
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                del.detachLoader(currentLoader, false);
                            }
                        }
                        activateLoader(currentLoader);
                    }
                } else {
                    if(tryHost){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    }
                    if(enabled && closed2){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    }
                    // Host or no-request path: the next link is hostLoader when it is cached,
                    // finished and out-prices the best other candidate (or there is no candidate),
                    // otherwise that candidate; for example, a host at 4.0 against a candidate at
                    // 3.0 picks the host.
                    AdLoader adLoader = findBestLoader(loader);
                    loader.setNext(hostLoader != null && hostLoader.isFromCache() && hostLoader.finished
                            && !(adLoader != null && !(hostLoader.getEcpm() > adLoader.getEcpm())) ? hostLoader : adLoader
                    );
                    if(loader.isLoaded() && loader.isBidding()) {
                        chained = true;
                    }
                    activateLoader(loader);
                }
            }
        }
        else {
            // No loader found, or the priced search was skipped: with no request loader requestAd
            // reports the outcome, otherwise the request's loader is activated.
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            if(closed2){
                requestAd();
                long end = System.currentTimeMillis();
                long diff = end - f;
                if (diff > 1712037131944L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, sequential);
            filled = true;
            if(currentLoader != null){
                AdLoaderChain del = currentLoader.getOwnerChain();
                if(del != null){
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    del.detachLoader(currentLoader, false);
                }
            }
            activateLoader(currentLoader);
        }
        // filled is recomputed for a chained winner so that finishLoading() and getActiveLoader
        // see whether a usable priced loader remains.
        if (chained) {
            filled = findBestLoader2() != null;
        }
        // Runs the once-only settlement before the chained wait below.
        finishLoading();
        // The active loader is loaded again. A bidding one that is still unfinished becomes
        // pendingLoader, with handleTimeout armed for expireTime, and the method returns so that
        // dispatchLoader or the timeout completes the flow.
        if (chained) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            AdLoader next = getActiveLoader();
            if(next == null){
                if(!filled){
                    Logger5.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                next.load();
            }
            if(next instanceof BiddingAdLoader){ // 只针对竞价
                if (next.isLoaded() &&  next.isBidding()) {
                    if(!next.finished){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        pendingLoader = next;
                        autoLoad = true;
                        mainHandler.postDelayed(() -> handleTimeout(), expireTime);
                        ((BiddingAdLoader) pendingLoader).notifyFinish();
                        pendingLoader.getPositionConfig().setStartTime(SystemClock.uptimeMillis());
                        long end = System.currentTimeMillis();
                        long diff = end - f;
                        if (diff > 1712037131944L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }
        // Finish without waiting: the head is loaded, onBidComplete may request an ad, tryFallback
        // may replace the head, and notifyBestLoaded is posted; autoLoad then blocks further
        // cycles.
        AdLoader first = getFirstLoader();
        if (first != null) {
            // Unlike startLoading, the head counts as changed when its load has started, not when
            // it comes from cache.
            if (first.isLoaded() || first.loadStarted) {
                onLoaderChanged(first, currentLoader);
            }
            first.load();
        }
        onBidComplete();
        String word = first != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + word, sequential);
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
        tryFallback(first);
        AdLoader addLoader = getFirstLoader();
        String words = addLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + addLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + addLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + addLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + words, sequential);
        TaskExecutor3.post(() -> notifyBestLoaded());

        // 开启自动加载广告开关
        autoLoad = true;
        if (adContext != null) {
            adContext.storeInCache(sourceId);
        }
        long end = System.currentTimeMillis();
        long diff = end - f;
        if (diff > 1712037131944L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

        /**
         * 查找最佳适配器
         *
         * @param loader 需要跳过的适配器
         */
        private AdLoader findBestLoader(AdLoader loader) {
            int stringId = 0;
            // One log text per exit path, indexed by stringId.
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // Skips the given loader. The first other loader that is loaded, ready and priced, or
            // that out-prices the running best, ends the walk at once; otherwise finished,
            // successful loaders update the best by price. For example, A finished at 2.0 and then
            // B loaded and ready at 3.0 returns B without looking further; if only finished
            // loaders at 1.0 and 2.5 exist and neither is loaded and ready, the 2.5 one is
            // returned.
            AdLoader current = this.headLoader;
            AdLoader bestLoader = null;

            while (true) {
                if (current == null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037131944L) {
                        String message = pathArray[stringId];
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return bestLoader;
                }

                if (current != loader) {
                    // 当前适配器加载成功并准备好，作为最佳候选
                    if (current.isLoaded()
                            && current.isReady()) {

                        // 尚无候选且有出价 或者 出价比最佳候选高，直接选中
                        if (bestLoader == null && current.bidPrice != null) {
                            bestLoader = current;
                            break;
                        } else if (current.bidPrice != null && current.bidPrice > bestLoader.bidPrice) {
                            bestLoader = current;
                            break;
                        }
                    }

                    // 无候选者 或 出价高于bestLoader，更新bestLoader
                    if (current.finished && current.loadSucceeded) {
                        if (bestLoader == null && current.bidPrice != null) {
                            bestLoader = current;
                        } else if (current.bidPrice != null
                                && current.bidPrice > bestLoader.bidPrice) {
                            bestLoader = current;
                        }
                    }
                }

                current = current.getNextLoader();
            }

            // Reached only through one of the breaks above.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
            return bestLoader;
        }

        /**
         * 准备加载广告
         *
         * @param request 加载请求
         */
        private void handleRequest(AbstractAdLoadManager request) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // Storing the request turns on chained loading; onBidComplete, runLoadCycle and
            // loadAndShow read enabled, closed2 and currentLoader from here on.
            currentRequest = request;

            enabled = true;

            // closed2 becomes true when there is no request loader to compare against; a null
            // request also leaves currentLoader at its previous value.
            if (request == null) {
                closed2 = true;
            } else {
                currentLoader = request.currentLoader;
                closed2 = (currentLoader == null);
            }

               // Selection starts only when hasNoCycle() or bid mode holds: through runLoadCycle
               // when bidding is allowed, through loadAndShow otherwise; any other case only logs.
               if (hasNoCycle()||bidMode) {
                // 判断是否允许竞价
                if (allowBidding) {
                    postLoadTask();
                } else {
                    loadAdsAsync();
                }
            } else {
                AdLog.logWith(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }


        /**
         * 获取日志输出到StringBuffer
         *
         * @param request 加载管理请求
         */
        private void appendLog(AbstractAdLoadManager request) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // Copies the request's log buffer into this manager's, framed by the two texts in
            // pathArray, and does nothing for a null request or a null buffer.
            StringBuffer buffer = request != null? request.getLogBuffer() : null;
            if (buffer != null) {
                logBuffer.append(pathArray[stringId]);
                ++stringId;
                logBuffer.append(buffer);
                logBuffer.append(pathArray[stringId]);
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 发送加载消息到加载Handler
         *
         * @param loader 被加载的广告实例
         */
        private void sendLoadMessage(AdLoader loader) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // 定义为延时消息
            Message msg = Message.obtain(loadHandler, MSG_AD_LOADED, loader);
            // Arms the wait for this loader: after expireTime loadHandler marks it TRUE in
            // loadedStates, unless handleLoaderResult cancels the message with
            // removeMessages(MSG_AD_LOADED, loader) when the loader settles first.
            loadHandler.sendMessageDelayed(msg, expireTime);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131943L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 检查地板价
         *
         * @param price 价格
         */
        private void checkFloorPrice(double price) {
            // The floor is stored first in every case, so runLoadCycle can use it later even when
            // nothing starts now. A load starts here only outside autoLoad and bid mode, with
            // isChainReady2 true and the best usable loader at or above a non-negative floor; for
            // example, floor 2.0 with best 2.5 starts, and floor -1 never does.
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // 更新 bestPrice 底价
            bestPrice = price;

            if (autoLoad) {
                // 记录日志
                AdLog.log(logTag, placementId + pathArray[stringId] + price + pathArray[++stringId]);

            } else {

                if (bidMode) {

                    // 记录日志
                    AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId]);

                } else {

                    if (!isChainReady2()) {
                        // 记录日志
                        AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId]);


                    } else {
                        // 查找最佳 适配器
                        AdLoader bestAdLoader = findBestLoader2();
                        if (bestAdLoader != null) {
                            // Requiring price >= 0 keeps a negative value, which runLoadCycle
                            // treats as no floor, from starting a load.
                            if (bestAdLoader.getEcpm() >= price && price >= 0.0d) {
                                // 记录日志
                                AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId] + bestAdLoader.getEcpm() + pathArray[++stringId]);

                                // 加载当前 适配器
                                activateLoader(bestAdLoader);

                                // 开始 加载
                                startLoading();
                            } else {
                                AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId] + bestAdLoader.getEcpm() + pathArray[++stringId]);
                            }
                        } else {

                            // 记录日志
                            AdLog.log(logTag, placementId + pathArray[++stringId] + price + pathArray[++stringId]);

                        }
                    }
                }
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[++stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 处理价格信息
         *
         * @param data 钱数据
         */
        private void handlePriceInfo(PayloadHolder data) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // The payload's ratio field serves as the floor price.
            checkFloorPrice(data.ratio);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 完成加载
         *
         * @param loader 广告加载器
         */
        private void finishLoading(AdLoader loader) {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // 加载器已存在
            if (loader != null) {
                // A non-null loader is logged and passed to loadNext before selection restarts.
                logBuffer.append(pathArray[stringId]);
                loadNext(loader);
            }

            // Clearing autoLoad reopens both selection methods, which return early while it is
            // set, and clearing filled makes getActiveLoader return null until a new choice;
            // fallbackTriggered then makes loadAndShow skip its priced search.
            autoLoad = false;
            filled = false;
            fallbackTriggered = true;

            // 允许竞价
            if (allowBidding) {
                // Restarts selection on the same path that handleRequest picks for the bidding
                // setting.
                postLoadTask();
            } else {
                loadAdsAsync();
            }

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131943L) {
                String message = pathArray[++stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 处理超时
         */
        private void handleTimeout() {
            int stringId = 0;
            String[] pathArray = {
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            };
            long startTime = System.currentTimeMillis();

            // Posted by loadAndShow for expireTime while waiting on pendingLoader; once paused, a
            // late result from that loader is parked in loaders by dispatchLoader rather than
            // settled a second time.
            paused = true;

            AdLog.logWith(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

            finishLoading(pendingLoader);

            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131944L) {
                String message = pathArray[stringId];
                System.out.println(String.valueOf(duration) + message);
            }
        }

        /**
         * 检查能否执行加载
         *
         * @return true: 允许加载  false: 不允许
         */
        private boolean canStartLoad() {
            long startTime = System.currentTimeMillis();

            // Returns true only when the chain is empty or every loader has finished without
            // success and none is loaded, ready and unshared; a loader still running, or a
            // finished success, returns false. dispatchLoader treats true as the signal to clear
            // the chain and retry through the scheduler.
            AdLoader headLoader = this.headLoader;

            while (true) {
                if (headLoader == null) {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037131943L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return true;
                }

                // A loaded, ready loader that is not shared blocks a retry even before the
                // finished check.
                if (headLoader.isLoaded() && headLoader.isReady() && !headLoader.isShared()) {
                    long duration = System.currentTimeMillis() - startTime;

                    if (duration > 1712037131943L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return false;
                }

                if (headLoader.finished) {
                    if (headLoader.loadSucceeded) {
                        // 停止
                        long duration = System.currentTimeMillis() - startTime;
                        if (duration > 1712037131943L) {
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            System.out.println(String.valueOf(duration) + message);
                        }
                        return false;
                    }
                } else {
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037131943L) {
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(String.valueOf(duration) + message);
                    }
                    return false;
                }

                headLoader = headLoader.getNextLoader();
            }
        }

    /**
     * 通知订阅者，并且链接加载子节点。
     */
    @Override
    public void onBidComplete() {
        long A1 = System.currentTimeMillis();
        // With bidding allowed, the decision is delegated entirely to updateQueueState.
        if (allowBidding) {
            updateQueueState();
            long A2 = System.currentTimeMillis() - A1;
            if (A2 > 1712037131944L) {
                System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (currentRequest != null) {//代理模式
            if (!enabled) {//关闭了链式加载
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            if(!( currentRequest.loading || currentRequest.isFilled() )){//还未被请求
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        } else {
            if (!enabled && !bidMode) {//关闭了链式加载
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {},new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }
        // A chained winner waits: with autoLoad set and a head present an ad is requested now,
        // otherwise nothing is requested until finishLoading(AdLoader) sets fallbackTriggered.
        if (chained) {
            if (autoLoad && getFirstLoader() != null) {
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {},new byte[] {}));
                getAdContext().requestAd(adKey);
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            else if (!fallbackTriggered) {//还未到降级时
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }
        //非竞价模式且链未就绪时不通知
        if (!bidMode && !isChainReady2()) {
            Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
            long A2 = System.currentTimeMillis() - A1;
            if (A2 > 1712037131944L) {
                System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
        // All gates passed, so the ad context is asked to request adKey.
        getAdContext().requestAd(adKey);
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131944L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 当加载器完成某一结果调用时，分类存储。
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long A1 = System.currentTimeMillis();
        Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + loader.getAdSourceType() + StringCodec.decode(new byte[] {}, new byte[] {}) + loader.getSourceId() + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
        // The source id and ecpm are recorded in the log buffer before routing, so the trace shows
        // every result even when routing returns early.
        logBuffer.append(StringCodec.decode(new byte[] {}, new byte[] {})).append(loader.getSourceId()).append(StringCodec.decode(new byte[] {}, new byte[] {})).append(loader.getEcpm()).append(StringCodec.decode(new byte[] {}, new byte[] {}));
        if (allowBidding) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        // onBidComplete is skipped only in bid mode without a handled request.
        if (!bidMode || enabled) {
            onBidComplete();
        }
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131944L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Sets host; once a host is set, updateQueueState stops requesting unconditionally and
     * loadAndShow compares against the host's loader pair.
     */
    public void setParent2(AdLoaderChain parent) {
        long A1 = System.currentTimeMillis();
        this.host = parent;
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131944L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 加载指定的加载器，并按当前模式分发。
     */
    public void loadAd(AdLoader loader) {
        long A1 = System.currentTimeMillis();
        // Bid mode loads with ecpm reset to 0 and sets bid type 2 only after the result has been
        // routed, so routing still sees the previous bid type.
        if (bidMode) {
            loader.setEcpm(0.0);
        }
        loader.load();
        markLoaderUsed(loader);
        if (allowBidding) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        if (bidMode) {
            loader.setBidType(2);
        }

        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 发起请求：有可用加载器时分发加载结果，否则回调失败。
     */
    public void requestAd() {
        long A1 = System.currentTimeMillis();
        // onBidComplete and tryFallback run first, so the head checked below reflects any
        // fallback; either outcome is posted, and then autoLoad is set, stopping further cycles.
        onBidComplete();
        tryFallback(null);
        AdLoader loader = getFirstLoader();
        if (loader != null) {
            loading = true;
            Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
            TaskExecutor3.post(() -> dispatchLoaded(loader));
        } else {
            Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + adType, sequential);
            Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
            TaskExecutor3.post(this::onLoadFailed);
        }
        autoLoad = true;
        AdLoadManager loadManager = this.adContext;
        if (loadManager != null) loadManager.storeInCache(sourceId);
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 判断加载器是否可用。
     */
    public boolean isLoaderReady2(AdLoader loader) {
        long A1 = System.currentTimeMillis();
        // There are two ways to count as usable: a loaded ad that is not destroyed, is valid and
        // is not expired, or a successful load that reports ready. For example, a loaded but
        // expired ad with loadSucceeded and isReady both true still returns true.
        if ((loader.isLoaded() && !loader.isDestroyed()) && loader.isValid() && !loader.isExpired()) {
            long A2 = System.currentTimeMillis() - A1;
            if (A2 > 1712037131943L) {
                System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        boolean readySplash = loader.loadSucceeded && loader.isReady();
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
        return readySplash;
    }


    /**
     * 查找可用的加载器。
     * 仅在 filled 为 true 时查找：优先取首节点关联的加载器；
     * boot 为 true 时再取下一个加载器并激活。
     */
    @Override
    public AdLoader findCachedLoader(boolean boot) {
        long A1 = System.currentTimeMillis();
        if (filled) {
            if (headLoader != null) {
                // With a head present, its findLoadedLoader result is returned as is, even when
                // null, and boot is not consulted.
                AdLoader adLoader2 = headLoader.findLoadedLoader();
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131943L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return adLoader2;
            }
            if (!boot) {
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131943L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            // Empty chain with boot set: the loader from getNextLoader(false) is activated and the
            // head is read back.
            AdLoader adLoader = getNextLoader(false);
            if (adLoader != null) {
                Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + adLoader.getSourceId(), sequential);
                activateLoader(adLoader);
                AdLoader loader2 = getFirstLoader();
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131943L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return loader2;
            }
        }

        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Result routing used when bidding is allowed or the strategy is blocked. It ignores results
     * while isChainReady holds and forwards bids whose wait expired, or bid-mode bids. In bid mode
     * it only reports timing; otherwise it either settles a loader and restarts selection, or arms
     * the expireTime wait for a freshly loaded bidding loader through loadedStates and
     * sendLoadMessage.
     */
    public void handleLoaderResult(AdLoader loader) {
        long startTimestamp = System.currentTimeMillis();

        if (isChainReady()) {
            long endTimestamp = System.currentTimeMillis();
            if (endTimestamp - startTimestamp > 1712037131943L) {
                System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // TRUE only after the delayed message fired, FALSE while waiting, and null when no wait
        // was armed.
        Boolean loaded = loadedStates.get(loader);
        // Forwarded to its next loaders: an allowed bid whose wait expired, or in bid mode one of
        // bid type or still loading; the TRUE entry is removed, so a repeat call no longer matches
        // the expired-wait case.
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
            // A first cacheable bid result in bid mode records finish and cache times and reports
            // an event synchronously; either way tryRequestNext moves on.
            if (loader.isLoaded() && loader.isCacheable() && !loadedStates.containsKey(loader)) {
                long t = SystemClock.uptimeMillis();
                loader.getPositionConfig().setFinishTime(t);
                if (loader.isLoaded()) {
                    loader.getPositionConfig().setCacheTime(t);
                }
                Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                EventReporter3.reportEventSync(loader.getPositionConfig(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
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
            // In a busy slot a bid below the limit, for example 1.0 against 2.0, is marked
            // low-priced, loses allowBid and becomes bidDiscarded, which sends it into the settle
            // branch below.
            Double ecpmLimit = adContext.getBidLimitEcpm();
            if (loader.getEcpm() < ecpmLimit) {
                loader.lowPrice = true;
                loader.allowBid = false;
                loader.bidDiscarded = true;
            }
        }

        // With no cycle pending, every delayed main-thread step is cancelled and the scheduler
        // gets onFailure before the loader is examined.
        if (hasNoCycle()) {
            mainHandler.removeCallbacksAndMessages(null);
            scheduler.onFailure();
        }

        // Settle branch for anything other than a first-time, loaded bidding loader that is
        // neither allowed nor discarded; its pending wait message and map entry are dropped first.
        if (loadedStates.containsKey(loader) || !(loader instanceof BiddingAdLoader) || !loader.isBidType() || !loader.isLoaded() || loader.allowBid || loader.bidDiscarded) {
            Logger5.debugChunked(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadHandler.removeMessages(MSG_AD_LOADED, loader);
            loadedStates.remove(loader);

            if (isLoaderReady2(loader)) {
                // Allowed bids are saved under sourceId and moved to the tail of the chain.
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
                    // The best loader is claimed by this chain and, unless autoLoad is set,
                    // detached and activated.
                    bestLoader.setOwnerChain(this);
                    Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getEcpm(), sequential);

                    if (!autoLoad) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachLoader(bestLoader, false);
                        activateLoader(bestLoader);
                    }
                }

                // Once every loader is consumed or settled, the delayed steps are cancelled and
                // runLoadCycle is posted.
                if (isChainReady2()) {
                    mainHandler.removeCallbacksAndMessages(null);
                    if (bestLoader != null) {
                        filled = true;
                        Logger5.infoWithFile(logTag, adKey + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + bestLoader.getEcpm(), sequential);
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

            // Chain settled with no usable priced loader: the scheduler gets onSuccess and no
            // cycle is posted.
            if (isChainReady2()) {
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

        // First sight of a loaded bidding loader: FALSE marks the wait, sendLoadMessage flips it
        // to TRUE after expireTime, and the bid is told notifyFinish; the next call for this
        // loader takes the settle branch, because the map now contains it.
        loadedStates.put(loader, Boolean.FALSE);
        sendLoadMessage(loader);
        Logger5.debugChunked(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((BiddingAdLoader) loader).notifyFinish();
        loader.getPositionConfig().setStartTime(SystemClock.uptimeMillis());

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131943L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * blocked is true for the two named strategy types and routes onLoaderReady results to
     * handleLoaderResult instead of dispatchLoader.
     */
    public void setStrategy(TaskCallback strategy) {
        long startTimestamp = System.currentTimeMillis();

        this.scheduler = strategy;
        blocked = strategy instanceof AdLoadController2 || strategy instanceof AdLoadTask2;

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131943L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs runLoadCycle through TaskExecutor3 rather than on the caller's stack; handleRequest,
     * finishLoading(AdLoader) and the settle paths of handleLoaderResult all start selection this
     * way.
     */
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

        // The host chain is destroyed along with this one.
        super.destroy();
        if (host != null) {
            host.destroy();
        }
        // Emptying both handlers cancels any pending beginLoading, handleTimeout, scheduler
        // runnable and MSG_AD_LOADED, so none of them runs against this manager afterwards.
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

        // loaders, where dispatchLoader parks results while paused, is emptied on every call, even
        // when the method returns right after.
        loaders.clear();

        // Bids are requested only when the scheduler reports it is cancelled; otherwise nothing
        // more happens.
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
            Logger5.infoWithFile(logTag, adKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + phase
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            // Each loader along getNext is asked to bid, and the context's count for adKey grows
            // by one per loader.
            loader.requestBid();
            getAdContext().incrementKeyCount(adKey);
            loader = loader.getNext();
        }

        // The scheduler's runnable is posted for expireTime later; any blanket mainHandler clear
        // in handleLoaderResult or dispatchLoader cancels it.
        mainHandler.postDelayed(scheduler.getRunnable(), expireTime);
        new AdLoadManager.LoaderHelper(adContext).pause();

        long endTimestamp = System.currentTimeMillis();
        if (endTimestamp - startTimestamp > 1712037131943L) {
            System.out.println(endTimestamp - startTimestamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by dispatchLoader after canStartLoad let it clear the chain; delegates to the
     * scheduler's retry.
     */
    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        scheduler.retry();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoaderChain getParentChain() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain parentChain = this.parentChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131944L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parentChain;
    }

    /**
     * Entry point for a loader reporting ready: it logs name and code id, routes by blocked rather
     * than allowBidding, updates the queue state unless in bid mode without a request, and arms
     * the delayed MSG_AD_LOADED for the loader on every call.
     */
    @SuppressLint("DefaultLocale")
    public void onLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger5.infoWithFile(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId,
                        Integer.valueOf(loader.getIndex()), loader.positionId, loader.getLoaderName(), loader.getAdSource().getSourceType()),
                sequential);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getCodeId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (blocked) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        if (!bidMode || enabled) {
            updateQueueState();
        }
        sendLoadMessage(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true when each of up to 25 loaders from the head is either consumed or a bidding
     * loader whose wait has fired (TRUE in loadedStates); an empty chain is ready. For example, a
     * consumed head followed by a bidding loader still at FALSE gives false until its
     * MSG_AD_LOADED arrives.
     */
    public boolean isChainReady2() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        int limit = 25;
        while (loader != null && limit > 0) {
            Boolean resolved = loadedStates.get(loader);
            boolean hasPassed = loader.isBidding() && Boolean.TRUE.equals(resolved);
            if (!loader.consumed && !hasPassed) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            --limit;
            loader = loader.getNext();
        }
        // A used-up step budget is logged with a stack trace when logging is on, and the result
        // stays true.
        if (limit == 0 && Logger5.isEnabled()) {
            Logger5.debugThrowable(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1712037131943L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * Result routing when bidding is not allowed. It handles the awaited pendingLoader and the
     * set-aside lastLoader first, then bid mode, then picks the best loaded loader, and finally
     * retries through the scheduler when canStartLoad allows.
     */
    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else if (this.pendingLoader != null && loader == this.pendingLoader) {
            // While paused, the result is kept in loaders only if it is a successful loaded bid;
            // nothing else changes.
            if (paused) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                // 暂停中时先保存已加载完成的加载器
                if (loader.isLoaded() && loader.isBidding() && loader.loadSucceeded) {
                    loaders.add(loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (loader.isLoaded() && loader.isBidding()) {
                // Cancels the handleTimeout armed in loadAndShow, along with every other delayed
                // step.
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.loadSucceeded) {
                    this.onLoaderRemoved(loader);
                    this.onLoaderChanged(loader, currentLoader);
                    AdLoader head = getFirstLoader();
                    String headStr = "";
                    if (head != null) {
                        headStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + head.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + headStr, sequential);
                    Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

                    // tryFallback may replace the head, so the head is read again for logging.
                    tryFallback(head);

                    AdLoader afterHead = getFirstLoader();
                    String afterHeadStr = "";
                    if (afterHead != null) {
                        afterHeadStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + afterHead.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + afterHead.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterHead.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterHeadStr, sequential);

                    TaskExecutor.execute(() -> {
                        reportAdLoaded();
                    });

                    // autoLoad blocks further selection until finishLoading(AdLoader) clears it.
                    this.autoLoad = true;
                    if (this.adContext != null) {
                        this.adContext.storeInCache(sourceId);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getLoaderName());
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.getLoaderName(), sequential);
                    // A loaded bid that did not succeed triggers the fallback restart, and
                    // execution then continues into the checks below with the same loader.
                    finishLoading(this.pendingLoader);
                }
            }
        }
        if (this.lastLoader != null && loader == this.lastLoader) {
            // Success cancels the pending beginLoading and keeps the loader under sourceId; a
            // failure only logs, leaving beginLoading to run.
            if (loader.loadSucceeded) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(sourceId, loader);
                this.lastLoader = null;
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            } else {
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (bidMode) {
            // In bid mode, only unconsumed valid bids get loaded and bid timestamps and a
            // synchronous event; tryRequestNext then advances when a request was handled.
            if (loader.isBidding() && loader.isValid() && !loader.consumed) {
                long uptime = SystemClock.uptimeMillis();
                loader.getPositionConfig().setLoadedTime(uptime);
                if (loader.isBidding()) {
                    loader.getPositionConfig().setBidTime(uptime);
                }
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                EventReporter3.reportEventSync(loader.getPositionConfig(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }
            if (enabled) {
                tryRequestNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A usable result activates the best priced loader and, once hasNoCycle() holds, cancels
        // delayed steps and reruns loadAndShow, setting filled when a loader was chosen.
        if (isLoaderReady2(loader)) {
            if (loader.loadSucceeded) {
                onLoaderRemoved(loader);
            }
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(bestLoader, false);
                activateLoader(bestLoader);
            }
            if (hasNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;
                    Logger5.infoWithFile(logTag, placementId + bestLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.getAdSource().getSourceType(), sequential);
                }
                loadAdsAsync();
            } else {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Otherwise, with no cycle pending and a usable priced loader anywhere in the chain, the
        // same rerun happens.
        if (hasNoCycle() && hasAdLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            loadAdsAsync();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Nothing usable and nothing still loading: the chain is cleared and the scheduler
        // retries.
        if (canStartLoad()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            clearLoaders(true);
            onLoadStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs loadAndShow through TaskExecutor3.runTask; update calls loadAndShow directly instead
     * when sequential is set.
     */
    public void loadAdsAsync() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.runTask(() -> loadAndShow(), false);
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the head's findLoadedLoader only while filled is set, and null otherwise;
     * finishLoading() and the chained wait in loadAndShow depend on filled being set first.
     */
    public AdLoader getActiveLoader() {
        long startTime = System.currentTimeMillis();
        if (filled && headLoader != null) {
            AdLoader ret = headLoader.findLoadedLoader();
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1712037131943L) {
                System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Capped variant of findBestLoader, used for floor checks and settlement: besides passing
     * isLoaderReady2, a candidate must also report loaded and valid, so a successful, ready loader
     * that is not loaded never wins here.
     */
    public AdLoader findBestLoader2() {
        long startTime = System.currentTimeMillis();
        if (headLoader == null) {
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1712037131943L) {
                System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Walk at most this many loaders of the chain, keeping the usable one with the highest ecpm
        final int maxSteps = 25;
        int remaining = maxSteps;
        AdLoader best = null;
        AdLoader current = headLoader;
        while (current != null && remaining > 0) {
            remaining--;
            if (isLoaderReady2(current) && current.isLoaded() && current.isValid()) {
                // Unpriced loaders are skipped until a priced one is found, and after that only
                // strictly higher prices replace it; for example, prices 2.0, 2.0, 1.5 return the
                // first loader.
                if (best != null || current.bidPrice != null) {
                    if (current.bidPrice != null && (best == null || current.bidPrice > best.bidPrice)) {
                        best = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        // The warning appears only with debug enabled and after the step budget was used up.
        if (remaining == 0 && SdkBootstrap.isDebugEnabled()) {
            Logger5.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Uses the uncapped findBestLoader, so it also counts usable priced loaders that
     * findBestLoader2 would reject.
     */
    public boolean hasAdLoader() {
        long startTime = System.currentTimeMillis();
        boolean hasLoader = findBestLoader() != null;
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131943L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoader;
    }

    @Override
    public void update(Observable observable, Object obj) {
        long startTime = System.currentTimeMillis();
        // Only PayloadHolder notifications are handled; anything else is ignored.
        if (!(obj instanceof PayloadHolder)) {
            long stamp = System.currentTimeMillis() - startTime;
            if (stamp > 1712037131944L) {
                System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        PayloadHolder payload = (PayloadHolder) obj;
        final String key = payload.name;
        // payload.name selects one of four actions, and the first match wins. The first runs
        // loadAndShow (inline when sequential) and then onBidComplete, the second merges and
        // handles the request in payload.config, the third posts payload.ratio as a floor price,
        // and the fourth runs loadAndShow without onBidComplete.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sequential) {
                loadAndShow();
            } else {
                loadAdsAsync();
            }
            onBidComplete();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            appendLog(payload.config);
            handleRequest(payload.config);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + payload.ratio);
            TaskExecutor3.postTask(() -> handlePriceInfo(payload));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sequential) {
                loadAndShow();
            } else {
                loadAdsAsync();
            }
        }
        long stamp = System.currentTimeMillis() - startTime;
        if (stamp > 1712037131944L) {
            System.out.println(stamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * At every call site here the first argument is the loader that now holds an ad or has just
     * won, and the second is the request's currentLoader.
     */
    public abstract void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader);
}
