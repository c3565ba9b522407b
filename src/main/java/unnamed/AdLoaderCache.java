/*
 * Adapts the AdLoaderStore operations onto the AdLoaderCache5 parent by putting one decoded prefix
 * in front of each caller key before it reaches the parent's storage. Callers therefore work with
 * bare keys while storage holds prefixed ones. Writes go through addLoader, clearKey or
 * putEntries. Reads either build an AdConfig for getBestLoader or getBestLoaders, or use the
 * parent's counting, matching and set lookups. Every public method also times itself with
 * System.currentTimeMillis and prints the elapsed value only past a fixed threshold, which never
 * changes its return value.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存实现类，继承自{@link AdLoaderCache5}
 * <p>
 * 所有按key进行的操作都会在key前加上固定前缀，再交给父类处理。
 * </p>
 */
public final class AdLoaderCache extends AdLoaderCache5 implements AdLoaderStore {

    /**
     * 构造函数，在日志标签后追加后缀
     */
    public AdLoaderCache() {
        super();
        // The suffix is appended after super(), so it extends whatever tag the parent constructor
        // already set.
        this.logTag += StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 通过指定key把广告加载器存入缓存
     *
     * @param key    用于关联广告加载器的key
     * @param loader 要存入的广告加载器对象
     */
    @Override
    public void setLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();

        // The loader is marked as cached before it is inserted, so it already carries the mark
        // once it sits in the set; putLoader2 skips this step.
        loader.markCached();
        addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);

