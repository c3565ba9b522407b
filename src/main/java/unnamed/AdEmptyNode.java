/*
 * Keeps one AdLoader as both the head and tail of an AdLoaderChain and takes it from its load
 * result to display. create builds the node, whose constructor composes placementId for the log
 * lines, and then attaches the loader. onPrepare schedules reloadCurrent on TaskExecutor3, which
 * passes the head loader through onLoaderReady into startLoad. startLoad records the outcome in
 * the inherited filled flag and posts the listener callback; showAd, findCachedLoader and
 * isAvailable read that flag or the first loader before acting. showAd replaces expired loaders,
 * picks a replacement by cache or bidding rules, and then shows a copy of the chosen loader or
 * reports it as loaded.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 空节点（占位节点）
 * 持有单个 loader 的广告链节点
 */
public class AdEmptyNode extends AdLoaderChain {

    /**
     * Builds the node's log prefix; it does not touch any loader, so create must still call
     * attachLoader afterwards.
     */
    public AdEmptyNode(Settings2 sp) {
        super(sp);
        String defaultFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
        // With sequential mode on, the prefix carries a different decoded flag; otherwise it
        // reuses defaultFlag.
        String sequentialFlag = AdConfigFlags.isSequentialMode()
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultFlag;
        // adType and priority are read after super(sp) has run, so the prefix holds whatever
        // values the parent constructor leaves in them.
        this.placementId = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sp.getLabel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sequentialFlag + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 创建空节点并附加 loaderEntry
     */
    public static AdEmptyNode create(Settings2 sp, AdLoader loaderEntry) {
        // Construction and attachment are timed together as one measurement.
        long startTime = System.currentTimeMillis();
        AdEmptyNode node = new AdEmptyNode(sp);
        node.attachLoader(loaderEntry);
        long elapsed = System.currentTimeMillis() - startTime;
        // The measurement is printed only when it exceeds the constant; every method below repeats
        // this same check before each return.
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return node;
    }

    /**
     * 附加 loaderEntry 到节点（单个）
     */
    private void attachLoader(AdLoader loaderEntry) {
        long startTime = System.currentTimeMillis();
        // Both ends point at the loader before the ownership check, so the node holds it even when
        // the block below is skipped.
        this.headLoader = loaderEntry;
        this.tailLoader = loaderEntry;

        // The block runs when the loader has no owner chain or its owner is not an AdEmptyNode; a
        // loader already owned by some AdEmptyNode keeps that owner and is not passed to loadNext.
        if (loaderEntry.getOwnerChain() == null || !(loaderEntry.<AdLoaderChain>getOwnerChain() instanceof AdEmptyNode)) {
            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadNext(loaderEntry);

            // Head and tail are assigned again after loadNext, so that whatever loadNext does with
            // the chain, both ends refer to this loader when ownership is claimed.
            this.headLoader = loaderEntry;
            this.tailLoader = loaderEntry;
            loaderEntry.setOwnerChain(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {
        long startTime = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.debug(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + headLoader.getAdName());
        // The method reference reads headLoader when the task runs, not when it is scheduled, so a
        // head swapped in the meantime is the one checked.
        TaskExecutor3.execute(this::reloadCurrent, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载当前 loaderEntry
     */
    private void reloadCurrent() {
        long startTime = System.currentTimeMillis();
        // onLoaderReady accepts a null head and simply returns.
        onLoaderReady(headLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBidComplete() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderLoaded(AdLoader loaderEntry) {
        long startTime = System.currentTimeMillis();
        AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.getAdName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        startLoad(loaderEntry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderReady(AdLoader loaderEntry) {
        long startTime = System.currentTimeMillis();
        // A null loader ends the call before anything is logged or loaded.
        if (loaderEntry == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.getSourceName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.getAdName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        startLoad(loaderEntry);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fill state comes only from the loader's loadSucceeded field; if the head is empty the
     * result is ignored and filled keeps its old value.
     */
    private void startLoad(AdLoader loaderEntry) {
        long startTime = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderEntry.loadSucceeded) {
            // filled is set before the callback is posted, so by the time reportLoaded runs,
            // showAd and findCachedLoader already see the node as filled.
            filled = true;
            AdLoader firstEntry = getFirstLoader();
            // Describes the first loader's level, name and priority for the log, or adds nothing
            // when getFirstLoader returns null.
            String flagStr = firstEntry != null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + firstEntry.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    firstEntry.getAdName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    firstEntry.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    : "";
            AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.getAdName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.getAdName(), logEnabled);
            AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + flagStr, logEnabled);
            // The listener is notified later through TaskExecutor3.post, not within this call.
            TaskExecutor3.post(() -> reportLoaded());
        } else {
            filled = false;
            // As on success, the flag is updated first and the failure callback is posted
            // afterwards.
            TaskExecutor3.post(() -> reportFailed());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the success callback only when a listener is set; with no listener just the log line
     * remains.
     */
    private void reportLoaded() {
        long startTime = System.currentTimeMillis();
        AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the listener a fixed decoded message; nothing happens when no listener is set.
     */
    private void reportFailed() {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity, int container) {
        long startTime = System.currentTimeMillis();
        AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);

        // Before any successful load, or after a load-interval rejection below, the call stops
        // here with code -500 and no loader is touched.
        if (!filled) {
            AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            dispatchEvent(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loaderEntry = getFirstLoader();
        // With no first loader, a timed-out ad context with a listener gets onSizeReady with 506;
        // in every other case the event 509 is dispatched instead.
        if (loaderEntry == null) {
            if (getAdContext() != null && getAdContext().isTimeout() && listener != null) {
                listener.onSizeReady(new CodeLabel(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
            dispatchEvent(new CodeLabel(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Ownership is claimed before the expiry checks, so even a loader that is then dropped as
        // expired ends up owned by this node.
        loaderEntry.setOwnerChain(this);
        AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);

        boolean isExpired = loaderEntry.isExpired();
        // Two separate expiry tests are combined; when both are true, reason takes the isExpired
        // text.
        boolean isTimedOut = LoaderEntry.isLoaderExpired(loaderEntry);

        if (isExpired || isTimedOut) {
            String reason = isExpired
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
            AdLog.infoWithFile(logTag, placementId + reason + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loaderEntry.getAdName(), logEnabled);
            // The expired loader goes through loadNext before a successor is chosen with the same
            // bidding mode.
            loadNext(loaderEntry);
            AdLoader nextLoaderEntry = pickLoader(loaderEntry.isBidding(), true);
            // A successor identical to the expired loader counts as none, so the recursive showAd
            // below cannot retry the same expired loader at once.
            if (nextLoaderEntry == loaderEntry) {
                nextLoaderEntry = null;
            }
            if (nextLoaderEntry != null) {
                AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + nextLoaderEntry.getAdName(), logEnabled);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(loaderEntry, false);
                activateLoader(nextLoaderEntry);
                // The recursive call repeats every check, starting with filled, on the newly
                // activated loader.
                showAd(activity, container);
            } else {
                AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), logEnabled);
                // On timeout the failure goes to the listener as onSizeReady with 506; otherwise
                // the loader is marked with the reason and event 503 carries it.
                if (getAdContext() != null && getAdContext().isTimeout() && listener != null) {
                    loaderEntry.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    listener.onSizeReady(new CodeLabel(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131962L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                loaderEntry.markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                dispatchEvent(new CodeLabel(503, reason));
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLog.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loaderEntry.getAdName());
        // The cache-config result steers both the non-bidding and the bidding selection below.
        boolean hasLocalPriceCache = AdCacheManager.hasValidConfig(loaderEntry);

        AdLoader tmpLoaderEntry;
        // Non-bidding path: a replacement from fetchLoader is activated and the original is saved
        // to the source cache unless it already came from the cache; with no replacement, the load
        // interval decides between rejecting and showing the original.
        if (!allowBidding) {
            tmpLoaderEntry = fetchLoader(loaderEntry, hasLocalPriceCache);
            if (tmpLoaderEntry != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext(loaderEntry);
                activateLoader(tmpLoaderEntry);
                if (!loaderEntry.isFromCache()) {
                    saveLoader(sourceId, loaderEntry);
                    getAdContext().storeInCache(sourceId);
                }
                AdLog.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tmpLoaderEntry.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaderEntry.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdCacheManager.isWithinLoadInterval(loaderEntry)) {
                // The decoded value is discarded and has no effect.
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdLog.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (loaderEntry.isFromCache()) {
                    AdLog.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderEntry.removeFromCache();
                }
                // Rejection inside the load interval reports code 1, clears filled and tells the
                // listener -500, so a later showAd stops at the first check.
                EventReporter3.reportWithCode(loaderEntry.getPositionConfig(), 1);
                filled = false;
                if (listener != null) {
                    listener.onSizeReady(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                AdLog.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Outside the load interval the original loader is shown itself.
                tmpLoaderEntry = loaderEntry;
            }
        } else {
            // Bidding path: element 0 is the loader to show, and element 1 is kept only as the
            // third argument to the merge below.
            AdLoader[] groups = findLoaderChain(loaderEntry, hasLocalPriceCache);
            tmpLoaderEntry = groups[0];
            AdLoader tattoo = groups[1];
            if (tmpLoaderEntry != null) {
                if (loaderEntry.isFromCache()) {
                    loaderEntry.removeFromCache();
                }
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                loadNext(loaderEntry);
                activateLoader(tmpLoaderEntry);
                if (!loaderEntry.isFromCache()) {
                    saveLoader(sourceId, loaderEntry);
                    getAdContext().storeInCache(sourceId);
                }
                // Here the code 1 report is sent even when a replacement was found, whereas the
                // non-bidding path sends it only when it rejects.
                if (AdCacheManager.isWithinLoadInterval(loaderEntry)) {
                    EventReporter3.reportWithCode(loaderEntry.getPositionConfig(), 1);
                }
                AdLog.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tmpLoaderEntry.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loaderEntry.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (AdCacheManager.isWithinLoadInterval(loaderEntry)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdLog.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (loaderEntry.isFromCache()) {
                    AdLog.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loaderEntry.removeFromCache();
                }
                EventReporter3.reportWithCode(loaderEntry.getPositionConfig(), 1);
                filled = false;
                if (listener != null) {
                    listener.onSizeReady(new CodeLabel(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                AdLog.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                tmpLoaderEntry = loaderEntry;
            }
            // Merging happens only with a context present and the chosen loader not below the ecpm
            // limit, the same test that decides showing below.
            if (adContext != null && !adContext.isBelowEcpmLimit(null, tmpLoaderEntry)) {
                AdLoaderMerger.merge(tmpLoaderEntry, loaderEntry, tattoo);
            }
        }

        // A copy built from this node's context, platform, key and listener is the one shown, with
        // ownership set on the copy; with no context, or a loader below the limit, the
        // one-argument reportLoaded is called instead of showing.
        if (adContext != null && !adContext.isBelowEcpmLimit(null, tmpLoaderEntry)) {
            AdLoader tmpLoaderEntryCopy = tmpLoaderEntry.copyFor(appContext, getAdContext(),
                    platform, adKey, listener);
            tmpLoaderEntryCopy.setOwnerChain(this);
            tmpLoaderEntryCopy.show(activity, container);
        } else {
            reportLoaded(tmpLoaderEntry);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdLoader findCachedLoader(boolean shouldLoad) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            // A present head answers with its own loaded loader, and shouldLoad is not consulted.
            if (headLoader != null) {
                AdLoader entry = headLoader.getLoadedLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return entry;
            }
            if (!shouldLoad) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // With no head and shouldLoad true, a non-bidding next loader is activated and the
            // first loader after activation is returned.
            AdLoader tmpLoaderEntry = getNextLoader(false);
            if (tmpLoaderEntry != null) {
                AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + tmpLoaderEntry.getAdName(), logEnabled);
                activateLoader(tmpLoaderEntry);
                AdLoader firstEntry = getFirstLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return firstEntry;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        AdLoader entry = getFirstLoader();
        if (entry == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131962L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Only cached, preloaded or bidding loaders are tested for expiry; any other first loader
        // counts as available without a check.
        if (entry.isFromCache() || entry.isPreload() || entry.isBidding()) {
            if (entry.isExpired() || LoaderEntry.isLoaderExpired(entry)) {
                // An expired loader is replaced by the next one of the same bidding mode. For
                // example, an expired cached loader with one non-expired successor leads to
                // loadNext, activation of the successor, and a recursive check that returns true.
                AdLoader next = getNextLoader(entry.isBidding());
                if (next != null) {
                    AdLog.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + next.getAdName(), logEnabled);
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext(entry);
                    activateLoader(next);
                    boolean result = isAvailable();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131962L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131962L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // An expired loader with no successor makes the node unavailable without changing
                // the chain.
                return false;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131962L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
