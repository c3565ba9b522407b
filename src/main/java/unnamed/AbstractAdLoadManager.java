/*
 * Runs one ad placement's linked chain of AdLoader objects. It starts loads, takes in each
 * loader's result, and decides whether to show that ad now, hold it as a candidate, start another
 * round or fall back to a parent chain. Results enter through onLoaderReady or onLoaderLoaded and
 * pass into offerLoader. From there control reaches notifyLoaderReady, maybeSwitchLoader or
 * tryReplaceLoader, and then onBidComplete, which may call adContext.requestAd. Several fields are
 * shared across these calls: adTimer, filled, logEnabled, isSwitched, currentLoader, chainState
 * and the delayed load on mainHandler. When any observer is registered, many steps send a
 * PayloadHolder event to the observers instead of acting or calling the listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * 功能: 广告加载链表核心管理器，管理广告请求、缓存、链表结构
 * 继承链: AdLoaderChain
 */
public abstract class AbstractAdLoadManager extends AdLoaderChain {

    /** 本广告位各层共用的加载进度 */
    public final AdTimer adTimer;
    /**
     * Successful loader held as a candidate when it is not shown at once. The fallback branch of
     * offerLoader keeps whichever loader has the higher eCPM, and tryReplaceLoader may later show
     * it.
     */
    public AdLoader currentLoader;
    /**
     * Set to true once a loader has been shown through a ready path, or after a root round in
     * onLoadStart. While it is true, the show-now branches of offerLoader and tryReplaceLoader are
     * skipped. Nothing in this class sets it back to false.
     */
    public boolean isSwitched;
    /**
     * Stays null until the first addObserver call. This is why every notify goes through
     * hasObservers first.
     */
    public ObserverRegistry eventNotifier;
    /**
     * primary is set by advanceChain to a loader that has started. secondary is the next
     * candidate, which onPrepare first sets to the head. resolveChainState returns this pair
     * unless a parent's pair has a primary.
     */
    public final AdLoaderPair chainState;
    /**
     * Runs the delayed performLoad posted by scheduleLoad on the main looper. Each
     * removeCallbacksAndMessages(null) call on it drops that pending post, along with anything
     * else posted to it.
     */
    public final Handler mainHandler;
    /**
     * -1 means no price is known yet. onPrepare sets it to the price of the chain's tail loader,
     * and onLoadStart sends its ratio event only when the value is 0 or above.
     */
    public double lastEcpm;

    public volatile boolean isLoading;

    public AbstractAdLoadManager(Settings2 config) {
        super(config);

        // When there is no adContext this manager gets a private AdTimer, so its load count and
        // elapsed value are not shared with other layers.
        this.adTimer = this.adContext != null ? this.adContext.adTimer : new AdTimer();
        this.chainState = new AdLoaderPair();
        this.mainHandler = new Handler(Looper.getMainLooper());
        // Matches the >= 0.0 check in onLoadStart, so no ratio event goes out before onPrepare has
        // read a price.
        this.lastEcpm = -1.0;
        this.isLoading = false;
    }

