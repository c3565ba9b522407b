/*
 * Builds ad requests from a position config, ranks them by eCPM price, assigns tier levels,
 * creates an ad loader for each, and hands the surviving list to a callback. requestAds drives the
 * flow: it schedules loadAndDeliver through TaskExecutor3, which runs getAds, sortAds, limitAds
 * and filterAds in that order and then posts the result to the main thread. Level numbering
 * depends on the sort having placed equal prices next to each other. The state these steps share
 * is the position config, which loadConfig can replace, and the tag and log prefix set by
 * recordEvent. Every method except the constructor prints its elapsed time when that exceeds
 * TIMING_THRESHOLD.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告加载器实现类：根据广告位配置构建请求，按ecpm排序分层后创建广告加载器
 */
public class AdCacheLoader implements AdPool {

    // 耗时打印阈值
    private static final long TIMING_THRESHOLD = 1712037131975L;

    // Configuration and context data
    public PositionConfigBean positionConfig;
    /**
     * Supplies the load level, ad type, scene key, contexts and fallback result used to build
     * requests, and collects every loader created in filterAds.
     */
    public AdLoaderChain loaderContext;
    public Settings2 dispatcher;
    /**
     * Set by recordEvent; null until then.
     */
    public String tag;
    public String logPrefix;

    // Mode flag
    public boolean preload;

    /**
     * 构造方法
     */
    public AdCacheLoader(
            AdLoaderChain loaderChain,
            PositionConfigBean bean,
            Settings2 dispatcher,
            boolean preload) {
        // preload becomes the bidding flag of every request built by buildRequest.
        this.preload = preload;
        this.positionConfig = bean;
        this.loaderContext = loaderChain;
        this.dispatcher = dispatcher;
    }

