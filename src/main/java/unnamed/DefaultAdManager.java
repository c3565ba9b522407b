/*
 * Serves ad position settings as a lazily created AdProvider singleton, backed by an
 * AdConfigResponse that init first sets to an empty placeholder and then replaces from
 * PresetStrategyLoader on a TaskExecutor3 thread. A position key resolves to an integer type
 * through a cached PositionConfigBean first, then through item tags. Every item lookup reads the
 * shared volatile config and sees items only while config.debugMode is true; otherwise every
 * position counts as absent. loadAd and createAd turn a matching item into a PositionConfigHolder,
 * or return a holder with caching off. release with scene 5 stores a flag that later makes
 * createAd skip its launch preload.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Collections;

public class DefaultAdManager implements AdProvider {

    public static final boolean enabled = true;
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static AdProvider instance;
    private final PresetStrategyLoader loader;
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written by init on the caller's thread and again by loadConfig on the executor thread;
     * volatile lets reads on other threads see the loaded value.
     */
    private volatile AdConfigResponse config;

    /**
     * Key of the boolean flag that release sets for scene 5 and isFirstLaunch reads.
     */
    private final static String shownKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Falls back to an empty item when the position is not configured
    private AdConfigResponse.PositionItem findItemById(int adPositionId) {
        long start = System.currentTimeMillis();
        AdConfigResponse.PositionItem result = null;
        // When config is null or debugMode is false, the loop runs over an empty list, so the
        // fallback item is returned even for configured types.
        for (AdConfigResponse.PositionItem i : (config != null && config.debugMode ? config.items : Collections.<AdConfigResponse.PositionItem>emptyList())) {
            if (adPositionId == i.adPositionType) {
                result = i;
                break;
            }
        }
        if (null == result)
            result = new AdConfigResponse.PositionItem();
        long duration = System.currentTimeMillis() - start;
        // Elapsed time is printed only past a fixed threshold; this check never changes the
        // returned value.
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdProvider getInstance() {
        long start = System.currentTimeMillis();
        AdProvider result = null;
        // The first call builds the instance; later calls return that same object.
        if (DefaultAdManager.instance == null) {
            DefaultAdManager.instance = new DefaultAdManager();
        }
        result = DefaultAdManager.instance;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public DefaultAdManager() {
        loader = new PresetStrategyLoader();
    }

    private int resolvePositionType(String positionKey) {
        long start = System.currentTimeMillis();
        // 0 is the result when neither source knows the key; loadAd also treats a scene of 0 as
        // "resolve from the key".
        int result = 0;
        // The cached bean wins over tag matching and is consulted even when debugMode is false.
        PositionConfigBean positionConfig = AdCacheManager4.loadPositionConfig(positionKey);
        if (positionConfig != null) {
            result = positionConfig.getAdPositionType();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131830L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // The first item in list order with an equal tag wins; items with null tags are skipped.
        // For example, with items of type 3 tagged "a" and type 7 tagged "a", the key "a" resolves
        // to 3.
        if (config != null && config.debugMode) {
            for (AdConfigResponse.PositionItem i : config.items) {
                if (i.tags != null) {
                    for (String tag : i.tags) {
                        if (tag.equals(positionKey)) {
                            result = i.adPositionType;
                            long duration = System.currentTimeMillis() - start;
                            if (duration > 1712037131830L) {
                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    }
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isPositionEnabled(int adPositionType) {
        long start = System.currentTimeMillis();
        // True only under debugMode when some item has this type; hasPosition repeats the
        // debugMode check itself.
        boolean result = (config != null && config.debugMode && hasPosition(adPositionType));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isFirstLaunch(String positionKey) {
        long start = System.currentTimeMillis();
        boolean result = false;
        // positionKey is not used, so the flag is shared by all keys; it reads as false when
        // nothing is stored.
        boolean hasShown = MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(shownKey, false);
        // Both must hold: CacheTimer.shouldRefresh is set and the shown flag is still false.
        if (CacheTimer.shouldRefresh && !hasShown) {
            result = true;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void loadConfig(Context context, long startTime) {
        long start = System.currentTimeMillis();
        // This runs on the executor thread; the log reports the milliseconds elapsed since init
        // captured startTime.
        config = loader.loadPresetStrategy(context);
        Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + (System.currentTimeMillis() - startTime));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasPosition(int adPositionType) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if (config != null && config.debugMode) {
            for (AdConfigResponse.PositionItem i : config.items) {
                if (adPositionType == i.adPositionType) {
                    result = true;
                    break;
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled(String adRequestItem) {
        long start = System.currentTimeMillis();
        // An unknown key resolves to 0, which counts as enabled only if some item has type 0 while
        // debugMode is on.
        boolean result = isPositionEnabled(resolvePositionType(adRequestItem));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void init(Context context) {
        long start = System.currentTimeMillis();
        long startTime = System.currentTimeMillis();
        // This placeholder keeps config non-null until the background load finishes; lookups in
        // that window see whatever a fresh AdConfigResponse holds.
        this.config = new AdConfigResponse();
        // startTime is taken before scheduling, so the logged delay covers both queueing and
        // loading.
        TaskExecutor3.execute(() -> loadConfig(context, startTime));
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public PositionConfigHolder loadAd(String adRequestItem, int adTriggerScene) {
        PositionConfigHolder result = null;
        long start = System.currentTimeMillis();
        // Scene 0 means no explicit type, so it is derived from the key; any other value is used
        // directly as the position type.
        if (adTriggerScene == 0) {
            adTriggerScene = resolvePositionType(adRequestItem);
        }
        // Checking hasPosition first means findItemById normally returns the matching item rather
        // than its empty fallback.
        if (hasPosition(adTriggerScene)) {
            result = findItemById(adTriggerScene).toLoaderParam(true);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131830L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        // An unknown or hidden position gets a holder with caching off rather than null, as
        // @NonNull requires.
        result = new PositionConfigHolder();
        result.cacheEnabled = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release(String adRequestItem, int adTriggerScene) {
        long start = System.currentTimeMillis();
        // Only scene 5, the type createAd treats as launch, records the flag; once it is stored,
        // isFirstLaunch returns false.
        if (adTriggerScene == 5) {
            MmkvHelper.getKv(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(shownKey, true);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    @Override
    public PositionConfigHolder createAd(String adRequestItem, boolean forceRefresh) {
        long start = System.currentTimeMillis();
        PositionConfigHolder result = null;
        result = new PositionConfigHolder();
        result.cacheEnabled = false;
        // Without forceRefresh, the request is only logged and the caching-off holder is returned.
        if (!forceRefresh) {
            Logger5.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestItem
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131830L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        int adPositionType = resolvePositionType(adRequestItem);
        boolean isLaunchScenario = adPositionType == 5;
        boolean firstRequest = isFirstLaunch(adRequestItem);
        boolean isPositionActive = isPositionEnabled(adPositionType);
        // For example, type 5 with shouldRefresh true, the flag unset and the position present
        // under debugMode gives the item's loader param; if any of these fails, the caching-off
        // holder stays.
        boolean needPreload = isLaunchScenario && firstRequest && isPositionActive;
        if (needPreload) {
            result = findItemById(adPositionType).toLoaderParam(true);
        }
        // Logs the three inputs of the preload decision, then a message chosen by its outcome.
        Logger5.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                (StringDecoder.decode(new byte[]{}, new byte[]{}) + isLaunchScenario
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstRequest
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + isPositionActive)
        );
        Logger5.debugChunked(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder()
                        .append(needPreload
                                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                                : StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString()
        );
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131830L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
