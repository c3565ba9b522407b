package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {
    public static final int NO_RESULT = -1;
    public static final int MSG_AD_LOADED = 1;
    private static final int LOAD_LIMIT = 25;
    public boolean bidMode;
    public AdLoader activeLoader;
    public AdRequest currentRequest;
    public boolean paused;
    private boolean fallbackTriggered;
    private AdLoader pendingLoader;
    private boolean loadStarted;
    private LoadTracker loadTracker;
    private AdLoader lastLoader;
    public AdLoaderChain host;
    public boolean loadCalled;
    public boolean enabled;
    public boolean preloaded;
    private boolean callStart = false;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Handler loadHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            int what = msg.what;
            if (what == MSG_AD_LOADED) {
                AdLoader loader = (AdLoader) msg.obj;
                AdLoadManager3.getLoaderResults(AdLoadManager3.this).put(loader, Boolean.TRUE);
                Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getAdSource().getSourceName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getLoaderName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}), sequential);
            }
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131942L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };
    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();
    private double bestPrice = -1.0;
    public boolean finished2 = false;

    public AdLoadManager3(Settings iData) {
        super(iData);
    }

    // ================================ 加载链 ================================

    private void beginLoading(final AdLoader mainLoader) {
        long start = System.currentTimeMillis();
        this.paused = true;
        Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{},
                new byte[]{}), sequential);
        finishLoading(mainLoader);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isChainReady() {
        long start = System.currentTimeMillis();
        AdLoader curLoader = this.headLoader;
        int countLoaderLimit = LOAD_LIMIT;
        while (curLoader != null && countLoaderLimit > 0) {

            if (curLoader.ready) {
                if (curLoader.finished) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1712037131943L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return false;
                }
            } else {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1712037131943L) {
                    System.out.println(duration
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            curLoader = curLoader.getNextLoader();
            countLoaderLimit--;
        }
        if (countLoaderLimit == 0 && Logger.isEnabled()) {
            Logger.debugThrowable(logTag, placementId + StringDecoder.decode(new byte[]{},
                    new byte[]{}), new Throwable());
            // 防止链条出现循环死链
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131943L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void dispatchLoaded(AdLoader bestLoadedLoader) {
        long start = System.currentTimeMillis();
        Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoadedLoader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void updateQueueState() {
        long start = System.currentTimeMillis();
        Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isChainReady = bidMode || isChainReady2();
        boolean needLoadAd = host == null || (enabled && currentRequest == null) || (currentRequest != null && (currentRequest.hasNoCycle() || currentRequest.loadFailed));
        Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + isChainReady
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + needLoadAd);

        if (isChainReady && needLoadAd) {
            getAdContext().markReady(adKey);
            Logger.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ================================ 智能查找 ================================

    private AdLoader findBestLoader() {
        long start = System.currentTimeMillis();
        AdLoader lastLoadedLoader = this.headLoader;
        if (lastLoadedLoader == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131943L) {
                System.out.println(duration
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdLoader bestLoader = null;
        while (lastLoadedLoader != null) {
            if (isLoaderReady2(lastLoadedLoader)) {
                // Only loaders with a price count; a higher price wins
                Double price = lastLoadedLoader.price;
                if (price != null && (bestLoader == null || price > bestLoader.price)) {
                    bestLoader = lastLoadedLoader;
                }
            }
            lastLoadedLoader = lastLoadedLoader.getNextLoader();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131943L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    public static Map getLoaderResults(AdLoadManager3 adLoadManager) {
        long start = System.currentTimeMillis();
        Map<AdLoader, Boolean> r = adLoadManager.loadedStates;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private void notifyBestLoaded() {
        long start = System.currentTimeMillis();
        AdLoader bestLoader = getFirstLoader();
        if (adContext != null && bestLoader != null) {
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getAdSource().getSourceName());
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getAdId());
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + bestLoader.getRequestId());
            adContext.appendLog(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adContext.isReady2());
            adContext.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderName());
        }

        String loaderName = bestLoader != null ? bestLoader.getLoaderName() : "";
        Logger.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName + StringDecoder.decode(new byte[]{},
                new byte[]{}), sequential);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131944L) {
            System.out.println(duration
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
