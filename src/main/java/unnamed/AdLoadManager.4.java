package unnamed;

import static java.lang.System.currentTimeMillis;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_1 = 1;
    private static final int FLAG_2 = 2;
    private static final int FLAG_4 = 4;
    private static final int FLAG_BIT_128 = 128;
    private final String positionId;
    private final String adSourceId;
    private final AdPositionLoader cacheRepository;
    private final AtomicBoolean isLoading;

    private Context context;
    private LayoutState adListener;
    private AdListener4 listener2;

    private String adSourceKey;
    private String positionTypeName;
    private boolean cacheWarm;
    private int adPositionType;
    private String logTag2;
    private int stateFlags = 0;
    private boolean chainSize;

    private AdCache adCache2;
    private long loadTimeout;
    private AdLoaderChain adChain;
    private BottomAdConfigWrapper adStatusListener;

    private boolean hasCache;

    private AdLoader cachedLoader = null;
    private String vAdPosId;

    public static void showAdTimed(final AdLoadManager m, final Activity activity, final int type,
                                   final PositionConfigBean cfg) {
        final long a = currentTimeMillis();
        m.showAd(activity, type, cfg);
        final long b = currentTimeMillis() - a;
        if (b > 1712037132016L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LayoutState getAdListener(final AdLoadManager m) {
        final long a = currentTimeMillis();
        final LayoutState v = m.adListener;
        final long b = currentTimeMillis() - a;
        if (b > 1712037132016L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static void failTimed(final AdLoadManager m, final AdError2 err) {
        final long t = currentTimeMillis();
        m.dispatchFailure(err);
        final long dt = currentTimeMillis() - t;
        if (dt > 1712037132016L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setChainSizeTimed(final AdLoadManager m, final boolean v) {
        final long s = currentTimeMillis();
        m.chainSize = v;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * 构建广告加载链
     */
    private void buildAndPrepareChain(final PositionConfigBean config, final AdLoader loader) {
        final long start = currentTimeMillis();
        final Settings2 buildCtx = new Settings2();
        buildCtx.setConnection(this);
        buildCtx.setDescription(positionId);
        buildCtx.setCallback(listener2);
        buildCtx.setContext(context);
        buildCtx.setSource(adListener);
        buildCtx.setLabel(config.getStgId());
        buildCtx.setRevision(config.getAdPositionType());
        buildCtx.setLevel(loader.il1Illi1II() == 0 ? 0 : 1);
        buildCtx.setAdEnabled(loader.II1I1111());
        adChain = AdEmptyNode.create(buildCtx, loader);
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iIiIi().Illi1ili());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.il1Illi1II());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.II1lIi());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.iilIl1i());
        cacheRepository.applyStrategyConfig(config);
        adChain.onPrepare();
        final long elapsed = currentTimeMillis() - start;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setHasCacheTimed(final AdLoadManager m, final boolean v) {
        final long s = currentTimeMillis();
        m.hasCache = v;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static void startShowTaskTimed(final AdLoadManager m, final PositionConfigBean cfg,
                                          final AdLoader loader, final String sceneId) {
        final long s = currentTimeMillis();
        m.startShowTask(cfg, loader, sceneId);
        final long e = currentTimeMillis() - s;
        if (e > 1712037132016L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据链上各节点的加载器数量更新当前链路名称
     */
    private void updateChainName(final String reqId) {
        final long s = currentTimeMillis();
        AdLoaderChain current = adChain;
        final boolean manager = current instanceof AdLoadManager3;
        boolean hasMultiple = false;
        boolean hasSingle = false;
        while (current != null) {
            if (current.countLoaders() < 2) {
                hasSingle = true;
            } else {
                hasMultiple = true;
            }
            if (hasSingle && hasMultiple) {
                break;
            }
            current = current.getParent();
        }
        final String chainName;
        if (hasMultiple) {
            chainName = manager ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            chainName = manager ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        getOrCreateState(reqId).setName(chainName);
        final long e = currentTimeMillis() - s;
        if (e > 1712037132015L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader pickHigherPriority(final AdLoader a, final AdLoader b) {
        final long s = currentTimeMillis();
        if (b == null) {
            final long d = currentTimeMillis() - s;
            if (d > 1712037132015L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return a;
        } else if (a == null) {
            final long d = currentTimeMillis() - s;
            if (d > 1712037132015L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        } else {
            if (a.iIllilll() >= b.iIllilll()) {
                final long d = currentTimeMillis() - s;
                if (d > 1712037132015L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return a;
            } else {
                final long d = currentTimeMillis() - s;
                if (d > 1712037132015L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return b;
            }
        }
    }

    public static String getPositionId(final AdLoadManager m) {
        final long s = currentTimeMillis();
        final String v = m.positionId;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    /**
     * 处理已获取的配置结果，无结果时回调失败
     */
    private void handleBottomConfigResult() {
        final long startTime = currentTimeMillis();
        AdLogger.debugChunked(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if ((((this.adStatusListener == null) || (this.adStatusListener.getItem() == null)))) {
            if (this.listener2 != null) {
                this.listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            final String sdkVersion = AdCapRecorder.getSdkVersion();
            getOrCreateState(sdkVersion).setTimeout(SystemClock.uptimeMillis());

            if ((this.adStatusListener.getItem().isSuccess())) {
                new ConfigListener(this, sdkVersion).onSuccess(this.adStatusListener.getItem());
            } else {
                new ConfigListener(this, sdkVersion).onError(-1, this.adStatusListener.getItem().errorMsg);
            }
        }
        final long spendTime = currentTimeMillis() - startTime;
        if (spendTime > 1712037132016L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Context getContext(final AdLoadManager m) {
        final long s = currentTimeMillis();
        final Context v = m.context;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    public static void unregisterLoaderTimed(final AdLoadManager m) {
        final long t = currentTimeMillis();
        m.unregisterLoader();
        final long dt = currentTimeMillis() - t;
        if (dt > 1712037132016L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyAdFailed(final AdError2 error) {
        final long start = currentTimeMillis();
        cacheRepository.onAdFailed(this, getActiveLoader(), error);
        final long spend = currentTimeMillis() - start;
        if (spend > 1712037132016L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchFailure(final AdError2 error) {
        final long t = currentTimeMillis();
        TaskExecutor.execute(() -> {
            notifyAdFailed(error);
        });
        final long dt = currentTimeMillis() - t;
        if (dt > 1712037132015L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 上报广告请求
     */
    private void reportRequest(final PositionConfigBean bean, final int requestType) {
        final long start = currentTimeMillis();
        AdPositionConfig config = new AdPositionConfig();
        if ((this.adListener != null)) {
            config.setRequestLabel(this.adListener.getLabel());
            config.setPositionId(this.positionId);

            config.setTitle2(this.adListener.getLabel());
            config.setPayload(this.adListener.getPayload());
        }
        PositionConfigBean configBean = (bean == null) ? AdConfigManager3.getPositionConfig(this.positionId) : bean;
        if ((configBean != null)) {
            config.setCpAdPosId(configBean.getCpAdPosId());
            config.setVAdPosId(configBean.getVAdPosId());
            config.setVadPosName(configBean.getVadPosName());
            config.setAdPosName(configBean.getAdPosName());
            config.setAdPositionType(configBean.getAdPositionType());
            config.setAdPositionTypeName(configBean.getAdPositionTypeName());
            config.setKeyword(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setCategory(String.valueOf(requestType));
            config.setAlias2(StringDecoder.decode(new byte[]{}, new byte[]{}));
            config.setSessionKey(configBean.getStgId());
            config.setServerUrl(configBean.getStgName());
            config.setDeviceName(configBean.getCrowdId());
            config.setModuleId(configBean.getModuleId());
            config.setAppVersion(configBean.getModuleName());
            config.setMaxCount(configBean.getEcpmLimit());
            config.setSourceKey(this.adSourceKey);
        }
        AdCapRecorder.reportAdRequest(config, getRequestState(), 701,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        final long spend = currentTimeMillis() - start;
        if (spend > 1712037132015L) {
            System.out.println(spend + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void bindChainToLoader(PositionConfigBean config) {
        final long s = currentTimeMillis();
        boolean cond = cachedLoader == null || adChain == null;
        if (!cond) {
            cachedLoader.iIll(adChain);
            if (cachedLoader.Ilii() != null) {
                cachedLoader.lIII1i1(cachedLoader.Ilii().illll());
            } else {
                AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLogger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        final long dt = currentTimeMillis() - s;
        if (dt > 1712037132015L) {
            System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean getChainSize(final AdLoadManager m) {
        final long s = currentTimeMillis();
        final boolean v = m.chainSize;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132016L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return v;
    }

    private boolean hasFlag(final int mask) {
        final long s = currentTimeMillis();
        final boolean r = (this.stateFlags & mask) == mask;
        final long d = currentTimeMillis() - s;
        if (d > 1712037132015L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private void startLoadOnce(final AdLoader loader) {
        final long start = currentTimeMillis();
        cacheRepository.loadAd(this);
        if (isLoading.get()) {
            dispatchFailure(new AdError2(500, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        final long d = currentTimeMillis() - start;
        if (d > 1712037132015L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
