/*
 * Keeps ad loader entries per ad id on top of the storage inherited from AdLoaderCache5, and
 * exposes them through AdLoaderRegistry. Each overridden method wraps its work in the same
 * wall-clock measurement, which prints the elapsed milliseconds only when they exceed a fixed
 * constant. attachChild holds the real logic. It reads a child cache's entries for an ad id and
 * moves ready loaders priced at or above the configured ratio into the cache returned by
 * obtainTertiary(). It then strips those, along with destroyed loaders, from the child set and
 * hands both sets to moveLoaders. Lookup methods build an AdConfig with debug on and delegate to
 * getBestLoader or getBestLoaders.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 对广告加载的调配进行管理
 */
public final class AdLoadManager2 extends AdLoaderCache5 implements AdLoaderRegistry {

    public AdLoadManager2() {
        // Appends to the tag already set by the implicit superclass constructor rather than
        // replacing it.
        logTag += StringCipher.decode(new byte[]{}, new byte[]{});
    }

    public AdLoadManager2(String logTag) {
        super(logTag);
    }

    public AdLoadManager2(String logTag, boolean enabled) {
        super(logTag);
        // The flag is written to the inherited isClosed field exactly as passed in.
        this.isClosed = enabled;
    }

    /**
     * 处理子缓存器中指定广告位的加载器：已销毁的和价格达到门槛的从子缓存器移除，
     * 达标的放入 obtainTertiary() 返回的缓存器
     *
     * @param key        广告id
     * @param subManager 子缓存器
     */
    @Override
    public void attachChild(String key, AdLoaderCache2 subManager) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> subEntries = subManager.getSourcesByKey(key);
        // With a null or empty child set the method only logs, and moveLoaders is never called for
        // this key.
        if (null == subEntries || subEntries.isEmpty()) {
            Logger5.info(logTag,
                    StringCipher.decode(new byte[]{},
                    new byte[]{}) + key + StringCipher.decode(new byte[]{}, new byte[]{}));
        } else {
            // Collects the entries to take out of the child set: destroyed loaders and loaders
            // moved to the tertiary cache. It stays empty when ads are disabled or no ratio is
            // configured, yet moveLoaders still runs with it.
            final Set<LoaderEntry> expiredSet = new HashSet<>();
            if (AdConfigManager2.isAdEnabled()) {
                // A null ratio skips all filtering, so every entry stays in place, destroyed ones
                // included.
                final Double priceFactor = AdConfigManager2.getPriceRatio();
                if (null != priceFactor) {
                    Logger5.debugChunked(logTag,
                            StringCipher.decode(new byte[]{},
                            new byte[]{}) + priceFactor);
                    for (final LoaderEntry entry : subEntries) {
                        AdLoader loader = entry.loader;
                        // Destroyed loaders are marked before readiness or price is checked, and
                        // they are not moved anywhere.
                        if (loader.isDestroyed()) {
                            expiredSet.add(entry);
                            continue;
                        }
                        int adType = loader.getAdType();
                        // Example with ratio 1.5: a ready loader priced 2.0 is moved and marked,
                        // and one priced exactly 1.5 also moves. A ready loader priced 1.0 stays
                        // without a log line. A loader that is not ready stays and is logged.
                        if (loader.isReady() && loader.getPrice() >= priceFactor) {
                            Logger5.debugChunked(logTag,
                                    loader.getKey() + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + loader.getPrice() + StringCipher.decode(new byte[]{},
                                    new byte[]{}) + priceFactor);
                            // The tertiary cache is keyed by the loader's ad type as a string, not
                            // by the ad id this method received.
                            AdLoaderCache5.obtainTertiary().putLoader(String.valueOf(adType), entry.loader);
                            expiredSet.add(entry);
                        } else if (!loader.isReady()) {
                            Logger5.debugChunked(logTag,
                                    StringCipher.decode(new byte[]{}, new byte[]{}) + loader.getSourceName()
                                    + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + loader.getKey() + StringCipher.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                    // removeAll returns false when it changed nothing; in that case each collected
                    // entry is removed one at a time as a second attempt.
                    if (!expiredSet.isEmpty() && !subEntries.removeAll(expiredSet)) {
                        for (LoaderEntry entry : expiredSet) {
                            subEntries.remove(entry);
                        }
                    }
                    Logger5.debugChunked(logTag,
                            StringCipher.decode(new byte[]{},
                            new byte[]{}) + subEntries.size()
                            + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    Logger5.debugChunked(logTag,
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                Logger5.debugChunked(logTag,
                        StringCipher.decode(new byte[]{},
                        new byte[]{}));
            }
            // Runs for every non-empty child set whichever branch was taken, passing the surviving
            // entries together with those taken out.
            moveLoaders(key, subEntries, expiredSet);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to the inherited clearKey for this key.
     */
    @Override
    public void release(String key) {
        long startTime = System.currentTimeMillis();
        clearKey(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建广告加载器并返回
     *
     * @param adTag 广告标识
     * @param channelKey 广告渠道
     * @param loadType 加载类型
     * @return 加载器
     */
    @Override
    public AdLoader createLoader(String adTag, String channelKey, int loadType) {
        // The result comes from findLoaderByAdId with the three arguments unchanged; no loader is
        // constructed in this method.
        long startTime = System.currentTimeMillis();
        AdLoader loader = findLoaderByAdId(adTag, channelKey, loadType);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Eviction is done entirely by the superclass; this override only adds the timing check.
     */
    @Override
    public void evictExpired(ConcurrentSkipListSet<LoaderEntry> entries) {
        long startTime = System.currentTimeMillis();
        super.evictExpired(entries);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the source id and need flag to getEntries and returns its set as is.
     */
    @Override
    public Set<LoaderEntry> getSources(String sourceId, boolean inNeed) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> entries = getEntries(sourceId, inNeed);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * 获取广告加载器
     *
     * @param adId 广告id
     * @param stared 是否预加载
     * @return 指定id的广告加载器
     */
    @Override
    public AdLoader getLoader(String adId, boolean stared) {
        long startTime = System.currentTimeMillis();
        // No parent loader and autoload off; stared becomes the preload flag. findLoader reaches
        // this same config through obtainLoader with both flags false.
        final AdLoader loader = getBestLoader(AdConfig.Builder.create(adId)
                .setDebug(true).setLoader(null).setAutoLoad(false).setPreload(stared).build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Stores through addLoader. putLoader routes here too, so both entry points share one storage
     * path.
     */
    @Override
    public void putLoader3(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        addLoader(key, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean hasLoader(String key) {
        long startTime = System.currentTimeMillis();
        // True when the inherited hasLoaderFor finds a loader for the key.
        boolean hasLoaderFor = hasLoaderFor(key);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return hasLoaderFor;
    }

    @Override
    public AdLoader[] loadAll(String key, @Nullable AdLoader loader, boolean asyncRequest) {
        long startTime = System.currentTimeMillis();
        // Unlike the single lookups, this clears tag and label and always sets preload. It passes
        // the given loader as parent, maps asyncRequest to autoload and returns the whole array
        // from getBestLoaders.
        AdLoader[] loaders = getBestLoaders(AdConfig.Builder.create(key).setDebug(true).setTag(null)
                .setLabel(null).setLoader(loader).setAutoLoad(asyncRequest).setPreload(true).build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    @Override
    public void putLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Goes through putLoader3, so a slow store is timed at both levels and may print twice.
        putLoader3(key, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按给定参数获取广告加载器
     *
     * @param adId 广告id
     * @return 指定id的广告加载器
     */
    @Override
    public AdLoader obtainLoader(String adId, @Nullable AdLoader parent, boolean asyncRequest, boolean stared) {
        long startTime = System.currentTimeMillis();
        // The general form of the single lookup: parent, asyncRequest and stared map to loader,
        // autoload and preload.
        final AdLoader loader = getBestLoader(AdConfig.Builder.create(adId).setDebug(true).setLoader(parent)
                .setAutoLoad(asyncRequest).setPreload(stared).build());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 根据广告id获取该缓存器中的广告加载器
     *
     * @param adId 待查询的广告id
     * @return 指定广告位的广告加载器
     */
    @Override
    public Set<LoaderEntry> getSourcesByKey(String adId) {
        long startTime = System.currentTimeMillis();
        // Returns the set held under this ad id by the inherited getSetForKey; attachChild relies
        // on this for the child cache's entries.
        Set<LoaderEntry> set = getSetForKey(adId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSortedSources() {
        long startTime = System.currentTimeMillis();
        // getAllSets is held as a raw Collection and returned under the wildcard type without a
        // checked cast.
        Collection sets = getAllSets();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return sets;
    }

    /**
     * 查找指定广告位下的广告加载器
     *
     * @param adTag 广告标识
     * @return 广告加载器
     */
    @Override
    public AdLoader findLoader(String adTag) {
        long startTime = System.currentTimeMillis();
        // Equivalent to obtainLoader with no parent, and with autoload and preload both off.
        AdLoader obtainLoader = obtainLoader(adTag, null, false, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obtainLoader;
    }

    @Override
    public void bindLoader(String key, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Delegates to the inherited removeLoader with the same key and loader.
        removeLoader(key, loader);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131980L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

}
