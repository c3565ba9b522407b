package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载管理器类，负责管理广告的加载、展示等功能
 */
public class AdLoadManager {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 状态标志位
    private static final int FLAG_1 = 1;

    private static final int FLAG_2 = 1 << 1;

    private static final int FLAG_4 = 1 << 2;

    private static final int DEFAULT_FLAG = 1 << 3;

    private static final int FLAG_256 = 1 << 8;

    private static final int BATCH_SIZE = 1 << 6;

    private static final int BATCH_SIZE2 = 1 << 5;

    public volatile boolean closed3;

    private final String adSourceId;  // 广告源ID，未配置时为 null
    private final AtomicBoolean isLoading;
    private LayoutState adListener;  // 广告监听器
    private AdLoader adLoader;  // 广告加载器
    private final AdPositionLoader cacheRepository;
    private Context context;  // 上下文
    public String adTypeName;
    private ContentHolder adConfig;  // 广告配置
    private final String positionId;  // 广告位ID
    private String logTag2;
    private final AtomicBoolean destroyed3 = new AtomicBoolean();  // 标记是否已销毁
    private boolean destroyed2 = false;
    private long loadTimeout;
    private String vAdPosId;
    private int stateFlags = 0;  // 状态标志
    private AdLoaderCache2 adConfig2;  // 缓存对象，首次使用时创建
    private List<AdCallback2> listeners = new CopyOnWriteArrayList<>();   // 监听器列表
    private boolean chainSize;
    private AdLoadCallback adCacheStore;
    private boolean cacheWarm;
    private int adPositionType;
    private CompositeAdListener listener2;   // 监听器
    private String positionTypeName;
    private final Handler mainHandler;   // 主线程处理器

