/*
 * For each of the four caches, passes every loader set in its loaderMap to evictExpired.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListSet;

/**
 * Drops the expired loaders from the four loader caches (the providers of AdLoaderCache5) before a preload
 * run fills them again.
 */
public final class AdCacheCleaner {

    /**
     * No instances; only the static methods are used.
     */
    private AdCacheCleaner() {
    }

    public static void clean() {
        // Each provider result is cast to AdLoaderCache5, so a provider of another type throws
        // ClassCastException.
        clean((AdLoaderCache5) AdLoaderCache5.obtainPrimary());
        clean((AdLoaderCache5) AdLoaderCache5.obtainSecondary());
        clean((AdLoaderCache5) AdLoaderCache5.obtainTertiary());
        clean((AdLoaderCache5) AdLoaderCache5.obtainQuaternary());
    }

    private static void clean(AdLoaderCache5 cache) {
        for (ConcurrentSkipListSet<LoaderEntry> set : cache.loaderMap.values()) {
            cache.evictExpired(set);
        }
    }
}
