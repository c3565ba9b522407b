/*
 * Picks, for each ad position type, one cached ad loader entry from two loader caches, and reports
 * the result either as a whole map to a listener or as one measurement to a callback. The
 * constructor builds a chain of filters and a composite source. Each source walks its sorted sets
 * and keeps the first entry the chain accepts. CompositeSource merges the per-source maps so the
 * higher ecpm wins for each position type. The boolean passed to collect selects refresh behaviour
 * (blocked entries kept, flagged and then pruned) or lookup behaviour (an ecpm tie goes to the
 * later load time).
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * Holds only its three final collaborators, so refreshCache and fetchAd each rebuild the map from
 * the caches and nothing is kept between calls.
 */
public class AdCacheManager2 {

    /**
     * Tag used by logCacheEntries and fetchAd; the nested classes pass their own tag expressions
     * to Logger5.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MILLIS_PER_SECOND = 1000;
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * Used by TimeoutFilter when no frequency config is loaded; multiplied out, 10 minutes is
     * 600000 ms.
     */
    public static final int DEFAULT_TIMEOUT_MINUTES = 10;
    private final Source2 source;
    private final Filter filter;
    private final AdMapListener listener;

    /**
     * The flag is true when called from refreshCache and false from fetchAd; the sources here use
     * it to decide how blocked entries are kept.
     */
    public interface Source2 {
        HashMap<Integer, LoaderEntry> collect(Filter filter, boolean z);
    }

    // Merges the results of several sources, keeping one entry per position type.
    public static final class CompositeSource implements Source2 {
        private final List<Source2> sources;

        /**
         * Arrays.asList keeps the varargs order, and that order decides ties in mergeEntry,
         * because an entry from an earlier source sits in the map first and is kept unless a later
         * one beats it.
         */
        private CompositeSource(Source2... source2Arr) {
            this.sources = Arrays.asList(source2Arr);
        }

