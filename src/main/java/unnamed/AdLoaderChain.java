/*
 * Manages an ordered, doubly linked chain of ad loaders and drives their loading, ranking, bid
 * pricing and fallback. The chain is held through headLoader and tailLoader and the loaders' own
 * next and previous links. appendLoader, insertLoader, activateLoader and the detach paths edit
 * those links and set each loader's owner chain and stored index, and canReachLoader and the
 * rankers later rely on those values. Loading runs on TaskExecutor3 and calls back into subclass
 * hooks. distributeBids turns a sheet of bid prices into HitResolver hits and spreads them over
 * the loaders, the manager and the chain's ancestors. logBuffer collects a trace of every chain
 * edit for the cycle report sent by hasNoCycle.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Subclasses supply the loading hooks and ad display. Chains can be stacked through parent, but
 * setParent accepts only a parent of the very same runtime class.
 */
public abstract class AdLoaderChain {
    /**
     * Taken from the settings description. It is the type key passed to AdLoaderPool when
     * selecting loaders.
     */
    public final String adType;
    /**
     * The constructor reads its placement id and ad tag, so it is non-null in any chain that was
     * built. Creation, picking, result dispatch and per-key state all go through it.
     */
    public final AdLoadManager adContext;
    public final String sourceName;
    /**
     * The manager's placement id, copied at construction. tryFallback uses it as the sequence key
     * when it hands a replaced loader to saveLoader.
     */
    public final String sourceId;
    public final LayoutState platform;
    /**
     * A value of 0 makes distributeBids push a bid result into every loader of this chain.
     */
    public final int priority;
    /**
     * The key under which the manager stores this chain's state. isCached, distributeBids,
     * onLoaderRemoved and createLoader all pass it along.
     */
    public String adKey;
    public final Context appContext;
    /**
     * Starts false. In this class it is only read, through isLoadingNow.
     */
    public boolean loading;
    /**
     * May be null. It goes to HitResolver both when resolving hits and when building default hits.
     */
    @Nullable
    public final String groupId;
    /**
     * Passed as the first argument of HitResolver.resolveHit in distributeBids.
     */
    public final int timeoutMs;
    public boolean closed;
    public List<AdLoader> loaders;
    public boolean requestDone;
    /**
     * Thread-safe buffer that accumulates the chain-edit trace. hasNoCycle reports its whole
     * content through EventReporter3 when it finds a cycle.
     */
    public StringBuffer logBuffer;
    public int retryCount;
    public Settings2.Detail fallbackResult;
    /**
     * Maps each bid key to its resolved hit. It is null after distributeBids runs with an empty
     * bid sheet, and is copied onto every ancestor chain starting from parentContext.
     */
    public Map<String, HitResolver.Hit> loaderResults;
    public boolean useCache;
    /**
     * Set to true by tryFallback when a cached or pooled loader is installed into an empty chain.
     */
    public boolean filled;
    /**
     * Read once from AdConfigManager2 at construction and not refreshed afterwards.
     */
    public boolean allowBidding;
    /**
     * The tag for all Logger5 calls, built from the manager's ad tag plus a fixed suffix.
     */
    public String logTag;
    /** 日志前缀：广告类型、来源与广告位 */
    public String logPrefix;
    public String placementId;
    public boolean testMode;
    /**
     * When true, loadAndReport records every started load in BidRecordCache.
     */
    public boolean logEnabled;
    /**
     * Head of the linked list. A null head means the chain is empty, whatever tailLoader still
     * holds.
     */
    public AdLoader headLoader;
    /**
     * Set only through setParent. destroy walks up through it, and distributeBids copies results
     * along it.
     */
    public AdLoaderChain parent;
    public boolean destroyed;
    /**
     * Last node of the list. appendLoader links new nodes after it whenever headLoader is
     * non-null, so it must be valid in that case.
     */
    public AdLoader tailLoader;
    /**
     * Cleared by destroy. After that, dispatchEvent drops every event.
     */
    @Nullable
    public LoadingCallback listener;
    public long expireTime;
    /**
     * From the settings revision. It is passed to HitResolver.resolveHit for each bid.
     */
    private final int loadLevel;
    public boolean sequential;