    // ========== 广告加载结果处理 ==========
    private void reportLoadFailure() {
        long startTime = System.currentTimeMillis();
        if (this.adContext != null) {
            this.adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

        if (this.listener != null) {
            this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delayed fallback load posted by scheduleLoad. It first uses the loader from
     * createLoader(sourceId, 0), or instead a pending context loader whose tag equals adKey. If
     * neither exists and this is the root, it walks the context's ad positions upward to take the
     * best loader from the first position that has one.
     */
    private void performLoad() {
        long startTime = System.currentTimeMillis();
        // Once logEnabled is true, later successes in offerLoader go to addLoaderToChain, and
        // onLoaderReady and onLoaderLoaded stop calling onBidComplete.
        this.logEnabled = true;
        this.filled = false;
        AdLoader newLoader = this.createLoader(this.sourceId, 0);
        AdLoader pendingLoader = this.adContext.getPendingLoader();

        // A pending loader from the context takes priority over the freshly created one, but only
        // when it belongs to this adKey.
        if (pendingLoader != null && pendingLoader.getTag().equals(this.adKey)) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            newLoader = pendingLoader;
        }

        if (newLoader != null) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName(), sequential);
            this.activateLoader(newLoader);
            this.filled = true;
            this.notifyLoaderReady(newLoader);
            Logger5.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onBidComplete();
        } else {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

            // Only the root manager searches the positions. A child that has no loader here does
            // neither the walk nor onBidComplete.
            if (this.parent == null) {
                AdLoaderChain position = this.getAdContext().getAdPosition();

                // The walk climbs through getParent and stops at the first position whose
                // pickBestLoader returns a loader. If every position is empty or yields null,
                // nothing is activated and filled stays false.
                while (position != null) {
                    if (position.loaders.size() > 0) {
                        AdLoader bestLoader = this.pickBestLoader(position.loaders);
                        if (bestLoader != null) {
                            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName(), sequential);
                            this.activateLoader(bestLoader);
                            this.filled = true;
                            // This manager's own loaders list is emptied before observers or the
                            // listener are told the loader is ready.
                            this.loaders.clear();
                            this.notifyLoaderReady(bestLoader);
                            break;
                        }
                    }
                    position = position.getParent();
                }

                Logger5.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.onBidComplete();
            }
        }

