/*
 * Picks which loader shows an ad for one ad source, and falls back to other loaders when the
 * chosen one cannot be used. showAd takes the first loader from the inherited state, or else the
 * first one the pool selects for this ad type. A disabled or expired candidate is detached, a
 * backup is activated, and showAd calls itself again. A valid candidate goes through a ranking or
 * fetch step, or through a chain lookup, depending on allowBidding, and the winner is then copied
 * and shown or only reported as loaded. All three methods share the inherited helpers saveLoader,
 * activateLoader and loadNext, and each prints its elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Shows ads from the current loader, falling back to other loaders when the
 * current one is invalid or expired.
 */
public class AdShowController extends AdLoadManager3 {

    /**
     * The prefix is built after super(settings), so it holds whatever adType and sourceName the
     * superclass constructor left. Every later log line from this controller starts with it.
     */
    public AdShowController(Settings2 settings) {
        super(settings);
        // Set up logging prefix
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + settings.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Handles a switch of loaders. If the old loader has an owner chain, that chain starts its
     * next load, and the old loader is saved for sourceId unless it is destroyed. A new loader
     * that is not destroyed starts its follow-up load, is saved under sourceId and becomes active.
     * A destroyed new loader is neither saved nor activated.
     */
    @Override
    public void onLoaderChanged(AdLoader newLoader, AdLoader oldLoader) {
        long t = System.currentTimeMillis();
        if (oldLoader != null) {
            if (oldLoader.getOwnerChain() != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The explicit type argument makes the owner chain an AdLoaderChain so that its
                // loadNext can be called with the old loader.
                oldLoader.<AdLoaderChain>getOwnerChain().loadNext(oldLoader);
            }
            if (!oldLoader.isDestroyed()) {
                saveLoader(sourceId, oldLoader);
            }
        }
        if (!newLoader.isDestroyed()) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext(newLoader);
            saveLoader(sourceId, newLoader);
            activateLoader(newLoader);
        }
        // The timing check here matches the one in the other methods: the duration is printed only
        // above the threshold.
        long delta = System.currentTimeMillis() - t;
        if (delta > 1712037131961L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int presentType) {
        long t = System.currentTimeMillis();
        AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

        // A non-null first loader skips the pool lookup below entirely.
        AdLoader candidate = getFirstLoader();

        if (candidate == null) {
            // Only element 0 of the pool's result is used. Choosing it sets filled and activates
            // it before the validity checks run.
            AdLoader[] loaders = AdLoaderPool.selectLoaders(adType, adContext, null, true, false);
            if (loaders.length > 0) {
                candidate = loaders[0];
            }
            if (candidate != null) {
                filled = true;
                activateLoader(candidate);
            } else {
                AdLogger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The secondary is the head of the inherited loaders list, not the local array above,
        // which is out of scope here. It serves both as the fallback for a bad candidate and as
        // the rival in the ranking step.
        AdLoader secondary = null;
        if (loaders.size() > 0) {
            secondary = loaders.get(0);
        }

        if (candidate != null) {
            // Makes this controller the candidate's owner chain. onLoaderChanged uses a loader's
            // owner chain to start that loader's next load.
            candidate.setOwnerChain(this);
            AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

            // Check whether the loader is invalid or expired
            boolean invalid = candidate.isDisabled();
            boolean expired = LoaderEntry.isLoaderExpired(candidate);

            if (invalid || expired) {
                // When a loader is both disabled and expired, the disabled message wins.
                String errorMsg = invalid ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                AdLogger.infoWithFile(logTag, logPrefix + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getLoaderId(), sequential);

                if (secondary != null) {
                    AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getLoaderId(), sequential);
                } else {
                    // If the list has no backup, the candidate's next load starts and pickLoader
                    // supplies one. If pickLoader returns the candidate itself, that counts as no
                    // backup, so the recursion below never retries the same loader.
                    loadNext(candidate);
                    secondary = pickLoader(candidate.isFinished(), true);
                    if (secondary == candidate) {
                        secondary = null;
                    }
                    if (secondary != null) {
                        AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getLoaderId(), sequential);
                    }
                }

                if (secondary != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The bad candidate is detached and the backup activated before the recursive
                    // call. The recursive call then repeats the whole selection, and recursion
                    // stops only when some call finds a valid candidate or no backup.
                    detachLoader(candidate, false);
                    activateLoader(secondary);
                    showAd(activity, presentType);
                } else {
                    AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    // If no backup exists, the error is recorded on the candidate, event 503
                    // carries the reason, and nothing is shown.
                    candidate.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                    dispatchEvent(new CodeLabel(503, errorMsg));
                }

                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1712037131961L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // Loader valid, proceed with actual ad show
            AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getLoaderId());
            // hasConfig feeds either fetchLoader or findLoaderChain, depending on which branch
            // runs below.
            boolean hasConfig = AdCacheManager.hasValidConfig(candidate);

            if (!allowBidding) {
                AdLoader selected = candidate;
                // Switch to the secondary loader when it ranks higher
                if (compareLoaders(candidate, secondary) < 0) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext(secondary);
                    activateLoader(secondary);
                    selected = secondary;
                }

                // A non-null result from fetchLoader replaces the selected loader for showing. The
                // selected loader is still saved and cached under sourceId unless it is destroyed.
                AdLoader finalLoader = fetchLoader(selected, hasConfig);
                if (finalLoader != null) {
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext(selected);
                    activateLoader(finalLoader);
                    if (!selected.isDestroyed()) {
                        saveLoader(sourceId, selected);
                        getAdContext().storeInCache(sourceId);
                    }
                    candidate = finalLoader;
                    AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager.isWithinLoadInterval(selected)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // This branch runs when there is no replacement and the selected loader is
                    // within its load interval. It marks the source unfilled, reports code 1 for
                    // the position, keeps or destroys the loader, sends -500 to any listener, and
                    // returns without showing.
                    AdLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    filled = false;
                    EventReporter3.reportWithCode(selected.getPositionConfig(), 1);
                    if (!selected.isDestroyed()) {
                        saveLoader(sourceId, selected);
                        getAdContext().storeInCache(sourceId);
                    } else {
                        AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        selected.destroy();
                    }
                    if (listener != null) {
                        listener.onSizeReady(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1712037131961L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    // Outside the load interval, the selected loader itself goes on to be shown.
                    AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    candidate = selected;
                }
            } else {
                // findLoaderChain returns a pair: element 0 is the loader to show, or null, and
                // element 1 is passed to the merger further down.
                AdLoader[] result = findLoaderChain(candidate, hasConfig);
                AdLoader finalLoader = result[0];
                AdLoader externalFinal = result[1];

                if (finalLoader != null) {
                    if (candidate.isDestroyed()) {
                        candidate.destroy();
                    }
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext(candidate);
                    activateLoader(finalLoader);
                    if (!candidate.isDestroyed()) {
                        saveLoader(sourceId, candidate);
                        getAdContext().storeInCache(sourceId);
                    }
                    // Code 1 is reported here even though a replacement was found, as long as the
                    // candidate is still within its load interval.
                    if (AdCacheManager.isWithinLoadInterval(candidate)) {
                        EventReporter3.reportWithCode(candidate.getPositionConfig(), 1);
                    }
                    AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalLoader.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidate.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager.isWithinLoadInterval(candidate)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // This mirrors the non-bidding no-replacement branch, but it acts on the
                    // candidate instead of a selected loader.
                    AdLogger.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    filled = false;
                    EventReporter3.reportWithCode(candidate.getPositionConfig(), 1);
                    if (!candidate.isDestroyed()) {
                        saveLoader(sourceId, candidate);
                        getAdContext().storeInCache(sourceId);
                    } else {
                        AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        candidate.destroy();
                    }
                    if (listener != null) {
                        listener.onSizeReady(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1712037131961L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    AdLogger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Outside the load interval, the candidate is shown itself, so finalLoader is
                    // never null past this point.
                    finalLoader = candidate;
                }

                // The candidate and the external result are merged into the loader to show only
                // when adContext exists and does not put it below the eCPM limit.
                if (adContext != null && !adContext.isBelowEcpmLimit(null, finalLoader)) {
                    AdLoaderMerger.merge(finalLoader, candidate, externalFinal);
                }
                candidate = finalLoader;
            }

            // A copy bound to this controller's context, platform, key and listener is what
            // actually shows the ad. If adContext is null or the loader falls below the eCPM
            // limit, the loader is only reported as loaded.
            if (adContext != null && !adContext.isBelowEcpmLimit(null, candidate)) {
                AdLoader copy = candidate.copyFor(appContext, getAdContext(), platform, adKey, listener);
                copy.setOwnerChain(this);
                copy.show(activity, presentType);
            } else {
                reportLoaded(candidate);
            }
        } else {
            AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            filled = false;
            int adCode;
            String errorMsg;
            // The context's state for adKey chooses the code: 509 when it is ready, 500 otherwise.
            // In both cases the source is marked unfilled.
            if (getAdContext().isStateReady(adKey)) {
                adCode = 509;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                adCode = 500;
                errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            dispatchEvent(new CodeLabel(adCode, errorMsg));
        }

        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1712037131961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The first loader counts as available unless it is both spent (destroyed, pending or
     * finished) and unusable (disabled or expired). Only in that case is getNextLoader consulted.
     * If there is no loader at all, the answer is false.
     */
    @Override
    public boolean isAvailable() {
        long t = System.currentTimeMillis();
        AdLoader loader = getFirstLoader();
        if (loader != null) {
            if ((loader.isDestroyed() || loader.isPending() || loader.isFinished())
                    && (loader.isDisabled() || LoaderEntry.isLoaderExpired(loader))) {
                AdLoader next = getNextLoader(loader.isFinished());
                if (next != null) {
                    AdLogger.infoWithFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + next.getLoaderId(), sequential);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The spent loader's next load starts and the next loader is activated before
                    // checking again, so the result reflects the switched state.
                    loadNext(loader);
                    activateLoader(next);
                    // The method returns whatever the repeated check reports with the next loader
                    // active.
                    boolean available = isAvailable();
                    long elapsed = System.currentTimeMillis() - t;
                    if (elapsed > 1712037131961L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return available;
                }
                long elapsed = System.currentTimeMillis() - t;
                if (elapsed > 1712037131961L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A spent and unusable loader with no next loader makes the source unavailable.
                return false;
            }
            long elapsed = System.currentTimeMillis() - t;
            if (elapsed > 1712037131961L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        long elapsed = System.currentTimeMillis() - t;
        if (elapsed > 1712037131961L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
