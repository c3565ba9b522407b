package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告位的加载与展示管理器
 */
public class AdLoadManager {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 常量定义
    private static final int FLAG_256 = 0x100;
    private static final int FLAG_BIT_1024 = 0x400;
    private static final int CACHE_CAPACITY = 512;

    private final static int DEFAULT_FLAG = 8;
    private final Map<String, CacheEntry2> adCache = new ConcurrentHashMap<>();

    // 公共属性
    public String adTypeName;

    // 私有属性
    private Context context;
    private final Handler mainHandler;
    private final AdPositionLoader cacheRepository;
    // 监听器列表
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();

    private final String positionId;
    private final String adSourceId;

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String positionId = this.positionId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    private String logTag2;

    public String getAdTag() {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = this.logTag2;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    private ContentHolder adConfig;
    private Snapshot adCache2;
    private AdLoader adLoader;
    private AdLoaderChain adChain;
    private String vAdPosId;
    private String adSourceKey;
    private LoadSession loadSession;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    public static Handler getHandler(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler handler = manager.mainHandler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static long defaultTimeoutMillis = 5 * 1000;

    public static void applyPositionConfig(AdLoadManager manager, String key, PositionConfigBean bean) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.requestAd(key, bean);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionLoader getCallback(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdPositionLoader repository = manager.cacheRepository;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return repository;
    }

    public static AdLoaderChain getAdShower(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderChain chain = manager.adChain;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return chain;
    }

    public static String getSourceId(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String sourceId = manager.adSourceId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceId;
    }

    public static AdLoader getAdLoader(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = manager.adLoader;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public static String getRequestId(AdLoadManager manager) {
        long currentTimeMillis = System.currentTimeMillis();
        String requestId = manager.vAdPosId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }

    public static void applyRequestId(AdLoadManager manager, String requestId) {
        long currentTimeMillis = System.currentTimeMillis();
        manager.setRequestId(requestId);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示广告
     */
    private void showAd2(Activity activity, int timeoutMillis) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!isDestroyed() && adChain != null) {
            cacheRepository.recordTiming(this, positionId, adChain.getAdKey());
            EventReporter3.reportKeyValue(positionId, adChain.getAdKey());
            adChain.showAd(activity, timeoutMillis);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void fillRequestParams(AdPositionConfig config, RequestState state) {
        long currentTimeMillis = System.currentTimeMillis();
        config.setDeviceId(state.getPath());

        int errorCode = 0;
        if (isFlag4Set()) {
            errorCode = 3;
        } else if (isSlotBusy()) {
            errorCode = 4;
        } else if ((isReady() || isFlag32Set())) {
            if (isExpired()) {
                errorCode = 1;
            } else if (isFlag512Set()) {
                errorCode = 2;
            } else if (hasLoadFlag()) {
                errorCode = 2;
            }
        }
        config.setErrorCode(errorCode);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader selectBestLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader[] loader1s = AdLoaderPool.selectLoaders(positionId, this, null, true, false);
        AdLoader adLoader1 = null;
        if (loader1s != null && loader1s.length > 0) {
            adLoader1 = loader1s[0];
        }
        if (adLoader1 != null){
            Logger5.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getSourceName()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.isReady()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getAdSourceId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getSourceKey()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + adLoader1.getAdId()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) +
                            adLoader1.getAdType()

                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}
                    ) + adSourceKey);
        }
        AdLoader loader;
        AdLoader loader2 = null;
        AdLoader loader3 = null;
        String positionId1 = this.getPlacementId();
        if (positionId1 !=null){
            loader2 = createLoader(positionId1,adSourceKey
                    ,0);
            if (loader2 != null){
                Logger5.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getSourceName()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.isReady()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getAdSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getSourceKey()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader2.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                loader2.getAdType()

                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        ) + adSourceKey);
            }
            loader3 = createLoader(positionId1,adSourceKey
                    ,1);
            if (loader3 != null){
                Logger5.info(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getSourceName()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.isReady()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getAdSourceId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getSourceKey()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getEcpm()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{})
                                + loader3.getAdId()
                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}) +
                                loader3.getAdType()

                                + StringDecoder.decode(new byte[]{},
                                new byte[]{}
                        ) + adSourceKey);
            }
        }
        if (loader3 != null && (loader2 == null || !(loader2.getEcpm() > loader3.getEcpm()))) {
            loader2 = loader3;
        }

        if (loader2 != null && (adLoader1 == null || !(adLoader1.getEcpm() > loader2.getEcpm()))) {
            adLoader1 = loader2;
        }

        loader = adLoader1;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public void addListener(AdCallback2 listener) {
        long currentTimeMillis = System.currentTimeMillis();
        listeners.add(listener);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void startLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        resetLoadCount();
        addFlags(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reloadAds() {
        long currentTimeMillis = System.currentTimeMillis();
        resetLoadCount();
        addFlags(2);
        addFlags(128);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Double onBidComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        if (adCache2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double score = adCache2.getScore();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    public boolean hasCachedAd(String sceneKey) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean dirty = getOrCreateState(sceneKey).isDirty();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dirty;
    }

    public void reloadHighPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        resetLoadCount();
        addFlags(2048);
        addFlags(2);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logAndLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger5.debugChunked(logTag2,
                this + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        resetLoadCount();
        addFlags(1);
        loadAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void scheduleLoad2() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskExecutor3.execute(() -> runScheduledLoad());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
