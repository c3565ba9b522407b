package unnamed;

import android.app.Activity;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadManager {
    private int                                        adPositionType;
    private final Handler                              mainHandler;
    private boolean                                    hasCache;
    private boolean                                    active;

    private final Map<String, CacheEntry2>             adCache = new ConcurrentHashMap<>();  // 缓存 Map
    private LayoutState                              adListener;
    private long                                      createdTime;
    private long loadTimeout;

    public volatile boolean closed3;
    private CompositeAdListener listener2;
    // 广告加载链
    private AdLoaderChain adChain;
    private AdLoaderFactory loaderFactory;
    private AdLoader cachedLoader = null;
    private AdLoader adLoader;

    private BottomAdConfigWrapper adStatusListener;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    public  String        adTypeName;
    private final String positionId;
    private final AdPositionLoader cacheRepository;
    private StringBuilder logBuilder;
    private String logTag2;

    public CacheEntry2 getOrCreateState(String keyParts) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 entry;
        if (adCache.containsKey(keyParts)) {
            entry = adCache.get(keyParts);
        } else {
            entry = new CacheEntry2();
            entry.setDirty(AdConfigManager2.getInstance().shouldRequestPosition(positionId));
            adCache.put(keyParts, entry);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }


    public void requestAd(Activity activity, LayoutState layoutState) {
        long startTime = System.currentTimeMillis();
        loadAdInternal(activity, -1, layoutState);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setHighEcpmItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long createdTime, long loadTimeout) {
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        addFlags(64);
        this.highEcpmItem = item;
        this.createdTime = createdTime;
        this.loadTimeout = loadTimeout;
        loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getAdState() {
        long startTime = System.currentTimeMillis();
        if (isLoaded()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        }

        if (isFlag4Set()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        if (isExpired()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (isFlag512Set()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132016L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (isBannerAd()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132016L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        } else if (hasLoadFlag()) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132016L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 7;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132016L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    public void showCurrentAd() {
        long startTime = System.currentTimeMillis();
        showLoader(getActiveLoader());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void isLoadingNow() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.execute(() -> {
            destroy2();
        }, false);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setErrorFlag() {
        long startTime = System.currentTimeMillis();
        addFlags(16);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isError() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(16);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCacheExpiry(String positionId) {
        long startTime = System.currentTimeMillis();
        long startTime1 = cacheRepository.getStartTime(positionId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime1;
    }

    public void handleAdClosed() {
        long startTime = System.currentTimeMillis();
        // 通知监听器
        if (listener2 != null) {
            listener2.onAdClosed();
        }

        // 清理资源
        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null && activeLoader.isDisposable()) {
            releaseLoader(activeLoader);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void loadAdInternal(final Activity activity, final int loadType, LayoutState layoutState) {
        long startTime = System.currentTimeMillis();
        if (layoutState != null) {
            this.adListener = layoutState;
        }
        TaskExecutor3.submit(() -> showAd2(activity, loadType));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isBannerAd() {
        long startTime = System.currentTimeMillis();
        boolean b = hasFlag(1024);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    public void setStrategy(BottomAdConfigWrapper bottomAdConfigWrapper){
        long startTime = System.currentTimeMillis();
        resetLoadCount();
        this.adStatusListener = bottomAdConfigWrapper;
        addFlags(1024);
        loadAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isChainComplete() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain current = adChain;
        if (current == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 遍历整个链
        while (current != null) {
            if (!current.allLoadersReady()) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1712037132015L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getParent();
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public String getPriorityText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setStateFlag(String keyParts, boolean isLoading) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(keyParts).getOwner().setConsent(isLoading);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getStateValue(String start) {
        long startTime = System.currentTimeMillis();
        String name = getOrCreateState(start).getName();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public AdInfo2 getAdInfo3() {
        long startTime = System.currentTimeMillis();
        AdLoader activeLoader = getActiveLoader();
        if (activeLoader != null) {
            AdInfo2 adInfo2 = activeLoader.getAdInfo();
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adInfo2;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getLogText() {
        long startTime = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder();
        }
        String s = logBuilder.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.logTag2 = adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader createLoader(String unitId, String placementId, int statId) {
        long startTime = System.currentTimeMillis();
        AdLoader result = isClosed().createLoader(unitId, placementId, statId);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public LoadingCallback isFilled() {
        long startTime = System.currentTimeMillis();
        CompositeAdListener result = listener2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int getPriority5() {
        long startTime = System.currentTimeMillis();
        int result = adPositionType;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isStateReady(String readiness) {
        long startTime = System.currentTimeMillis();
        boolean closed = getOrCreateState(readiness).isClosed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(2);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void applyStateConfig(String positionConfig, HitResolver.Hit configData) {
        long startTime = System.currentTimeMillis();
        if (configData == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdPositionConfig cache = getOrCreateState(positionConfig).getOwner();
        if (cache != null) {
            cache.setOwner2(configData.title);
            cache.setQuery(configData.subtitle);
            cache.setScale2(configData.weight);
            cache.setWeight3(configData.start);
            cache.setCpAdPosId(configData.key);
            cache.setMaxRetries(2);
            if (cache.getLocaleId() > 0) {
                cache.setMaxRetries(cache.getLocaleId());
            } else {
                cache.setMaxRetries(2);
            }
            Catalog.Item listener = configData.region;
            if (listener != null) {
                cache.setBatchSize(listener.getLevel());
                cache.buildCombinedKey(configData.region.getCount(), configData.region.getWeight());
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(256);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void setStateCount(String keyParts, int isLoading) {
        long startTime = System.currentTimeMillis();
        getOrCreateState(keyParts).setCount(isLoading);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public RequestState onPrepare() {
        long startTime = System.currentTimeMillis();
        RequestState adInfo = cacheRepository.getState();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    public boolean isTimeout() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(8);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public void incrementStateCount(String alertTitle) {
        long startTime = System.currentTimeMillis();
        CacheEntry2 entry = getOrCreateState(alertTitle);
        entry.setMaxSize(entry.getMaxSize() + 1);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 获取链的深度 */
    public int countChain() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain current = adChain;
        if (current instanceof AdLoadManager3) {
            current = ((AdLoadManager3) current).getHost();
        }
        int count = 0;
        while (current != null) {
            current = current.getParent();
            count++;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean flag = hasFlag(4);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String adPositionId = this.adTypeName;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPositionId;
    }

}
