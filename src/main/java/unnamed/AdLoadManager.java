package unnamed;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {

    public static long defaultTimeoutMillis = 5000L;

    private static final int RETRY_LIMIT = 16;

    private static final int BATCH_SIZE = 64;

    private static final int FLAG_2 = 2;
    
    private static final int BATCH_SIZE2 = 32;

    private static final int CACHE_CAPACITY = 512;

    private final static int FLAG_BIT_128 = 128;

    private static final int BUFFER_LENGTH = 2048;

    private final static int FLAG_4 = 4;

    private static final int FLAG_1 = 1;
    
    private final static int DEFAULT_FLAG = 8;
    
    private final static int FLAG_256 = 256;
    
    private static final int FLAG_BIT_1024 = 1024;

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private final Handler mainHandler;

    private final String positionId;

    private final String adSourceId;

    private CompositeAdListener listener2;
    public String adTypeName;

    private LayoutState adListener;

    private BottomAdConfigWrapper adStatusListener;

    private final AtomicBoolean isLoading;

    private AdConfig adConfig;

    private Context context;

    private AdLoader adLoader;
    private AdLoadCallback adCacheStore;
    private AdLoaderChain adChain;

    private String logTag2;

    private int adPositionType;

    private long loadTimeout;
    private boolean chainSize;

    private String vAdPosId;

    private long createdTime;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private AdLoaderCache2 adConfig2;

    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();

    private final AtomicBoolean destroyed3 = new AtomicBoolean();

    private boolean cacheWarm;

    private int stateFlags = 0;

    private final Map<String, AdCacheEntry> adCache = new ConcurrentHashMap<>();

    private String adSourceKey;

    private AdCache adCache2;

    private boolean destroyed2 = false;

    private boolean hasCache;

    private AdLoader cachedLoader = null;

    private long lastRequestTime;

    private StringBuilder logBuilder;

    private long lastAttemptTime;

    public volatile boolean closed3;

    private final AdPositionLoader cacheRepository;

    private String positionTypeName;

    public AdLoadManager(Context context, @NonNull AdConfig adConfig) {
        this(context, adConfig, null, null);
    }

    private void cancelPendingTasks() {
        long a1 = System.currentTimeMillis();

        mainHandler.removeCallbacksAndMessages(null);
        isLoading.compareAndSet(true, false);
        chainSize = true;

        long b1 = System.currentTimeMillis() - a1; if (b1 > 1712037132015L) { System.out.println(b1 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    private AdLoader loadAdFromSources(PositionConfigBean adConfig, boolean finalSkipCache) {
        long a1 = System.currentTimeMillis();

        String positionKey = getSourceId();
        String adSourceId = getPriorityText();
        String positionId = isAvailable();
        AdLoader adLoader1 = null;
        AdLoader adLoader2 = null;
        boolean isFullScreen = getConfigProvider() != null && getConfigProvider().isVisible();

        if (!isFullScreen && AdPositionManager.getInstance().checkPositionAllowed(this.positionId, adConfig)) {

            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));

            adLoader1 = AdCacheHub.obtainPrimary().getLoader(adSourceId, false);
            if (adLoader1 != null) {
	            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
	            		adLoader1.getLoaderName());
	            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + 
	            		adLoader1.getWeight());
            } else {
                AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                AdPositionManager.getInstance().prepareAd(adSourceId);
            }
        } else {
            if (isFullScreen) {
                AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }

        adLoader2 = AdCacheHub.obtainTertiary().findLoaderEntry(positionId, getPositionKey(), getSlotId(), false);
        boolean isCacheHit =  AdCacheHub.obtainTertiary().hasEntry(positionKey, positionId);
        if (adLoader2 != null) {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adLoader2.getLoaderName());
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    adLoader2.getWeight());
        } else {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }

        AdLoader adLoader3 = null;
        if (adConfig.isEnableCache()) {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            adLoader3 = AdCacheHub.obtainSecondary().getLoader(positionKey);
            if (adLoader3 != null) {
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getLoaderName());
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adLoader3.getWeight());
            } else {
            	AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        } else {
            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        AdLoader selectedLoader = pickPreferredLoader(adLoader3, pickPreferredLoader(adLoader1, adLoader2));

        // 三个来源都没有可用条目时放弃选中结果
        if (adLoader1 == null && adLoader3 == null && !isCacheHit) {
            AdLogger.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            selectedLoader = null;
        }
        if (selectedLoader != null) {
            // 处理未被选中的广告加载器
            if (adLoader1 != null && selectedLoader != adLoader1) {
                adLoader1.getConfig().setRatio(adLoader1.getWeight());
                double selectedWeight = selectedLoader.getWeight();
                adLoader1.getConfig().setOpacity(selectedWeight);
            }

            AdLogger.info(logTag2, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + selectedLoader.getLoaderName());

            if (!finalSkipCache) {
                selectedLoader.prepare();
            }

            if (selectedLoader.isFromCache()) {
                adTypeName = adSourceId;
            }
            if (selectedLoader.isDownloadable()) {
                adTypeName = positionId;
            }
            adTypeName = positionKey;

            long b2 = System.currentTimeMillis() - a1; if (b2 > 1712037132015L) { System.out.println(b2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return selectedLoader;
        }

        long b2 = System.currentTimeMillis() - a1; if (b2 > 1712037132015L) { System.out.println(b2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return null;
    }

    private void resetLoadCount() {
        long a2 = System.currentTimeMillis();

        this.stateFlags = 0;

        long b2 = System.currentTimeMillis() - a2; if (b2 > 1712037132015L) { System.out.println(b2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static String getLogTag(AdLoadManager adLoadManager) {
        long a = System.currentTimeMillis();

        String b = adLoadManager.logTag2;

        long c = System.currentTimeMillis() - a; if (c > 1712037132016L) { System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return b;
    }

    /**
     * 根据选中的加载器构建广告链并开始处理。
     */
    private void startShowTask(PositionConfigBean config, AdLoader selectedLoader, String positionId) {
        long a = System.currentTimeMillis();

        Settings2 params = new Settings2();
        params.setConnection(this);
        params.setDescription(this.positionId);
        params.setCallback(listener2);
        params.setContext(this.context);
        params.setSource(this.adListener);
        params.setLabel(config.getStgId());
        params.setRevision(config.getAdPositionType());
        params.setToken(positionId);
        params.setLevel(selectedLoader.getState() == 0 ? 0 : 1);

        AdLoadManager selectedManager = selectedLoader.getLinkedManager();
        if(selectedManager != null) {
            selectedManager.cacheWarm = true;
            if (selectedManager.isFlag4Set() || selectedManager.isSlotBusy()) {
                if (selectedManager.isSlotBusy()) {
                    selectedLoader.getConfig().setModuleId(config.getModuleId());
                    selectedLoader.getConfig().setAppVersion(config.getModuleName());
                    selectedLoader.getConfig().setAdPosName(config.getAdPosName());
                    selectedLoader.getConfig().setAdPositionType(config.getAdPositionType());
                    selectedLoader.getConfig().setAdPositionTypeName(config.getAdPositionTypeName());
                }
            } else {
                if (config.isLocalCacheConfig()) {
                    selectedLoader.getConfig().setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    selectedLoader.getConfig().setAlias2(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }

        this.adChain = AdEmptyNode.create(params, selectedLoader);
        cacheWarm = true;
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + selectedLoader.getAdInfo().getName());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedLoader.getLoadTime());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + selectedLoader.getLoaderName());

        cacheRepository.applyAutoStrategy(config);

        this.adChain.onPrepare();

        long b = System.currentTimeMillis() - a; if (b > 1712037132015L) { System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static void dispatchLoadedAd(AdLoadManager adLoadManager, PositionConfigBean adConfig, AdLoader selectedLoader) {
        long a = System.currentTimeMillis();

        adLoadManager.onLoaderReady(adConfig, selectedLoader);

        long b = System.currentTimeMillis() - a; if (b > 1712037132016L) { System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public static String setPositionId(AdLoadManager adLoadManager, String positionIdReal) {
        long a = System.currentTimeMillis();

        adLoadManager.positionTypeName = positionIdReal;

        long b = System.currentTimeMillis() - a; if (b > 1712037132016L) { System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return positionIdReal;
    }

    public static long getStartTime(AdLoadManager adLoadManager) {
        long a = System.currentTimeMillis();

        long b = adLoadManager.loadTimeout;

        long c = System.currentTimeMillis() - a; if (c > 1712037132016L) { System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return b;
    }
}
