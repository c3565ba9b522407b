/*
 * Keeps per-day and all-time ad counters in three stats objects from AdCacheManager4, reached
 * through one shared instance. Each private loader fetches its stats object from AdCacheManager4
 * on first use, keeps it in a field, and on every later call replaces the daily maps once the
 * stored creation time is no longer on the same ServerClock day. recordLoad bumps the integer
 * position maps and the per-source map, and recordEvent bumps the string-keyed map; both write
 * their changed stats back through AdCacheManager4. The getters only read and return 0 for a
 * missing key or null value, though reading can still trigger the in-memory daily reset.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdCacheManager4.PositionShowStats;
import unnamed.AdCacheManager4.SourceShowStats;
import unnamed.AdCacheManager4.TypeShowStats;

public class AdLoadCounter {

    /**
     * Integer-keyed counters by position: two daily maps plus an all-time map; filled lazily by
     * loadIntCounters.
     */
    private TypeShowStats intCounters;
    /**
     * Counts keyed by ad unit ID plus one decoded aggregate key, reset daily; filled lazily by
     * loadPersistedStrings.
     */
    private SourceShowStats persistedStrings;
    /**
     * String-keyed daily counts used by recordEvent, getStringCount and dump; it must be non-null
     * before recordEvent saves it, which loadStringCounts ensures.
     */
    private PositionShowStats cachedStrings = null;

    /**
     * Returns the live map inside cachedStrings rather than a copy, so callers that put into it
     * change the object that recordEvent later saves.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> loadStringCounts() {
        long startTime = System.currentTimeMillis();

        if (cachedStrings == null) {
            cachedStrings = AdCacheManager4.loadPositionShowStats();
        }

        // Counters only cover the current day; start over once the stored day has passed
        long creationTime = cachedStrings.creationTime;
        if (!ServerClock.isSameDay(System.currentTimeMillis(), creationTime)) {
            // The new creation time and the empty map exist only in memory until recordEvent next
            // calls savePositionShowStats.
            cachedStrings.creationTime = System.currentTimeMillis();
            cachedStrings.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Guards against a stats object whose map is null, so callers can use the returned map
        // without a null check.
        if (cachedStrings.adPositionCurrentShowCountMap == null) {
            cachedStrings.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = cachedStrings.adPositionCurrentShowCountMap;

        // The elapsed milliseconds are printed with a decoded suffix only when they exceed the
        // fixed threshold; every method below repeats this timing pattern.
        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionCurrentShowCountMap;
    }

    /**
     * Private so that the only instance is the one InstanceHolder creates.
     */
    private AdLoadCounter() {
    }

    /**
     * Delegates to InstanceHolder, so every caller shares one instance and therefore one set of
     * cached stats fields.
     */
    public static AdLoadCounter getInstance() {
        long startTime = System.currentTimeMillis();

        AdLoadCounter adLoadCounter = AdLoadCounter.InstanceHolder.getInstance();

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoadCounter;
    }

    /**
     * Holder idiom: INSTANCE is built when the JVM first initializes this class, and class
     * initialization runs once even with concurrent callers.
     */
    public static class InstanceHolder {

        private static final AdLoadCounter INSTANCE = new AdLoadCounter();

        private InstanceHolder() {
        }

        public static AdLoadCounter getInstance() {
            long startTime = System.currentTimeMillis();

            AdLoadCounter adLoadCounter = INSTANCE;

            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1712037131967L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return adLoadCounter;
        }
    }

    /**
     * Works like loadStringCounts but has no null-map guard, so the three maps of TypeShowStats
     * are used as stored or as reset here.
     */
    private TypeShowStats loadIntCounters() {
        long startTime = System.currentTimeMillis();

        if (intCounters == null) {
            intCounters = AdCacheManager4.loadTypeShowStats();
        }

        // The daily maps are reset on a new day; the total map is kept
        long creationTime = intCounters.creationTime;
        if (!ServerClock.isSameDay(System.currentTimeMillis(), creationTime)) {
            intCounters.creationTime = System.currentTimeMillis();
            // Only the two daily maps are replaced; totalTypeShowCountMap survives the day change,
            // so getLoadCount keeps counting across days.
            intCounters.todayTypeShowCountMap = new ConcurrentHashMap<>();
            intCounters.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        TypeShowStats typeShowStats = intCounters;

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return typeShowStats;
    }

    /**
     * The whole source map is replaced on a new day, including the aggregate key that
     * getTotalLoads reads, so that total also restarts at 0 each day.
     */
    private SourceShowStats loadPersistedStrings() {
        long startTime = System.currentTimeMillis();

        if (persistedStrings == null) {
            persistedStrings = AdCacheManager4.loadSourceShowStats();
        }

        long creationTime = persistedStrings.creationTime;
        if (!ServerClock.isSameDay(System.currentTimeMillis(), creationTime)) {
            persistedStrings.creationTime = System.currentTimeMillis();
            persistedStrings.sourceShowCountMap = new ConcurrentHashMap<>();
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        SourceShowStats sourceShowStats = persistedStrings;

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sourceShowStats;
    }

    /**
     * Reads today's count from the map that recordLoad fills only for loads whose source is null
     * or whose ad unit ID differs from the decoded constant; returns 0 if the position has no
     * entry.
     */
    public int getSlotCount(int adPosition) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> excludeBingomobi = loadIntCounters().todayTypeShowCountMapExcludeBingomobi;

        if (!excludeBingomobi.isEmpty() && excludeBingomobi.containsKey(adPosition)) {
            Integer intValue = excludeBingomobi.get(adPosition);

            if (intValue != null) {
                int adPositionCurrentShowCount = intValue;

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1712037131967L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return adPositionCurrentShowCount;
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Reads today's count of every recorded load for the position, with no source filter; 0 if
     * absent.
     */
    public int getAdCount(int adPosition) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = loadIntCounters().todayTypeShowCountMap;

        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(adPosition)) {
            Integer intValue = todayTypeShowCountMap.get(adPosition);

            if (intValue != null) {
                int adPositionCurrentShowCount = intValue;

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1712037131967L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return adPositionCurrentShowCount;
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Today's recordEvent count for the string key, read through loadStringCounts so a day change
     * first empties the map and yields 0.
     */
    public int getStringCount(String adPosition) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = loadStringCounts();

        if (!adPositionCurrentShowCountMap.isEmpty() && adPositionCurrentShowCountMap.containsKey(adPosition)) {
            Integer intValue = adPositionCurrentShowCountMap.get(adPosition);

            if (intValue != null) {
                int adPositionCurrentShowCount = intValue;

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1712037131967L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return adPositionCurrentShowCount;
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Reads the per-source map's aggregate entry under a decoded key, which recordLoad increments
     * once for each load that has a source.
     */
    public int getTotalLoads() {
        long startTime = System.currentTimeMillis();

        int adPositionCurrentShowCount = getPersistedCount(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adPositionCurrentShowCount;
    }

    /**
     * Updates three integer counters for the loader's position, saves them, then, only when the
     * loader has a source, updates the per-source and aggregate counts and saves those separately.
     */
    public void recordLoad(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();

        int adPosition = adLoader.getPosition();

        TypeShowStats typeShowStats = loadIntCounters();

        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMap = typeShowStats.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> todayTypeShowCountMapExcludeBingomobi = typeShowStats.todayTypeShowCountMapExcludeBingomobi;

        int allCount = 1;
        Integer storedTodayCount;
        int todayCount;
        // Missing key or null value starts at 1; for example, a stored value of 3 becomes 4.
        if (!todayTypeShowCountMap.isEmpty() && todayTypeShowCountMap.containsKey(adPosition)
                && (storedTodayCount = todayTypeShowCountMap.get(adPosition)) != null) {
            todayCount = storedTodayCount + 1;
        } else {
            todayCount = 1;
        }

        todayTypeShowCountMap.put(adPosition, todayCount);

        // A null source also counts toward the exclude map; only a source whose ad unit ID equals
        // the decoded constant is left out of it.
        if (adLoader.getAdSource() == null || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getAdSource().getAdUnitId())) {
            Integer storedExcludedCount;
            int excludedCount;
            if (!todayTypeShowCountMapExcludeBingomobi.isEmpty() && todayTypeShowCountMapExcludeBingomobi.containsKey(adPosition)
                    && (storedExcludedCount = todayTypeShowCountMapExcludeBingomobi.get(adPosition)) != null) {
                excludedCount = storedExcludedCount + 1;
            } else {
                excludedCount = 1;
            }

            todayTypeShowCountMapExcludeBingomobi.put(adPosition, excludedCount);
        }

        // The all-time map is updated the same way but is never cleared by the day check in
        // loadIntCounters.
        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = typeShowStats.totalTypeShowCountMap;
        Integer storedTotalCount;
        int totalCount;
        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(adPosition)
                && (storedTotalCount = totalTypeShowCountMap.get(adPosition)) != null) {
            totalCount = storedTotalCount + 1;
        } else {
            totalCount = 1;
        }

        totalTypeShowCountMap.put(adPosition, totalCount);

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayCount);

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalCount);

        // The integer stats are saved here, before the source block, so they are written even when
        // the loader has no source.
        AdCacheManager4.saveTypeShowStats(typeShowStats);

        // The null test is needed because getAdUnitId is called on the source inside this block.
        AbstractAdLoader adSource = adLoader.getAdSource();
        if (adSource != null) {
            String adUnitId = adSource.getAdUnitId();
            SourceShowStats persistedStrings = loadPersistedStrings();

            ConcurrentHashMap<String, Integer> persistedCounts = persistedStrings.sourceShowCountMap;
            int persistedCount;
            // On an empty map, as right after a daily reset, both the source count and the
            // aggregate count fall to 1.
            if (!persistedCounts.isEmpty()) {
                Integer storedSourceCount;
                // A source seen earlier today adds one to its stored value; an unseen source
                // starts at 1.
                if (persistedCounts.containsKey(adUnitId) && (storedSourceCount = persistedCounts.get(adUnitId)) != null) {
                    persistedCount = storedSourceCount + 1;
                } else {
                    persistedCount = 1;
                }

                // The aggregate starts from the initial value 1 and, if an entry is stored,
                // becomes stored plus one; for example, stored aggregate 4 and stored source count
                // 2 become 5 and 3.
                if (persistedCounts.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    Integer storedAllCount = persistedCounts.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (storedAllCount != null) {
                        allCount = 1 + storedAllCount;
                    }
                }
            } else {
                persistedCount = 1;
            }

            // The aggregate entry is written before the source entry, so if adUnitId equals the
            // aggregate key, the source count overwrites it.
            persistedCounts.put(StringDecoder.decode(new byte[]{}, new byte[]{}), allCount);
            persistedCounts.put(adUnitId, persistedCount);

            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + allCount);

            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + persistedCount);
            // Saves the same object that loadPersistedStrings caches, so later reads see these
            // counts without reloading.
            AdCacheManager4.saveSourceShowStats(persistedStrings);
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the all-time count for the position from totalTypeShowCountMap; 0 if the position was
     * never recorded.
     */
    public int getLoadCount(int adPosition) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<Integer, Integer> totalTypeShowCountMap = loadIntCounters().totalTypeShowCountMap;

        if (!totalTypeShowCountMap.isEmpty() && totalTypeShowCountMap.containsKey(adPosition)) {
            Integer intValue = totalTypeShowCountMap.get(adPosition);

            if (intValue != null) {
                int adPositionCurrentShowCount = intValue;

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1712037131967L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return adPositionCurrentShowCount;
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Builds one block per string key as key, decoded separator, value and two newlines, in the
     * map's key iteration order, which ConcurrentHashMap does not define.
     */
    public String dump() {
        long startTime = System.currentTimeMillis();

        StringBuilder stringBuilder = new StringBuilder();

        ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = loadStringCounts();
        Set<String> set = adPositionCurrentShowCountMap.keySet();

        for (String str : set) {
            // A key removed between keySet iteration and get yields null and is skipped rather
            // than appended.
            Integer integer = adPositionCurrentShowCountMap.get(str);
            if (integer != null) {
                stringBuilder.append(str).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(integer)
                        .append("\n")
                        .append("\n");
            }
        }

        String adLoadCounterInfo = stringBuilder.toString();

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adLoadCounterInfo;
    }

    /**
     * Looks up one key in today's per-source map; passing an ad unit ID gives that source's loads
     * today, and 0 is returned when it is absent.
     */
    public int getPersistedCount(String adPosition) {
        long startTime = System.currentTimeMillis();

        ConcurrentHashMap<String, Integer> sourceShowCountMap = loadPersistedStrings().sourceShowCountMap;

        if (!sourceShowCountMap.isEmpty() && sourceShowCountMap.containsKey(adPosition)) {
            Integer intValue = sourceShowCountMap.get(adPosition);

            if (intValue != null) {
                int adPositionCurrentShowCount = intValue;

                long endTime = System.currentTimeMillis() - startTime;
                if (endTime > 1712037131967L) {
                    System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return adPositionCurrentShowCount;
            }
        }

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 0;
    }

    /**
     * Adds one to today's count for the string key and saves the position stats; a first event of
     * the day stores 1.
     */
    public void recordEvent(String adPosition) {
        long startTime = System.currentTimeMillis();

        // ConcurrentHashMap rejects null keys, so containsKey or put with null would throw; a null
        // key is dropped here instead.
        if (adPosition == null) {
            long endTime = System.currentTimeMillis() - startTime;
            if (endTime > 1712037131967L) {
                System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ConcurrentHashMap<String, Integer> adPositionCurrentShowCountMap = loadStringCounts();

        boolean empty = adPositionCurrentShowCountMap.isEmpty();
        int adPositionCurrentShowCount = 1;
        if (!empty && adPositionCurrentShowCountMap.containsKey(adPosition)) {
            Integer intValue = adPositionCurrentShowCountMap.get(adPosition);
            if (intValue != null) {
                // For example, a stored value of 2 becomes 3; a missing key or null value keeps
                // the starting 1.
                adPositionCurrentShowCount = 1 + intValue;
            }
        }

        adPositionCurrentShowCountMap.put(adPosition, adPositionCurrentShowCount);
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                adPosition + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionCurrentShowCount);

        // cachedStrings is non-null here because loadStringCounts above set it, and the map just
        // changed lives inside it, so this save persists the new count and any daily reset.
        AdCacheManager4.savePositionShowStats(cachedStrings);

        long endTime = System.currentTimeMillis() - startTime;
        if (endTime > 1712037131967L) {
            System.out.println(endTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
