/*
 * Chooses which pooled ad loader should serve an ad position by consulting AdLoaderCache5's
 * primary, secondary, tertiary and quaternary pools, each only when its own switch allows.
 * selectLoaders and loadBestLoader apply one rule to the best candidate. It replaces the currently
 * shown loader only if it is a different loader and one of these holds: the current one expired
 * during a silent refresh, the candidate's eCPM is higher, or the eCPMs are equal and the
 * candidate's state priority is higher. getLoaderList instead lists every pooled loader for the
 * position, sorted.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.NavigableSet;
import java.util.Set;
import java.util.TreeSet;

public class AdLoaderPool {

    /**
     * Wraps each non-null loader in an AdLoaderItem, and a null array adds nothing. When coll is a
     * TreeSet, an item that compares equal to one already present is dropped, so the earlier-added
     * loader wins a tie.
     */
    private static void addLoaders(Collection<AdLoaderItem> coll, AdLoader... loaders) {
        long _methodStartTime = System.currentTimeMillis();
if (loaders != null) {
            for (AdLoader loader : loaders) {
                if (loader != null) {
                    coll.add(new AdLoaderItem(loader));
                }
            }
        }
        long _elapsed = System.currentTimeMillis() - _methodStartTime;
        if (_elapsed > 1712037131976L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a two-slot array: [0] is the loader that should replace currentLoader, or null to
     * keep it, and [1] is a runner-up. isSilence goes to every pool and lets an expired current
     * loader be replaced whatever its eCPM. With openSwitch false the chosen replacement is marked
     * used; with true it is left unmarked.
     */
    public static AdLoader[] selectLoaders(String adPositionId, AdLoadManager task, AdLoader currentLoader, boolean isSilence, boolean openSwitch) {
        long _methodStartTime = System.currentTimeMillis();
// -1 stands for no current ad, so any candidate whose eCPM is above -1 beats it in the price test
// below.
double showingEcpm = currentLoader != null ? currentLoader.getEcpm() : -1;
        PositionConfigBean configBean = AdCacheManager4.getPositionConfig(adPositionId);
        // Each pool is keyed differently: the secondary pool by getSourceId, the primary by
        // getPriorityText, the tertiary by isAvailable plus the position and slot id, and the
        // quaternary by getCount.
        String sourceKey = task.getSourceId();
        String sourceAdId = task.getPriorityText();
        String adPosId = task.isAvailable();
        String adPosition = task.getCount();
        String tag = task.getAdTag();
        AdLoader[] loaders = new AdLoader[2];

        AdLoader[] primaryLoaders = null;
        // Each pool receives currentLoader and may return the current ad itself as a candidate,
        // which the identity check further down catches. Only element 0 of each returned array is
        // logged, but all non-null elements become candidates.
        if (HighEcpmCacheManager.getInstance().checkPositionAllowed(adPositionId, configBean)) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryLoaders = AdLoaderCache5.obtainPrimary().getLoaders(sourceAdId, currentLoader, isSilence);
            if (primaryLoaders == null || primaryLoaders[0] == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader primaryLoader = primaryLoaders[0];
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] tertiaryLoaders = null;
        if (AdConfigManager2.isAdEnabled()) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tertiaryLoaders = AdLoaderCache5.obtainTertiary().getLoaders(adPosId, adPositionId, task.getSlotId(), currentLoader, isSilence);
            if (tertiaryLoaders == null || tertiaryLoaders[0] == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader tertiary = tertiaryLoaders[0];
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiary.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiary.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] secondaryLoaders = null;
        if (configBean != null && configBean.isEnableCache()) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryLoaders = AdLoaderCache5.obtainSecondary().loadAll(sourceKey, currentLoader, isSilence);
            if (secondaryLoaders == null || secondaryLoaders[0] == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader secondary = secondaryLoaders[0];
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader[] quaternaryLoaders = null;
        if (AdPoolManager.getInstance().checkPosition(adPositionId, configBean)) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            quaternaryLoaders = AdLoaderCache5.obtainQuaternary().getLoaders(adPosition, currentLoader, isSilence);
            if (quaternaryLoaders == null || quaternaryLoaders[0] == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader quaternary = quaternaryLoaders[0];
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + quaternary.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + quaternary.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Adding in the order secondary, primary, quaternary, tertiary settles ties. TreeSet keeps
        // the first of items that compare equal under AdLoaderItem's ordering, and that ordering
        // also decides what first() and higher() return.
        NavigableSet<AdLoaderItem> sortedLoaders = new TreeSet<>();
        addLoaders(sortedLoaders, secondaryLoaders);
        addLoaders(sortedLoaders, primaryLoaders);
        addLoaders(sortedLoaders, quaternaryLoaders);
        addLoaders(sortedLoaders, tertiaryLoaders);

        // best is taken before currentLoader joins the set, so the current ad becomes best only if
        // a pool itself returned it.
        final AdLoaderItem best = !sortedLoaders.isEmpty() ? sortedLoaders.first() : null;
        final AdLoader bestLoader = best != null ? best.loader : null;

        // Adding currentLoader afterwards lets it be the runner-up, since nextBest is whatever
        // follows best in the set's order. If currentLoader is null or compares equal to an item
        // already present, the set is unchanged.
        addLoaders(sortedLoaders, currentLoader);
        final AdLoaderItem nextBest = (best == null || sortedLoaders.isEmpty()) ? null : sortedLoaders.higher(best);
        final AdLoader nextBestLoader = nextBest != null ? nextBest.loader : null;

        // [0]：替换当前广告的加载器，[1]：次优的加载器
        loaders[0] = null;
        // The runner-up is filled in before any decision, so every early return below still
        // reports it; only the too-cheap case overwrites it.
        loaders[1] = nextBestLoader;
        // No pool gave a candidate, so both slots are null, because nextBest is also null when
        // best is.
        if (bestLoader == null) {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        // The best candidate is already on screen, so nothing is replaced and [1] keeps the loader
        // ordered after it.
        if (bestLoader == currentLoader) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        }
        final double loaderEcpm = bestLoader.getEcpm();
        AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm);
        // A silent refresh with an expired current ad skips the price test and replaces it.
        // Otherwise a cheaper best is kept as runner-up instead of replacing: best 40 against a
        // showing 50 returns [null, best].
        if (isSilence && currentLoader != null && LoaderEntry.isLoaderExpired(currentLoader)) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm);
        } else if (loaderEcpm < showingEcpm) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + showingEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loaders[1] = bestLoader;
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaders;
        } else if (loaderEcpm == showingEcpm) {
            // On equal eCPM (exact double equality, as with 50.0 and 50.0) the choice falls back
            // to state priority, and the current ad is kept when its priority is at least the
            // best's. A null current has priority -1 while a non-null best has at least 0, so this
            // branch never keeps a null current and its log line never dereferences it.
            int bestLoaderPriority = getLoaderPriority(bestLoader);
            int currentPriority = getLoaderPriority(currentLoader);
            if (currentPriority >= bestLoaderPriority) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _elapsed = System.currentTimeMillis() - _methodStartTime;
                if (_elapsed > 1712037131976L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return loaders;
            }
        }

        // Reached when the best is dearer, ties with a lower-priority current ad, or replaces an
        // expired one during a silent refresh. For example, best 60 against a showing 50 gives
        // [best, nextBest].
        if (!openSwitch) {
            bestLoader.markUsed();
        }
        loaders[0] = bestLoader;
        long _elapsed = System.currentTimeMillis() - _methodStartTime;
        if (_elapsed > 1712037131976L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }


    /**
     * Lists a snapshot of every loader held for the position in the enabled pools, sorted by
     * ItemComparator. The list is never null, and it is empty when no pool is enabled or all of
     * them are empty.
     */
    public static List<AdLoaderSnapshot> getLoaderList(@NonNull String adPositionId, int sourceType) {
        long _methodStartTime = System.currentTimeMillis();
PositionConfigBean positionConfig = AdCacheManager4.getPositionConfig(adPositionId);
        // The secondary pool is looked up under the config's vAdPosId, falling back to
        // adPositionId when there is no config or the value is empty.
        String configSourceId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        String adPosId;
        if (TextUtils.isEmpty(configSourceId)) {
            adPosId = adPositionId;
        } else {
            adPosId = configSourceId;
        }
        // The other three pools are all keyed by sourceType as text, so 3 becomes "3".
        String adPosition = String.valueOf(sourceType);
        String sourceKey = String.valueOf(sourceType);
        String siteIdInfo = String.valueOf(sourceType);

        List<AdLoaderSnapshot> list = new ArrayList<>();
        boolean enableMainSlot = HighEcpmCacheManager.getInstance().checkPositionAllowed(adPositionId, positionConfig);
        boolean switchState = AdConfigManager2.isAdEnabled();
        boolean caching = positionConfig != null && positionConfig.isEnableCache();
        boolean enablePrefetch = AdPoolManager.getInstance().checkPosition(adPositionId, positionConfig);
        // Snapshots are appended in the order secondary, primary, quaternary, tertiary.
        // Collections.sort is stable, so loaders that ItemComparator ranks equal keep that pool
        // order.
        if (caching) {
            Set<LoaderEntry> secondaryEntries = AdLoaderCache5.obtainSecondary().getSources(adPosId, true);
            addEntries(list, secondaryEntries);
        }
        if (enableMainSlot) {
            Set<LoaderEntry> primaryEntries = AdLoaderCache5.obtainPrimary().getSources(sourceKey, true);
            addEntries(list, primaryEntries);
        }
        if (enablePrefetch) {
            Set<LoaderEntry> quaternaryEntries = AdLoaderCache5.obtainQuaternary().getSources(adPosition, true);
            addEntries(list, quaternaryEntries);
        }
        if (switchState) {
            Set<LoaderEntry> tertiaryEntries = AdLoaderCache5.obtainTertiary().getSources(siteIdInfo, true);
            addEntries(list, tertiaryEntries);
        }
        Collections.sort(list, new ItemComparator());
        long _elapsed = System.currentTimeMillis() - _methodStartTime;
        if (_elapsed > 1712037131976L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Wraps the loader of each entry in a new AdLoaderSnapshot, in the set's iteration order; a
     * null or empty set adds nothing.
     */
    private static void addEntries(List<AdLoaderSnapshot> entries, Set<LoaderEntry> loaderEntries) {
        long _methodStartTime = System.currentTimeMillis();
if (loaderEntries == null || loaderEntries.size() == 0) {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (LoaderEntry entry : loaderEntries) {
            AdLoaderSnapshot loaderResult = new AdLoaderSnapshot(entry.loader);
            entries.add(loaderResult);
        }
        long _elapsed = System.currentTimeMillis() - _methodStartTime;
        if (_elapsed > 1712037131976L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ranks a loader's state for eCPM ties: not ready 0, ready and unused 9, shown 8, expired 7,
     * failed 6, null -1. The flags are tested in that order, so a ready loader that is both shown
     * and expired ranks 8.
     */
    private static int getLoaderPriority(@Nullable AdLoader loader) {
        long _methodStartTime = System.currentTimeMillis();
if (loader == null) {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean isShowing = loader.isShown();
        boolean isExpired = loader.isExpired();
        boolean isFailed = loader.isFailed();
        boolean isReady = loader.isReady();
        boolean isReadyNoUse = isReady && !isShowing && !isExpired && !isFailed;
        int res = 0;
        // A ready loader always matches one of the branches below, so res stays 0 only for a
        // loader that is not ready.
        if (!loader.isReady()) {
            res = 0;
        } else if (isReadyNoUse) {
            res = 9;
        } else if (isShowing) {
            res = 8;
        } else if (isExpired) {
            res = 7;
        } else if (isFailed) {
            res = 6;
        }
        long _elapsed = System.currentTimeMillis() - _methodStartTime;
        if (_elapsed > 1712037131976L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Same as loadBestLoader with openSwitch false, so any loader it returns has been marked used.
     */
    public static AdLoader chooseLoader(String adPositionId, AdLoadManager task, AdLoader currentLoader, boolean isSilence) {
        long _methodStartTime = System.currentTimeMillis();
AdLoader result = loadBestLoader(adPositionId, task, currentLoader, isSilence, false);
        long _elapsed = System.currentTimeMillis() - _methodStartTime;
        if (_elapsed > 1712037131976L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks the higher eCPM while tolerating nulls. A missing side yields the other, two nulls
     * yield null, and on equal eCPM first wins, so 30 against 30 returns first.
     */
    private static AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        long _methodStartTime = System.currentTimeMillis();
if (second == null) {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (first == null) {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (first.getEcpm() >= second.getEcpm()) {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
    }

    /**
     * Single-loader counterpart of selectLoaders. It returns the replacement for currentLoader, or
     * null whenever the current ad should stay, including when the best candidate is cheaper, a
     * case selectLoaders reports as its runner-up. Each pool is asked for one loader through its
     * own call (pollLoader, obtainLoader, getLoader, getOrPutLoader) rather than for an array.
     */
    public static AdLoader loadBestLoader(String adPositionId, AdLoadManager task, AdLoader currentLoader, boolean isSilence, boolean openSwitch) {
        long _methodStartTime = System.currentTimeMillis();
double showingEcpm = currentLoader != null ? currentLoader.getEcpm() : -1;

        PositionConfigBean configBean = AdCacheManager4.getPositionConfig(adPositionId);
        String adPosId = task.isAvailable();
        String sourceKey = task.getSourceId();
        String sourceAdId = task.getPriorityText();
        String adPosition = task.getCount();
        String tag = task.getAdTag();

        AdLoader loader = null;

        AdLoader primaryLoader = null;
        if (HighEcpmCacheManager.getInstance().checkPositionAllowed(adPositionId, configBean)) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            primaryLoader = AdLoaderCache5.obtainPrimary().pollLoader(sourceAdId, isSilence);
            if (primaryLoader == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryLoader.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader tertiaryLoader = null;
        if (AdConfigManager2.isAdEnabled()) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            tertiaryLoader = AdLoaderCache5.obtainTertiary().obtainLoader(adPosId, adPositionId, task.getSlotId(), currentLoader, isSilence, true);
            if (tertiaryLoader == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryLoader.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryLoader.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader secondaryLoader = null;
        if (configBean != null && configBean.isEnableCache()) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            secondaryLoader = AdLoaderCache5.obtainSecondary().getLoader(sourceKey, isSilence);
            if (secondaryLoader == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryLoader.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        AdLoader quaternaryLoader = null;
        if (AdPoolManager.getInstance().checkPosition(adPositionId, configBean)) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            quaternaryLoader = AdLoaderCache5.obtainQuaternary().getOrPutLoader(adPosition, currentLoader, isSilence);
            if (quaternaryLoader == null) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + quaternaryLoader.getUnitId());
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + quaternaryLoader.getEcpm());
            }
        } else {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The chain gives the same tie order as selectLoaders' set: secondary beats primary,
        // primary beats quaternary, and quaternary beats tertiary. Take secondary 50, primary 70,
        // quaternary 70 and tertiary 20: quaternary beats tertiary, primary then wins the tie at
        // 70, and primary beats secondary, so the result is primary.
        loader = pickHigherEcpm(quaternaryLoader, tertiaryLoader);
        loader = pickHigherEcpm(primaryLoader, loader);
        loader = pickHigherEcpm(secondaryLoader, loader);

        // Null here means every pool was switched off or none of them had a loader.
        if (loader == null) {
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (loader == currentLoader) {
            // 是当前广告 无需处理
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        final double loaderEcpm = loader.getEcpm();
        AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm);
        // As in selectLoaders, an expired current ad in silent mode is replaced regardless of
        // price; otherwise a cheaper candidate yields null, as 40 against a showing 50 does.
        if (isSilence && currentLoader != null && LoaderEntry.isLoaderExpired(currentLoader)) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm);
        } else if (loaderEcpm < showingEcpm) {
            AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + showingEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _elapsed = System.currentTimeMillis() - _methodStartTime;
            if (_elapsed > 1712037131976L) {
                System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (loaderEcpm == showingEcpm) {
            // On an exact eCPM tie the candidate wins only with a strictly higher state priority,
            // such as a ready unused loader (9) over a shown current ad (8).
            int bestLoaderPriority = getLoaderPriority(loader);
            int currentPriority = getLoaderPriority(currentLoader);
            if (currentPriority >= bestLoaderPriority) {
                AdLogger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long _elapsed = System.currentTimeMillis() - _methodStartTime;
                if (_elapsed > 1712037131976L) {
                    System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
        // Marking happens only on the replace path, so candidates rejected above are left
        // unmarked.
        if (!openSwitch) {
            loader.markUsed();
        }
        long _elapsed = System.currentTimeMillis() - _methodStartTime;
        if (_elapsed > 1712037131976L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
