package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 链式加载策略实现基类。
 */
public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {

    private static final int DEFAULT_LIMIT = 25;

    /**
     * 控制链是否工作。
     */
    public boolean enabled;
    /**
     * 为 true 且存在首个加载器时，直接通知广告上下文。
     */
    public boolean autoLoad;

    public AbstractAdLoadManager currentRequest;

    public AdLoaderChain host;

    public boolean bidMode;
    private boolean chained;
    private boolean fallbackTriggered;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 通知订阅者，并且链接加载子节点。
     */
    @Override
    public void onBidComplete() {
        long A1 = System.currentTimeMillis();
        if (allowBidding) {
            updateQueueState();
            long A2 = System.currentTimeMillis() - A1;
            if (A2 > 1712037131944L) {
                System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (currentRequest != null) {//代理模式
            if (!enabled) {//关闭了链式加载
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            if(!( currentRequest.requested || currentRequest.isChainReady2() )){//还未被请求
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        } else {
            if (!enabled && !bidMode) {//关闭了链式加载
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {},new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }
        if (chained) {
            if (autoLoad && getFirstLoader() != null) {
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {},new byte[] {}));
                getAdContext().notifyLoaded(adKey);
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            else if (!fallbackTriggered) {//还未到降级时
                Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131944L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }
        //非竞价模式且链未就绪时不通知
        if (!bidMode && !isChainReady2()) {
            Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
            long A2 = System.currentTimeMillis() - A1;
            if (A2 > 1712037131944L) {
                System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        Logger5.debugChunked(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}));
        getAdContext().notifyLoaded(adKey);
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131944L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 当加载器完成某一结果调用时，分类存储。
     */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        long A1 = System.currentTimeMillis();
        Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + loader.getSourceType() + StringCodec.decode(new byte[] {}, new byte[] {}) + loader.getSourceId() + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
        logBuffer.append(StringCodec.decode(new byte[] {}, new byte[] {})).append(loader.getSourceId()).append(StringCodec.decode(new byte[] {}, new byte[] {})).append(loader.getEcpm()).append(StringCodec.decode(new byte[] {}, new byte[] {}));
        if (allowBidding) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        if (!bidMode || enabled) {
            onBidComplete();
        }
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131944L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setParent2(AdLoaderChain parent) {
        long A1 = System.currentTimeMillis();
        this.host = parent;
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131944L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 加载指定的加载器，并按当前模式分发。
     */
    public void loadAd(AdLoader loader) {
        long A1 = System.currentTimeMillis();
        if (bidMode) {
            loader.setBidPrice(0.0);
        }
        loader.startLoad();
        markLoaderUsed(loader);
        if (allowBidding) {
            handleLoaderResult(loader);
        } else {
            dispatchLoader(loader);
        }
        if (bidMode) {
            loader.setBidType(2);
        }

        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 发起请求：有可用加载器时分发加载结果，否则回调失败。
     */
    public void requestAd() {
        long A1 = System.currentTimeMillis();
        onBidComplete();
        tryFallback(null);
        AdLoader loader = getFirstLoader();
        if (loader != null) {
            loading = true;
            Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
            TaskRunner.post(() -> dispatchLoaded(loader));
        } else {
            Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + adType, sequential);
            Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}), sequential);
            TaskRunner.post(this::onLoadFailed);
        }
        autoLoad = true;
        AdLoadManager loadManager = this.loadManager;
        if (loadManager != null) loadManager.storeInCache(sourceId);
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 判断加载器是否可用。
     */
    public boolean isLoaderReady2(AdLoader loader) {
        long A1 = System.currentTimeMillis();
        if ((loader.isLoaded() && loader.hasAd()) && loader.isValid() && !loader.expired) {
            long A2 = System.currentTimeMillis() - A1;
            if (A2 > 1712037131943L) {
                System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        boolean readySplash = loader.loadSucceeded && loader.renderReady;
        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
        return readySplash;
    }


    /**
     * 查找可用的加载器。
     * 仅在 filled 为 true 时查找：优先取首节点关联的加载器；
     * boot 为 true 时再取下一个加载器并激活。
     */
    @Override
    public AdLoader findCachedLoader(boolean boot) {
        long A1 = System.currentTimeMillis();
        if (filled) {
            if (headLoader != null) {
                AdLoader adLoader2 = headLoader.nextLoader();
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131943L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return adLoader2;
            }
            if (!boot) {
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131943L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            AdLoader adLoader = getNextLoader(false);
            if (adLoader != null) {
                Logger5.infoWithFile(logTag, placementId + StringCodec.decode(new byte[] {}, new byte[] {}) + adLoader.getSourceId(), sequential);
                activateLoader(adLoader);
                AdLoader loader2 = getFirstLoader();
                long A2 = System.currentTimeMillis() - A1;
                if (A2 > 1712037131943L) {
                    System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
                }
                return loader2;
            }
        }

        long A2 = System.currentTimeMillis() - A1;
        if (A2 > 1712037131943L) {
            System.out.println(A2 + StringCodec.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

}
