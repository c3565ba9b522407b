/*
 * Runs one ad-loading round by wiring a loader chain from the base manager to a scheduling
 * strategy. onPrepare resets the strategy and records the request, then either ends early or asks
 * requestQueue for ads; the returned list goes through handleLoadedAds into loadedAds and the
 * strategy, and loadNextAd either restarts loading or hands headLoader to chainState. Loader
 * load/ready events and the show, ready and price checks the base class asks for are passed to the
 * strategy, which is built around this instance and shares its lifecycle up to destroy.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 广告加载策略
 **/
public abstract class AbstractAdController extends AbstractAdLoadManager {


    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in the constructor with a reference back to this controller; most overrides delegate
     * their decision to it.
     */
    public final AdCallback3 strategy;
    /**
     * Used in log lines and appended to logBuffer; getCacheKey does not return it.
     */
    public String cacheKey;
    /**
     * Not set in the constructor, so it must be assigned before onPrepare, because prepareRequest
     * and onPrepare call it directly.
     */
    public AdPool requestQueue;
    /**
     * Candidates from the last request; null before the first result and after destroy, which
     * makes isHeadEmpty report empty.
     */
    public List<AdRequestState> loadedAds;

    public AbstractAdController(Settings2 context, PositionConfigBean positionConfig) {
        super(context);
        // Sets the inherited closed flag to true on every new controller before the strategy is
        // built.
        this.closed = true;
        this.strategy = new AdLoadScheduler(this);
    }

