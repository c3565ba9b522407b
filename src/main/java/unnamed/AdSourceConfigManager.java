/*
 * Keeps a single lazily created map of ad source ID configurations, keyed by model ID and filled
 * from AdCacheManager4.loadSourceIdConfigs. init and reset both go through loadConfigs, which
 * creates the instance on first use and then replaces its whole map. getInstance throws until one
 * of those has run. Lookups use getConfig and getConfigs on the instance, and both handle a null
 * map. Each method measures its own elapsed time and prints only when that time is above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigManager {
    public  static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Each loadConfigs call replaces this map as a whole and never merges into it; the null checks
     * in getConfig and getConfigs cover a loaded map that is null.
     */
    private Map<String, AdSourceIDConfig> adSourceConfigs = new HashMap<>();

    /**
     * Stays null until loadConfigs runs; loadConfigs is the only place that assigns it.
     */
    private  static AdSourceConfigManager instance;

    private AdSourceConfigManager() {
    }


    /**
     * Clears the old map in place before reloading, so a caller still holding the map from
     * getConfigs sees it emptied. init then installs a new map. If no instance exists yet, the
     * clear is skipped and init creates one.
     */
    public static void reset() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            instance.adSourceConfigs.clear();
        }
        init(); // 重新加载配置
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131934L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Throws IllegalStateException instead of creating the instance, so init, reset or loadConfigs
     * must have been called first.
     */
    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131934L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        AdSourceConfigManager result = instance;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131934L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes a null Context, which works because loadConfigs never reads its argument.
     */
    public static void init() {
        long startTime = System.currentTimeMillis();
        loadConfigs(null);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131934L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context parameter is unused. The debug log appends the whole map's toString, so its
     * length grows with the number of configurations loaded.
     */
    @Deprecated
    public static void loadConfigs(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigManager();
        }
        instance.adSourceConfigs = AdCacheManager4.loadSourceIdConfigs();
        Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.adSourceConfigs.toString());

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131934L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null in two cases: when no map is loaded and when modelId has no key. A key that is
     * present but maps to null also gives null.
     */
    public AdSourceIDConfig getConfig(String modelId) {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig result;
        if (adSourceConfigs == null) {
            result = null;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131934L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (!adSourceConfigs.containsKey(modelId)) {
            result = null;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131934L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AdSourceIDConfig config = adSourceConfigs.get(modelId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131934L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Returns the live internal map, not a copy, so a caller's edits change later lookups and
     * reset empties it. When the map is null, it returns a new empty HashMap whose changes are not
     * kept.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        long startTime = System.currentTimeMillis();
        if (adSourceConfigs == null) {
            Map<String, AdSourceIDConfig> result = new HashMap<>();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131934L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Map<String, AdSourceIDConfig> result = adSourceConfigs;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131934L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
