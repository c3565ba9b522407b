/*
 * Decides once per class load whether this is the first start. The static initializer reads the
 * stored flag and immediately writes it as true, so only the first load after install (or after
 * the store is cleared) sees true.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * Whether this run is the app's first since install; the preset ad config serves that run's splash.
 */
public class CacheTimer {
    private static final String STORE = "ad_cache_timer";
    private static final String KEY_STARTED = "started";

    public static boolean shouldRefresh = isFirstRun();

    private static boolean isFirstRun() {
        MMKV kv = MmkvHelper.getKv(STORE);
        boolean first = !kv.getBoolean(KEY_STARTED, false);
        kv.putBoolean(KEY_STARTED, true);
        return first;
    }
}