        // Starts another round when nothing was filled, or when the shared loaded count is still
        // below retryCount. Example: retryCount 3, loaded count 1, filled true, so 1 < 3 and
        // onLoadStart runs.
        if (!this.filled || this.adTimer.getLoadedCount() < this.retryCount) {
            this.onLoadStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when timer elapsed is in the range (0, priority]. Example: priority 5000 with
     * elapsed 3000 gives true, elapsed 0 gives false, elapsed 6000 gives false. onPrepare skips
     * the delayed performLoad when this is true.
     */
    private boolean isInLoadWindow() {
        long startTime = System.currentTimeMillis();
        boolean result = this.adTimer.getElapsed() > 0 && this.adTimer.getElapsed() <= this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs on TaskExecutor3 from loadOrFallback. The loader is only used for the log text, and the
     * listener gets a plain onAdLoaded.
     */
    private void notifyAdLoaded(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on TaskExecutor3 from notifyLoaderReady. If a context exists it records the first
     * loader's source type, this priority, the eCPM, the context's own log text and the source
     * name, then notifies the listener.
     */
    private void reportLoaded() {
        long startTime = System.currentTimeMillis();
        if (this.adContext != null) {
            AdLoader firstLoader = this.getFirstLoader();
            if (firstLoader != null) {
                this.adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSource().getSourceType());
                this.adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.priority);
                this.adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getEcpm());
                this.adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adContext.getLogText());
                this.adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName());
            }
        }

        AdLoader firstLoader = this.getFirstLoader();
        // Falls back to an empty name so the log line is still built when the chain has no first
        // loader.
        String loaderName = (firstLoader != null) ? firstLoader.getSourceName() : "";
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========== 竞价完成处理 ==========
    @Override
    public void onBidComplete() {
        // Decides whether to ask the context for a fresh request for adKey. Example: head present,
        // hasNoCycle true, filled false, parent null, so requestAd runs and the method returns.
        // The same state with a parent does not request.
        long startTime = System.currentTimeMillis();
        // With observers registered, the request decision is left to them, and none of the cases
        // below are evaluated.
        if (this.hasObservers()) {
            PayloadHolder payload = new PayloadHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.eventNotifier.notifyObservers(payload);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // An empty chain head makes only the root ask for a new request. A child returns without
        // asking.
        if (this.isHeadEmpty()) {
            if (this.parent == null) {
                this.getAdContext().requestAd(this.adKey);
            }
        } else {
            if (this.hasNoCycle() && !this.filled) {
                if (this.parent == null) {
                    this.getAdContext().requestAd(this.adKey);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131946L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // In the performLoad phase, any level requests when a first loader exists. Without
            // one, only the root requests.
            if (this.logEnabled) {
                if (this.getFirstLoader() != null) {
                    this.getAdContext().requestAd(this.adKey);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131946L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (this.parent == null) {
                    this.getAdContext().requestAd(this.adKey);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131946L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }

            // Last case: request whenever the chain has no cycle, whether or not it was filled.
            if (this.hasNoCycle()) {
                this.getAdContext().requestAd(this.adKey);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131946L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========== 加载操作 ==========
    public void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        // Posts performLoad after expireTime. If a loader is taken first, offerLoader,
        // tryReplaceLoader or destroy cancels this post, so performLoad only runs when none was.
        this.mainHandler.postDelayed(() -> this.performLoad(), this.expireTime);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Central routing for one finished loader. When cached, it only keeps a loader that succeeded
     * and is not expired. Otherwise it updates chainState and then handles a success by showing
     * it, holding it or chaining it, or handles a failure through tryReplaceLoader.
     */
    public void offerLoader(AdLoader newLoader) {
        long startTime = System.currentTimeMillis();
        if (this.isCached()) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

            if (newLoader.loadSucceeded && !newLoader.isExpired()) {
                this.loadNext(newLoader);
                this.saveLoader(this.sourceId, newLoader);

                // isCached is read again after loadNext and saveLoader have run, and the context
                // cache is updated only if it still holds.
                if (this.isCached()) {
                    this.adContext.storeInCache(this.sourceId);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // chainState is refreshed before the branches below, so getAdInfo reflects the loaders
        // that have started when this result arrives.
        this.advanceChain();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logBuffer.append(newLoader.getSourceName());
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.logBuffer.append(newLoader.getEcpm());
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (newLoader.loadSucceeded) {
            this.onLoaderRemoved(newLoader);
            // Only successes are counted, and they are counted before branching, so
            // maybeSwitchLoader and the log lines see the new total.
            this.adTimer.incrementLoaded();

            // During the performLoad phase a success is just appended to the chain. The method
            // returns without calling maybeSwitchLoader.
            if (this.logEnabled) {
                this.addLoaderToChain(newLoader);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131946L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // When elapsed is above 0 and differs from priority, the loader is taken and made
            // current. No ready notification is sent and isSwitched is left unchanged.
            if (this.isNewerThanCurrent()) {
                Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adTimer.getLoadedCount());
                // Drops the pending delayed performLoad because a loader is now taken.
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                this.loadNext(newLoader);
                this.saveLoader(this.sourceId, newLoader);
                this.activateLoader(newLoader);
                this.currentLoader = newLoader;

                if (this.isCached()) {
                    this.adContext.storeInCache(this.sourceId);
                }
            } else if (!this.isSwitched && this.isLoaderReady(newLoader)) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.loadNext(newLoader);
                this.saveLoader(this.sourceId, newLoader);
                this.activateLoader(newLoader);
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName(), sequential);
                this.currentLoader = newLoader;
                this.notifyLoaderReady(newLoader);
                this.isSwitched = true;
                // Restarts the shared timer with this manager's priority. isInLoadWindow and
                // isNewerThanCurrent compare later elapsed values against that priority.
                this.adTimer.start(this.priority);
            } else {
                // Keeps the better-paying candidate. Example: the current candidate has eCPM 2.0.
                // A new one at 3.5 replaces it, while a new one at 1.0 leaves it in place.
                if (this.currentLoader == null || this.isHigherPriced(this.currentLoader, newLoader)) {
                    this.currentLoader = newLoader;
                }
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName(), sequential);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.loadNext(newLoader);
                this.saveLoader(this.sourceId, newLoader);
            }

            // Every success outside the performLoad phase ends here, which may start another round
            // while the loaded count is below retryCount.
            this.maybeSwitchLoader(newLoader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName(), this.sequential);
        Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + newLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adTimer.getLoadedCount());

        // In the performLoad phase a failed loader is only logged, and no candidate is promoted.
        if (this.logEnabled) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A failure may still show the held candidate, or reset the chain when nothing is left.
        this.tryReplaceLoader(newLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);

        this.logBuffer
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.offerLoader(loader);

        // logEnabled is read after offerLoader has run. With an empty head only observers get an
        // event, and the listener is not called.
        if (!this.logEnabled) {
            if (this.headLoader == null) {
                if (this.hasObservers()) {
                    PayloadHolder event = new PayloadHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.eventNotifier.notifyObservers(event);
                }
            } else {
                this.onBidComplete();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called at the end of notifyLoaderReady and loadOrFallback. A subclass override runs at that
     * point, while this body only measures its own run time.
     */
    public void recordElapsed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts another round through onLoadStart only when the loaded count is below retryCount and
     * hasNoCycle holds. The other branches only log. Example: retryCount 2 and loaded 1 gives a
     * new round, loaded 2 gives only the banner log, and retryCount 1 gives the plain info log.
     */
    public void maybeSwitchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.adTimer.getLoadedCount() < this.retryCount && this.hasNoCycle()) {
            Logger5.infoBanner(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adTimer.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onLoadStart();
        } else if (this.hasNoCycle() && this.retryCount > 1 && this.adTimer.getLoadedCount() >= this.retryCount) {
            Logger5.infoBanner(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adTimer.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.hasNoCycle() && this.retryCount <= 1) {
            Logger5.info(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns nothing unless filled. With a head it returns the head's findLoadedLoader result.
     * With no head and tryAgain set, it activates getNextLoader(false) and calls itself again,
     * repeating while the head stays empty and loaders keep coming.
     */
    public AdLoader pollCachedLoader(boolean tryAgain) {
        long startTime = System.currentTimeMillis();
        if (this.filled) {
            if (this.headLoader != null) {
                AdLoader loadedLoader = this.headLoader.findLoadedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131946L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loadedLoader;
            }

            // Without tryAgain, an empty head gives null even though filled is true.
            if (!tryAgain) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131946L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            AdLoader nextLoader = this.getNextLoader(false);
            if (nextLoader != null) {
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName(), this.sequential);
                this.filled = true;
                this.activateLoader(nextLoader);
                AdLoader polledLoader = this.pollCachedLoader(tryAgain);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131946L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return polledLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the same buffer object this manager keeps appending to, and onLoadStart may empty
     * it.
     */
    public StringBuffer getLogBuffer() {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = this.logBuffer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Shows the held candidate when it is ready and nothing has been shown yet, then returns after
     * maybeSwitchLoader. Otherwise, if the chain head and the candidate are both empty, it cancels
     * the delayed load, resets state and clears the loaders.
     */
    public void tryReplaceLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.currentLoader != null && !this.isSwitched && this.isLoaderReady(this.currentLoader)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getSourceName(), this.sequential);
            this.activateLoader(this.currentLoader);
            this.notifyLoaderReady(this.currentLoader);
            this.isSwitched = true;
            this.adTimer.start(this.priority);
            this.maybeSwitchLoader(loader);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both must be empty before any reset is done. A held but not-ready candidate keeps the
        // chain as it is.
        if (this.isHeadEmpty() && this.currentLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = false;
            this.resetState();
            this.clearLoaders(true);

            // Outside the performLoad phase a fresh round starts right after the clear.
            if (!this.logEnabled) {
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
                this.onLoadStart();
            }
        }

        // Also runs when neither case matched, so the next request is always tried unless the
        // candidate was shown.
        this.tryRequestNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by tryReplaceLoader just before clearLoaders(true). A subclass override runs at that
     * point.
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========== 缓存操作 ==========
    @Override
    public AdLoader findCachedLoader(boolean tryAgain) {
        // Looks in this manager first, then asks the parent, which may in turn ask its own parent.
        // The root returns null when nothing is found.
        long startTime = System.currentTimeMillis();
        AdLoader cachedLoader = this.pollCachedLoader(tryAgain);
        if (cachedLoader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cachedLoader;
        }

        if (this.parent != null) {
            AdLoader parentLoader = this.parent.findCachedLoader(tryAgain);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentLoader;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    // ========== Observable 实现 ==========
    @Override
    public void addObserver(Observer observer) {
        // Creates the registry on first use. From then on hasObservers is true and many paths send
        // events instead of calling the listener.
        long startTime = System.currentTimeMillis();
        if (this.eventNotifier == null) {
            this.eventNotifier = new ObserverRegistry();
        }
        this.eventNotifier.addObserver(observer);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The delayed performLoad is cancelled first so it cannot run after teardown. Observers
        // are then removed before the superclass destroy runs.
        this.mainHandler.removeCallbacksAndMessages(null);
        if (this.eventNotifier != null) {
            this.eventNotifier.deleteObservers();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoaderPair getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdLoaderPair pair = this.resolveChainState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    // ========== 钩子方法 ==========
    @Override
    public void onPrepare() {
        // Clears the loaders list, then either starts a new round at once when cached, or loads
        // every loader from the head.
        long startTime = System.currentTimeMillis();
        this.loaders.clear();

        // A cached state skips loading the chain and goes straight to onLoadStart.
        if (this.isCached()) {
            this.onLoadStart();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131946L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader current = this.headLoader;
        while (current != null) {
            Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + current.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(this.groupId).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Each loader in the chain has load called and counts once against adKey in the
            // context, in chain order.
            current.load();
            this.getAdContext().incrementKeyCount(this.adKey);
            AdLoader next = current.getNext();
            if (next == null) {
                // Only the tail's price is kept. Example: a chain of A at price 1.2 followed by B
                // at 0.8 leaves lastEcpm at 0.8.
                this.lastEcpm = current.getPrice();
            }
            current = next;
        }

        // The timeout load is scheduled only when the shared timer is outside (0, priority].
        // Inside that window it is skipped.
        if (!this.isInLoadWindow()) {
            this.scheduleLoad();
        } else {
            Logger5.debug(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The head becomes the first candidate in chainState, and advanceChain may replace it
        // later.
        this.chainState.secondary = this.headLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isNewerThanCurrent() {
        long startTime = System.currentTimeMillis();
        // Example: priority 3000 with elapsed 3000 gives false, 1200 gives true, 0 gives false.
        // Unlike isInLoadWindow, an elapsed value above priority also gives true.
        boolean result = this.adTimer.getElapsed() > 0 && this.adTimer.getElapsed() != this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLoadStart() {
        // Sends the tail price as the event ratio when a price is known. A child then hands
        // loading to its parent through parent.onPrepare, while the root resolves the result
        // through loadOrFallback.
        long startTime = System.currentTimeMillis();
        if (this.hasObservers() && this.lastEcpm >= 0.0) {
            PayloadHolder event = new PayloadHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.ratio = this.lastEcpm;
            this.eventNotifier.notifyObservers(event);
        }

        if (this.parent != null) {
            Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
            // This manager's log buffer is emptied when control passes to the parent layer.
            this.logBuffer.setLength(0);
            this.parent.onPrepare();
        } else {
            Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
            this.loadOrFallback();
            // Set after loadOrFallback, so later results in offerLoader skip the show-now branch.
            this.isSwitched = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        // Same routing as onLoaderLoaded, except the first log line also carries the loader's
        // price.
        long startTime = System.currentTimeMillis();
        Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice(), this.sequential);

        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getDescription()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.offerLoader(loader);

        if (!this.logEnabled) {
            if (this.headLoader == null) {
                if (this.hasObservers()) {
                    PayloadHolder event = new PayloadHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.eventNotifier.notifyObservers(event);
                }
            } else {
                this.onBidComplete();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyLoaderReady(AdLoader loader) {
        // With observers, sends an event carrying this manager as config. Otherwise it marks the
        // first loader used, tries the fallback, reports the load asynchronously and stores
        // sourceId in the context cache.
        long startTime = System.currentTimeMillis();
        if (this.hasObservers()) {
            // The retry counters are logged only when more than one load is wanted.
            if (this.retryCount > 1) {
                Logger5.debug(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adTimer.getLoadedCount());
            }
            PayloadHolder event = new PayloadHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.config = this;
            this.eventNotifier.notifyObservers(event);
        } else {
            AdLoader firstLoader = this.getFirstLoader();
            if (firstLoader != null) {
                firstLoader.markUsed();
            }
            this.tryFallback(firstLoader);
            Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
            // The listener callback runs later on TaskExecutor3, not inside this call.
            TaskExecutor3.execute(() -> this.reportLoaded());

            if (this.adContext != null) {
                this.adContext.storeInCache(this.sourceId);
            }
        }

        this.recordElapsed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========== 辅助方法 ==========
    public boolean hasObservers() {
        long startTime = System.currentTimeMillis();
        Observable notifier = this.eventNotifier;
        // False both before the registry exists and after all observers are removed.
        boolean result = notifier != null && notifier.countObservers() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /** loader2 出价高于 loader1 时为 true，调用方随即换用 loader2（与 AbstractAdController 的策略比较同向） */
    public boolean isHigherPriced(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
        // A strict comparison, so ties keep the first loader. Example: 1.5 against 1.5 gives
        // false.
        boolean result = loader1.getEcpm() < loader2.getEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // ========== 链表管理方法 ==========
    public void advanceChain() {
        // Walks from the head over loaders that have started loading. The walk stops at the first
        // one that has not started.
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;

        while (current != null && current.loadStarted) {
            // The first started loader becomes primary. A later started loader replaces it only
            // while the current primary has not succeeded and that later loader is not loaded.
            if (this.chainState.primary != null) {
                if (!this.chainState.primary.loadSucceeded && !current.isLoaded()) {
                    this.chainState.primary = current;
                }
            } else {
                this.chainState.primary = current;
            }
            current = current.getNext();
        }

        if (this.chainState.primary != null) {
            // secondary is filled in this order: the held candidate, then the primary's next
            // loader, then the parent's head.
            if (this.currentLoader != null) {
                this.chainState.secondary = this.currentLoader;
            } else {
                AdLoader next = this.chainState.primary.getNext();
                if (next != null) {
                    this.chainState.secondary = next;
                } else if (this.parent != null && this.parent.headLoader != null) {
                    this.chainState.secondary = this.parent.headLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderPair resolveChainState() {
        // The search recurses up through parents that are AbstractAdLoadManager. The highest
        // ancestor whose pair has a primary wins, and otherwise this manager's own pair is
        // returned.
        long startTime = System.currentTimeMillis();
        if (this.parent != null && this.parent instanceof AbstractAdLoadManager) {
            AdLoaderPair parentPair = ((AbstractAdLoadManager) this.parent).resolveChainState();
            if (parentPair.primary != null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131946L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return parentPair;
            }
        }
        AdLoaderPair pair = this.chainState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    public void loadOrFallback() {
        // Root resolution after a round. Observers only get an event. Otherwise a successful
        // tryFallback or an existing first loader marks this as filled, and the listener is told
        // success or failure on TaskExecutor3.
        long startTime = System.currentTimeMillis();
        if (this.hasObservers()) {
            PayloadHolder event = new PayloadHolder(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.eventNotifier.notifyObservers(event);
        } else {
            // 尝试降级
            if (this.tryFallback(null)) {
                this.filled = true;
            }

            // The first loader is checked even after a successful fallback. When it is absent,
            // failure is reported even if tryFallback returned true.
            AdLoader bestLoader = this.getFirstLoader();

            if (bestLoader != null) {
                this.loading = true;
                this.filled = true;

                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);

                TaskExecutor3.execute(() -> {
                    this.notifyAdLoaded(bestLoader);
                });
            } else {
                // 无数据
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
                TaskExecutor3.execute(() -> this.reportLoadFailure());
            }

            // sourceId is stored in the context cache on both the success and failure branches
            // when a context exists.
            if (this.adContext != null) {
                this.adContext.storeInCache(this.sourceId);
            }
        }

        this.recordElapsed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addLoaderToChain(AdLoader loader) {
        // Links a loader found late into the chain and records it. A null loader is only logged,
        // and tryRequestNext runs in both cases.
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), this.sequential);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loadNext(loader);
            this.saveLoader(this.sourceId, loader);
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.appendLoader(loader);
            // Marks that a request was satisfied before the loader joins this manager's loaders
            // list.
            this.requestDone = true;
            this.loaders.add(loader);

            if (this.isCached()) {
                this.adContext.storeInCache(this.sourceId);
            }
        } else {
            Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), this.sequential);
        }

        this.tryRequestNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131946L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