    /**
     * 检查是否设置了 2048 标志位
     * @return 是否设置了该标志位
     */
    public boolean hasLoadFlag() {
        long start = System.currentTimeMillis();
        boolean flag = hasFlag(1 << 11);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * 加载并展示广告
     * @param activity 当前活动
     * @param someBoolean 整型参数，原样传给展示方法
     */
    public void loadAndShow(final Activity activity, final int someBoolean) {
        long start = System.currentTimeMillis();
        if (!isDestroyed() && stateFlags != 0) {
            PositionConfigBean positionConfig = AdCacheManager4.getPositionConfig(positionId);
            if (positionConfig == null) {
                // 配置尚未就绪时，通过回调等待配置结果
                this.adCacheStore = new AdLoadCallback() {
                    @Override
                    public void onError(int i, String s) {
                        long start1 = System.currentTimeMillis();
                        if (getListener(AdLoadManager.this) != null) {
                            CodeLabel codeLabel = new CodeLabel();
                            codeLabel.setCode(i);
                            codeLabel.setLabel(s);
                            getListener(AdLoadManager.this).onSizeReady(codeLabel);
                        }
                        long duration = System.currentTimeMillis() - start1;
                        if (duration > 1712037132013L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(PositionConfigBean bean) {
                        long start1 = System.currentTimeMillis();
                        AdLoadManager.showAdFor(AdLoadManager.this, activity, someBoolean, bean);
                        long duration = System.currentTimeMillis() - start1;
                        if (duration > 1712037132013L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                if (chainSize) {
                    Logger5.debugChunked(this.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                    adCacheStore.onError(701, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger5.debugChunked(this.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                }
            } else {
                Logger5.debugChunked(this.logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId);
                showAd(activity, someBoolean, positionConfig);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 获取广告监听器
     * @return 广告监听器
     */
    public LayoutState getConfigProvider() {
        long start = System.currentTimeMillis();
        LayoutState listener = this.adListener;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * @return cacheWarm 标志
     */
    public boolean isReady2() {
        long start = System.currentTimeMillis();
        boolean readySource = this.cacheWarm;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return readySource;
    }

    /**
     * 存储缓存
     * @param whichCache 缓存键
     */
    public void storeInCache(String whichCache) {
        long start = System.currentTimeMillis();
        AdLoaderCache2 config = isClosed();
        if (isSlotBusy()) {
            AdLoaderCache5 manageCache = AdLoaderCache5.obtainPrimary();
            manageCache.attachChild(whichCache, config);
        } else if (isBannerAd()) {
            AdLoaderCache5 bannerCache = AdLoaderCache5.obtainQuaternary();
            bannerCache.attachChild(whichCache, config);
        } else {
            AdLoaderCache5 defaultCache = AdLoaderCache5.obtainSecondary();
            defaultCache.attachChild(whichCache, config);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @return 广告类型的字符串形式
     */
    public String isAvailable() {
        long start = System.currentTimeMillis();
        String adTypeStr = String.valueOf(adPositionType);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adTypeStr;
    }

    /**
     * 获取缓存对象，尚未创建时按广告类别创建
     * @return 广告加载器缓存2
     */
    public AdLoaderCache2 isClosed() {
        long start = System.currentTimeMillis();
        AdLoaderCache2 result = adConfig2;
        if (result != null) {
            long end = System.currentTimeMillis();
            long duration = end - start;
            if (duration > 1712037132015L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (isSlotBusy()) {
            adConfig2 = AdLoaderCache5.createPrimary(adTypeName);
        } else if (isBannerAd()) {
            adConfig2 = AdLoaderCache5.createQuaternary(adTypeName);
        } else {
            adConfig2 = AdLoaderCache5.createSecondary(adTypeName);
        }
        result = adConfig2;
        long end = System.currentTimeMillis();
        long duration2 = end - start;
        if (duration2 > 1712037132015L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重置后设置标志位 512 与 2，然后加载
     */
    public void prepareFull() {
        long start = System.currentTimeMillis();
        resetLoadCount();
        addFlags(512);
        addFlags(FLAG_2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否已销毁
     * @return 是否已销毁
     */
    public boolean isDestroyed() {
        long start = System.currentTimeMillis();
        boolean destroyed = destroyed3.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return destroyed;
    }

    /**
     * 重置后设置标志位 32，然后加载
     */
    public void prepareLight() {
        long start = System.currentTimeMillis();
        resetLoadCount();
        addFlags(BATCH_SIZE2);
        loadAd();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037132015L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建广告加载管理器
     * @param context 上下文
     * @param adConfig 广告配置
     * @param adListener 广告监听器
     */
    public AdLoadManager(Context context, @NonNull ContentHolder adConfig, LayoutState adListener) {
        this(context, adConfig, adListener, null);
    }

    /**
     * 创建广告加载管理器
     * @param context 上下文
     * @param adConfig 广告配置
     * @param adListener 广告监听器
     * @param listener 监听器
     */
    public AdLoadManager(Context context, @NonNull ContentHolder adConfig, LayoutState adListener, AdCallback2 listener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // 配置内容是广告源时解析出对应的广告位，否则直接作为广告位ID
        if (AdConfigManager2.getInstance().hasPositionFor(adConfig.getContent())) {
            adSourceId = adConfig.getContent();
            positionId = AdConfigManager2.getInstance().resolvePosition(adSourceId);
        } else {
            adSourceId = null;
            positionId = adConfig.getContent();
        }
        this.adListener = adListener;
        startLoading(listener);
        this.adConfig = adConfig;
        logTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        isLoading = new AtomicBoolean(false);
        cacheRepository = new AdPositionLoader(positionId);
        closed3 = false;
    }

    /**
     * 加载器助手类
     */
    public static final class LoaderHelper {

        private final AdLoadManager owner;   // 广告加载管理器

        /**
         * 创建加载器助手
         * @param loader 广告加载管理器
         */
        public LoaderHelper(AdLoadManager loader) {
            owner = loader;
        }

        public boolean isPositionValid() {
            long start = System.currentTimeMillis();
            boolean valid = AdLoadManager.hasValidPosition(owner);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return valid;
        }

        public void pause() {
            long start = System.currentTimeMillis();
            AdLoadManager.getCallback(owner).markHasAds();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void resume() {
            long start = System.currentTimeMillis();
            AdLoadManager.getCallback(owner).markNoAds();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 将命中结果交给广告位加载器
         * @param hit 命中
         */
        public void setEventListener(HitResolver.Hit hit) {
            long start = System.currentTimeMillis();
            AdLoadManager.getCallback(owner).updateSourceId(hit);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 写入收益数据
         * @param ecpm 收益
         * @param ecpmLevel 收益等级
         * @param someTag 状态键
         */
        public void reportRevenue(double ecpm, String ecpmLevel, String someTag) {
            long start = System.currentTimeMillis();
            AdPositionConfig result = owner.getOrCreateState(someTag).getOwner();
            if (result != null) {
                result.setWeight3(ecpm);
                result.setScale2(ecpm);
                result.setQuery(ecpmLevel);
                result.setOwner2(ecpmLevel);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132013L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 配置监听器类
     */
    public static class ConfigListener implements AdLoadCallback {

        private final String key;

        private final AdLoadManager outer;

        /**
         * 创建配置监听器
         * @param key 键
         */
        public ConfigListener(AdLoadManager loader, String key) {
            this.key = key;
            outer = loader;
        }

        /**
         * 通知加载失败
         */
        private void notifyFailure() {
            long start = System.currentTimeMillis();
            if (outer.isFlag4Set()) {
                byte[] bArr = new byte[]{};
                byte[] bArr2 = new byte[]{};
                Logger5.info(AdLoadManager.getLogTag(outer), StringDecoder.decode(bArr, bArr2));
                outer.requestAd(key);
            }
            if (getListener(outer) != null) {
                getListener(outer).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceId(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionName(outer) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132014L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 通知加载失败
         * @param errorMessage 错误信息
         */
        private void notifyFailureMessage(final String errorMessage) {
            long start = System.currentTimeMillis();
            outer.appendLog(errorMessage);
            if (getListener(outer) != null) {
                getListener(outer).onAdFailed(errorMessage);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132014L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * 按广告位名称通知加载失败
         * @param bean 配置
         */
        private void notifyFailureForBean(final PositionConfigBean bean) {
            long start = System.currentTimeMillis();
            outer.appendLog(bean.getAdPosName());
            if (getListener(outer) != null) {
                getListener(outer).onAdFailed(bean.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037132014L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
