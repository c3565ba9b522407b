package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {
    private static final int LOAD_LIMIT = 25;
    public boolean bidMode;
    public AdLoader currentLoader;
    public boolean paused;
    private boolean fallbackTriggered;
    public AdLoaderChain host;
    private boolean chained;
    private AdLoader pendingLoader;
    public boolean autoLoad;
    public boolean enabled;
    public boolean closed2;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdLoader lastLoader;
    private void loadAndShow() {
        long f = System.currentTimeMillis();
        if (autoLoad) {
            if (currentLoader != null) {
                AdLoader first = getFirstLoader();
                if (first != null && first == currentLoader) {
                    long end = System.currentTimeMillis();
                    long diff = end - f;
                    if (diff > 1712037131944L) {
                        System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (currentLoader.getOwnerChain() != null) {
                    currentLoader.getOwnerChain().saveLoader(sourceId, currentLoader);
                    if (currentLoader.getAdContext() != null) {
                        currentLoader.getAdContext().storeInCache(sourceId);
                    }
                }
            }
            long end = System.currentTimeMillis();
            long diff = end - f;
            if (diff > 1712037131944L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!bidMode && !paused && !hasNoCycle()) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            long end = System.currentTimeMillis();
            long diff = end - f;
            if (diff > 1712037131944L) {
                System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader loader = fallbackTriggered ? null : findBestLoader();
        if (loader == null) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
        }
        boolean tryHost = false;
        AdLoader hostLoader = null;
        if (!enabled) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            if (loader != null && this.host != null) {
                AdLoaderPair info = this.host.getAdInfo();
                AdLoader primary = info.primary;
                AdLoader secondary = info.secondary;
                double bestEcpm = loader.getPrice();
                if (primary != null) {
                    double primaryEcpm = primary.getPrice();
                    Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + primary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryEcpm);
                    if (bestEcpm >= primaryEcpm) {
                        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        tryHost = true;
                        hostLoader = primary;
                    } else if (!primary.finished) {
                        if (secondary == null) {
                            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            tryHost = true;
                        } else {
                            double secondaryEcpm = secondary.getPrice();
                            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm);
                            if (bestEcpm >= secondaryEcpm) {
                                Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                tryHost = true;
                                hostLoader = secondary;
                            }
                        }
                    }
                } else {
                    if (secondary != null) {
                        double secondaryEcpm = secondary.getPrice();
                        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondary.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryEcpm);
                        if (bestEcpm >= secondaryEcpm) {
                            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            tryHost = true;
                            hostLoader = secondary;
                        }
                    }
                }
            }
            if (!tryHost) {
                long end = System.currentTimeMillis();
                long diff = end - f;
                if (diff > 1712037131944L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (loader != null) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            boolean readyShow = !adContext.isSlotBusy();
            boolean hasBidding = adContext.isSlotBusy();
            Double limit = adContext.getBidLimitEcpm();
            if (hasBidding) {
                if (limit != null && loader.getEcpm() < limit) {
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getBidLimitEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    AdLoader node = loader;
                    while (node != null){
                        if(node.isLoaded()){
                            if(node.isBidding()){
                                node.attachBidder(loader);
                            }
                            else {
                                if(node.cached){
                                    if(node.finished){
                                        node.attachBidder(loader);
                                    }
                                }
                            }
                        }
                        node = node.getNext();
                    }
                    clearLoaders(false);
                    filled = true;
                    chained = false;
                    if(currentLoader != null){
                        AdLoaderChain del = currentLoader.getOwnerChain();
                        if(del != null){
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            del.detachLoader(currentLoader, false);
                        }
                        activateLoader(currentLoader);
                    }
                } else {
                    readyShow = true;
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getBidLimitEcpm(), sequential);
                }
            }
            if (readyShow) {
                if (!tryHost && (!enabled || !closed2)) {
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getEcpm(), sequential);
                    if(loader.getEcpm() >= currentLoader.getEcpm()){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        AdLoader nextLoader = findNextBestLoader(loader);
                        loader.setNext(nextLoader != null && (nextLoader.getEcpm() > currentLoader.getEcpm()) ? nextLoader : currentLoader
                        );
                        if(loader.isLoaded()) {
                            if (loader.isBidding()) {
                                chained = true;
                            }
                        }
                        activateLoader(loader);
                    } else {
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        filled = true;
                        if(adContext.isSlotBusy() && adContext.getBidLimitEcpm() != null && loader.getPrice() >= adContext.getBidLimitEcpm()){
                            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adContext.getBidLimitEcpm(), sequential);
                            logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            detachLoader(loader, false);
                            loader.setNext(null);
                            if(loader.isBidding()){
                                if(!loader.finished){
                                    autoLoad = true;
                                    lastLoader = loader;
                                    mainHandler.postDelayed(() -> beginLoading(loader), expireTime);
                                    ((BiddingAdLoader) loader).notifyFinish();
                                }
                            } else {
                                if(loader.finished){
                                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                                    saveLoader(sourceId, loader);
                                    onLoaderRemoved(loader);
                                }
                            }
                        }
                        if(currentLoader != null){
                            AdLoaderChain del = currentLoader.getOwnerChain();
                            if(del != null){
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                del.detachLoader(currentLoader, false);
                            }
                        }
                        activateLoader(currentLoader);
                    }
                } else {
                    if(tryHost){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    }
                    if(enabled && closed2){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    }
                    AdLoader adLoader = findNextBestLoader(loader);
                    loader.setNext(hostLoader != null && hostLoader.cached && hostLoader.finished
                            && !(adLoader != null && !(hostLoader.getEcpm() > adLoader.getEcpm())) ? hostLoader : adLoader
                    );
                    if(loader.isLoaded() && loader.isBidding()) {
                        chained = true;
                    }
                    activateLoader(loader);
                }
            }
        }
        else {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            if(closed2){
                requestAd();
                long end = System.currentTimeMillis();
                long diff = end - f;
                if (diff > 1712037131944L) {
                    System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType, sequential);
            filled = true;
            if(currentLoader != null){
                AdLoaderChain del = currentLoader.getOwnerChain();
                if(del != null){
                    logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    del.detachLoader(currentLoader, false);
                }
            }
            activateLoader(currentLoader);
        }
        finishLoading();
        if (chained) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            AdLoader next = getActiveLoader();
            if(next == null){
                if(!filled){
                    Logger5.warn(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                next.start();
            }
            if(next instanceof BiddingAdLoader){ // 只针对竞价
                if (next.isLoaded() &&  next.isBidding()) {
                    if(!next.finished){
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        pendingLoader = next;
                        autoLoad = true;
                        mainHandler.postDelayed(() -> handleTimeout(), expireTime);
                        ((BiddingAdLoader) pendingLoader).notifyFinish();
                        pendingLoader.timer.recordTime(SystemClock.uptimeMillis());
                        long end = System.currentTimeMillis();
                        long diff = end - f;
                        if (diff > 1712037131944L) {
                            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            }
        }
        AdLoader first = getFirstLoader();
        if (first != null) {
            if (first.isLoaded() || first.isStarted()) {
                onLoaderChanged(first, currentLoader);
            }
            first.start();
        }
        onBidComplete();
        String word = first != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + first.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + word, sequential);
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
        tryFallback(first);
        AdLoader addLoader = getFirstLoader();
        String words = addLoader != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + addLoader.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + addLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + addLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{})) : "";
        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + words, sequential);
        TaskExecutor3.post(() -> notifyBestLoaded());

        // 开启自动加载广告开关
        autoLoad = true;
        if (adContext != null) {
            adContext.storeInCache(sourceId);
        }
        long end = System.currentTimeMillis();
        long diff = end - f;
        if (diff > 1712037131944L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
