/*
 * Caches ad loaders per string key, each key mapping to a ConcurrentSkipListSet of LoaderEntry
 * wrappers kept in LoaderEntry's natural order, so selection starts from the head of a set.
 * Loaders enter through addLoader, moveLoaders or putEntries, which then call trimLoaders to cap
 * the number of ready entries at the getMaxRetry value and release the surplus. Most read paths
 * (getBestLoader, getBestLoaders, matchLoader, countLoaders, and getEntries when asked) first run
 * evictExpired. That sweep drops expired and consumed entries, reports them through
 * notifyLoaderStatus and hands expired loaders to releaseLoader. pickBestEntry settles equal-eCPM
 * ties by request tag, then label, then load time. The static factories and the nested Providers
 * holder supply related cache objects, and each obtain method returns one shared instance.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Keeps loaded ad loaders per key in sorted sets and hands out the best ones.
 */
public abstract class AdLoaderCache5 {
  /**
   * Shared state for every method: each key owns one skip-list set, and several methods mutate
   * that set in place or replace it. ConcurrentHashMap rejects null keys, which is why the
   * tag-taking methods check for null before calling containsKey or get.
   */
  public final Map<String, ConcurrentSkipListSet<LoaderEntry>> loaderMap = new ConcurrentHashMap<>();
  /**
   * Tag passed to Logger5 by the info and warn calls in this class; the named constructor extends
   * it so instances can be told apart in the log.
   */
  public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
  /**
   * While true, trimLoaders returns at once, so sets are not capped.
   */
  public boolean isClosed = false;

  public AdLoaderCache5() {
  }

  /**
   * Appends a separator and the given name to the default log tag.
   */
  public AdLoaderCache5(String name) {
    logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + name;
  }

  /**
   * Builds a fresh AdLoaderCache6 on every call, named by a fixed prefix plus uniId, whereas
   * obtainPrimary returns the one instance held by Providers.
   */
  public static AdLoaderCache4 createPrimary(String uniId) {
    long enterTimeNew = System.currentTimeMillis();
    AdLoaderCache6 cache = new AdLoaderCache6(StringDecoder.decode(new byte[]{}, new byte[]{}) + uniId);
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return cache;
  }

  /**
   * Returns the shared primary instance from Providers; every call yields the same object.
   */
  public static AdLoaderCache4 obtainPrimary() {
    long enterTimeNew = System.currentTimeMillis();
    AdLoaderCache4 cache = Providers.getPrimary();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return cache;
  }

  /**
   * Creates a new AdLoadManager2 for uniId on each call, passing true as its second constructor
   * argument, instead of returning the shared one from obtainSecondary.
   */
  public static AdLoaderRegistry createSecondary(String uniId) {
    long enterTimeNew = System.currentTimeMillis();
    AdLoadManager2 manager = new AdLoadManager2(uniId, true);
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return manager;
  }

  /**
   * Returns the shared secondary registry held by Providers.
   */
  public static AdLoaderRegistry obtainSecondary() {
    long enterTimeNew = System.currentTimeMillis();
    AdLoaderRegistry registry = Providers.getSecondary();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return registry;
  }

  /**
   * Returns the shared tertiary manager, a RemoteAdCache built once by Providers.
   */
  public static AdLoaderManager2 obtainTertiary() {
    long enterTimeNew = System.currentTimeMillis();
    AdLoaderManager2 manager = Providers.getTertiary();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return manager;
  }

