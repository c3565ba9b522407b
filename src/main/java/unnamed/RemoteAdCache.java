/*
 * Keeps ad loaders grouped by ad position in the inherited loaderMap, where each position maps to
 * a sorted concurrent set of LoaderEntry objects. Each position method builds a key from a decoded
 * prefix plus positionId, then hands that key to an inherited cache routine for storing, removing,
 * listing, clearing or picking loaders. The pick methods (getLoaders, obtainLoader, findLoader and
 * the four-argument createLoader) instead pack the key and filters into an AdConfig for
 * getBestLoader or getBestLoaders. hasLoader works on loaderMap directly and can filter loaders by
 * a global config flag. The public methods time their own work and print the elapsed time only
 * when it passes a fixed threshold.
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
 * 按定位 ID 管理广告加载器缓存
 */
public final class RemoteAdCache extends AdLoaderCache5 implements AdLoaderManager2 {

    // 构造方法，初始化日志标签
    public RemoteAdCache() {
        // super() runs first, so the inherited logTag already holds the parent's value when this
        // constructor appends its suffix.
        super();
        // 在日志标签后追加后缀
        logTag = logTag + StringCodec.decode(new byte[]{},
                                      new byte[]{});
    }

    /**
     * 获取与指定定位相关的广告加载器信息
     * @param positionId 定位 ID
     * @return 定位相关的广告加载器信息字符串
     */
    @Override
    public String getPositionKey(String positionId) {
        // 记录当前时间，用于后续耗时计算
        long startTime = System.currentTimeMillis();
        // 构建广告加载器信息的字符串
        StringBuilder builder = new StringBuilder(
                StringCodec.decode(new byte[]{}, new byte[]{}));
        // Every position method builds its key the same way, so a change to this prefix must be
        // made in all of them or lookups will miss stored sets; a null positionId is not rejected
        // here and becomes the text "null" at the end of the key.
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // 获取该定位的广告加载器集合
        ConcurrentSkipListSet<LoaderEntry> entriesForKey = this.loaderMap.get(key);
        // With no set for the key, the result is just the builder's starting text; the header and
        // key are added only when a set exists, even if that set is empty.
        if (entriesForKey != null) {
            // The skip-list set iterates in its comparator's ascending order, so loader
            // descriptions appear in sorted order, not in insertion order.
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            builder.append(key);
            // A separator follows each description, the last one included, so a set of two loaders
            // yields description, separator, description, separator.
            builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            // 迭代所有加载器，将信息添加到字符串中
            for (LoaderEntry entry : entriesForKey) {
                // 追加每个加载器的描述信息
                builder.append(entry.loader.getDescription());
                // 添加分隔符
                builder.append(StringCodec.decode(new byte[]{}, new byte[]{}));
            }
        }
        // 转为字符串返回
        String loaderInfo = builder.toString();
        // 记录调用耗时并打印，用于调试和性能监控
        long duration = System.currentTimeMillis() - startTime;
        // The elapsed time is compared with a fixed threshold and only printed when it exceeds it;
        // the returned string does not depend on this check.
        if (duration > 1712037131982L) {
            System.out.println(duration  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return loaderInfo;
    }

    /**
     * 将 data 中该定位的加载器集合写入缓存
     * @param positionId 定位 ID
     * @param data       广告统计数据对象
     */
    @Override
    public void attachChild(String positionId, AdLoaderCache2 data) {
        // 获取当前时间，用于后续调试耗时
        long startTime = System.currentTimeMillis();
        // 构造定位的键，并写入从 data 中取得的加载器集合
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // The raw positionId goes to data.getSourcesByKey because this class's own getSourcesByKey
        // adds the prefix itself; only the target key here carries the prefix, so the prefix is
        // not applied twice when data is an instance of this class.
        putEntries(key, data.getSourcesByKey(positionId));
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131982L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 按定位移除广告加载器
     * @param positionId 定位 ID
     * @param loader     广告加载器
     */
    @Override
    public void removeLoader(String positionId, AdLoader loader) {
        // 获取当前时间，用于后续调试耗时
        long startTime = System.currentTimeMillis();
        // 构造定位的键，并从对应定位的缓存中移除加载器
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // super is needed because this class overrides removeLoader with the same signature; a
        // plain call would re-enter this method and prefix the key a second time, without end.
        super.removeLoader(key, loader);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 按类型查找加载器
     * @param positionId 定位 ID
     * @param sourceId   来源 ID
     * @param loaderType 加载器类型
     * @return 找到的广告加载器
     */
    @Override
    public AdLoader createLoader(String positionId, String sourceId, int loaderType) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 构造定位键，并在对应定位的缓存中查找加载器
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // Despite the method name, nothing is built here; the result is whatever findLoaderByAdId
        // returns for this position, source and loader type.
        AdLoader loader = this.findLoaderByAdId(key, sourceId, loaderType);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131982L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
    /**
     * 获取与定位相关的所有加载器
     * @param positionId 定位 ID
     * @param reverse    是否反向排序
     * @return 按定位获取的所有加载器集合
     */
    @Override
    public Set<LoaderEntry> getSources(String positionId, boolean reverse) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 构造定位键，按定位获取所有加载器并返回
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // The reverse flag is passed through unchanged; this method adds only the key prefix and
        // timing.
        Set<LoaderEntry> sources = getEntries(key, reverse);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131982L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return sources;
    }
    /**
     * 判断是否存在匹配的加载器
     * @param positionId 定位 ID
     * @param sourceId   来源 ID
     * @param label      标签
     * @return 是否存在匹配的加载器
     */
    @Override
    public boolean isLoaderAvailable(String positionId, @Nullable String sourceId, @Nullable String label) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 构造定位键，判断对应定位的缓存是否包含加载器
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // sourceId and label may be null and reach containsLoader as they are, so any null
        // handling is up to that method.
        boolean result = containsLoader(key, sourceId, label);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * 重置加载器并放回对应定位的缓存
     * @param positionId 定位 ID
     * @param loader     广告加载器
     */
    @Override
    public void addLoader(String positionId, AdLoader loader) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 重置加载器
        loader.reset();
        // 将加载器重新加入缓存池中
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // reset() runs before the loader is stored, so the cached copy is always in its reset
        // state; a null loader fails at reset() before anything is added. As with removeLoader,
        // super avoids re-entering this override.
        super.addLoader(key, loader);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 获取所有匹配的广告加载器
     * @param positionId  定位 ID
     * @param sourceId    来源 ID
     * @param label       标签
     * @param listener    关联的加载器
     * @param ignoreCache 传给构建器的开关
     * @return 加载器数组
     */
    @Override
    public AdLoader[] getLoaders(String positionId, @Nullable String sourceId, @Nullable String label, @Nullable AdLoader listener, boolean ignoreCache) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 构造查询参数并生成所有加载器
        AdLoader[] loaders = getBestLoaders(AdConfig.Builder.create(StringCodec.decode(new byte[]{}, new byte[]{}) + positionId)
                .setDebug(true)
                .setTag(sourceId)
                .setLabel(label)
                .setLoader(listener)
                .setAutoLoad(ignoreCache)
                .setPreload(true)
                .build());
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // The array comes from getBestLoaders with debug and preload fixed to true and ignoreCache
        // passed as the auto-load flag; obtainLoader builds the same config but lets highPriority
        // set preload and returns a single loader.
        return loaders;
    }
    /**
     * 重置加载器并放回缓存
     * @param positionId 定位 ID
     * @param loader     广告加载器
     */
    @Override
    public void putLoader(String positionId, AdLoader loader) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 交给 addLoader 处理
        addLoader(positionId, loader);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        // putLoader only wraps addLoader, so the time measured here includes addLoader's own
        // reset, insert and timing check.
        if (executionTime > 1712037131982L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 清理与定位相关的所有加载器
     * @param positionId 定位 ID
     */
    @Override
    public void clearLoaders(String positionId) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 清理该定位的缓存
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // Only the set under this position's prefixed key is cleared; the sets of other positions
        // stay as they are.
        clearKey(key);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131982L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * 获取与定位相关的所有加载器
     * @param positionId 定位 ID
     * @return 加载器集合
     */
    @Override
    public Set<LoaderEntry> getSourcesByKey(String positionId) {
        // 记录开始时间
        long startTime = System.currentTimeMillis();
        // 获取该定位下的所有加载器
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;
        // Returns what getSetForKey gives for the prefixed key; attachChild relies on this method
        // adding the prefix.
        Set<LoaderEntry> loaderSet = getSetForKey(key);
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131982L) {
            System.out.println(executionTime  +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return loaderSet;
    }
    /**
     * 获取广告加载器，提供更多的控制选项
     */
    @Override
    public AdLoader obtainLoader(String positionId, @Nullable String sourceId, @Nullable String label, @Nullable AdLoader listener, boolean ignoreCache, boolean highPriority) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();
        // 从缓存池中获取加载器
        AdLoader loader = getBestLoader(AdConfig.Builder.create(StringCodec.decode(new byte[]{}, new byte[]{}) + positionId)
                .setDebug(true).setTag(sourceId).setLabel(label).setLoader(listener)
                .setAutoLoad(ignoreCache).setPreload(highPriority).build());
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // The listener is passed as the config's loader, ignoreCache becomes the auto-load flag
        // and highPriority becomes the preload flag.
        return loader;  // 返回加载器
    }
    /**
     * 获取或创建广告加载器
     * @param positionId 定位 ID
     * @param sourceId   来源 ID
     * @param label      标签
     * @return 广告加载器实例
     */
    @Override
    public AdLoader findLoader(String positionId, @Nullable String sourceId, @Nullable String label) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();
        // 从缓存池中获取加载器
        AdLoader loader = getBestLoader(AdConfig.Builder.create(StringCodec.decode(new byte[]{}, new byte[]{}) + positionId)
                .setDebug(false).setTag(sourceId).setLabel(label).build());
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // Unlike the other pick methods, this one turns debug off and does not set loader,
        // auto-load or preload on the builder.
        return loader;  // 返回加载器
    }
    /**
     * 创建广告加载器
     * @param positionId      定位 ID
     * @param sourceId        来源 ID
     * @param label           标签
     * @param highPriority    是否优先预加载
     * @return 创建的广告加载器实例
     */
    @Override
    public AdLoader createLoader(String positionId, @Nullable String sourceId, @Nullable String label, boolean highPriority) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();
        // 从缓存池中获取加载器
        AdLoader loader = getBestLoader(AdConfig.Builder.create(StringCodec.decode(new byte[]{}, new byte[]{}) + positionId)
                .setDebug(true).setTag(sourceId).setLabel(label).setPreload(highPriority).build());
        // 记录方法耗时并打印，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // Debug is on and highPriority sets preload, but no listener or auto-load value is given,
        // which sets it apart from obtainLoader.
        return loader;  // 返回加载器
    }
    /**
     * 检查指定来源和位置的加载器是否存在
     * @param sourceId   来源标识
     * @param positionId 位置标识
     * @return 如果存在返回 true，否则返回 false
     */
    @Override
    public boolean hasLoader(String sourceId, String positionId) {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // 如果 positionId 为空，无法匹配任何加载器
        if (positionId == null) {
            // 记录方法耗时并打印，用于调试和性能监控
            long executionTime = System.currentTimeMillis() - startTime;
            // The null check runs before the key is built, so a null positionId returns false
            // instead of searching under a key that ends in "null".
            if (executionTime > 1712037131981L) {
                System.out.println(executionTime +
                        StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // 生成缓存键
        String key = StringCodec.decode(new byte[]{}, new byte[]{}) + positionId;

        // 检查是否存在对应的加载器集合
        if (loaderMap.containsKey(key)) {
            // 获取加载器集合
            ConcurrentSkipListSet<LoaderEntry> loaders = loaderMap.get(key);
            // validLoaders starts as the live set from loaderMap and may be replaced below by a
            // filtered copy; loaders keeps pointing at the live set.
            Set<LoaderEntry> validLoaders = loaders;

            // 如果加载器集合不为空，则先清理该集合
            if (validLoaders != null && !validLoaders.isEmpty()) {
                // The live set itself is passed, so anything evictExpired removes is taken out of
                // the shared cache, not just out of this check; an empty set skips the call.
                evictExpired(loaders);
            }

            // 打印日志，记录缓存的加载器集合
            if (SdkBootstrap.isDebugEnabled()) {
                AdLogger.info(logTag, StringCodec.decode(new byte[]{}, new byte[]{}) + key + StringCodec.decode(new byte[]{}, new byte[]{}) + loaders.toString());
            }

            // 根据广告配置确定参与匹配的加载器
            if (AdConfigManager2.getInstance().isRefreshForced()) {
                // When the forced-refresh flag is on, matching uses a new HashSet, and the cached
                // set is left unchanged.
                Set<LoaderEntry> available = new HashSet<>();
                for (LoaderEntry entry : loaders) {
                    // 跳过 isAvailable 返回 true 的加载器
                    if (isAvailable(entry.loader)) {
                        continue;
                    }
                    available.add(entry);
                }
                validLoaders = available;
            }

            // 遍历加载器集合，检查是否存在与 sourceId 匹配的加载器
            for (LoaderEntry validator : validLoaders) {
                // An entry whose loader has no load task is skipped, since there is no source ID
                // to compare.
                AdLoadManager task = validator.loader.getLoadTask();
                // The comparison calls equals on the task's source ID, so a null sourceId argument
                // simply matches nothing.
                if (task != null) {
                    // 检查 sourceId 是否匹配
                    if (task.getSourceId().equals(sourceId)) {
                        // 打印方法耗时，用于调试和性能监控
                        long executionTime = System.currentTimeMillis() - startTime;
                        if (executionTime > 1712037131981L) {
                            System.out.println(executionTime +
                                    StringCodec.decode(new byte[]{}, new byte[]{}));
                        }
                        // The search stops at the first loader whose task source matches; the
                        // timing check runs before each return.
                        return true;
                    }
                }
            }
        }

        // 打印方法耗时并返回 false，如果没有找到匹配的加载器
        long executionTime = System.currentTimeMillis() - startTime;
        // Reached when the key is absent, when filtering leaves no entries, or when no task's
        // source ID equals sourceId.
        if (executionTime > 1712037131981L) {
            System.out.println(executionTime +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 获取所有排序过的广告加载器集合
     * @return 所有排序过的广告加载器集合
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSortedSources() {
        // 记录方法开始时间
        long startTime = System.currentTimeMillis();

        // 获取所有排序过的广告加载器集合
        Collection<? extends SortedSet<LoaderEntry>> sortedSets = getAllSets();

        // 打印方法耗时并返回结果，用于调试和性能监控
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1712037131982L) {
            System.out.println(executionTime +
                    StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        // getAllSets's collection is returned as it comes; unlike the position methods, no key
        // prefix is used to narrow it.
        return sortedSets;
    }
}
