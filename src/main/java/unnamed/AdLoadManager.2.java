package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdLoadManager {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private static final int BATCH_SIZE2 = 32;
    private static final int FLAG_4 = 4;
    private static final int FLAG_2 = 2;
    private static final int BUFFER_LENGTH = 2048;
    private final AtomicBoolean destroyed3 = new AtomicBoolean();

    private ContentHolder adConfig;
    private LayoutState adListener;
    private final Map<String, CacheEntry2> adCache = new ConcurrentHashMap<>();
    private long lastAttemptTime;
    private CompositeAdListener listener2;
    private Context context;
    private int stateFlags = 0;
    private AdLoader cachedLoader = null;
    private AdLoaderCache2 adConfig2;
    private AdLoaderChain adChain;
    private long createdTime;
    private boolean destroyed2 = false;
    private String positionTypeName;
    private boolean hasCache;
    private long lastRequestTime;
    private boolean chainSize;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private Snapshot adCache2;
    private String vAdPosId;
    private int adPositionType;
    private AdLoadCallback adCacheStore;
    private String logTag2;
    private boolean pendingLoad;
    private String adSourceKey;
    private final String adSourceId;
    private final String positionId;
    private final CacheRepository cacheRepository;

    private void requestAd(String reason, PositionConfigBean first) {
        long startTime = System.currentTimeMillis();
        if (first.getAdConfig() == null && (!first.isBidStrategy())) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adChain != null) {
            if (SdkBootstrap.isDebugEnabled()) {
                AdLoader activeLoader = getActiveLoader();
                if (activeLoader != null && !activeLoader.isConsumed()) {
                    if (!hasCache) {
                        Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger5.error(logTag2, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
            hasCache = false;
            adChain.destroy();
        }
        long attemptDelay = SystemClock.uptimeMillis() - lastAttemptTime;
        boolean bidStrategy = isReady() || isFlag4Set() || isFlag32Set() || isSlotBusy() || isBannerAd();
        AdLoadHelper.LoadParams params = new AdLoadHelper.LoadParams();
        params.scene = reason;
        params.adKey = adSourceId;
        params.bidding = bidStrategy;
        params.context = context;
        params.request = this;
        params.config = first;
        params.callback = adConfig;
        params.requestTime = attemptDelay;
        adChain = AdLoadHelper.loadAds(params);
        long elapsedTotal = System.currentTimeMillis() - startTime;
        if (elapsedTotal > 1712037132015L) {
            System.out.println(elapsedTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int setAdPositionType(AdLoadManager manager, int type) {
        long startTime = System.currentTimeMillis();
        manager.adPositionType = type;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    private void clearStateFlags(int flag) {
        long startTime = System.currentTimeMillis();
        stateFlags &= ~flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void showAd(Activity activity, int adNum, PositionConfigBean parent) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = null;

        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (adChain != null) + StringDecoder.decode(new byte[]{}, new byte[]{}) + chainSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isDestroyed() || stateFlags == 0 || parent == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader = getActiveLoader();
        if (chainSize && loader != null) {
            destroyed2 = true;
            cachedLoader = loader;
            showAd3(activity, adNum);
            long elapsedCached = System.currentTimeMillis() - startTime;
            if (elapsedCached > 1712037132015L) {
                System.out.println(elapsedCached + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        vAdPosId = parent.getVAdPosId();
        adPositionType = parent.getAdPositionType();
        positionTypeName = parent.getAdPositionTypeName();
        AdLoader selected = selectBestLoader();
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selected);
        if (selected != null && !selected.isConsumed() && !isBelowEcpmLimit(parent, selected)) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.isSharedCache() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.isLoaded() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getCacheTime() + StringDecoder.decode(new byte[]{}, new byte[]{}) + selected.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSourceKey);
            if (selected.isSharedCache()) {
                loader = selected.copyFor(activity, this, adListener, adSourceKey, listener2);
                if (loader != null && adChain != null) {
                    loader.setAdChain(adChain);
                }
            } else {
                loader = selected;
            }
            if (loader != null) {
                cacheRepository.recordTiming(this, positionId, adSourceKey);
                destroyed2 = true;
                cachedLoader = loader;
                String adKey = adChain != null ? adChain.getAdKey() : getPositionId();
                EventReporter3.recordShow(positionId, adKey);
                loader.show(activity, adNum, true);
                CacheEntry2 state = getOrCreateState(adKey);
                if (state != null && state.isClosed()) {
                    handleClosedState(parent);
                }
                long elapsedShown = System.currentTimeMillis() - startTime;
                if (elapsedShown > 1712037132015L) {
                    System.out.println(elapsedShown + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        handleShowMiss(parent, adNum);
        if (listener2 != null) {
            CodeLabel error = new CodeLabel();
            error.setCode(701);
            error.setLabel(StringDecoder.decode(new byte[]{}, new byte[]{}));
            listener2.onSizeReady(error);
        }
        long elapsedMissed = System.currentTimeMillis() - startTime;
        if (elapsedMissed > 1712037132015L) {
            System.out.println(elapsedMissed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void releaseLoader(AdLoader ad) {
        long startTime = System.currentTimeMillis();
        if (ad == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132015L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ad.stopLoading();
        ad.destroy();
        long elapsedTotal = System.currentTimeMillis() - startTime;
        if (elapsedTotal > 1712037132015L) {
            System.out.println(elapsedTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static CompositeAdListener getListener(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        CompositeAdListener listener = manager.listener2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void runDeferredInit(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        manager.cancelPendingTasks();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void destroy2() {
        long startTime = System.currentTimeMillis();
        Logger5.debugChunked(logTag2, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        destroyed3.set(true);
        if (listener2 != null) {
            listener2.setPrimary(null);
        }
        AdLoader loader = getActiveLoader();
        if (loader != null) {
            if (!AdLoaderCache3.getInstance().canLoad(this)) {
                Logger5.debugChunked(logTag2, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (loader.isConsumed()) {
                    Logger5.debugChunked(logTag2, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader);
                    releaseLoader(loader);
                }
            }
        }
        context = null;
        adListener = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdLoadCallback getAdCallback(AdLoadManager manager) {
        long startTime = System.currentTimeMillis();
        AdLoadCallback callback = manager.adCacheStore;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    private void scheduleLoad() {
        long startTime = System.currentTimeMillis();
        TaskExecutor3.execute(() -> dispatchResult());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132015L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ===================================================================
     * 加载结果回调
     * ===================================================================
     */
    private void dispatchResult() {
        long startTime = System.currentTimeMillis();
        if (highEcpmItem != null) {
            String requestId = EventReporter3.createRequestId();
            CacheEntry2 state = getOrCreateState(requestId);
            state.setTimeout(createdTime);
            if (highEcpmItem.isSuccess()) {
                new ConfigListener(this, requestId).onSuccess(highEcpmItem);
            } else {
                new ConfigListener(this, requestId).onError(-1, highEcpmItem.errorMsg);
            }
        } else {
            if (listener2 != null) {
                listener2.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132016L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