    private void handleLoadedAds(List data) {
        // Each method times itself with System.currentTimeMillis and prints the elapsed
        // milliseconds only when they exceed the fixed threshold constant.
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // loadedAds must be stored before loadNextAd runs, since loadNextAd consults
            // isHeadEmpty, which reads this list.
            this.loadedAds = data;

            this.strategy.setCandidates(data);
            this.loadNextAd();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void onBidComplete() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // The loader dump below runs only when AdLogger is enabled; super.onBidComplete runs
            // either way.
            if (this.isRequestQueueEnabled()) {
                AdLogger.debugChunked(this.getCacheKey(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Walks the chain from headLoader through getNext until null, logging source,
                // position id and the strategy's ad id for each loader.
                for (AdLoader node = this.headLoader; node != null; node = node.getNext()) {
                    String keyInfo = strategy.getAdId(node);
                    AdLogger.debugChunked(this.getCacheKey(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + node.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + keyInfo);
                }

                if (currentLoader != null) {
                    AdLogger.info(this.getCacheKey(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSource() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                AdLogger.debugChunked(this.getCacheKey(), logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The base bid handling still runs after the optional dump.
            super.onBidComplete();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Overrides without calling super, so the base scheduling does not happen for this controller.
     */
    @Override
    public void scheduleLoad() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {

            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Called from onPrepare when the queue is empty, before onLoadStart; it does no work here.
     */
    public void onLoadFinished() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {

            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // The strategy is told about the state change before the base class handles the loaded
            // loader, then gets onLoaded afterwards; false marks the loaded path, whereas
            // onLoaderReady passes true.
            this.strategy.onAdStateChanged(loader, false);
            super.onLoaderLoaded(loader);
            this.strategy.onLoaded(loader, false);
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public boolean isHeadEmpty() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            boolean isEmpty;
            // Empty when the base chain is empty or when loadedAds is null or has no elements; for
            // example a non-empty chain with an empty list still returns true.
            if (!super.isHeadEmpty()) {
                List<AdRequestState> candidates = this.loadedAds;
                if (candidates != null && candidates.size() != 0) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }
            } else {
                isEmpty = true;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isEmpty;
        }
    }

    @Override
    public void maybeSwitchLoader(AdLoader loader) {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // Acts only when hasNoCycle is true. With retryCount 3 and a loaded count of 1, the
            // strategy gets onError(loader, 1); with counts 3 and 3 it only logs; with retryCount
            // 1 the first branch still wins while the count is 0, and the last branch is reached
            // only once the count reaches 1.
            if (adTimer.getLoadedCount() < retryCount && this.hasNoCycle()) {
                AdLogger.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTimer.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.strategy.onError(loader, adTimer.getLoadedCount());
            } else if (this.hasNoCycle() && this.retryCount > 1 && adTimer.getLoadedCount() >= retryCount) {
                AdLogger.infoBanner(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTimer.getLoadedCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (this.hasNoCycle() && this.retryCount <= 1) {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Returns false here, so onPrepare continues past prepareRequest unless a subclass overrides
     * this.
     */
    public boolean isCacheDisabled() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {

            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Overrides without calling super, so loaders are not cleared by the base class for either
     * value of force.
     */
    @Override
    public void clearLoaders(boolean force) {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {

            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void loadNextAd() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // A destroyed controller ignores late results, for example a requestAds callback
            // arriving after destroy.
            if (this.destroyed) {
                long end = System.currentTimeMillis();
                if (end - start > 1712037131950L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The loaders collection is cleared before the emptiness check, so both paths below
            // start from an empty collection.
            this.loaders.clear();
            // With nothing to load the controller falls back to onLoadStart instead of touching
            // the strategy or chainState.
            if (this.isHeadEmpty()) {
                AdLogger.debugChunked(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.onLoadStart();
                long end = System.currentTimeMillis();
                if (end - start > 1712037131950L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            logBuffer.append(cacheKey)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The strategy is released before headLoader is handed to chainState.secondary, which
            // is where the walk over the chain continues.
            this.strategy.release();
            this.chainState.secondary = headLoader;
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Gates the debug dump in onBidComplete on whether AdLogger output is enabled.
     */
    public boolean isRequestQueueEnabled() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            boolean enabled = AdLogger.isEnabled();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return enabled;
        }
    }

    @Override
    public void resetState() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            this.strategy.clearCache();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean canReachLoader(AdLoader loader) {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // Whether a loader may be reached is decided entirely by the strategy.
            boolean canShow = strategy.canShow(loader);
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return canShow;
        }
    }

    @Override
    public boolean isLoaderReady(AdLoader currentLoader) {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // If the base check fails, the loader is dereferenced, so a null currentLoader then
            // throws NullPointerException.
            boolean ready = super.isLoaderReady(currentLoader) || currentLoader.isLoaded();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ready;
        }
    }

    @Override
    public void destroy() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // Base teardown runs first, then the strategy, and loadedAds is dropped last so later
            // isHeadEmpty calls see it as empty.
            super.destroy();
            this.strategy.destroy();
            this.loadedAds = null;
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public void onPrepare() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            AdLogger.debugChunked(logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The strategy cache is cleared and the request recorded before either early exit
            // below, so both paths still reset the strategy.
            this.prepareRequest();
            if (this.isCacheDisabled()) {
                long end = System.currentTimeMillis();
                if (end - start > 1712037131950L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // isQueueEmpty is supplied by subclasses; when it is true no request is made and
            // onLoadFinished then onLoadStart run in that order.
            if (this.isQueueEmpty()) {
                AdLogger.warn(this.logTag, this.cacheKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.onLoadFinished();
                this.onLoadStart();
                long end = System.currentTimeMillis();
                if (end - start > 1712037131950L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The result list reaches handleLoadedAds through this callback, which stores it,
            // passes it to the strategy and calls loadNextAd.
            requestQueue.requestAds(list -> handleLoadedAds(list));
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public void prepareRequest() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            this.strategy.clearCache();
            // Both the strategy and requestQueue receive the same getCacheKey value, which is the
            // static TAG.
            strategy.reportEvent(logTag, logPrefix, this.getCacheKey());
            this.requestQueue.recordEvent(this.getCacheKey(), logPrefix);
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public abstract boolean shouldSkipLoad();

    /**
     * Decides in onPrepare whether a request is made at all.
     */
    public abstract boolean isQueueEmpty();

    @Override
    public boolean isNewerThanCurrent() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // True only when the strategy reports it is available and more than one retry is
            // configured; with retryCount 1 it is false whatever the strategy says.
            boolean result = strategy.isAvailable() && this.retryCount > 1;
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    @Override
    public void onLoaderReady(AdLoader loader) {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // Same order as onLoaderLoaded, but with true so the strategy can tell the ready path
            // from the loaded path.
            this.strategy.onAdStateChanged(loader, true);
            super.onLoaderReady(loader);
            this.strategy.onLoaded(loader, true);
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    @Override
    public boolean isHigherPriced(AdLoader loader1, AdLoader loader2) {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // The result is whatever strategy.isSameLoader reports for the pair, with no price
            // comparison made here.
            boolean samePrice = strategy.isSameLoader(loader1, loader2);
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return samePrice;
        }
    }

    public String getCacheKey() {
        long initialTimestamp = System.currentTimeMillis();
        long start = initialTimestamp;  {
            // Returns the static TAG, so every instance yields the same key regardless of the
            // cacheKey field.
            String key = TAG;
            long end = System.currentTimeMillis();
            if (end - start > 1712037131950L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
    }
}
