package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * 广告加载管理器：遍历加载链并分发加载结果。
 */
public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {
    private static final int MAX_CHAIN_LENGTH = 25;
    public boolean bidMode;
    public AdLoader currentLoader;
    public boolean paused;
    private AdLoader pendingLoader;
    private LoadStarter loadStarter;
    private AdLoader lastLoader;
    public AdLoaderChain parentChain;
    public boolean autoLoad;
    public boolean enabled;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<AdLoader, Boolean> loadedStates = new HashMap<>();

    @Override
    public void onLoadStart() {
        long startTime = System.currentTimeMillis();
        loadStarter.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public AdLoaderChain getParentChain() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain parentChain = this.parentChain;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131944L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return parentChain;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void onAdLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Logger5.infoWithFile(logTag,
                String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId,
                        Integer.valueOf(loader.l1i1li1lI()), loader.lllIIiI1I, loader.iilIl1i(), loader.iIiIi().Illi1ili()),
                sequential);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.iilIl1i())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.II1lIi())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (alternateDispatch) {
            dispatchLoaderAlternate(loader);
        } else {
            dispatchLoader(loader);
        }
        if (!bidMode || enabled) {
            checkLoadProgress();
        }
        afterLoaderDispatched(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public boolean isChainReady2() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.headLoader;
        int limit = 25;
        while (loader != null && limit > 0) {
            Boolean resolved = loadedStates.get(loader);
            boolean hasPassed = loader.llll11() && Boolean.TRUE.equals(resolved);
            if (!loader.iilIIiil && !hasPassed) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            --limit;
            loader = loader.lIIi1();
        }
        if (limit == 0 && Logger5.isEnabled()) {
            Logger5.debugThrowable(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1712037131943L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    public void dispatchLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (isHeadEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else if (this.pendingLoader != null && loader == this.pendingLoader) {
            if (paused) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                // 暂停中时先保存已加载完成的加载器
                if (loader.Ilil() && loader.llll11() && loader.iIIiIIli) {
                    loaders.add(loader);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            if (loader.Ilil() && loader.llll11()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loader.iIIiIIli) {
                    this.onLoaderRemoved(loader);
                    this.onLoaderChanged(loader, currentLoader);
                    AdLoader head = getFirstLoader();
                    String headStr = "";
                    if (head != null) {
                        headStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + head.Iiii1II1() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + head.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + head.III1ilil1() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + headStr, sequential);
                    Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);

                    tryFallback(head);

                    AdLoader afterHead = getFirstLoader();
                    String afterHeadStr = "";
                    if (afterHead != null) {
                        afterHeadStr = StringDecoder.decode(new byte[]{}, new byte[]{}) + afterHead.Iiii1II1() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + afterHead.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterHead.III1ilil1() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + afterHeadStr, sequential);

                    TaskExecutor.execute(() -> {
                        reportAdLoaded();
                    });

                    this.autoLoad = true;
                    if (this.adContext != null) {
                        this.adContext.storeInCache(sourceId);
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.iilIl1i());
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.pendingLoader.iilIl1i(), sequential);
                    finishLoading(this.pendingLoader);
                }
            }
        }
        if (this.lastLoader != null && loader == this.lastLoader) {
            if (loader.iIIiIIli) {
                mainHandler.removeCallbacksAndMessages(null);
                saveLoader(sourceId, loader);
                this.lastLoader = null;
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            } else {
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (bidMode) {
            if (loader.llll11() && loader.liIlI() && !loader.iilIIiil) {
                long uptime = SystemClock.uptimeMillis();
                loader.liIil1I().illl1lil1I(uptime);
                if (loader.llll11()) {
                    loader.liIil1I().ili11liii(uptime);
                }
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                EventReporter3.reportEventSync(loader.liIil1I(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.infoWithFile(logTag, this.placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }
            if (enabled) {
                tryRequestNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (isLoaderReady2(loader)) {
            if (loader.iIIiIIli) {
                onLoaderRemoved(loader);
            }
            AdLoader bestLoader = findBestLoader();
            if (bestLoader != null) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(bestLoader, false);
                activateLoader(bestLoader);
            }
            if (hasNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;
                    Logger5.infoWithFile(logTag, placementId + bestLoader.iilIl1i() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + bestLoader.iIiIi().Illi1ili(), sequential);
                }
                loadAdsAsync();
            } else {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (hasNoCycle() && hasAdLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            loadAdsAsync();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (canStartLoad()) {
            mainHandler.removeCallbacksAndMessages(null);
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            clearLoaders(true);
            onLoadStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
