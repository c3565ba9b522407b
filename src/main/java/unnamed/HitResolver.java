/*
 * Finds a catalog section and picks the first item whose tags match a label and whose range
 * contains a progress value, then wraps that item in a Hit. The catalog is loaded again through
 * AdCacheManager4 on every public lookup. findItem selects the section either by normalized index
 * (type 5) or by exact name. resolveHit then scans the section's items, and findSegment can later
 * narrow a resolved Hit to one of its item's measures, offset by the progress stored at
 * resolution. A section found with no items is logged and reported through an AdStrategyManager
 * that is created lazily and shared by all calls.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

/**
 * Defines the matching rules used to evaluate progress values against catalog sections.
 */
public class HitResolver {

    /**
     * Second tag that resolveHit tries when no item in the section carries the requested label; it
     * is also used in place of a label equal to the decoded marker.
     */
    private static final String fallbackKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int UNSET_TYPE = -1;
    /**
     * Set on first use by getCache and reused afterwards; it is only read or written inside that
     * synchronized method.
     */
    private static AdStrategyManager cache;

    /**
     * Holds the resolved hit
     */
    public static final class Hit {
        /**
         * Item that produced the hit; createHit leaves it null for resolveOrDefault's fallback,
         * and create never sets it, so findSegment returns null for such hits.
         */
        public Catalog.Item region;
        public String name;
        public String subtitle;
        public String title;
        /**
         * Offset that findSegment adds to every measure bound: createHit stores the resolution
         * progress here, while create stores the start value.
         */
        public double weight;
        public double start;
        public double end;
        public String key;

        /**
         * Builds a hit with no catalog item, copying one name into name, subtitle and title and
         * using start as the weight offset.
         */
        public static Hit create(String key, double start, double end, String name) {
            long startTime = System.currentTimeMillis();
            Hit hit = new Hit();
            hit.key = key;
            hit.start = start;
            hit.end = end;
            hit.name = name;
            hit.subtitle = name;
            hit.title = name;
            hit.weight = start;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hit;
        }

