/*
 * Resolves an ad name to a target code and name. A static map, filled once at class load, ties
 * decoded names to AdVersion values. buildTarget reads code and name straight from that AdVersion.
 * loadTarget requires the name to be registered, then takes code and name from AdSourceManager's
 * entry and memoizes the result in a shared cache. preloadAll runs loadTarget over every
 * registered name to fill that cache, and each method times itself, printing the elapsed
 * milliseconds only past a fixed threshold.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdVersion;

import java.util.HashMap;
import java.util.Map;

public class AdRegistry {
    public static final String adNameKey    = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String adCodeKey    = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Registered names; a name absent here makes both buildTarget and loadTarget skip any further
     * lookup.
     */
    public static final Map<String, AdVersion> adVersions = new HashMap<>();
    /**
     * Filled only by loadTarget and only with successful results, so a name whose source entry was
     * missing is looked up again on the next call.
     */
    public static final Map<String, AdTarget> targetCache = new HashMap<>();

    static {
        // Runs once at class initialization; a later put with an equal key replaces the earlier
        // version, so the map may hold fewer than the fifteen values listed.
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJ);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.GDT);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.KuaiShou);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MOBVISTA);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.BAIDU);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Sigmob);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Vloveplay);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.MUSTANG);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.CSJMediation);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TopOn);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.Bingomobi);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.OPPO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.VIVO);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.TANX);
        adVersions.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdVersion.ZJ);
    }





    /**
     * Never returns null: for an unregistered name it returns a fresh AdTarget with targetCode 0
     * and targetName null, so callers must test those defaults rather than null. A new object is
     * built on every call and nothing is cached.
     */
    @NonNull
    public static AdTarget buildTarget(String adName) {
        long start = System.currentTimeMillis();
            AdTarget target = new AdTarget();
            AdVersion adVersion = adVersions.get(adName);
            if (adVersion == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return target;
            }
            target.targetCode = adVersion.getTargetCode();
            target.targetName = adVersion.getTargetName();
            long end = System.currentTimeMillis();
            if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return target;
    }

    /**
     * Returns null when the name is unregistered or AdSourceManager has no entry; otherwise it
     * returns the cached instance, so repeated calls for one name yield the same object and later
     * changes to the source entry are not seen.
     */
    public static AdTarget loadTarget(String adName) {
        long start = System.currentTimeMillis();
            if (adVersions.get(adName) == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            // The cache is checked only after the registry test, so a cached value is only ever
            // returned for a registered name.
            if (targetCache.containsKey(adName)) {
                AdTarget adTarget = targetCache.get(adName);
                long end = System.currentTimeMillis();
                if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adTarget;
            }
            CacheEntryInfo entry = AdSourceManager.getEntry(adName);
            if (entry == null) {
                long end = System.currentTimeMillis();
                if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdTarget target = new AdTarget();
            // Code and name come from the source entry here, not from the AdVersion, so loadTarget
            // and buildTarget can give different results for one name.
            target.targetCode = entry.type;
            target.targetName = entry.name;
            // 缓存
            targetCache.put(adName, target);
            long end = System.currentTimeMillis();
            if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return target;
    }

    /**
     * Iterates the registry keys in HashMap order and discards the results; names without a source
     * entry leave nothing in the cache.
     */
    public static void preloadAll() {
        long start = System.currentTimeMillis();
            for (String key : adVersions.keySet()) {
                loadTarget(key);
            }
        long end = System.currentTimeMillis();
        if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Mutable holder with public fields; the getters return those fields, timing the read like the
     * outer methods.
     */
    public static final class AdTarget {
        public int targetCode;
        public String targetName;

        public int getTargetCode() {
            long start = System.currentTimeMillis();
            int code = targetCode;
            long end = System.currentTimeMillis();
            if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return code;
        }

        public String getTargetName() {
            long start = System.currentTimeMillis();
            String name = targetName;
            long end = System.currentTimeMillis();
            if (end - start > 1712037131966L) System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return name;
        }
    }

}