    /**
     * Only the scheduling is timed here; the loading happens inside loadAndDeliver, and the result
     * arrives through the callback, never as a return value.
     */
    @Override
    public void requestAds(@MainThread ResultCallback5<List<AdRequestState>> callback) {
        long start = System.currentTimeMillis();
        TaskExecutor3.execute(() -> {
            loadAndDeliver(callback);
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The order matters: limitAds numbers levels by comparing each price to the previous one, so
     * it must run after sortAds, and filterAds then copies those levels onto the loaders.
     */
    private void loadAndDeliver(ResultCallback5<List<AdRequestState>> callback) {
        long start = System.currentTimeMillis();
        Logger5.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdRequestState> ads = getAds();
        List<AdRequestState> sort = sortAds(ads, new EcpmComparator());
        List<AdRequestState> list = limitAds(sort);
        Logger5.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + list.size());
        List<AdRequestState> filter = filterAds(list);
        // The callback gets the read-only list from filterAds on the main thread; an empty config
        // still triggers the call, with an empty list.
        TaskExecutor3.postToMain(() -> {
            long start1 = System.currentTimeMillis();
            callback.onResult(filter);
            long elapsed = System.currentTimeMillis() - start1;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This timing excludes the callback, which runs later, after the post.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告请求
     */
    @Override
    public List<AdRequestState> getAds() {
        long start = System.currentTimeMillis();
        List<AdRequestState> list = new ArrayList<>();
        // A null or empty config list yields an empty result, which flows through the rest of the
        // chain without error.
        ArrayList<PositionConfigBean.PositionConfigItem> aConfigs = positionConfig.getAdConfig();
        if (aConfigs != null && aConfigs.size() > 0) {
            for (PositionConfigBean.PositionConfigItem bUnitConfig : aConfigs) {
                // Each item gets a fresh state holding only its config; retryCount and loader are
                // filled in by later steps.
                AdRequestState st = new AdRequestState();
                st.positionConfig = bUnitConfig;
                list.add(st);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * 按ecpm价格为AdRequestState分配层级
     */
    @Override
    public List<AdRequestState> limitAds(List<AdRequestState> list) {
        long start = System.currentTimeMillis();
        // The -999.0 starting value makes the first item start at level 1, and each later price
        // change adds one. Example: prices 5.0, 5.0, 3.0, 1.0 give levels 1, 1, 2, 3.
        double ecpm = -999.0;
        int level = 0;
        double ecpmPrice;
        for (AdRequestState st : list) {
            ecpmPrice = st.positionConfig.getEcpmPrice();
            // Exact double equality: two equal prices separated by a different one get different
            // levels, so the input must already be sorted.
            if (ecpm != ecpmPrice) {
                level++;
            }
            // The tier is stored in retryCount and later passed to the loader by bindLoader.
            st.retryCount = level;

            if (Logger5.isEnabled()) {
                Logger5
                        .debugChunked(
                                tag,
                                logPrefix
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + st.positionConfig.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + ecpmPrice
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + level
                );
            }
            ecpm = ecpmPrice;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The items are changed in place and the same list is returned.
        return list;
    }

    /**
     * 为每个AdRequestState创建加载器，只保留创建成功的
     */
    @Override
    public List<AdRequestState> filterAds(List<AdRequestState> list) {
        long start = System.currentTimeMillis();
        Logger5.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The platform filter exists only when SDK debug mode is on; otherwise loadItem receives
        // null.
        AdPlatformFilterImpl filter = null;
        List<AdRequestState> newList = new ArrayList<>(); // 定义临时缓存的集合

        boolean hasLoadedAds = false;
        // The expire config is looked up once for the context's load level and shared by all
        // items.
        AdConfig2.ExpireConfig expire = AdConfigManager2.getInstance().getPositionConfig(loaderContext.getLoadLevel());
        if (SdkBootstrap.isDebugEnabled()) filter = new AdPlatformFilterImpl();
        AdLoadTracker tracker = new AdLoadTracker(loaderContext.getAdType());
        // One parameter object is built and reused for every item.
        AdLoadHelper.LoadParams params = buildRequest();
        for (AdRequestState st : list) {
            AdLoadHelper.LoadResult result = loadItem(st.positionConfig, expire, params, filter);
            // The toast flag is an OR over all results, so one success is enough to show it.
            hasLoadedAds |= result.success;
            AdLoader ad = result.loader;
            // Items whose loader could not be created are dropped from the result.
            if (ad == null) {
                continue;
            }
            // The tier level is copied to the loader first; then the loader is tagged and appended
            // to the context's chain, in the ranked order of the list.
            bindLoader(st, ad);
            newList.add(st);

            tracker.tagLoader(ad);

            loaderContext.appendLoader(ad);
        }
        if (hasLoadedAds) {
            ToastUtils2.showShortToast(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (Logger5.isEnabled()) {
            int size = newList.size();
            if (size > 0) {
                for (AdRequestState adRequestState : newList) {
                    AdLoader adLoader = adRequestState.loader;
                    Logger5.info(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestState.positionConfig.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLevel() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
        // The returned list is read-only; callers that try to add or remove get
        // UnsupportedOperationException.
        List<AdRequestState> result = Collections.unmodifiableList(newList);

        logAds(result);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 更新PositionConfigBean对象
     */
    @Override
    public void loadConfig(
            PositionConfigBean bean
    ) {
        long start = System.currentTimeMillis();
        // Later getAds and buildRequest calls read the new bean; lists already built keep the
        // items of the old one.
        positionConfig = bean;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置日志标签和前缀
     */
    @Override
    public void recordEvent(String tag, String logPrefix) {
        long start = System.currentTimeMillis();
        // Until this runs, tag and logPrefix are null, and the prefix concatenates as the text
        // null in log messages.
        this.logPrefix = logPrefix;
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw Comparator that casts both arguments to AdRequestState, so other element types throw
     * ClassCastException.
     */
    public static final class EcpmComparator implements Comparator {
        public int compareEcpm(AdRequestState st1, AdRequestState st2) {
            long start = System.currentTimeMillis();
            double ecpm1 = st1.positionConfig.getEcpmPrice();
            double ecpm2 = st2.positionConfig.getEcpmPrice();
            // Identical references compare as equal without comparing prices.
            if (st1 == st2) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > TIMING_THRESHOLD) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Arguments are swapped to sort highest price first: prices 3.0 and 5.0 give
            // Double.compare(5.0, 3.0) = 1, so the 3.0 item goes after the 5.0 item.
            int i = Double.compare(ecpm2, ecpm1);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        @Override
        public int compare(Object o, Object o2) {
            long start = System.currentTimeMillis();
            int iCompareEcpm = compareEcpm((AdRequestState) o, (AdRequestState) o2);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return iCompareEcpm;
        }
    }

    /**
     * Copies the scene key, contexts, config and the fallback result's meta and timestamp from the
     * loader context; bidding reflects the preload flag given to the constructor.
     */
    public AdLoadHelper.LoadParams buildRequest() {
        long start = System.currentTimeMillis();
        AdLoadHelper.LoadParams params = new AdLoadHelper.LoadParams();
        params.scene = loaderContext.adKey;
        params.bidding = preload;
        params.context = loaderContext.appContext;
        params.config = positionConfig;
        params.request = loaderContext.adContext;
        params.callback = loaderContext.fallbackResult.getMeta();
        params.requestTime = loaderContext.fallbackResult.getTimestamp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return params;
    }

    /**
     * Sorts the given list in place with a new EcpmComparator and returns the same instance, so
     * the caller's list is reordered too.
     */
    @Override
    public List<AdRequestState> sortAds(List<AdRequestState> list, Comparator<AdRequestState> comparator) {
        long start = System.currentTimeMillis();
        Collections.sort(list, new EcpmComparator());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Writes one debug line; the list contents are not included.
     */
    public void logAds(List<AdRequestState> list) {
        long start = System.currentTimeMillis();
        Logger5.debugChunked(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Links both ways: the loader gets the tier from retryCount, and the state keeps the loader,
     * which the logging in filterAds reads back.
     */
    public void bindLoader(AdRequestState st, AdLoader ad) {
        long start = System.currentTimeMillis();
        ad.setLevel(st.retryCount);
        st.loader = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates creation to AdLoadHelper; a null loader means failure, and its message, if
     * non-empty, is logged before the result is returned unchanged.
     */
    public AdLoadHelper.LoadResult loadItem(PositionConfigBean.PositionConfigItem uCfg, AdConfig2.ExpireConfig exCfg, AdLoadHelper.LoadParams param, @Nullable PositionFilter filter) {
        long start = System.currentTimeMillis();
        AdLoadHelper.LoadResult rst = AdLoadHelper.loadItem(param, uCfg, exCfg, filter);
        if (rst.loader == null) {
            if (!TextUtils.isEmpty(rst.message)) {
                Logger5.debugChunked(tag, logPrefix + rst.message);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > TIMING_THRESHOLD) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rst;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > TIMING_THRESHOLD) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rst;
    }
}
