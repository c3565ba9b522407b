package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

/**
 * 各广告加载器的缓存集合
 */
public interface AdLoaderCache2 {
    /**
     * 替换 key 中的 {sub} 变量为当前子钥
     */
    String getPositionKey(String key);
    /**
     * 添加子缓存
     */
    void attachChild(String subKey, AdLoaderCache2 childCache);

    /**
     * 创建新的广告加载器
     */
    AdLoader createLoader(String key, String adSource, int adIndex);

    /**
     * 获取指定的广告源对应的缓存队列，key 取决于该广告源是每日共享还是单独计算位置
     *
     * @param every2position 是否是每日共享
     */
    Set<LoaderEntry> getSources(String adCode, boolean every2position);

    /**
     * 获取指定 key 的缓存队列，放入一个新加载器
     */
    void putLoader(String key, AdLoader loader);

    /**
     * 获取指定 key 的缓存队列
     */
    Set<LoaderEntry> getSourcesByKey(String key);

    /**
     * 返回当前缓存区间内已缓存的所有队列组，每一项就是一个 Key 对应的已缓存队列
     */
    Collection<? extends SortedSet<LoaderEntry>> getAllSortedSources();
}
