/*
 * Decides which ad loader a waterfall manager should show, then reports it or shows it, working on
 * the fields of an AbstractAdLoadManager passed in or inherited. showAd goes through the static
 * showAdChain. That method takes the cached loader, or the first one from AdLoaderPool, and swaps
 * it out if it has expired. It may then look for a better loader through findLoaderChain or
 * fetchLoader, and it either reports the chosen loader as loaded or shows a copy of it. With no
 * loader at all it defers to the parent manager or sends an error code to the listener.
 * isAvailable walks the same cache, replacing expired loaders in turn, and pickBestLoader2 ranks
 * the loaders list.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class WaterfallAdShower extends AbstractAdLoadManager {

    /**
     * The log prefix is built after super returns and reads adType and priority, so the superclass
     * constructor must already have set those fields.
     */
    public WaterfallAdShower(Settings2 settings) {
        super(settings);
        this.logPrefix = StringDecoder.decode(new byte[0]
        , new byte[0]) + this.adType + StringDecoder.decode(new byte[0]
        , new byte[0]) + settings.getLabel() + StringDecoder.decode(new byte[0]
        , new byte[0]) + this.priority + StringDecoder.decode(new byte[0]
        , new byte[0]);
    }

    /**
     * The int argument is never read here; it is only passed on unchanged to showAd or show. Each
     * exit path calls the listener, reports a loader, shows an ad, or hands off to another showAd
     * call.
     */
    public static void showAdChain(AbstractAdLoadManager loader, Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.info(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
        , new byte[0]));
        // The best loader is ranked before anything below changes the loaders list, so it reflects
        // the list as it was on entry.
        AdLoader pollCachedLoader = loader.pollCachedLoader(true);
        AdLoader pickBestLoader2 = pickBestLoader2(loader.loaders);
        // The cache is written only when the waterfall actually holds loaders; with an empty list
        // it is left alone.
        if (loader.loaders.size() > 0) {
            loader.getAdContext().storeInCache(loader.sourceId);
        }
        if (pollCachedLoader == null) {
            // Fallback when nothing is cached: only the first pool entry is used, and an empty
            // array leaves the loader null so the parent or error path handles it.
            AdLoader[] selectLoaders = AdLoaderPool.selectLoaders(loader.adType, loader.adContext, null, true, false);
            if (selectLoaders.length > 0) {
                pollCachedLoader = selectLoaders[0];
            }
            if (pollCachedLoader != null) {
                // A pooled loader counts as a fill, so it is marked filled and activated before
                // the shared path below.
                loader.filled = true;
                loader.activateLoader(pollCachedLoader);
            } else {
                Logger5.info(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                , new byte[0]));
            }
        }
        if (pollCachedLoader != null) {
            pollCachedLoader.setOwnerChain(loader);
            Logger5.info(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
            , new byte[0]));
            // Expiry is checked in two places and either one triggers replacement. The loader's
            // own flag decides which reason text is kept when both are true.
            boolean isLoaderExpired = pollCachedLoader.isExpired();
            boolean isLoaderExpired2 = LoaderEntry.isLoaderExpired(pollCachedLoader);
            if (isLoaderExpired || isLoaderExpired2) {
                String reason;
                if (isLoaderExpired) {
                    reason = StringDecoder.decode(new byte[0]
                    , new byte[0]);
                } else {
                    reason = StringDecoder.decode(new byte[0]
                    , new byte[0]);
                }
                Logger5.info(loader.logTag, loader.logPrefix + reason + StringDecoder.decode(new byte[0]
                , new byte[0]) + pollCachedLoader.getDescription());
                // A best loader found on entry is removed from the list and used as the
                // replacement. Otherwise the expired loader is passed to loadNext and pickLoader
                // chooses a new one. If pickLoader returns the same expired loader, that counts as
                // no replacement, so the expired ad is never shown again.
                if (pickBestLoader2 != null) {
                    loader.loaders.remove(pickBestLoader2);
                    Logger5.infoWithFile(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]) + pickBestLoader2.getDescription(), loader.sequential);
                } else {
                    loader.loadNext(pollCachedLoader);
                    pickBestLoader2 = loader.pickLoader(pollCachedLoader.isPreload(), true);
                    if (pickBestLoader2 == pollCachedLoader) {
                        pickBestLoader2 = null;
                    }
                    if (pickBestLoader2 != null) {
                        Logger5.infoWithFile(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                        , new byte[0]) + pickBestLoader2.getDescription(), loader.sequential);
                    }
                }
                // Detaching the expired loader before activating the replacement keeps only one
                // active loader. The showAd call then starts over with the replacement; for a
                // WaterfallAdShower that re-enters showAdChain.
                if (pickBestLoader2 != null) {
                    Logger5.info(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]) + pickBestLoader2.getDescription());
                    loader.logBuffer.append(StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    loader.detachLoader(pollCachedLoader, false);
                    loader.activateLoader(pickBestLoader2);
                    loader.showAd(activity, i);
                } else {
                    Logger5.info(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    // With no replacement, the error is recorded on the expired loader and the
                    // listener gets code 503 with the same reason text.
                    pollCachedLoader.recordError(StringDecoder.decode(new byte[0]
                    , new byte[0]) + reason);
                    LoadingCallback loadingCallback2 = loader.listener;
                    if (loadingCallback2 != null) {
                        loadingCallback2.onSizeReady(new CodeLabel(503, reason));
                    }
                }
                // Elapsed time is printed only above a fixed threshold. Either way the method ends
                // here, because the expired loader must not reach the showing code below.
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1712037131964L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    return;
                }
                return;
            }
            Logger5.debugChunked(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
            , new byte[0]) + pollCachedLoader.getDescription());
            // The config check is passed to both search methods below, so it affects which
            // alternative loader they may return.
            boolean hasValidConfig = AdCacheManager.hasValidConfig(pollCachedLoader);
            AdLoader adLoader;
            // With bidding allowed, findLoaderChain returns a pair: a candidate to show at index 0
            // and a second loader used only in the merge below. Without bidding, fetchLoader
            // returns a single candidate.
            if (loader.allowBidding) {
                AdLoader[] findLoaderChain = loader.findLoaderChain(pollCachedLoader, hasValidConfig);
                adLoader = findLoaderChain[0];
                AdLoader adLoader2 = findLoaderChain[1];
                if (adLoader != null) {
                    // When a better candidate wins, a cached loader is destroyed. A fresh one is
                    // saved back under sourceId and written to the cache so it can serve a later
                    // request, and loadNext runs before the candidate is activated.
                    if (pollCachedLoader.isFromCache()) {
                        pollCachedLoader.destroy();
                    }
                    loader.logBuffer.append(StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    loader.loadNext(pollCachedLoader);
                    loader.activateLoader(adLoader);
                    if (!pollCachedLoader.isFromCache()) {
                        loader.saveLoader(loader.sourceId, pollCachedLoader);
                        loader.getAdContext().storeInCache(loader.sourceId);
                    }
                    // Reporting code 1 is tied to the load-interval check on the cached loader,
                    // not to which loader wins.
                    if (AdCacheManager.isWithinLoadInterval(pollCachedLoader)) {
                        EventReporter3.reportWithCode(pollCachedLoader.getPositionConfig(), 1);
                    }
                    Logger5.debugChunked(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]) + adLoader.getEcpm() + StringDecoder.decode(new byte[0]
                    , new byte[0]) + pollCachedLoader.getEcpm() + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                } else if (AdCacheManager.isWithinLoadInterval(pollCachedLoader)) {
                    // No alternative was found, but the cached loader is still within its load
                    // interval. The request ends with filled set to false and code -500 sent to
                    // the listener, and nothing is shown; a fresh loader is kept for later while a
                    // cached one is destroyed.
                    StringDecoder.decode(new byte[0]
                    , new byte[0]);
                    Logger5.warn(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    EventReporter3.reportWithCode(pollCachedLoader.getPositionConfig(), 1);
                    if (!pollCachedLoader.isFromCache()) {
                        loader.logBuffer.append(StringDecoder.decode(new byte[0]
                        , new byte[0]));
                        loader.loadNext(pollCachedLoader);
                        loader.saveLoader(loader.sourceId, pollCachedLoader);
                        loader.getAdContext().storeInCache(loader.sourceId);
                    } else {
                        Logger5.debugChunked(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                        , new byte[0]));
                        pollCachedLoader.destroy();
                    }
                    loader.filled = false;
                    LoadingCallback loadingCallback3 = loader.listener;
                    if (loadingCallback3 != null) {
                        loadingCallback3.onSizeReady(new CodeLabel(-500, StringDecoder.decode(new byte[0]
                        , new byte[0])));
                    }
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis3 > 1712037131964L) {
                        System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0]
                        , new byte[0]));
                        return;
                    }
                    return;
                } else {
                    // Outside the load interval, with no alternative, the cached loader is shown
                    // itself.
                    Logger5.debugChunked(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    adLoader = pollCachedLoader;
                }
                // Merging happens only when a context exists and the candidate is not below the
                // ecpm limit. When the candidate is the cached loader itself, the same object is
                // passed twice.
                if (!(loader.getAdContext() == null || loader.getAdContext().isBelowEcpmLimit(null, adLoader))) {
                    AdLoaderMerger.merge(adLoader, pollCachedLoader, adLoader2);
                }
            } else {
                // Mirrors the bidding branch but has no second loader, so nothing is merged.
                AdLoader fetchLoader = loader.fetchLoader(pollCachedLoader, hasValidConfig);
                if (fetchLoader != null) {
                    loader.logBuffer.append(StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    loader.loadNext(pollCachedLoader);
                    loader.activateLoader(fetchLoader);
                    if (!pollCachedLoader.isFromCache()) {
                        loader.saveLoader(loader.sourceId, pollCachedLoader);
                        loader.getAdContext().storeInCache(loader.sourceId);
                    }
                    Logger5.debugChunked(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]) + fetchLoader.getEcpm() + StringDecoder.decode(new byte[0]
                    , new byte[0]) + pollCachedLoader.getEcpm() + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    adLoader = fetchLoader;
                } else if (AdCacheManager.isWithinLoadInterval(pollCachedLoader)) {
                    // Same early exit as the bidding branch: report code 1, keep or destroy the
                    // cached loader, clear filled, send -500 and return.
                    StringDecoder.decode(new byte[0]
                    , new byte[0]);
                    Logger5.warn(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    EventReporter3.reportWithCode(pollCachedLoader.getPositionConfig(), 1);
                    if (!pollCachedLoader.isFromCache()) {
                        loader.logBuffer.append(StringDecoder.decode(new byte[0]
                        , new byte[0]));
                        loader.loadNext(pollCachedLoader);
                        loader.saveLoader(loader.sourceId, pollCachedLoader);
                        loader.getAdContext().storeInCache(loader.sourceId);
                    } else {
                        Logger5.debugChunked(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                        , new byte[0]));
                        pollCachedLoader.destroy();
                    }
                    loader.filled = false;
                    LoadingCallback loadingCallback4 = loader.listener;
                    if (loadingCallback4 != null) {
                        loadingCallback4.onSizeReady(new CodeLabel(-500, StringDecoder.decode(new byte[0]
                        , new byte[0])));
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis4 > 1712037131964L) {
                        System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0]
                        , new byte[0]));
                        return;
                    }
                    return;
                } else {
                    Logger5.debugChunked(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    adLoader = pollCachedLoader;
                }
            }
            // With no context, or a candidate below the ecpm limit, the loader is only reported as
            // loaded. Otherwise a copy is made from this manager's context, platform, adKey and
            // listener, and that copy is shown. Its owner chain is set first so that callbacks
            // from the copy reach this manager.
            if (loader.getAdContext() == null || loader.getAdContext().isBelowEcpmLimit(null, adLoader)) {
                loader.reportLoaded(adLoader);
            } else {
                AdLoader shownLoader = adLoader.copyFor(loader.appContext, loader.getAdContext(), loader.platform, loader.adKey, loader.listener);
                shownLoader.setOwnerChain(loader);
                shownLoader.show(activity, i);
            }
        } else if (loader.parent != null) {
            // Nothing is cached or pooled here, so showing is handed to the parent manager, which
            // may try its own loaders.
            Logger5.info(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
            , new byte[0]));
            loader.parent.showAd(activity, i);
        } else {
            Logger5.info(loader.logTag, loader.logPrefix + StringDecoder.decode(new byte[0]
            , new byte[0]));
            // Root manager with nothing to show. The listener gets 509 if the context reports a
            // ready state for adKey, and 500 otherwise.
            loader.filled = false;
            int i2;
            String message;
            if (loader.getAdContext().isStateReady(loader.adKey)) {
                i2 = 509;
                message = StringDecoder.decode(new byte[0]
                , new byte[0]);
            } else {
                i2 = 500;
                message = StringDecoder.decode(new byte[0]
                , new byte[0]);
            }
            LoadingCallback loadingCallback5 = loader.listener;
            if (loadingCallback5 != null) {
                loadingCallback5.onSizeReady(new CodeLabel(i2, message));
            }
        }
        // Reached after reporting, showing, delegating or the final error; every early-return path
        // has already printed its own timing.
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1712037131964L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0]
            , new byte[0]));
        }
    }

    // Returns the loader ranking highest by ecpm, then priority, then weight.
    private static AdLoader pickBestLoader2(List<AdLoader> list) {
        long currentTimeMillis = System.currentTimeMillis();
        Iterator<AdLoader> it = list.iterator();
        AdLoader adLoader = null;
        while (it.hasNext()) {
            AdLoader next = it.next();
            // Comparisons are strict, so on a full tie the earlier loader wins. Example: ecpm 5
            // with priority 2 is replaced by ecpm 5 with priority 3, but a later loader with equal
            // ecpm, priority and weight is not taken. An empty list returns null.
            if (adLoader == null || (adLoader.getEcpm() == next.getEcpm() ? adLoader.getPriority() == next.getPriority() ? adLoader.getWeight() < next.getWeight() : adLoader.getPriority() < next.getPriority() : adLoader.getEcpm() < next.getEcpm())) {
                adLoader = next;
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037131964L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0]
            , new byte[0]));
        }
        return adLoader;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Timing is measured around the whole chain, including any nested showAd calls made while
        // replacing expired loaders.
        showAdChain(this, activity, i);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037131964L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0]
            , new byte[0]));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollCachedLoader = pollCachedLoader(true);
        if (pollCachedLoader != null) {
            // Only loaders that are from cache, already shown or preloaded are checked for expiry.
            // Any other loader counts as available even if expired.
            if ((pollCachedLoader.isFromCache() || pollCachedLoader.isShown() || pollCachedLoader.isPreload()) && (pollCachedLoader.isExpired() || LoaderEntry.isLoaderExpired(pollCachedLoader))) {
                // An expired loader with no next loader falls through to return false rather than
                // to the parent.
                AdLoader nextLoader2 = getNextLoader(pollCachedLoader.isPreload());
                if (nextLoader2 != null) {
                    Logger5.infoWithFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[0]
                    , new byte[0]) + nextLoader2.getDescription(), this.sequential);
                    this.logBuffer.append(StringDecoder.decode(new byte[0]
                    , new byte[0]));
                    loadNext(pollCachedLoader);
                    activateLoader(nextLoader2);
                    // Each recursion activates one more loader, so this ends once a loader passes
                    // the check or the waterfall runs out.
                    boolean isAvailable = isAvailable();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1712037131964L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0]
                        , new byte[0]));
                    }
                    return isAvailable;
                }
            } else {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1712037131964L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0]
                    , new byte[0]));
                }
                return true;
            }
        } else if (this.parent != null) {
            // The parent is consulted only when nothing is cached here, not when a cached loader
            // has expired.
            boolean isAvailable2 = this.parent.isAvailable();
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1712037131964L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0]
                , new byte[0]));
            }
            return isAvailable2;
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1712037131964L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0]
            , new byte[0]));
        }
        // Reached when an expired loader has no replacement, or when nothing is cached and there
        // is no parent.
        return false;
    }
}