        long end = System.currentTimeMillis();
        long duration = end - start;
        // Elapsed wall-clock milliseconds are printed only above this constant. The same check
        // closes every method here and leaves each return value as it is.
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过指定key把广告加载器存入缓存，交给{@link #setLoader(String, AdLoader)}处理
     *
     * @param key    用于关联广告加载器的key
     * @param loader 要存入的广告加载器对象
     */
    @Override
    public void putLoader(String key, AdLoader loader) {
        long start = System.currentTimeMillis();

        // Delegates in full, so putLoader and setLoader behave identically, including the
        // markCached call.
        this.setLoader(key, loader);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以带前缀的key和给定的广告加载器调用父类的替换逻辑
     *
     * @param key    广告加载器的key
     * @param loader 广告加载器对象
     */
    @Override
    public void putLoader2(String key, AdLoader loader) {
        long start = System.currentTimeMillis();

        // Unlike setLoader, this inserts the loader without calling markCached on it.
        this.addLoader(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, loader);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清除指定key下的广告加载器
     *
     * @param key 广告加载器的key
     */
    @Override
    public void removeLoader(String key) {
        long start = System.currentTimeMillis();

        // Only the prefixed key is cleared; anything stored in the parent under the bare key is
        // left alone.
        this.clearKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按key、来源和层级从缓存中查找广告加载器
     *
     * @param key    查找广告加载器的key
     * @param source 来源
     * @param level  层级
     * @return 查找到的广告加载器对象
     */
    @Override
    public AdLoader createLoader(String key, String source, int level) {
        long start = System.currentTimeMillis();

        // Nothing is built here despite the name; the result is whatever the parent's lookup
        // returns for the prefixed key, source and level.
        AdLoader loader = this.findLoaderByAdId(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, source, level);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 通过指定key从广告加载器缓存中取出广告加载器对象，不指定加载器，不自动加载
     *
     * @param key 查找广告加载器的key
     * @return 取出的广告加载器对象
     */
    @Override
    public AdLoader getLoader(String key) {
        long start = System.currentTimeMillis();

        // The bare key is passed on because getOrPutLoader adds the prefix itself; prefixing here
        // as well would apply it twice.
        AdLoader loader = this.getOrPutLoader(key, null, false);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 通过指定key从广告加载器缓存中取出广告加载器对象
     *
     * @param key      查找广告加载器的key
     * @param loader   配置中使用的广告加载器，可为null
     * @param autoLoad 是否自动加载
     * @return 取出的广告加载器对象
     */
    @Override
    public AdLoader getOrPutLoader(String key, @Nullable AdLoader loader, boolean autoLoad) {
        long start = System.currentTimeMillis();

        // The config carries the prefixed key, debug on, the optional loader (null allowed) and
        // the autoLoad flag, and getBestLoader chooses the result from that config.
        AdConfig config = AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .setDebug(true)
                .setLoader(loader)
                .setAutoLoad(autoLoad)
                .build();
        AdLoader result = this.getBestLoader(config);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 通过指定key从广告加载器缓存中取出广告加载器对象，使用默认配置
     *
     * @param key 查找广告加载器的key
     * @return 取出的广告加载器对象
     */
    @Override
    public AdLoader findLoader(String key) {
        long start = System.currentTimeMillis();

        // Only the prefixed key and debug off are set, so loader, autoLoad and every other field
        // keep the builder's defaults.
        AdConfig config = AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .setDebug(false)
                .build();
        AdLoader loader = this.getBestLoader(config);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 通过指定key从广告加载器缓存中取出多个广告加载器对象
     *
     * @param key      查找广告加载器的key
     * @param loader   配置中使用的广告加载器，可为null
     * @param autoLoad 是否自动加载
     * @return 取出的广告加载器对象数组
     */
    @Override
    public AdLoader[] getLoaders(String key, @Nullable AdLoader loader, boolean autoLoad) {
        long start = System.currentTimeMillis();

        // On top of the fields getOrPutLoader sets, tag and label are set explicitly to null and
        // preload is turned on. An array comes back from getBestLoaders instead of a single
        // loader.
        AdConfig config = AdConfig.Builder.create(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)
                .setDebug(true)
                .setTag(null)
                .setLabel(null)
                .setLoader(loader)
                .setAutoLoad(autoLoad)
                .setPreload(true)
                .build();
        AdLoader[] loaders = this.getBestLoaders(config);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    /**
     * 缓存为空时调用，记录日志并刷新广告池
     *
     * @param size 未使用
     */
    @Override
    public void onCacheEmpty(int size) {
        long start = System.currentTimeMillis();

        // The size argument is ignored. The method logs through the chunked debug logger under
        // logTag, then asks the AdPoolManager singleton to refresh.
        Logger5.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdPoolManager.getInstance().refresh();

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断指定key下是否存在满足条件的广告加载器
     *
     * @param key    查找的key
     * @param filter 过滤条件
     * @return 存在时返回true
     */
    @Override
    public boolean isEnabled(String key, boolean filter) {
        long start = System.currentTimeMillis();

        // The filter flag is forwarded unchanged to the parent's matching check on the prefixed
        // key.
        boolean enabled = this.hasLoaderMatching(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, filter);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * 始终返回false
     */
    @Override
    public boolean isFeatureEnabled() {
        // Nothing is computed, since the timing wrapper surrounds an empty body, and the answer is
        // always false.
        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 生成指定key下所有广告加载器的描述字符串
     *
     * @param key 查找的key
     * @return 描述字符串
     */
    @Override
    public String getPositionKey(String key) {
        long start = System.currentTimeMillis();

        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The builder starts with a decoded header, so when no set exists for the key the result
        // is that header alone.
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Reads the parent's loaderMap directly instead of going through a getter. A missing key
        // yields null and skips the listing.
        ConcurrentSkipListSet<LoaderEntry> entries = this.loaderMap.get(fullKey);
        if (entries != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(fullKey);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // ConcurrentSkipListSet iterates in its sort order, so descriptions appear in that
            // order, each followed by the same decoded separator. The iteration also tolerates
            // concurrent changes without throwing.
            for (LoaderEntry entry : entries) {
                sb.append(entry.loader.getDescription());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取指定key下的广告加载器数量
     *
     * @param key    查找的key
     * @param filter 过滤条件
     * @return 数量
     */
    @Override
    public int getLoadCount(String key, boolean filter) {
        long start = System.currentTimeMillis();

        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The count comes from the parent's countLoaders on the prefixed key, with the filter flag
        // passed through.
        int count = this.countLoaders(fullKey, filter);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 获取指定key下的条目集合
     *
     * @param key 查找的key
     * @return 条目集合
     */
    @Override
    public Set<LoaderEntry> getSourcesByKey(String key) {
        long start = System.currentTimeMillis();

        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // Unlike getSources, no filter flag is applied; the parent's getSetForKey decides what
        // comes back for the prefixed key.
        Set<LoaderEntry> loaderEntries = this.getSetForKey(fullKey);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntries;
    }

    /**
     * 获取指定key下的条目集合
     *
     * @param key    查找的key
     * @param filter 过滤条件
     * @return 条目集合
     */
    @Override
    public Set<LoaderEntry> getSources(String key, boolean filter) {
        long start = System.currentTimeMillis();

        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The filter flag goes to the parent's getEntries together with the prefixed key.
        Set<LoaderEntry> loaderEntries = this.getEntries(fullKey, filter);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntries;
    }

    /**
     * 获取缓存中的所有条目集合
     */
    @Override
    public Collection<? extends SortedSet<LoaderEntry>> getAllSortedSources() {
        long start = System.currentTimeMillis();

        // No key or prefix is involved here; this returns the parent's collection of every stored
        // set.
        Collection<? extends SortedSet<LoaderEntry>> sets = this.getAllSets();

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sets;
    }

    /**
     * 把另一个缓存中同一key下的条目并入本缓存
     *
     * @param key   缓存的key
     * @param child 提供条目的缓存
     */
    @Override
    public void attachChild(String key, AdLoaderCache2 child) {
        long start = System.currentTimeMillis();

        String fullKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + key;
        // The child is asked with the bare key, and its entries are stored here under the prefixed
        // key through putEntries.
        this.putEntries(fullKey, child.getSourcesByKey(key));

        long end = System.currentTimeMillis();
        long duration = end - start;
        if (duration > 1712037131984L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This constructor skips the logTag suffix that the no-argument constructor adds, so the tag
     * stays as the parent sets it from the given value.
     */
    public AdLoaderCache(String tag) {
        super(tag);
    }

}