        /**
         * Inserts the entry when its position type is absent; otherwise the entry with the higher
         * ecpm stays, and ties are settled by the flag.
         */
        private void mergeEntry(HashMap<Integer, LoaderEntry> hashMap, Integer num, LoaderEntry loaderEntry, boolean z) {
            long start = System.currentTimeMillis();
            if (!hashMap.containsKey(num)) {
                hashMap.put(num, loaderEntry);
            } else {
                LoaderEntry loaderEntry2 = hashMap.get(num);
                // An existing entry with no loader counts as ecpm 0, so any positive ecpm from the
                // new entry replaces it.
                double ecpm = 0.0d;
                if (loaderEntry2 != null) {
                    AdLoader adLoader = loaderEntry2.loader;
                    if (adLoader != null) {
                        ecpm = adLoader.getEcpm();
                    }
                }
                // Example: existing ecpm 12.0 and new ecpm 15.0 give compare > 0, so the new entry
                // replaces the old one; 9.0 against 12.0 keeps the existing entry untouched.
                int compare = Double.compare(loaderEntry.loader.getEcpm(), ecpm);
                if (compare > 0) {
                    hashMap.put(num, loaderEntry);
                } else if (compare == 0) {
                    // In refresh mode a tie keeps the existing entry but marks it blocked if
                    // either side is blocked, so pruneExpired later drops that position type
                    // entirely.
                    if (z) {
                        if (loaderEntry2.isBlocked() || loaderEntry.isBlocked()) {
                            loaderEntry2.setBlocked(true);
                        }
                    } else if (loaderEntry2.getLoadTime() < loaderEntry.getLoadTime()) {
                        hashMap.put(num, loaderEntry);
                    }
                }
            }
            long cost = System.currentTimeMillis() - start;
            // The cost is printed only when it exceeds the fixed limit in this comparison; every
            // method here is wrapped in the same timing pattern.
            if (cost > 1712037131814L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public HashMap<Integer, LoaderEntry> collect(Filter filter, boolean z) {
            long start = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> hashMap = new HashMap<>();
            for (Source2 source2 : this.sources) {
                HashMap<Integer, LoaderEntry> hashMapCollect = source2.collect(filter, z);
                // A source returning null simply adds nothing.
                if (hashMapCollect != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : hashMapCollect.entrySet()) {
                        mergeEntry(hashMap, entry.getKey(), entry.getValue(), z);
                    }
                }
            }
            // Pruning runs only after every source is merged, so blocked flags set by ties in
            // mergeEntry are removed as well.
            if (z) {
                pruneExpired(hashMap);
            }
            // Logs the final map, including the refresh-mode map after pruning.
            dumpCache(hashMap);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037131814L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }

        // Removes every entry flagged as blocked.
        private void pruneExpired(HashMap<Integer, LoaderEntry> hashMap) {
            long start = System.currentTimeMillis();
            // A null or empty map returns without work. Keys are gathered first and removed in a
            // second pass, because removing from the map while iterating its entrySet would throw
            // ConcurrentModificationException.
            if (hashMap != null && hashMap.size() > 0) {
                ArrayList arrayList = new ArrayList();
                for (Map.Entry<Integer, LoaderEntry> entry : hashMap.entrySet()) {
                    if (entry.getValue().isBlocked()) {
                        arrayList.add(entry.getKey());
                    }
                }
                if (arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Integer num = (Integer) it.next();
                        LoaderEntry loaderEntryRemove = hashMap.remove(num);
                        if (loaderEntryRemove != null) {
                            AdLoader adLoader = loaderEntryRemove.loader;
                            // Bidding is tested before fixed price, so a loader reporting both
                            // gets the bidding label in the log.
                            String str = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isFixedPrice() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037131814L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Takes the first accepted entry of each sorted set, keyed by position type.
    public static final class PrimarySource implements Source2 {
        /**
         * Private, so instances come only from the outer class's constructor.
         */
        private PrimarySource() {
        }

        @Override
        public HashMap<Integer, LoaderEntry> collect(Filter filter, boolean z) {
            long start = System.currentTimeMillis();
            // Reads every sorted set held by the cache returned by obtainTertiary.
            Collection<? extends SortedSet<LoaderEntry>> loaderSets = AdLoaderCache5.obtainTertiary().getAllSortedSources();
            // An empty collection is only logged; the loop below then yields an empty map.
            if (loaderSets.size() == 0) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> hashMap = new HashMap<>();
            Iterator<? extends SortedSet<LoaderEntry>> it = loaderSets.iterator();
            while (it.hasNext()) {
                // Each set is walked in its own sorted order and the walk stops at the first
                // accepted entry, so at most one entry per set is ever used, even when that entry
                // is discarded because its position type is already taken.
                Iterator it2 = it.next().iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    LoaderEntry loaderEntry = (LoaderEntry) it2.next();
                    if (filter.accept(loaderEntry)) {
                        AdLoader adLoader = loaderEntry.loader;
                        int positionType = adLoader.getPositionType();
                        // In refresh mode a blocked, accepted entry overwrites any entry already
                        // stored for its position type.
                        if (z && loaderEntry.isBlocked()) {
                            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            hashMap.put(positionType, loaderEntry);
                            break;
                        }
                        // Otherwise the first set that supplies a position type keeps it; later
                        // sets with the same type are ignored.
                        if (hashMap.get(positionType) == null) {
                            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                            hashMap.put(positionType, loaderEntry);
                        }
                        break;
                    }
                }
            }
            // Logs each chosen entry, or a single line when nothing was chosen.
            if (hashMap.size() > 0) {
                for (Integer num : hashMap.keySet()) {
                    LoaderEntry loaderEntry2 = hashMap.get(num);
                    AdLoader adLoader2 = loaderEntry2 != null ? loaderEntry2.loader : null;
                    if (adLoader2 != null) {
                        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm());
                    }
                }
            } else {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037131816L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hashMap;
        }
    }

    // Same selection as PrimarySource, over the primary loader cache.
    public static final class SecondarySource implements Source2 {
        private SecondarySource() {
        }

        @Override
        public HashMap<Integer, LoaderEntry> collect(Filter filter, boolean z) {
            long start = System.currentTimeMillis();
            // Same walk as PrimarySource, but over the cache returned by obtainPrimary.
            Collection<? extends SortedSet<LoaderEntry>> loaderSets = AdLoaderCache5.obtainPrimary().getAllSortedSources();
            if (loaderSets.size() == 0) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            HashMap<Integer, LoaderEntry> hashMap = new HashMap<>();
            Iterator<? extends SortedSet<LoaderEntry>> it = loaderSets.iterator();
            while (true) {
                // Reset for each set; it stays true only when refresh mode is on and the accepted
                // entry is blocked.
                boolean z2 = true;
                if (it.hasNext()) {
                    Iterator it2 = it.next().iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        LoaderEntry loaderEntry = (LoaderEntry) it2.next();
                        if (filter.accept(loaderEntry)) {
                            AdLoader adLoader = loaderEntry.loader;
                            int positionType = adLoader.getPositionType();
                            if (!z || !loaderEntry.isBlocked()) {
                                z2 = false;
                            }
                            // A blocked entry in refresh mode overwrites the stored one, matching
                            // PrimarySource.
                            if (z2) {
                                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                hashMap.put(positionType, loaderEntry);
                                break;
                            }
                            // Otherwise the first set to supply a position type keeps it.
                            if (hashMap.get(positionType) == null) {
                                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                                hashMap.put(positionType, loaderEntry);
                            }
                            break;
                        }
                    }
                } else {
                    // This branch runs once every set has been walked, and its return is the only
                    // exit from the outer loop.
                    if (hashMap.size() > 0) {
                        for (Integer num : hashMap.keySet()) {
                            LoaderEntry loaderEntry2 = hashMap.get(num);
                            AdLoader adLoader2 = loaderEntry2 != null ? loaderEntry2.loader : null;
                            if (adLoader2 != null) {
                                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getEcpm());
                            }
                        }
                    } else {
                        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1712037131815L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return hashMap;
                }
            }
        }
    }

    /**
     * Logs one line per non-null loader with a bidding, fixed price or other label, or one line
     * when the map is empty.
     */
    private static void logCacheEntries(HashMap<Integer, LoaderEntry> hashMap) {
        long start = System.currentTimeMillis();
        if (hashMap.size() > 0) {
            for (Integer num : hashMap.keySet()) {
                LoaderEntry loaderEntry = hashMap.get(num);
                AdLoader adLoader = loaderEntry != null ? loaderEntry.loader : null;
                if (adLoader != null) {
                    // As in pruneExpired, bidding is checked before fixed price.
                    String str = adLoader.isBidding() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : adLoader.isFixedPrice() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
                    Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + num + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
                }
            }
        } else {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Rejects entries whose loader reports itself expired.
    public static final class ValidityFilter extends AbstractFilter {
        public ValidityFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(LoaderEntry loaderEntry) {
            long start = System.currentTimeMillis();
            // A null wrapped filter counts as acceptance, which ends the chain.
            boolean z = this.filter == null || this.filter.accept(loaderEntry);
            if (z) {
                // Expiry is checked, and logged, only for entries the wrapped filters already
                // accepted.
                z = !loaderEntry.loader.isExpired();
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.isExpired() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037131815L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
    }

    // Accepts entries that are not in use and have been cached at least the configured number of minutes.
    public static final class TimeoutFilter extends AbstractFilter {
        public TimeoutFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(LoaderEntry loaderEntry) {
            long start = System.currentTimeMillis();
            // The wrapped filter is asked first; a rejection there skips this filter's checks and
            // its log line.
            boolean z = this.filter == null || this.filter.accept(loaderEntry);
            if (z) {
                // A missing config falls back to DEFAULT_TIMEOUT_MINUTES. getConfig is called
                // twice here, so the stats are loaded twice.
                int cacheMinutes = getConfig() != null ? getConfig().highPriceCacheTime : DEFAULT_TIMEOUT_MINUTES;
                long loadTime = loaderEntry.getLoadTime();
                // The difference is meaningful only when getLoadTime is on the
                // SystemClock.elapsedRealtime clock, which does not count device sleep as a pause.
                long elapsed = SystemClock.elapsedRealtime() - loadTime;
                int positionType = loaderEntry.loader.getPositionType();
                String sourceName = loaderEntry.loader.getSourceName();
                // A blocked entry is rejected no matter how long it has been cached.
                if (loaderEntry.isBlocked()) {
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsed / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    z = false;
                } else {
                    // The cast to long comes before the multiplication, so large minute values
                    // cannot overflow int. Example: 10 minutes gives 600000 ms; an entry loaded
                    // 540000 ms ago is rejected, and one loaded exactly 600000 ms ago is accepted.
                    boolean z3 = elapsed >= ((long) cacheMinutes) * 60 * 1000;
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName + StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsed / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + (z3 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                    z = z3;
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037131815L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
    }

    // Accepts entries whose ecpm reaches the configured threshold of their position type.
    public static final class ThresholdFilter extends AbstractFilter {
        public ThresholdFilter(Filter filter) {
            super(filter);
        }

        @Override
        public boolean accept(LoaderEntry loaderEntry) {
            List<AdConfig2.PositionEcpm> list;
            long start = System.currentTimeMillis();
            boolean z = this.filter == null || this.filter.accept(loaderEntry);
            if (z) {
                AdLoader adLoader = loaderEntry.loader;
                int positionType = adLoader.getPositionType();
                double ecpm = adLoader.getEcpm();
                // With no config the list stays null, and the entry is rejected below.
                if (getConfig() != null) {
                    list = getConfig().highPriceUnShowRecycleFields;
                } else {
                    list = null;
                }
                // Flags whether a threshold for this position type was found; it is used only as a
                // boolean.
                int i = 0;
                if (list != null) {
                    Iterator<AdConfig2.PositionEcpm> it = list.iterator();
                    while (it.hasNext()) {
                        AdConfig2.PositionEcpm next = it.next();
                        // Only the first element with a matching position type decides. Example:
                        // threshold 5.0 accepts ecpm 5.0 and rejects 4.8.
                        if (positionType == next.positionType) {
                            double d = next.ecpm;
                            z = ecpm >= d;
                            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + d + StringDecoder.decode(new byte[]{}, new byte[]{}) + (z ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                            i = 1;
                            break;
                        }
                    }
                }
                // A position type with no configured threshold is always rejected, and so is any
                // entry when the list or config is null.
                if (i == 0) {
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    z = false;
                }
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037131814L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
    }

    // Base of the filter chain: an entry must pass the wrapped filter first.
    public abstract static class AbstractFilter implements Filter {
        /**
         * The wrapped filter, asked before the subclass's own test; null ends the chain.
         */
        public Filter filter;

        public AbstractFilter(Filter filter) {
            this.filter = filter;
        }

        /**
         * Returns the frequency config from today's show stats, or null when those stats are
         * unavailable; callers supply their own fallback.
         */
        public AdConfig2.FrequencyConfig getConfig() {
            long start = System.currentTimeMillis();
            AdConfig2.FrequencyConfig frequencyConfig = null;
            // loadTodayShowStats is called once for the null check and again for the read.
            if (AdCacheManager4.loadTodayShowStats() != null) {
                frequencyConfig = AdCacheManager4.loadTodayShowStats().adReqFreqConfig;
            }
            long cost = System.currentTimeMillis() - start;
            if (cost > 1712037131814L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return frequencyConfig;
        }
    }

    public interface Filter {
        boolean accept(LoaderEntry loaderEntry);
    }

    /**
     * Nothing is loaded here; the work starts with refreshCache or fetchAd.
     */
    public AdCacheManager2(AdMapListener adMapListener) {
        this.listener = adMapListener;
        // Each filter asks its wrapped filter first, so the checks run innermost first: timeout,
        // then threshold, then expiry, and each rejection skips the outer checks.
        this.filter = new ValidityFilter(new ThresholdFilter(new TimeoutFilter(null)));
        // SecondarySource comes first, so its entries win ties against PrimarySource in
        // mergeEntry.
        this.source = new CompositeSource(new SecondarySource(), new PrimarySource());
    }

    /**
     * Accepts a raw HashMap and passes it to logCacheEntries in an unchecked conversion, so
     * callers must supply Integer keys and LoaderEntry values.
     */
    public static void dumpCache(HashMap hashMap) {
        long start = System.currentTimeMillis();
        logCacheEntries(hashMap);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void refreshCache() {
        long start = System.currentTimeMillis();
        // Refresh mode: blocked entries are carried through the sources and then pruned by
        // CompositeSource.
        HashMap<Integer, LoaderEntry> hashMapCollect = this.source.collect(this.filter, true);
        if (this.listener != null) {
            // A null map is replaced by an empty one, so the listener never receives null; with no
            // listener the collected map is dropped.
            if (hashMapCollect == null) {
                hashMapCollect = new HashMap<>();
            }
            this.listener.onDataLoaded(hashMapCollect);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void fetchAd(int i, final ResultCallback7 resultCallback7) {
        long start = System.currentTimeMillis();
        // Lookup mode rebuilds the whole map across both caches on every call, and the argument is
        // looked up as a position type key.
        final LoaderEntry loaderEntry = this.source.collect(this.filter, false).get(i);
        if (loaderEntry == null) {
            Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback is run through TaskExecutor3.execute rather than inline, and it
            // receives null when no entry passed the chain for that position type.
            TaskExecutor3.execute(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    resultCallback7.onResult(null);
                    long runCost = System.currentTimeMillis() - runStart;
                    if (runCost > 1712037131816L) {
                        System.out.println(runCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            TaskExecutor3.execute(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    // The Measurement carries the position type, the ecpm and the remaining time
                    // of the selected entry, read when the task runs.
                    resultCallback7.onResult(new Measurement(loaderEntry.loader.getPositionType(), loaderEntry.loader.getEcpm(), loaderEntry.getRemainingTime()));
                    long runCost = System.currentTimeMillis() - runStart;
                    if (runCost > 1712037131816L) {
                        System.out.println(runCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131816L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