    /**
     * Copies every setting into fields. settings.getConnection() must be non-null, because its
     * placement id and ad tag are read here. The loader list and log buffer start empty.
     */
    public AdLoaderChain(Settings2 settings) {
        this.adType = settings.getDescription();
        this.priority = settings.getLevel();
        this.adContext = settings.getConnection();
        this.adKey = settings.getToken();
        this.sourceName = settings.getTitle();
        this.sourceId = this.adContext.getPlacementId();
        this.listener = settings.getCallback();
        this.platform = settings.getSource();
        this.appContext = settings.getContext();
        this.loadLevel = settings.getRevision();
        this.fallbackResult = settings.getExtra();
        this.retryCount = settings.getOffset();
        this.loading = false;
        this.logTag = this.adContext.getAdTag() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaders = new ArrayList();
        this.allowBidding = AdConfigManager2.getInstance().getBiddingEnabled();
        this.logBuffer = new StringBuffer();
        this.useCache = settings.isEnabled();
        this.testMode = settings.isActive();
        this.groupId = settings.getAddress();
        this.timeoutMs = settings.getSize();
        this.closed = false;
    }

    // 加载并上报
    private void loadAndReport(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A loader that was already started is skipped, so calling this again for the same loader
        // does nothing.
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The flag is set only after load() returns. If load throws, the loader stays unstarted
        // and onLoaderReady is not called.
        loader.load();
        loader.loadStarted = true;
        this.onLoaderReady(loader);

        // The record carries the loader's session, request and position ids from its position
        // config, plus its source name, position type, bid price and code id, stamped with the
        // current time.
        if (this.logEnabled) {
            BidRecordCache.getInstance().recordBid(false, loader.getPositionConfig().getSessionId(), loader.getPositionConfig().getRequestId(), loader.getPositionConfig().getPositionId(), loader.getSourceName(), loader.getPositionType(), loader.getBidPrice(), loader.getCodeId(), false, System.currentTimeMillis());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same start-once sequence as loadAndReport, but notifies onLoaderLoaded instead
     * of onLoaderReady and writes no bid record. loadAsync runs it on the executor.
     */
    private void loadOnThread(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.loadStarted) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.load();
        loader.loadStarted = true;
        this.onLoaderLoaded(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks loader from the chain that owns it and, when destroy is true, destroys it. A loader
     * owned by another chain is handed to that chain. A loader with no owner but with links is not
     * unlinked; only a trace is written. A null loader returns at once.
     */
    private void removeLoader(AdLoader loader, boolean destroy) {
        long startTime = System.currentTimeMillis();
        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Ownership comes from the loader's own owner field, not from searching the list, so
        // appendLoader, insertLoader and activateLoader must keep it set.
        AdLoaderChain currentContext = loader.getOwnerChain();
        if (currentContext == this) {
            AdLoader targetNode = this.headLoader;
            if (loader != this.headLoader) {
                // Walks forward from head until the loader is found. If it is not in the list, the
                // walk ends at null and no links are changed.
                while (targetNode != null && targetNode != loader) {
                    targetNode = targetNode.getNext();
                }
                if (targetNode == this.headLoader) {
                    targetNode = null;
                }
            }

            if (targetNode != null) {
                // There are three cases, head, tail or middle node, and each one relinks only the
                // neighbours it touches.
                if (targetNode == this.headLoader) {
                    this.headLoader = targetNode.getNext();
                } else if (targetNode == this.tailLoader) {
                    this.tailLoader = targetNode.getPrevious();
                    if (targetNode.getPrevious() != null) {
                        targetNode.getPrevious().setNext(null);
                    }
                } else {
                    // A middle node is bypassed by joining its previous and next nodes, with each
                    // side checked for null.
                    if (targetNode.getPrevious() != null) {
                        targetNode.getPrevious().setNext(targetNode.getNext());
                    }
                    if (targetNode.getNext() != null) {
                        targetNode.getNext().setPrevious(targetNode.getPrevious());
                    }
                }
                // The removed node loses both links, so a later appendLoader or activateLoader can
                // relink it from scratch.
                targetNode.setPrevious(null);
                targetNode.setNext(null);
            }

            // The loader is destroyed whenever this chain owns it, even if the list walk did not
            // find it.
            if (destroy) {
                loader.destroy();
            }
        } else if (currentContext != null) {
            // Recurses into the owning chain. The trace and any destruction then happen there.
            currentContext.removeLoader(loader, destroy);
        } else if (loader.getPrevious() != null || loader.getNext() != null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Selection is left to AdLoaderPool, keyed by this chain's ad type and manager. verifyPlatform
     * is passed through unchanged.
     */
    public AdLoader fetchLoader(AdLoader source, boolean verifyPlatform) {
        long startTime = System.currentTimeMillis();
        AdLoader chosen = AdLoaderPool.chooseLoader(this.adType, this.adContext, source, verifyPlatform);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chosen;
    }

    public boolean isHeadEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = this.headLoader == null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Walks the list and returns false at the first node that fails isLoaderReady. A node met a
     * second time means a cycle. In that case the path from head to that node is logged, the cycle
     * is cut, the trace is reported, and the method still returns true. An empty chain returns
     * true.
     */
    public boolean hasNoCycle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        Set<AdLoader> visited = new HashSet<>();

        while (current != null) {
            if (!this.isLoaderReady(current)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // Example: nodes A and B with A.next=B, B.next=A and A.previous=B. The walk visits A,
            // then B, then A again. B's next link is set to null, leaving A->B.
            if (visited.contains(current)) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.logChain(this.headLoader, current);
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                AdLoader previous = current.getPrevious();
                if (previous != null) {
                    previous.setNext(null);
                }
                // The whole accumulated trace goes out with code 1, including edits logged before
                // the cycle was found.
                EventReporter3.reportCodeAndMessage(1, this.logBuffer.toString());
                // Setting current to null ends the loop after the repair, so the remaining nodes
                // are not checked with isLoaderReady.
                current = null;
                continue;
            }

            visited.add(current);
            current = current.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the first node whose finished flag is false. It returns null when the chain is empty
     * or every node is finished.
     */
    public AdLoader findFirstIdle() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;

        while (current != null) {
            if (!current.finished) break;
            current = current.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * Ranking is done by the manager's pickBestLoader; both flags are passed through as given.
     */
    public AdLoader pickLoader(boolean loadAd, boolean pickCached) {
        long startTime = System.currentTimeMillis();
        AdLoader picked = this.adContext.pickBestLoader(loadAd, pickCached);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return picked;
    }

    public AdLoadManager getAdContext() {
        long startTime = System.currentTimeMillis();
        AdLoadManager context = this.adContext;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public boolean isRequestDone() {
        long startTime = System.currentTimeMillis();
        boolean done = this.requestDone;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return done;
    }

    /**
     * The chain's adKey is inserted as the middle argument, so callers only give the SDK name and
     * id.
     */
    public AdLoader createLoader(String sdkName, int id) {
        long startTime = System.currentTimeMillis();
        AdLoader created = this.adContext.createLoader(sdkName, this.adKey, id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return created;
    }

    public boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();
        boolean enabled = this.logEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * True only when a manager exists and it reports the state for adKey as ready.
     */
    public boolean isCached() {
        long startTime = System.currentTimeMillis();
        boolean cached = this.getAdContext() != null && this.getAdContext().isStateReady(this.adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Same as pickLoader with pickCached fixed to false.
     */
    public AdLoader getNextLoader(boolean cacheEnabled) {
        long startTime = System.currentTimeMillis();
        AdLoader next = this.pickLoader(cacheEnabled, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return next;
    }

    /**
     * Only headLoader is reset. appendLoader tests the head, so the next append starts a fresh
     * list. With forceRelease, destroyAll on the old head runs first.
     */
    public void clearLoaders(boolean forceRelease) {
        long startTime = System.currentTimeMillis();
        AdLoader head = this.headLoader;
        if (head == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (forceRelease) {
            head.destroyAll();
        }

        this.headLoader = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends each source name and a separator, from start to end inclusive. If end is never met,
     * it runs to the last node. hasNoCycle passes the revisited node as end, so the logging stops
     * there instead of circling.
     */
    public void logChain(AdLoader start, AdLoader end) {
        long startTime = System.currentTimeMillis();
        AdLoader current = start;
        while (current != null) {
            this.logBuffer.append(current.getSourceName());
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (current == end) {
                current = null;
            } else {
                current = current.getNext();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String type = this.adType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Adds source at the tail, takes ownership of it and stores its position as its index.
     * Example: with A->B in the chain, appending C links B and C both ways, makes C the tail and
     * gives it index 2.
     */
    public void appendLoader(AdLoader source) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(source.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(source.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // In an empty chain, source becomes both head and tail, and its existing previous link is
        // left as it was.
        if (this.headLoader == null) {
            this.headLoader = source;
        } else {
            this.tailLoader.setNext(source);
            source.setPrevious(this.tailLoader);
        }

        this.tailLoader = source;
        source.setOwnerChain(this);
        // indexOfLoader walks from head, so each append costs time proportional to the chain
        // length.
        source.setIndex(this.indexOfLoader(source));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoadingNow() {
        long startTime = System.currentTimeMillis();
        boolean isLoading = this.loading;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isLoading;
    }

    /**
     * True when every node before loader is finished and none of them holds a successful load that
     * was not yet consumed. The walk also ends early at the list end or at the first node whose
     * index is above loader's. A loader at the head returns true at once. headLoader must be
     * non-null when loader differs from it. Example: A (finished, failed) -> B: checking B gives
     * true. If A had succeeded and was not consumed, the result is false.
     */
    public boolean canReachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;

        while (current != loader) {
            if (!current.finished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (current.loadSucceeded && !current.consumed) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNext();
            if (current == null || current.getIndex() > loader.getIndex()) break;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Subclass hook with no caller in this class.
     */
    public abstract void onPrepare();

    /** 链开始加载时的回调 */
    public void onLoadStart() {
    }

    /**
     * Called by loadOnThread after a loader's load() returns and its started flag is set.
     */
    public abstract void onLoaderLoaded(AdLoader loader);

    /**
     * Called by loadAndReport after load(), before any bid record is written.
     */
    public abstract void onLoaderReady(AdLoader loader);

    public abstract boolean isAvailable();

    /**
     * Called from tryRequestNext, only on a root chain whose hasNoCycle check passed.
     */
    public abstract void onBidComplete();

    /**
     * isHead calls it with false and getFirstLoader calls it with true.
     */
    public abstract AdLoader findCachedLoader(boolean checkExpiry);

    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resets the chain so that it holds only source. Head and tail are overwritten without
     * unlinking the old nodes. If source has no owner, loadNext runs first; since source has no
     * owner, removeLoader only traces dangling links. Then head and tail are set again and
     * ownership is taken. A source already owned by another chain becomes head here but keeps its
     * old owner and index.
     */
    public void insertLoader(AdLoader source) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.headLoader = source;
        this.tailLoader = source;

        if (source.getOwnerChain() == null) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.loadNext(source);
            this.headLoader = source;
            this.tailLoader = source;
            source.setOwnerChain(this);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long time = this.expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return time;
    }

    /**
     * Only a parent of exactly the same runtime class is accepted. A subclass or superclass
     * instance throws IllegalArgumentException and leaves parent unchanged. A null argument fails
     * on getClass.
     */
    public void setParent(AdLoaderChain parent) {
        long startTime = System.currentTimeMillis();
        if (parent.getClass() != this.getClass()) {
            IllegalArgumentException error = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw error;
        } else {
            this.parent = parent;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when loader is the very object that findCachedLoader(false) returns. A null result
     * never matches.
     */
    public boolean isHead(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean isFirst = false;
        AdLoader cached = this.findCachedLoader(false);
        if (cached != null && cached == loader) {
            isFirst = true;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFirst;
    }

    public void setExpireTime(long expireTime) {
        long startTime = System.currentTimeMillis();
        this.expireTime = expireTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void showAd(Activity activity, int posType);

    /**
     * Among loaders whose load succeeded, picks the highest eCPM, then the highest weight, then
     * the highest index. Strict comparisons keep the earlier candidate on a full tie. Example:
     * A(eCPM 5, weight 1, index 0) and B(5, 1, 2) tie on eCPM and weight, so B wins by its index.
     * A null or empty list, or one with no successful loader, gives null.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;

        if (loaders != null && loaders.size() != 0) {
            for (AdLoader candidate : loaders) {
                if (candidate.loadSucceeded) {
                    if (best == null ||
                            best.getEcpm() < candidate.getEcpm() ||
                            best.getEcpm() == candidate.getEcpm() &&
                                    (best.getWeight() < candidate.getWeight() ||
                                            best.getWeight() == candidate.getWeight() &&
                                                    best.getIndex() < candidate.getIndex())) {
                        best = candidate;
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Hands the loader and sequence key to the manager's dispatchLoadResult.
     */
    public void saveLoader(String sequence, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.adContext.dispatchLoadResult(sequence, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues loadOnThread on TaskExecutor3 and returns at once. The loader is loaded later, on the
     * executor.
     */
    public void loadAsync(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.execute(() -> {
            this.loadOnThread(loader);
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Counts steps from head to loader, so the head gives 0 and an empty chain gives -1. A loader
     * not in a non-empty list gives the list length instead. Example: for A->B->C, asking for D
     * returns 3.
     */
    public int indexOfLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        if (current == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int index = 0;
        while (current != null && current != loader) {
            current = current.getNext();
            ++index;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * Records the loader's name and current index in the trace, then removes it. cleanupDependency
     * decides whether removeLoader also destroys it.
     */
    public void detachLoader(AdLoader targetLoader, boolean cleanupDependency) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.removeLoader(targetLoader, cleanupDependency);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Converts a sheet of bid prices into hits. The first pass finds the top valid price, its key
     * and the average. The second pass resolves a hit per key when parentContext is given. The
     * results then go to this chain's loaders, the manager and the ancestor chains.
     */
    public void distributeBids(Map<String, Double> bidSheet, AdLoaderChain parentContext) {
        long startTime = System.currentTimeMillis();
        String bestLayoutId = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadManager.LoaderHelper sourceManager = new AdLoadManager.LoaderHelper(this.adContext);
        double peakPrice = 0.0;
        double maxCap = 0.0;
        double totalRevenue = 0.0;
        int validCount = 0;
        HitResolver.Hit finalResult = null;
        Map<String, HitResolver.Hit> resultMap = null;

        // With an empty sheet, peak and average stay 0, the best key keeps its fixed default, and
        // loaderResults becomes null.
        if (bidSheet.size() > 0) {
            resultMap = new HashMap();

            for (Map.Entry<String, Double> entry : bidSheet.entrySet()) {
                double value = entry.getValue();
                String key = entry.getKey();
                // Negative prices are left out of the count, the sum and the top-price search.
                if (value < 0.0) continue;

                ++validCount;
                // Strict comparison keeps the first key seen at the top price, in the map's
                // iteration order.
                if (peakPrice < value) {
                    peakPrice = value;
                    bestLayoutId = key;
                }
                totalRevenue += value;
            }

            // Example: {a:2.0, b:4.0, c:-1.0} gives two valid bids, peak 4.0 from key b, sum 6.0
            // and average 3.0. If every valid bid is zero, the average stays 0.
            if (totalRevenue > 0.0) {
                maxCap = totalRevenue / (double) validCount;
            }
            // Writes the average back into the caller's map under a fixed extra key. The second
            // pass therefore resolves it too, and the caller sees the added entry.
            bidSheet.put(StringDecoder.decode(new byte[]{}, new byte[]{}), maxCap);

            // Covers every entry, including negative ones and the added average. Without
            // parentContext each key is mapped to null.
            for (Map.Entry<String, Double> entry : bidSheet.entrySet()) {
                String key = entry.getKey();
                double bidValue = entry.getValue();
                String displayKey = key;
                // Only the key shown in the log messages is changed. resolveHit still receives the
                // real key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    displayKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                HitResolver.Hit loaderOutcome = null;
                if (parentContext != null) {
                    int adjustState = 0;
                    double adjustedBid = bidValue;
                    // A negative bid is resolved at the top price instead and marked. In the
                    // example, c is resolved at 4.0.
                    if (bidValue < 0.0) {
                        adjustState = 1;
                        adjustedBid = peakPrice;
                    }

                    Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedBid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The hit depends on the timeout, group, load level, adjusted price and key.
                    loaderOutcome = HitResolver.resolveHit(this.timeoutMs, this.groupId, this.loadLevel, adjustedBid, key);
                    // finalResult is replaced while it is still null, or when the key is the top
                    // bidder's. So the top bidder's hit wins whenever it resolves to non-null.
                    if (finalResult == null || key.equals(bestLayoutId)) {
                        finalResult = loaderOutcome;
                    }

                    // When no hit resolves, a warning is logged and the position config for the
                    // parent's ad type is requested again.
                    if (loaderOutcome == null) {
                        Logger5.warn(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedBid + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager2.getInstance().requestPosition(parentContext.getAdType());
                    } else {
                        // Every resolved hit carries the peak price, the average and the top key.
                        // Negative bids also take the top key as their name, so in the example c's
                        // hit is named b.
                        loaderOutcome.start = peakPrice;
                        loaderOutcome.end = maxCap;
                        loaderOutcome.subtitle = bestLayoutId;
                        if (adjustState != 0) {
                            loaderOutcome.name = bestLayoutId;
                        }

                        Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + displayKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adjustedBid + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderOutcome.toString());
                        sourceManager.setEventListener(loaderOutcome);
                    }
                }

                // Null outcomes are stored too, so the map has an entry for every key of the
                // sheet.
                resultMap.put(key, loaderOutcome);
            }

            // Only a chain with priority 0 pushes hits down to its loaders.
            if (this.priority == 0) {
                for (AdLoader targetLoader = this.headLoader; targetLoader != null; targetLoader = targetLoader.getNext()) {
                    // Each loader looks up the hit by its ad source type. A missing or null entry
                    // gets a default hit built from the group, peak price, average and top key.
                    HitResolver.Hit mappedHit = resultMap.get(targetLoader.getAdSource().getSourceType());
                    if (mappedHit == null) {
                        mappedHit = HitResolver.Hit.create(this.groupId, peakPrice, maxCap, bestLayoutId);
                    }
                    targetLoader.applyBidResult(mappedHit, null);
                }
            }
        }

        // This replaces loaderResults even when resultMap is null.
        this.loaderResults = resultMap;
        // Without any resolved hit, the manager still gets a default built from the peak, the
        // average and the top key.
        if (finalResult == null) {
            finalResult = HitResolver.Hit.create(this.groupId, peakPrice, maxCap, bestLayoutId);
        }
        if (this.getAdContext() != null) {
            this.getAdContext().applyStateConfig(this.adKey, finalResult);
        }

        // Starts at parentContext, not at this chain. Each ancestor gets the same map, and a
        // CachedAdController parent also gets finalResult as its load result.
        for (AdLoaderChain currentChain = parentContext; currentChain != null; currentChain = currentChain.parent) {
            currentChain.loaderResults = resultMap;
            if (currentChain.parent instanceof CachedAdController) {
                ((CachedAdController) currentChain.parent).loadResult = finalResult;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFilled() {
        long startTime = System.currentTimeMillis();
        boolean isFilled = this.filled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isFilled;
    }

    /**
     * Only the loader's own isValid check. hasNoCycle uses it to stop the walk at the first
     * invalid node.
     */
    public boolean isLoaderReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean ready = loader.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Increments the manager's state count for adKey. getAdContext must be non-null here, because
     * the call is made without a check.
     */
    public void onLoaderRemoved(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.getAdContext().incrementStateCount(this.adKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks this chain destroyed and drops its listener, then destroys each parent in turn up the
     * chain. The loaders in the list are not touched.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        this.destroyed = true;
        this.listener = null;
        if (this.parent != null) {
            this.parent.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoaderPair getAdInfo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoaderChain getParent() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain context = this.parent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Queues loadAndReport on TaskExecutor3 and returns at once.
     */
    public void loadInBackground(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.execute(() -> {
            this.loadAndReport(loader);
        }, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Moves targetLoader to the front of the chain. If it is already the head, only the trace is
     * written. Otherwise it is removed without being destroyed, linked before the current head,
     * and its index is recomputed to 0. Example: for A->B->C, activating C gives C->A->B, with B
     * as tail. The stored indexes of the other nodes are not renumbered.
     */
    public void activateLoader(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(targetLoader.getSourceName())
            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(targetLoader.getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (targetLoader == this.headLoader) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detachLoader(targetLoader, false);
            if (this.headLoader != null) {
                // The removed node's links were cleared, so only the forward link and the old
                // head's back link need to be set.
                this.headLoader.setPrevious(targetLoader);
                targetLoader.setNext(this.headLoader);

                // If the old head has no next, it is the only other node and becomes the tail.
                if (this.headLoader.getNext() == null) {
                    this.tailLoader = this.headLoader;
                }
            } else {
                // After removal the chain is empty, so targetLoader becomes the sole node.
                targetLoader.setPrevious(null);
                targetLoader.setNext(null);
                this.tailLoader = targetLoader;
            }

            this.headLoader = targetLoader;
            targetLoader.setOwnerChain(this);
            targetLoader.setIndex(this.indexOfLoader(targetLoader));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards the result to listener.onSizeReady. The event is dropped when no listener was given
     * or destroy has cleared it.
     */
    public void dispatchEvent(CodeLabel result) {
        long startTime = System.currentTimeMillis();
        if (this.listener == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.listener.onSizeReady(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same lookup as isHead, but with the expiry check enabled.
     */
    public AdLoader getFirstLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader cached = this.findCachedLoader(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cached;
    }

    /**
     * Only detaches targetLoader from its chain and keeps it alive. tryFallback uses this to pull
     * out the current loader before saving it elsewhere.
     */
    public void loadNext(AdLoader targetLoader) {
        long startTime = System.currentTimeMillis();
        this.detachLoader(targetLoader, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only a root chain, one without a parent, calls onBidComplete, and only after hasNoCycle
     * passes. Running hasNoCycle can also cut a cycle in the list.
     */
    public void tryRequestNext() {
        long startTime = System.currentTimeMillis();

        if (this.parent == null && this.hasNoCycle()) {
            Logger5.debugChunked(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.onBidComplete();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdKey() {
        long startTime = System.currentTimeMillis();
        String key = this.adKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    /**
     * Delegates to AdLoaderPool with this chain's type and manager, passing the final flag as
     * false.
     */
    public AdLoader[] findLoaderChain(AdLoader base, boolean cacheOnly) {
        long startTime = System.currentTimeMillis();
        AdLoader[] chain = AdLoaderPool.selectLoaders(this.adType, this.adContext, base, cacheOnly, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    /**
     * Counts nodes from head. The list must be free of cycles, or the loop does not end.
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;
        int total = 0;
        while (current != null) {
            current = current.getNext();
            ++total;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return total;
    }

    /**
     * Tries to replace or fill the chain's loader from shared caches. It returns true only when a
     * loader was installed. A missing manager, or a manager whose primary flag is clear, returns
     * false.
     */
    public boolean tryFallback(AdLoader current) {
        long startTime = System.currentTimeMillis();
        if (this.adContext == null) {
            ;// no-op
        } else if (!this.adContext.isPrimaryFlagSet()) {
            Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            // Looks up a cached loader in the tertiary cache by the manager's availability,
            // position key and slot id. Whether one exists decides between the replace path and
            // the pool path.
            AdLoader cachedLoader = AdLoaderCache5.obtainTertiary().findLoader(this.adContext.isAvailable(), this.adContext.getPositionKey(), this.adContext.getSlotId());
            if (cachedLoader != null) {
                // A cached loader that belongs to this same manager is only logged, and the method
                // returns false.
                if (cachedLoader.getLoadTask() == this.adContext) {
                    Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader polledLoader;
                    // With no current loader, a loader is taken from the tertiary cache, installed
                    // as the sole node, and the chain is marked filled.
                    if (current == null) {
                        polledLoader = AdLoaderCache5.obtainTertiary().obtainLoader(this.adContext.isAvailable(), this.adContext.getPositionKey(), this.adContext.getSlotId(), null, false, false);
                        if (polledLoader != null) {
                            Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.insertLoader(polledLoader);
                            this.filled = true;
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1712037131948L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (current.getEcpm() < cachedLoader.getEcpm()) {
                        Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        polledLoader = AdLoaderCache5.obtainTertiary().obtainLoader(this.adContext.isAvailable(), this.adContext.getPositionKey(), this.adContext.getSlotId(), null, false, false);
                        if (polledLoader != null) {
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The current loader is detached without being destroyed. It is then
                            // sent through saveLoader under sourceId and, if it still has a load
                            // task, parked in the secondary cache.
                            this.loadNext(current);
                            this.saveLoader(this.sourceId, current);
                            if (current.getLoadTask() != null) {
                                AdLoaderCache5.obtainSecondary().putLoader3(current.getCacheKey(), current);
                            }
                            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The replacement becomes the sole node. filled is not set on this
                            // path.
                            this.insertLoader(polledLoader);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1712037131948L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            } else {
                Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When nothing is cached, the pool manager must allow the position, judged against
                // its config from AdCacheManager4.
                boolean positionAllowed = AdPoolManager.getInstance().checkPosition(this.adContext.getPositionKey(), AdCacheManager4.getPositionConfig(this.adContext.getPositionKey()));
                AdLoader pooledLoader;
                // A pooled loader is taken only when there is no current loader. With a current
                // loader and the position allowed, the method falls through to false.
                if (current == null && positionAllowed) {
                    Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The manager's count selects the loader from the quaternary cache. A null
                    // result returns false.
                    pooledLoader = AdLoaderCache5.obtainQuaternary().getLoader(this.adContext.getCount());
                    if (pooledLoader != null) {
                        Logger5.info(this.logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + pooledLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pooledLoader.getPrice());
                        this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.insertLoader(pooledLoader);
                        this.filled = true;
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131948L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!positionAllowed) {
                    // A refused position is only logged at debug level.
                    Logger5.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adContext.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Always dispatches code 515 to the listener first. When loader is non-null, an ad request
     * with the same code is also reported, using the loader's position config and the manager's
     * onPrepare result, or null without a manager.
     */
    public void reportLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        CodeLabel event = new CodeLabel();
        event.setCode(515);
        event.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.dispatchEvent(event);

        if (loader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            EventReporter3.reportAdRequest(loader.getPositionConfig(), this.adContext != null ? this.adContext.onPrepare() : null, 515, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public boolean isClosed() {
        long startTime = System.currentTimeMillis();
        boolean isClosed = this.closed;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isClosed;
    }

    /**
     * True only when every node is finished and none succeeded, that is when all attempts ended
     * without a fill. An empty chain gives true.
     */
    public boolean allLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader current = this.headLoader;

        while (current != null) {
            if (!current.finished) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (current.loadSucceeded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            current = current.getNext();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131948L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getLoadLevel() {
        long startTime = System.currentTimeMillis();
        int loadLevel = this.loadLevel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131947L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadLevel;
    }

    /**
     * Orders loaders by eCPM, then weight, then index, ascending. Two non-null loaders never
     * compare as 0: an equal index gives -1, so comparing a loader with itself gives -1. A null
     * sorts below any loader, and two nulls give 0. Example: eCPM 2 against 3 gives -1; equal eCPM
     * with weight 4 against 1 gives 1.
     */
    public int compareLoaders(AdLoader left, AdLoader right) {
        long startTime = System.currentTimeMillis();
        if (left != null && right != null) {
            if (left.getEcpm() == right.getEcpm()) {
                if (left.getWeight() == right.getWeight()) {
                    if (left.getIndex() <= right.getIndex()) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131948L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    } else {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131948L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                } else if (left.getWeight() <= right.getWeight()) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131948L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return -1;
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131948L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 1;
                }
            } else if (left.getEcpm() <= right.getEcpm()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131948L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
        } else if (left != null && right == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else if (left == null && right != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131948L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
    }
}