        /**
         * Region-derived parts become the text null when no item is attached, so this is safe to
         * call on fallback hits.
         */
        public String describe() {
            long startTime = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + (region != null ? region.getCount() : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (region != null ? region.getWeight() : null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + region;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }
    }

    /**
     * Despite the name, it acts only on a section that exists but has a null or empty item list:
     * it logs a warning and reports the section's name and title to the shared strategy manager.
     */
    private static void recordMiss(Catalog.Section section) {
        long startTime = System.currentTimeMillis();
        if (section != null && (section.getItems() == null || section.getItems().size() == 0)) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + section.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getCache().reportEvent(section.getName(), section.getTitle());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Half-open range that ignores bound order: for start 10 and end 5 the range is 5 to 10, so 5
     * and 7 match but 10 does not.
     */
    private static boolean isInRange(double value, double start, double end) {
        long startTime = System.currentTimeMillis();
        double min = Math.min(start, end);
        double max = Math.max(start, end);
        boolean inRange = value >= min && value < max;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inRange;
    }

    /**
     * Returns the first matching section in archive order, or null. For type 5 it matches on
     * index, and any other type matches on exact name, where an empty name gives null.
     */
    @Nullable
    private static Catalog.Section findItem(int type, Catalog catalog, @Nullable String name, int subType) {
        long startTime = System.currentTimeMillis();
        // Any subType outside 1 to 6 and 8 becomes -1, so a value such as 7 can only match a
        // section whose index is -1.
        int normalizedType = normalizeType(subType);
        Catalog.Section found = null;
        if (type == 5) {
            if (catalog != null && catalog.getArchive() != null && catalog.getArchive().size() > 0) {
                Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                Iterator<Catalog.Section> iterator = catalog.getArchive().iterator();
                do {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Catalog.Section candidate = iterator.next();
                    if (normalizedType == candidate.getIndex()) {
                        found = candidate;
                        break;
                    }
                } while (true);
            }
        } else if (!TextUtils.isEmpty(name) && catalog != null && catalog.getArchive() != null) {
            Iterator<Catalog.Section> iterator = catalog.getArchive().iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                Catalog.Section candidate = iterator.next();
                if (name.equals(candidate.getName())) {
                    found = candidate;
                    break;
                }
            } while (true);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return found;
    }

    /**
     * Resolves the hit in the loaded catalog or returns {@code null} when no item matches.
     *
     * @param type     section type; 5 selects the section by index
     * @param name     section name for named lookups
     * @param subType  index used to select the section when type is 5
     * @param progress current progress value
     * @param label    label looked up in the item tags
     * @return resolved hit or {@code null}
     */
    public static Hit resolveHit(int type, @Nullable String name, int subType, double progress, String label) {
        long startTime = System.currentTimeMillis();
        // The catalog is reloaded on every call, so results follow whatever AdCacheManager4
        // currently holds.
        Catalog catalog = AdCacheManager4.loadAdStats();
        Catalog.Section section = findItem(type, catalog, name, subType);
        if (section != null) {
            // Only logs and reports when the section has no items; a populated section passes
            // through untouched.
            recordMiss(section);
        }
        Hit hit = null;
        // A label equal to the decoded marker is looked up under fallbackKey, but the original
        // label is still passed on as the hit's title.
        String matchLabel = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(label) ? fallbackKey : label;
        boolean primaryMiss = true;
        if (hasEntries(section)) {
            Iterator<Catalog.Item> iterator = section.getItems().iterator();
            while (iterator.hasNext()) {
                Catalog.Item item = iterator.next();
                if (item.getTags() != null && item.getTags().size() > 0) {
                    if (item.getTags().contains(matchLabel)) {
                        // Set as soon as any item carries the label, even if its range misses. For
                        // example, an item tagged with the label and a range of 0 to 10 at
                        // progress 12 gives no hit, and the fallback pass below is skipped.
                        primaryMiss = false;
                        if (isInRange(progress, item.getCount(), item.getWeight())) {
                            // The key is the section's name, not the name argument, and the
                            // progress becomes the weight offset later used by findSegment.
                            hit = createHit(section.getName(), label, item, progress);
                            break;
                        }

                    }
                }
            }

            // The fallback key is tried only when no item carries the requested label.
            if (primaryMiss) {
                iterator = section.getItems().iterator();
                while (iterator.hasNext()) {
                    Catalog.Item item = iterator.next();
                    if (item.getTags() != null && item.getTags().size() > 0) {
                        if (item.getTags().contains(fallbackKey)) {
                            if (isInRange(progress, item.getCount(), item.getWeight())) {
                                hit = createHit(section.getName(), label, item, progress);
                                break;
                            }

                        }
                    }
                }
            }

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hit;
    }

    /**
     * Passes through only the accepted codes 1 to 6 and 8. Every other value, including 0 and 7,
     * maps to -1.
     */
    private static int normalizeType(int type) {
        long startTime = System.currentTimeMillis();
        if (type == 1 || type == 2 || type == 3 || type == 4 || type == 5 || type == 6 || type == 8) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131995L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return type;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return -1;
    }

    /**
     * Finds the measure of the hit's item whose range, shifted by the hit's weight, contains the progress.
     *
     * @param progress the current progress
     * @param hit      the resolved hit
     * @return matching measure or {@code null} when the progress does not fit
     */
    @Nullable
    public static Catalog.Measure findSegment(double progress, Hit hit) {
        long startTime = System.currentTimeMillis();
        Catalog.Measure segment = null;
        // A negative progress never matches, and neither does a hit without an item or measures.
        if (hit != null && hit.region != null && hit.region.getMeasures() != null && progress >= 0) {
            double hitTime = hit.weight;
            Iterator<Catalog.Measure> iterator = hit.region.getMeasures().iterator();
            while (iterator.hasNext()) {
                Catalog.Measure candidate = iterator.next();
                // Measure bounds are relative to the hit's weight. With a weight of 30 and a
                // measure from 0 to 5, the range becomes 30 to 35, so a progress of 32 selects it.
                if (isInRange(progress, candidate.getHeight() + hitTime, candidate.getWidth() + hitTime)) {
                    segment = candidate;
                    break;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return segment;
    }

    /**
     * Reports whether the resolved section contains items.
     *
     * @param type    section type; 5 selects the section by index
     * @param name    section name for named lookups
     * @param subType index used to select the section when type is 5
     * @return {@code true} when the resolved section contains items
     */
    public static boolean hasItem(int type, String name, int subType) {
        long startTime = System.currentTimeMillis();
        Catalog catalog = AdCacheManager4.loadAdStats();
        // Uses the same lookup as resolveHit and has the same side effect of reporting an empty
        // section.
        Catalog.Section section = findItem(type, catalog, name, subType);
        if (section != null) {
            recordMiss(section);
        }
        boolean result = hasEntries(section);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Synchronized, so concurrent first calls create and store a single manager instance.
     */
    private static synchronized AdStrategyManager getCache() {
        long startTime = System.currentTimeMillis();
        if (cache == null) {
            cache = AdStrategyManager.getInstance2();
        }
        AdStrategyManager instance = cache;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Resolves a hit or builds one without an item when nothing matches.
     */
    @NonNull
    public static Hit resolveOrDefault(int type, @Nullable String name, int subType, double progress, String label) {
        long startTime = System.currentTimeMillis();
        Hit hit = resolveHit(type, name, subType, progress, label);
        if (hit == null) {
            // Never returns null. The fallback carries the caller's name as its key (possibly
            // null), no item, and the progress as its weight.
            hit = createHit(name, label, null, progress);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hit;
    }

    /**
     * Unlike Hit.create, this leaves name and subtitle null and sets region to the given item,
     * which may be null.
     */
    private static Hit createHit(String key, String title, Catalog.Item item, double progress) {
        long startTime = System.currentTimeMillis();
        Hit hit = new Hit();
        hit.key = key;
        // A title equal to the decoded marker is replaced by a second decoded string, and any
        // other title is kept as given.
        hit.title = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(title) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : title;
        hit.region = item;
        hit.weight = progress;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return hit;
    }

    private static boolean hasEntries(Catalog.Section section) {
        long startTime = System.currentTimeMillis();
        boolean result = section != null && section.getItems() != null && section.getItems().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131995L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