  /**
   * Creates a new AdLoaderCache named by a fixed prefix plus uniId; obtainQuaternary returns the
   * shared one instead.
   */
  public static AdLoaderStore createQuaternary(String uniId) {
    long enterTimeNew = System.currentTimeMillis();
    AdLoaderCache cache = new AdLoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + uniId);
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return cache;
  }

  /**
   * Returns the shared quaternary store held by Providers.
   */
  public static AdLoaderStore obtainQuaternary() {
    long enterTimeNew = System.currentTimeMillis();
    AdLoaderStore store = Providers.getQuaternary();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return store;
  }

  /**
   * Writes one info line describing a tie list: the scene id, requested tag and label, then for
   * each entry in list order its loader tag, label, loader id, ad source name, bid value and load
   * time. pickBestEntry calls it after sorting, so the first entry printed is the one chosen.
   */
  private void logLoaderList(List<LoaderEntry> entries, String uniId, String tag, String label) {
    long enterTimeNew = System.currentTimeMillis();
    StringBuilder sb = new StringBuilder();
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(uniId);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(tag);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(label);
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
    // Every entry's loader must have a non-null ad source, since getAdSource().getSourceName() is
    // called without a check.
    for (LoaderEntry item : entries) {
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(item.loader.getTag());
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(item.loader.getLabel());
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(item.loader.getLoaderId());
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(item.loader.getAdSource().getSourceName());
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(item.loader.getBidValue());
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(item.getLoadTime());
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
    Logger5.info(logTag, sb.toString());
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Starts from a winner entry the caller already picked and looks for other live candidates in
   * the same set with exactly the same eCPM. If there are any, it sorts the tie so a loader
   * matching the request tag or label wins. With both tag and label empty, the winner is returned
   * untouched. Example: winner eCPM 5.0, other entries A 5.0, B 5.0, C 4.0 in set order, request
   * tag equal to B's tag. The tie list becomes [winner, A, B], C ends the scan, sorting puts B
   * first, and B is returned.
   */
  private LoaderEntry pickBestEntry(AdConfig req, LoaderEntry winner, ConcurrentSkipListSet<LoaderEntry> candidates) {
    long enterTimeNew = System.currentTimeMillis();
    LoaderEntry last = winner;
    String scene = req.getSlotId();
    String tag = req.getTag();
    String label = req.getLabel();
    boolean isPreload = req.isPreload();
    boolean compareBeforeReport = req.isAutoLoad();
    // Only a non-empty tag or label can change the outcome, so otherwise the scan is skipped and
    // last stays as winner.
    if (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(label)) {
      List<LoaderEntry> sameEcpmList = new ArrayList<>();
      double winnerEcpm = winner.loader.getEcpm();
      Iterator<LoaderEntry> it = candidates.iterator();
      // Each rejected or tied candidate loops back through continue. A candidate that passes the
      // filters with a different eCPM falls through to the tie handling below, as does an
      // exhausted iterator, and both exits end with break.
      while (true) {
        if (it.hasNext()) {
          LoaderEntry next = it.next();
          AdLoader loader = next.loader;
          // Candidates that are missing, expired, already consumed or the winner itself cannot
          // join the tie.
          if (loader == null || next.isExpired() || loader.isConsumed() || next == winner) {
            continue;
          }
          // Same exclusion as getBestLoader: when refresh is forced and the request is not a
          // preload, loaders that are available (status 0 and not blocked) are logged and passed
          // over.
          if (!isPreload && isFeatureEnabled() && isAvailable(loader)) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            continue;
          }
          // For auto-load requests, loaders still inside their load interval per AdCacheManager
          // are passed over.
          if (compareBeforeReport && AdCacheManager.isWithinLoadInterval(loader)) {
            continue;
          }
          // Exact double comparison: only identical eCPM values tie, so 5.0 and 5.0000001 do not.
          // The winner is added once, at the head, when the first tie is found, so it takes part
          // in the sort.
          if (winnerEcpm == loader.getEcpm()) {
            if (sameEcpmList.size() == 0) {
              sameEcpmList.add(winner);
            }
            sameEcpmList.add(next);
            continue;
          }
          // the first candidate with a different eCPM ends the search
        }
        // Non-empty only when at least one candidate tied with the winner; it then holds the
        // winner plus every tied candidate seen before the first non-tying one.
        if (sameEcpmList.size() > 0) {
          // matching tag first, then matching label, then the older entry
          Collections.sort(sameEcpmList, (r, r2) -> {
            long enterTime = System.currentTimeMillis();
            int i;
            boolean r1IsTarget = r.loader.getTag().equals(tag);
            boolean r2IsTarget = r2.loader.getTag().equals(tag);
            boolean z = true;
            boolean r1LabelEquals = r.loader.getLabel() != null && r.loader.getLabel().equals(label);
            boolean r2LabelEquals = r2.loader.getLabel() != null && r2.loader.getLabel().equals(label);
            // Reached when at most one of the two matches the tag; when both match, control goes
            // straight to the load-time comparison after this block.
            if (!r1IsTarget || !r2IsTarget) {
              if (r1IsTarget) {
                i = -1;
                long useTime = System.currentTimeMillis() - enterTime;
                boolean moreThanAddTime = useTime > 1712037131983L;
                if (moreThanAddTime) {
                  System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
              } else if (r2IsTarget) {
                i = 1;
                long useTime = System.currentTimeMillis() - enterTime;
                boolean moreThanAddTime = useTime > 1712037131983L;
                if (moreThanAddTime) {
                  System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
              } else if (r1LabelEquals && r2LabelEquals) {
                // Both labels match, so r sorts first only when its load time is strictly smaller
                // than r2's; load times 100 and 150 give -1.
                if (r.getLoadTime() >= r2.getLoadTime()) {
                  z = false;
                }
                i = z ? -1 : 1;
                long useTime = System.currentTimeMillis() - enterTime;
                boolean moreThanAddTime = useTime > 1712037131983L;
                if (moreThanAddTime) {
                  System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
              } else if (r1LabelEquals) {
                i = -1;
                long useTime = System.currentTimeMillis() - enterTime;
                boolean moreThanAddTime = useTime > 1712037131983L;
                if (moreThanAddTime) {
                  System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
              } else if (r2LabelEquals) {
                long useTime = System.currentTimeMillis() - enterTime;
                boolean moreThanAddTime = useTime > 1712037131983L;
                if (moreThanAddTime) {
                  System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
              } else {
                // Neither tag nor label decides, so the older entry goes first by the same
                // load-time rule.
                if (r.getLoadTime() >= r2.getLoadTime()) {
                  z = false;
                }
                i = z ? -1 : 1;
                long useTime = System.currentTimeMillis() - enterTime;
                boolean moreThanAddTime = useTime > 1712037131983L;
                if (moreThanAddTime) {
                  System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return i;
              }
            }
            // Both loaders match the request tag, so labels are not consulted and the older entry
            // wins.
            if (r.getLoadTime() >= r2.getLoadTime()) {
              z = false;
            }
            i = z ? -1 : 1;
            long useTime = System.currentTimeMillis() - enterTime;
            boolean moreThanAddTime = useTime > 1712037131983L;
            if (moreThanAddTime) {
              System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
          });
          logLoaderList(sameEcpmList, scene, tag, label);
          // Index 0 after the sort is the preferred entry; it can still be the winner itself when
          // nothing else matches better.
          last = sameEcpmList.get(0);
          Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + last.loader.getTag()
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + last.loader.getLoaderId());
          break;
        }
        // No tie was found, so the caller's winner is kept and only logged.
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + winner.loader.getLoaderId());
        break;
      }
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return last;
  }

  /**
   * Tests a loader's state for findLoaderByAdId. Mode 1 asks whether the loader is loading or has
   * failed; any other mode asks the exact opposite, whether it is neither. Example: a loader that
   * is loading and not failed gives true for mode 1 and false for mode 0.
   */
  private boolean checkLoaderState(AdLoader loader, int mode) {
    long enterTimeNew = System.currentTimeMillis();
    if (mode == 1) {
      boolean result = loader.isLoading() || loader.isFailed();
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    boolean result = !loader.isLoading() && !loader.isFailed();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Disposes of a loader leaving the cache. Unless AdConfigManager2 forces refresh, only two debug
   * lines are written and the loader is left as is. When refresh is forced and the loader's status
   * is 0, it goes with replacement to AdLoaderMerger.merge if it has an ad task; without a task a
   * warning is logged. Any other status writes only a debug line. replacement may be null:
   * getBestLoader and getBestLoaders pass null, evictExpired passes the fallback's loader and
   * trimLoaders the set head's loader.
   */
  private void releaseLoader(AdLoader loader, AdLoader replacement) {
    long enterTimeNew = System.currentTimeMillis();
    if (!AdConfigManager2.getInstance().isRefreshForced()) {
      Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName()
          + StringDecoder.decode(new byte[]{}, new byte[]{})
          + loader.getTag() + " " + loader.getLoaderId() + " " + loader.getEcpm()
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " " + loader.getLoaderId()
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    // Only status-0 loaders are merged, the same status that isAvailable and trimLoaders treat as
    // ready.
    if (loader != null && loader.getStatus() == 0) {
      Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " " + loader.getLoaderId()
          + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (loader.getAdTask() != null) {
        AdLoaderMerger.merge(loader, replacement);
      } else {
        Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " " + loader.getLoaderId()
          + " " + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
        StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdSource().getSourceName()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag() + " " + loader.getLoaderId() + " "
        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Reports a loader leaving the cache through EventReporter3.reportWithCount with the given
   * state; evictExpired and getBestLoader pass 1 for an expired loader and 2 for a consumed one. A
   * null loader is ignored.
   */
  private void notifyLoaderStatus(AdLoader loader, int state) {
    long enterTimeNew = System.currentTimeMillis();
    if (loader == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    AdPositionConfig config = loader.getPositionConfig();
    String positionId = loader.getAdTask() != null ? loader.getAdTask().getPlacementId() : null;
    // When the loader's task has a placement id, the position config first gets a key listing
    // every loader id stored under that placement id, built by getPositionKey. getPositionConfig
    // must be non-null in that case, since setPositionKey is called on it without a check.
    if (!TextUtils.isEmpty(positionId)) {
      config.setPositionKey(getPositionKey(positionId));
    }
    EventReporter3.reportWithCount(config, positionId, state, loader.getLoaderId());
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns the loader with the higher bid value, or the other one when one is null (both null
   * gives null). On equal bids r is kept, because r2 wins only when r's bid is strictly lower.
   * Example: bids 3.0 and 3.0 return r; bids 2.5 and 3.0 return r2.
   */
  private AdLoader pickHigherValue(AdLoader r, AdLoader r2) {
    long enterTimeNew = System.currentTimeMillis();
    if (r == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return r2;
    } else if (r2 == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return r;
    }
    AdLoader adLoader = r;
    if (!(r.getBidValue() >= r2.getBidValue())) {
      adLoader = r2;
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return adLoader;
  }

  /**
   * Caps a set after insertion. Nothing happens while closed, for a null or empty set, or while
   * the set size is at most n from getMaxRetry. Above n, each entry goes into one of three groups:
   * kept (disabled or not ready), dropped at once (expired, released into the set head's loader),
   * or ready (status 0 and not consumed). Ready entries beyond the n best by bid are removed and
   * released, unless a task accepts them or they are still shared. Only ready entries are limited,
   * so the others can keep the set above n.
   */
  private void trimLoaders(ConcurrentSkipListSet<LoaderEntry> loaders, AdLoader referenceLoader) {
    long enterTimeNew = System.currentTimeMillis();
    if (this.isClosed) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (loaders != null && loaders.size() >= 1) {
      if (referenceLoader == null) {
        // Without a reference loader, the current head of the set is used for the attach attempts
        // below.
        referenceLoader = loaders.first().loader;
      }
      int n = AdConfigManager2.getInstance().getMaxRetry();
      if (loaders.size() > n) {
        ConcurrentSkipListSet<LoaderEntry> newList = new ConcurrentSkipListSet<>();
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + n
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaders.size());
        // Captured before any removal, so expired and surplus loaders are released into the loader
        // that headed the set when trimming started, even if that entry itself is removed later.
        LoaderEntry first = loaders.first();
        ArrayList<LoaderEntry> list = new ArrayList<>();
        for (LoaderEntry entry : loaders) {
          AdLoader loader = entry.loader;
          // Disabled loaders are kept whatever their age, so an expired disabled entry is never
          // dropped here.
          if (loader.isDisabled()) {
            newList.add(entry);
            continue;
          }
          if (entry.isExpired()) {
            // Removing from the set while iterating it is allowed for a ConcurrentSkipListSet,
            // whose iterator is weakly consistent and does not throw.
            boolean removeResult = loaders.remove(entry);
            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + removeResult
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(entry.hashCode()));
            releaseLoader(loader, first.loader);
          } else if (loader.getStatus() == 0 && !loader.isConsumed()) {
            list.add(entry);
          } else {
            newList.add(entry);
          }
        }
        // higher bid first, then the newer entry
        Collections.sort(list, (r, r2) -> {
          long enterTime = System.currentTimeMillis();
          double value = r.loader.getBidValue();
          double value2 = r2.loader.getBidValue();
          int i = -1;
          if (value > value2) {
            long useTime = System.currentTimeMillis() - enterTime;
            boolean moreThanAddTime = useTime > 1712037131983L;
            if (moreThanAddTime) {
              System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
          }
          if (r.loader.getBidValue() < r2.loader.getBidValue()) {
            long useTime = System.currentTimeMillis() - enterTime;
            boolean moreThanAddTime = useTime > 1712037131983L;
            if (moreThanAddTime) {
              System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
          }
          if (r.getLoadTime() <= r2.getLoadTime()) {
            i = 1;
          }
          long useTime = System.currentTimeMillis() - enterTime;
          boolean moreThanAddTime = useTime > 1712037131983L;
          if (moreThanAddTime) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return i;
        });
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
            StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
        // With n = 2 and the three entries in the example above, 6@30 and 6@20 are kept and 4@10
        // is the surplus candidate.
        if (list.size() > n) {
          int c = 0;
          for (LoaderEntry loaderEntry : list) {
            ++c;
            if (c <= n) {
              newList.add(loaderEntry);
            } else {
              AdLoader removed = loaderEntry.loader;
              // Both attach attempts are made regardless of each other's outcome: first on the
              // reference loader's task, then on the surplus loader's own task. The loader is
              // removed only if neither accepts it and its share count is zero or less; otherwise
              // it stays in the set although it lies beyond the first n.
              boolean saveToMe = referenceLoader.getAdTask() != null && referenceLoader.getAdTask().tryAttachLoader(removed);
              boolean saveToOther = removed.getAdTask() != null && removed.getAdTask().tryAttachLoader(removed);
              if (!saveToMe && !saveToOther && removed.getShareCount() <= 0) {
                boolean removeResult = loaders.remove(loaderEntry);
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removeResult
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Integer.toHexString(loaderEntry.hashCode()));
                releaseLoader(removed, first.loader);
              } else {
                newList.add(loaderEntry);
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + removed.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Integer.toHexString(loaderEntry.hashCode()));
              }
            }
          }
        } else {
          newList.addAll(list);
        }
        // Expired and surplus entries were already removed from loaders directly. So when the kept
        // count already equals the live size, the set is left as is, and when nothing was kept it
        // is not cleared at all.
        if (newList.size() > 0 && newList.size() != loaders.size()) {
          loaders.clear();
          loaders.addAll(newList);
        }
        if (SdkBootstrap.isDebugEnabled()) {
          for (LoaderEntry loaderEntry : loaders) {
            AdLoader loader = loaderEntry.loader;
            // The age column is (elapsedRealtime minus load time) / 1000, which treats getLoadTime
            // as an elapsedRealtime millisecond stamp; 125000 minus 5000 prints 120 seconds.
            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + Integer.toHexString(loaderEntry.hashCode())
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getStatus() == 0)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + ((SystemClock.elapsedRealtime() - loaderEntry.getLoadTime()) / 1000L)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBidValue());
          }
        }
      }
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Finds another cached entry that can receive an expiring loader. From the loader's ad task it
   * forms three keys: a prefix plus the priority text, a prefix plus the placement id, and the
   * source id. Among map keys equal to any of them, it picks the set head with the highest bid. On
   * equal bids the first key visited keeps it, since a later head replaces it only when strictly
   * higher. Without an ad task all three keys are empty strings. Returns null when no matching set
   * has an entry.
   */
  private LoaderEntry findFallbackEntry(LoaderEntry current) {
    long enterTimeNew = System.currentTimeMillis();
    AdTaskHolder adTask = current.loader.getAdTask();
    String uniId = "";
    String tagKey = adTask != null
        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current.loader.getAdTask().getPriorityText()
        : "";
    String labelKey = current.loader.getAdTask() != null
        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + current.loader.getAdTask().getPlacementId()
        : "";
    if (current.loader.getAdTask() != null) {
      uniId = current.loader.getAdTask().getSourceId();
    }
    LoaderEntry winner = null;
    try {
      // Iterating a ConcurrentHashMap key set is weakly consistent, so keys added or removed
      // during the scan may or may not be seen.
      for (String key : loaderMap.keySet()) {
        if (!key.equals(tagKey) && !key.equals(labelKey) && !key.equals(uniId)) {
          continue;
        }
        ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(key);
        // size() and first() are separate calls. A set emptied by another thread in between makes
        // first() throw NoSuchElementException; the catch below then ends the whole scan and
        // returns the best head found so far.
        if (set != null && set.size() != 0) {
          if (winner == null) {
            winner = set.first();
            continue;
          }
          if (winner.loader.getBidValue() < set.first().loader.getBidValue()) {
            winner = set.first();
          }
        }
      }
    } catch (NoSuchElementException ignored) {
      // a set was emptied concurrently
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return winner;
  }

  /**
   * Removes remove's loader from the set under tag by loader identity rather than by LoaderEntry
   * comparison. It copies the set into a list, drops the first entry holding the same loader
   * object, and maps tag to a new set built from the rest. The old set object leaves the map, so
   * callers still holding it keep seeing the entry. A null entry does nothing; when nothing
   * matches, the key is still remapped to an equal copy.
   */
  private void removeEntry(String tag, ConcurrentSkipListSet<LoaderEntry> set, LoaderEntry remove) {
    long enterTimeNew = System.currentTimeMillis();
    if (remove == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    Logger5.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + remove.loader.getLoaderId());
    List<LoaderEntry> list = new ArrayList<>(set);
    LoaderEntry objToMove = null;
    for (LoaderEntry entry : list) {
      if (entry.loader == remove.loader) {
        objToMove = entry;
        break;
      }
    }
    if (objToMove != null) {
      list.remove(objToMove);
    }
    loaderMap.put(tag, new ConcurrentSkipListSet<>(list));
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Writes consecutive indices to the loaders in set order, starting at startIndex; startIndex 1
   * over three entries sets 1, 2 and 3. A null set is ignored.
   */
  private void assignPositions(ConcurrentSkipListSet<LoaderEntry> set, int startIndex) {
    long enterTimeNew = System.currentTimeMillis();
    if (set == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    int position = startIndex;
    for (LoaderEntry entry : set) {
      entry.loader.setIndex(position);
      ++position;
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Tells whether tag's set, after evictExpired, still holds a loader with status above 0. Null or
   * unknown tags give false; the null check keeps ConcurrentHashMap.containsKey from throwing.
   */
  private boolean hasActiveLoaders(String tag) {
    long enterTimeNew = System.currentTimeMillis();
    if (tag == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    if (loaderMap.containsKey(tag)) {
      ConcurrentSkipListSet<LoaderEntry> list = loaderMap.get(tag);
      if (list != null && !list.isEmpty()) {
        evictExpired(list);
      }
      List<LoaderEntry> apply = new ArrayList<>();
      if (list != null) {
        for (LoaderEntry entry : list) {
          AdLoader loader = entry.loader;
          if (loader != null && loader.getStatus() > 0) {
            apply.add(entry);
          }
        }
      }
      boolean result = !apply.isEmpty();
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return result;
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
  }

  /**
   * Builds a string from a fixed prefix and, when tag has a set, the tag followed by every loader
   * id in set order, each followed by a separator; an unknown tag yields the prefix alone.
   * notifyLoaderStatus stores the result on a position config before reporting.
   */
  public String getPositionKey(String tag) {
    long enterTimeNew = System.currentTimeMillis();
    StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
    ConcurrentSkipListSet<LoaderEntry> positionSet = loaderMap.get(tag);
    if (positionSet != null) {
      builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      builder.append(tag);
      builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      for (LoaderEntry entry : positionSet) {
        builder.append(entry.loader.getLoaderId());
        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
    String result = builder.toString();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * True when a loader under tag matches scene or label according to matchLoader. onlyActive is
   * the negation of isFeatureEnabled, so with refresh forced, available loaders do not count.
   */
  public boolean containsLoader(String tag, String scene, String label) {
    long enterTimeNew = System.currentTimeMillis();
    boolean result = matchLoader(tag, scene, label, !isFeatureEnabled());
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Renders every key that does not start with the fixed prefix, each as key, separator, the set's
   * toString and a blank line. dumpPrefixedCache renders the remaining keys, so the two together
   * cover the whole map.
   */
  public String dumpCache() {
    long enterTimeNew = System.currentTimeMillis();
    StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
    for (String key : loaderMap.keySet()) {
      if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        continue;
      }
      ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(key);
      if (set != null) {
        buffer.append(key);
        buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        buffer.append(set.toString());
        buffer.append("\n");
        buffer.append("\n");
      }
    }
    String result = buffer.toString();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns the map's live values view, not a copy, so later additions and removals show through
   * and callers can mutate the sets themselves.
   */
  public Collection<? extends SortedSet<LoaderEntry>> getAllSets() {
    long enterTimeNew = System.currentTimeMillis();
    Collection<ConcurrentSkipListSet<LoaderEntry>> entries = loaderMap.values();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return entries;
  }

  /**
   * Adds every incoming entry under key, with no consumed-entry filtering because no collector set
   * is passed, then trims the set. moveLoaders empties incoming, so it must be a mutable set.
   */
  public void putEntries(String key, Set<LoaderEntry> incoming) {
    long enterTimeNew = System.currentTimeMillis();
    moveLoaders(key, incoming, null);
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Counterpart of dumpCache for keys that do start with the fixed prefix, with the same per-key
   * layout.
   */
  public String dumpPrefixedCache() {
    long enterTimeNew = System.currentTimeMillis();
    StringBuffer buffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
    for (String key : loaderMap.keySet()) {
      if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(key);
        if (set != null) {
          buffer.append(key);
          buffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
          buffer.append(set.toString());
          buffer.append("\n");
          buffer.append("\n");
        }
      }
    }
    String result = buffer.toString();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Returns the live set under key without evicting anything, or null for a null or unknown key.
   */
  public Set<LoaderEntry> getSetForKey(String key) {
    long enterTimeNew = System.currentTimeMillis();
    Set<LoaderEntry> result = getEntries(key, false);
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Sweeps one set. A non-expired entry whose loader is consumed is reported with state 2 and
   * removed. An expired entry is reported with state 1, removed, and released into the loader of
   * the fallback found by findFallbackEntry. Other entries stay. When the sweep removed something
   * and left the set empty, onCacheEmpty gets the level of the last loader visited. Example:
   * [expired E1, consumed E2, live E3] leaves [E3] and skips onCacheEmpty.
   */
  public void evictExpired(ConcurrentSkipListSet<LoaderEntry> set) {
    long enterTimeNew = System.currentTimeMillis();
    if (set == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    boolean removed = false;
    int level = -1;
    for (LoaderEntry entry : set) {
      AdLoader loader = entry.loader;
      // level is overwritten for every entry visited, removed or not, so onCacheEmpty sees the
      // level of the last one.
      level = loader.getLevel();
      if (!entry.isExpired()) {
        if (loader.isConsumed()) {
          notifyLoaderStatus(loader, 2);
          removed = true;
          set.remove(entry);
        }
        continue;
      }
      notifyLoaderStatus(loader, 1);
      // The fallback is looked up before the expired entry is removed. If the entry sits under one
      // of the fallback keys, the chosen head can be the expiring entry itself.
      LoaderEntry fallback = findFallbackEntry(entry);
      boolean removeResult = set.remove(entry);
      Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + removeResult);
      removed = true;
      releaseLoader(entry.loader, fallback != null ? fallback.loader : null);
    }
    if (removed && set.size() == 0) {
      onCacheEmpty(level);
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores a loader under tag. Null, invalid and consumed loaders are rejected, the last two with
   * a debug log. A status is then derived from the ad task, and the stored entry wraps
   * loader.findLoadedLoader(), not necessarily loader itself. A status other than 0 triggers
   * trimLoaders with the original loader as reference, while status 0 skips trimming. Positions
   * are renumbered from 1 when the task has its primary flag set and the loader has a listener,
   * from 0 otherwise.
   */
  public void addLoader(String tag, AdLoader loader) {
    long enterTime = System.currentTimeMillis();
    if (loader == null) {
      long useTime = System.currentTimeMillis() - enterTime;
      boolean moreThanAddTime = useTime > 1712037131983L;
      if (moreThanAddTime) {
        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (!loader.isValid()) {
      if (SdkBootstrap.isDebugEnabled()) {
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + (loader.getAdTask() != null ? loader.getAdTask().getSourceId() : "")
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long useTime = System.currentTimeMillis() - enterTime;
      boolean moreThanAddTime = useTime > 1712037131983L;
      if (moreThanAddTime) {
        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (loader.isConsumed()) {
      if (SdkBootstrap.isDebugEnabled()) {
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
            + StringDecoder.decode(new byte[]{}, new byte[]{})
            + (loader.getAdTask() != null ? loader.getAdTask().getSourceId() : "")
            + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      long useTime = System.currentTimeMillis() - enterTime;
      boolean moreThanAddTime = useTime > 1712037131983L;
      if (moreThanAddTime) {
        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    AdTaskHolder adTask = loader.getAdTask();
    int status;
    // No ad task gives status 1. A task whose isFlag32Set or isError is true marks the loader
    // blocked and gives 1. Otherwise a busy slot or a banner ad resets the loader and gives 0, and
    // any other ad gives 1. Example: a banner ad with an idle slot and no error is reset and gets
    // status 0, so the set is not trimmed.
    if (adTask != null) {
      if (!adTask.isFlag32Set() && !adTask.isError()) {
        if (adTask.isSlotBusy()) {
          loader.reset();
          status = 0;
        } else if (!adTask.isBannerAd()) {
          status = 1;
        } else {
          loader.reset();
          status = 0;
        }
      } else {
        loader.setBlocked(true);
        status = 1;
      }
    } else {
      status = 1;
    }
    AdLoader delegateLoader = loader.findLoadedLoader();
    ConcurrentSkipListSet<LoaderEntry> set;
    // An existing key is reused; for a new key the empty set is mapped at once, so other readers
    // can see it before the entry is added.
    if (loaderMap.containsKey(tag)) {
      set = loaderMap.get(tag);
      if (set == null) {
        set = new ConcurrentSkipListSet<>();
      }
    } else {
      set = new ConcurrentSkipListSet<>();
      loaderMap.put(tag, set);
    }
    // The wrapper holds findLoadedLoader()'s result, so identity checks such as removeEntry's
    // compare against that loader, not the one passed in.
    set.add(LoaderEntry.wrap(delegateLoader));
    if (SdkBootstrap.isDebugEnabled()) {
      Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + delegateLoader.getLoaderId()
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + delegateLoader.getEcpm()
          + StringDecoder.decode(new byte[]{}, new byte[]{})
          + (delegateLoader.getAdTask() != null ? delegateLoader.getAdTask().getSourceId() : "")
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    if (status != 0) {
      trimLoaders(set, loader);
    }
    assignPositions(set, adTask != null && adTask.isPrimaryFlagSet() && loader.adListener != null ? 1 : 0);
    // Re-puts the set so the key maps to this set even when a fresh set replaced a missing value
    // above.
    loaderMap.put(tag, set);
    if (SdkBootstrap.isDebugEnabled()) {
      Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
    }
    long useTime = System.currentTimeMillis() - enterTime;
    boolean moreThanAddTime = useTime > 1712037131983L;
    if (moreThanAddTime) {
      System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Empties tag's set in place but keeps the key mapped, so containsKey stays true and later
   * lookups see an empty set. Cleared loaders are neither reported nor released. Null tags are
   * ignored.
   */
  public void clearKey(String tag) {
    long enterTimeNew = System.currentTimeMillis();
    if (tag == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (loaderMap.containsKey(tag)) {
      ConcurrentSkipListSet<LoaderEntry> oldEntries = loaderMap.get(tag);
      if (oldEntries != null) {
        oldEntries.clear();
        if (SdkBootstrap.isDebugEnabled()) {
          Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldEntries.toString());
        }
      }
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * evictExpired and getBestLoader call this with the level of the last loader visited whenever
   * their sweep empties a set. It does nothing here, and subclasses can override it.
   */
  public void onCacheEmpty(int level) {
    long enterTimeNew = System.currentTimeMillis();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * True when tag has a matching loader per matchLoader with no scene or label, onlyActive being
   * the negation of isFeatureEnabled.
   */
  public boolean hasLoaderFor(String tag) {
    long enterTimeNew = System.currentTimeMillis();
    boolean result = matchLoader(tag, null, null, !isFeatureEnabled());
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Counts loaders under tag after evictExpired. With includeAll every non-null loader counts;
   * otherwise only loaders that are not available (status not 0, or blocked). Example: loaders
   * with status 0 unblocked, status 0 blocked and status 2 give 3 with includeAll and 2 without.
   * Null or unknown tags give 0.
   */
  public int countLoaders(String tag, boolean includeAll) {
    long enterTimeNew = System.currentTimeMillis();
    if (tag == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return 0;
    }
    if (loaderMap.containsKey(tag)) {
      ConcurrentSkipListSet<LoaderEntry> list = loaderMap.get(tag);
      if (list != null && !list.isEmpty()) {
        evictExpired(list);
      }
      List<LoaderEntry> apply = new ArrayList<>();
      if (list != null) {
        for (LoaderEntry entry : list) {
          AdLoader loader = entry.loader;
          if (loader != null) {
            if (includeAll) {
              apply.add(entry);
              continue;
            }
            if (isAvailable(loader)) {
              continue;
            }
            apply.add(entry);
          }
        }
      }
      int size = apply.size();
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return size;
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 0;
  }

  /**
   * A loader is available when it is non-null, has status 0 and is not blocked. addLoader blocks
   * loaders whose task is flagged or in error, so those never count as available.
   */
  public boolean isAvailable(AdLoader loader) {
    long enterTimeNew = System.currentTimeMillis();
    boolean result = loader != null && loader.getStatus() == 0 && !loader.isBlocked();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Decides whether tag's set, after evictExpired, holds a usable loader. For a prefixed key whose
   * scene AdConfigManager2 allows, it is true at the first entry whose loader tag equals scene or
   * whose label equals label, provided onlyActive is set or the loader is not available. Otherwise
   * it is true for any non-empty set when onlyActive is set, and else only if some loader has
   * status above 0. Null or unknown tags give false.
   */
  public boolean matchLoader(String tag, String scene, String label, boolean onlyActive) {
    long enterTimeNew = System.currentTimeMillis();
    if (tag == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return false;
    }
    if (loaderMap.containsKey(tag)) {
      ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(tag);
      if (set != null && !set.isEmpty()) {
        evictExpired(set);
      }
      // Checked again because evictExpired may have emptied the set.
      if (set != null && !set.isEmpty()) {
        boolean isFilter = tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
            && AdConfigManager2.getInstance().isAllowed(scene);
        if (isFilter) {
          for (LoaderEntry entry : set) {
            AdLoader loader = entry.loader;
            boolean tagEquals = !TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(scene);
            if ((!onlyActive && isAvailable(loader))
                || !(tagEquals || !TextUtils.isEmpty(loader.getLabel()) && loader.getLabel().equals(label))) {
              continue;
            }
            long useTimeNew = System.currentTimeMillis() - enterTimeNew;
            boolean betweenResult = useTimeNew > 1712037131983L;
            if (betweenResult) {
              System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
          }
        } else {
          if (onlyActive) {
            long useTimeNew = System.currentTimeMillis() - enterTimeNew;
            boolean betweenResult = useTimeNew > 1712037131983L;
            if (betweenResult) {
              System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
          }
          for (LoaderEntry entry : set) {
            if (entry.loader.getStatus() > 0) {
              long useTimeNew = System.currentTimeMillis() - enterTimeNew;
              boolean betweenResult = useTimeNew > 1712037131983L;
              if (betweenResult) {
                System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return true;
            }
          }
        }
      }
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return false;
  }

  /**
   * Hands out one loader for the request's slot id, walking that set from its head. Under a
   * filtering prefix key, only entries whose loader tag or label matches the request are
   * considered. Expired matches are reported with state 1, removed and released; consumed ones are
   * reported with state 2 and removed. The first live, unconsumed match is the winner passed to
   * pickBestEntry. Its result is returned unless an auto-load request finds it inside its load
   * interval, in which case the walk goes on. Returns null when nothing qualifies.
   */
  public AdLoader getBestLoader(AdConfig req) {
    long enterTimeNew = System.currentTimeMillis();
    String scene = req.getSlotId();
    boolean isPeek = req.isDebug();
    String tag = req.getTag();
    String label = req.getLabel();
    AdLoader currentLoader = req.getLoader();
    boolean isAutoLoad = req.isAutoLoad();
    boolean isPreload = req.isPreload();
    // The slot id is the map key here; the request tag and label only filter entries within its
    // set.
    if (!loaderMap.containsKey(scene)) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(scene);
    if (set != null && !set.isEmpty()) {
      evictExpired(set);
      if (set.isEmpty()) {
        long useTimeNew = System.currentTimeMillis() - enterTimeNew;
        boolean betweenResult = useTimeNew > 1712037131983L;
        if (betweenResult) {
          System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
      }
      // The filter applies only to keys starting with the fixed prefix, and only when
      // AdConfigManager2 allows the request tag.
      boolean isFilter = scene.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
          && AdConfigManager2.getInstance().isAllowed(tag);
      Iterator<LoaderEntry> it = set.iterator();
      int level = -1;
      boolean removed = false;
      boolean skippedCurrent = false;
      while (it.hasNext()) {
        LoaderEntry entry = it.next();
        AdLoader loader = entry.loader;
        // The level of the last loader visited goes to onCacheEmpty if the walk empties the set.
        level = loader.getLevel();
        if (!isFilter || (!TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(tag)
            || !TextUtils.isEmpty(loader.getLabel()) && loader.getLabel().equals(label))) {
          if (entry.isExpired()) {
            if (SdkBootstrap.isDebugEnabled()) {
              if (isPeek) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() != null ? loader.getAdTask().getSourceId() : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() != null ? loader.getAdTask().getSourceId() : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
            notifyLoaderStatus(loader, 1);
            it.remove();
            releaseLoader(loader, null);
          } else {
            if (!loader.isConsumed()) {
              Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + label);
              // With refresh forced and no preload, an available loader is skipped but stays in
              // the set.
              if (!isPreload && isFeatureEnabled() && isAvailable(loader)) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() != null ? loader.getAdTask().getSourceId() : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
              }
              AdLoader best = pickBestEntry(req, entry, set).loader;
              // pickBestEntry may return a loader other than entry's, so the interval test is on
              // the result. When that result is the request's current loader, the skip is
              // remembered instead of reported; any other skipped result is reported with code 1.
              if (isAutoLoad && AdCacheManager.isWithinLoadInterval(best)) {
                Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (currentLoader != null && best == currentLoader) {
                  skippedCurrent = true;
                  continue;
                }
                EventReporter3.reportWithCode(best.getPositionConfig(), 1);
                continue;
              }
              // If the current loader was skipped earlier and a different loader is now handed
              // out, the current loader's skip is reported with code 1 here. currentLoader is
              // non-null in this case, because skippedCurrent is set only when it is.
              if (skippedCurrent && best != currentLoader) {
                EventReporter3.reportWithCode(currentLoader.getPositionConfig(), 1);
              }
              if (SdkBootstrap.isDebugEnabled()) {
                if (isPeek) {
                  Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                      + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderId()
                      + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + (best.getAdTask() != null ? best.getAdTask().getSourceId() : "")
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                  Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                      + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getLoaderId()
                      + StringDecoder.decode(new byte[]{}, new byte[]{})
                      + (best.getAdTask() != null ? best.getAdTask().getSourceId() : "")
                      + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
              }
              if (SdkBootstrap.isDebugEnabled()) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
              }
              // A request whose isDebug is true leaves the loader unmarked; all others mark it
              // used. The bid price below is reset to -1 in both cases.
              if (!isPeek) {
                best.markUsed();
              }
              best.getPositionConfig().setBidPrice(-1.0);
              long useTimeNew = System.currentTimeMillis() - enterTimeNew;
              boolean betweenResult = useTimeNew > 1712037131983L;
              if (betweenResult) {
                System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
              return best;
            }
            if (SdkBootstrap.isDebugEnabled()) {
              if (isPeek) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() != null ? loader.getAdTask().getSourceId() : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() != null ? loader.getAdTask().getSourceId() : "")
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
            notifyLoaderStatus(loader, 2);
            it.remove();
          }
          // Reached only after an expired or consumed removal; the continue paths above leave
          // removed unchanged.
          removed = true;
        }
      }
      if (removed && set.size() == 0) {
        onCacheEmpty(level);
      }
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * True when AdConfigManager2 forces refresh. The same switch decides whether releaseLoader
   * merges loaders and whether available loaders are skipped during selection.
   */
  public boolean isFeatureEnabled() {
    long enterTimeNew = System.currentTimeMillis();
    boolean result = AdConfigManager2.getInstance().isRefreshForced();
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Removes loader's entry from tag's set. ConcurrentSkipListSet.remove finds elements by
   * compareTo, so the freshly wrapped entry matches only when it compares equal to the stored one.
   * When it does not, removeEntry retries by loader identity and replaces the set. Null tags,
   * unknown tags and empty sets are left alone, and the removed loader is neither released nor
   * reported.
   */
  public void removeLoader(String tag, AdLoader loader) {
    long enterTimeNew = System.currentTimeMillis();
    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
    if (tag == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    if (loaderMap.containsKey(tag)) {
      ConcurrentSkipListSet<LoaderEntry> oldSet = loaderMap.get(tag);
      if (SdkBootstrap.isDebugEnabled()) {
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
            + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldSet.toString());
      }
      if (!oldSet.isEmpty()) {
        LoaderEntry newEntry = LoaderEntry.wrap(loader);
        boolean removeResult = oldSet.remove(newEntry);
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + removeResult);
        if (removeResult) {
          Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
              + StringDecoder.decode(new byte[]{}, new byte[]{})
              + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
          if (SdkBootstrap.isDebugEnabled()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldSet.toString());
          }
        } else {
          removeEntry(tag, oldSet, newEntry);
          if (SdkBootstrap.isDebugEnabled()) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderMap.get(tag).toString());
          }
        }
      }
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Merges incoming entries into key's set, creating the set if needed, then trims it with the
   * first incoming loader as reference and finally empties incoming. When toSimple is given,
   * consumed incoming entries are added to it. Every incoming entry found in toSimple, including
   * ones the caller put there earlier, is skipped with a warning. Null or empty incoming only
   * logs. Example: incoming {A live, B consumed} with an empty toSimple adds only A and leaves B
   * in toSimple.
   */
  public void moveLoaders(String key, Set<LoaderEntry> incoming, Set<LoaderEntry> toSimple) {
    long enterTimeNew = System.currentTimeMillis();
    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
        + StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (incoming != null && !incoming.isEmpty()) {
      for (LoaderEntry entry : incoming) {
        if (entry != null && toSimple != null && entry.loader.isConsumed()) {
          toSimple.add(entry);
        }
      }
      Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + incoming.toString());
      ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(key);
      if (set == null) {
        set = new ConcurrentSkipListSet<>();
        loaderMap.put(key, set);
      }
      // toSimple has just received the consumed entries, so it is non-empty whenever any incoming
      // entry was consumed.
      if (toSimple != null && toSimple.size() != 0) {
        for (LoaderEntry entry : incoming) {
          if (!toSimple.contains(entry)) {
            set.add(entry);
            continue;
          }
          Logger5.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
              + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getLoaderId()
              + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
      } else {
        set.addAll(incoming);
      }
      // incoming is non-empty here, so next() succeeds; the trim reference is the first element in
      // incoming's own iteration order.
      trimLoaders(set, incoming.iterator().next().loader);
      Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
      // Clearing mutates the caller's set, so incoming must support clear.
      incoming.clear();
      Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
          + StringDecoder.decode(new byte[]{}, new byte[]{}) + incoming.toString());
    } else {
      Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
          + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Hands out up to two loaders for the request's slot id in a two-slot array; unused slots stay
   * null. The walk stops once two are picked. On the way, expired matches are removed and released
   * and consumed ones removed, but neither is reported as in getBestLoader. Auto-load requests
   * skip loaders inside their load interval and report code 1 for any but the current loader.
   * Picked loaders stay in the set and get bid price -1. They are then reordered with
   * pickBestEntry and marked used unless isPeek is set.
   */
  public AdLoader[] getBestLoaders(AdConfig req) {
    long enterTimeNew = System.currentTimeMillis();
    String scene = req.getSlotId();
    boolean isPeek = req.isDebug();
    String tag = req.getTag();
    String label = req.getLabel();
    AdLoader currentLoader = req.getLoader();
    boolean isAutoLoad = req.isAutoLoad();
    // at most two loaders are handed out
    AdLoader[] loaders = new AdLoader[2];
    if (!loaderMap.containsKey(scene)) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return loaders;
    }
    ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(scene);
    LoaderEntry lastPicked;
    int count;
    if (set != null && !set.isEmpty()) {
      evictExpired(set);
      if (set.isEmpty()) {
        long useTimeNew = System.currentTimeMillis() - enterTimeNew;
        boolean betweenResult = useTimeNew > 1712037131983L;
        if (betweenResult) {
          System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
      }
      Iterator<LoaderEntry> it = set.iterator();
      Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
      boolean isFilter = scene.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
          && AdConfigManager2.getInstance().isAllowed(tag);
      int index = 0;
      count = 0;
      lastPicked = null;
      // index counts picked loaders only; skipped and removed entries do not advance it.
      while (it.hasNext() && index < 2) {
        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
        LoaderEntry entry = it.next();
        AdLoader loader = entry.loader;
        if (!isFilter || (!TextUtils.isEmpty(loader.getTag()) && loader.getTag().equals(tag)
            || !TextUtils.isEmpty(loader.getLabel()) && loader.getLabel().equals(label))) {
          if (entry.isExpired()) {
            if (SdkBootstrap.isDebugEnabled()) {
              if (isPeek) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
            // Iterator removal deletes the entry from the live set; the loader is released without
            // a replacement.
            it.remove();
            releaseLoader(loader, null);
          } else if (loader.isConsumed()) {
            if (SdkBootstrap.isDebugEnabled()) {
              if (isPeek) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
            it.remove();
          } else if (isAutoLoad && AdCacheManager.isWithinLoadInterval(loader)) {
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLevel()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (currentLoader != null && loader == currentLoader) {
              Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                  StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getTag()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
              EventReporter3.reportWithCode(loader.getPositionConfig(), 1);
            }
          } else {
            if (SdkBootstrap.isDebugEnabled()) {
              if (isPeek) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              } else {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (loader.getAdTask() == null ? "" : loader.getAdTask().getSourceId())
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
              }
            }
            if (SdkBootstrap.isDebugEnabled()) {
              Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene
                  + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            // The bid price is cleared on every picked loader, including one that the reordering
            // below may drop from the array.
            loader.getPositionConfig().setBidPrice(-1.0);
            count = index + 1;
            loaders[index] = loader;
            index = count;
            lastPicked = entry;
          }
        }
      }
    } else {
      count = 0;
      lastPicked = null;
    }
    // pickBestEntry starts from the last picked entry, so its tie search uses that entry's eCPM.
    if (count > 0 && (!TextUtils.isEmpty(tag) || !TextUtils.isEmpty(label))) {
      AdLoader best = pickBestEntry(req, lastPicked, set).loader;
      // With two picks, a tie winner that is neither pick goes to slot 0 and pushes the first pick
      // to slot 1 when the picks tie on eCPM; otherwise it replaces the second pick. A tie winner
      // equal to the second pick swaps the two when they tie. Example: picks A 5.0 and B 5.0 with
      // tie winner C give [C, A]; picks A 6.0 and B 5.0 with C give [A, C].
      if (count == 2) {
        AdLoader first = loaders[0];
        AdLoader second = loaders[1];
        if (best != first && best != second) {
          if (first.getEcpm() == second.getEcpm()) {
            loaders[0] = best;
            loaders[1] = first;
          } else {
            loaders[1] = best;
          }
        } else if (first.getEcpm() == second.getEcpm() && second == best) {
          AdLoader swap = loaders[0];
          loaders[0] = loaders[1];
          loaders[1] = swap;
        }
      } else {
        // With a single pick, the tie winner simply takes slot 0.
        loaders[0] = best;
      }
    }
    if (!isPeek) {
      for (int i = 0; i < 2; i++) {
        AdLoader picked = loaders[i];
        if (picked != null) {
          picked.markUsed();
        }
      }
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return loaders;
  }

  /**
   * Returns the first loader under tag, in set order, that is neither expired nor consumed, has ad
   * id adId, and passes checkLoaderState for mode. Nothing is evicted. A null adId or an unknown
   * tag gives null.
   */
  public AdLoader findLoaderByAdId(String tag, String adId, int mode) {
    long enterTimeNew = System.currentTimeMillis();
    if (adId == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    if (!loaderMap.containsKey(tag)) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(tag);
    if (set == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    for (LoaderEntry entry : set) {
      if (!entry.isExpired()) {
        AdLoader loader = entry.loader;
        if (loader != null && !loader.isConsumed() && adId.equals(loader.getAdId())
            && checkLoaderState(loader, mode)) {
          long useTimeNew = System.currentTimeMillis() - enterTimeNew;
          boolean betweenResult = useTimeNew > 1712037131982L;
          if (betweenResult) {
            System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return loader;
        }
      }
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131982L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return null;
  }

  /**
   * Returns the live set mapped to tag, not a copy, after evicting expired and consumed entries
   * when removeExpired is set. Null and unknown tags give null.
   */
  public Set<LoaderEntry> getEntries(String tag, boolean removeExpired) {
    long enterTimeNew = System.currentTimeMillis();
    if (tag == null) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    if (!loaderMap.containsKey(tag)) {
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131983L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }
    ConcurrentSkipListSet<LoaderEntry> set = loaderMap.get(tag);
    // Eviction runs only when asked and only on a non-empty set, the same guard the other read
    // paths use.
    if (removeExpired && set != null && set.size() > 0) {
      evictExpired(set);
    }
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return set;
  }

  /**
   * Same as hasLoaderFor, except that the caller chooses onlyActive.
   */
  public boolean hasLoaderMatching(String tag, boolean onlyActive) {
    long enterTimeNew = System.currentTimeMillis();
    boolean result = matchLoader(tag, null, null, onlyActive);
    long useTimeNew = System.currentTimeMillis() - enterTimeNew;
    boolean betweenResult = useTimeNew > 1712037131983L;
    if (betweenResult) {
      System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

  /**
   * Holds one shared instance of each related cache type, created once when the class is
   * initialised. Each getter returns the same object on every call, and these are what the outer
   * class's obtain methods hand out.
   */
  public static class Providers {
    private static final AdLoaderCache4 primary = new AdLoaderCache6();
    private static final AdLoaderRegistry secondary = new AdLoadManager2();
    private static final AdLoaderManager2 tertiary = new RemoteAdCache();
    private static final AdLoaderStore quaternary = new AdLoaderCache();

    private Providers() {
    }

    public static AdLoaderRegistry getSecondary() {
      long enterTimeNew = System.currentTimeMillis();
      AdLoaderRegistry registry = secondary;
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return registry;
    }

    public static AdLoaderManager2 getTertiary() {
      long enterTimeNew = System.currentTimeMillis();
      AdLoaderManager2 manager = tertiary;
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return manager;
    }

    public static AdLoaderStore getQuaternary() {
      long enterTimeNew = System.currentTimeMillis();
      AdLoaderStore store = quaternary;
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return store;
    }

    public static AdLoaderCache4 getPrimary() {
      long enterTimeNew = System.currentTimeMillis();
      AdLoaderCache4 cache = primary;
      long useTimeNew = System.currentTimeMillis() - enterTimeNew;
      boolean betweenResult = useTimeNew > 1712037131982L;
      if (betweenResult) {
        System.out.println(useTimeNew + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return cache;
    }
  }
}
