package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载管理类
 */
public abstract class AdLoadManager3 extends AdLoaderChain implements Observer {

    private static final int LOAD_LIMIT = 25;

    public boolean bidMode;
    public boolean autoLoad; // 自拉模式
    public boolean enabled;
    public boolean closed2;

    // 加载状态
    private boolean chained;
    public AdLoader currentLoader;  // 当前Loader
    private AdLoader pendingLoader;
    private double bestPrice = -1.0;           // 小于 0 表示未设置

    private void runLoadCycle() {
        long dropHead = System.currentTimeMillis();
        // 自拉模式
        if (autoLoad) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (getAdContext() != null) {
                getAdContext().startAutoLoad(sourceId);
            }
            long dropTail = System.currentTimeMillis() - dropHead;
            if (dropTail > 1712037131944L) {
                System.out.println(dropTail + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!bidMode && !hasNoCycle()) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            long dropTailColor = System.currentTimeMillis() - dropHead;
            if (dropTailColor > 1712037131944L) {
                System.out.println(dropTailColor + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader bestLoader = findBestLoader();
        AdLoader bestLoader2 = findBestLoader2();
        if (bestLoader2 == null) {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader2.getAdSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader2.getPrice());
        }
        boolean hasBest2 = false;
        boolean hasBest = false;
//        如果 bestPrice 已设置（>= 0.0），且 bestLoader2 的价格不低于它，就使用 bestLoader2
        if (!enabled) {
            Logger5.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (bestPrice >= 0.0 && bestLoader2 != null) {
                double p2 = bestLoader2.getPrice();
                if (p2 >= bestPrice) {
                    Logger5.info(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + p2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestPrice
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hasBest2 = true;
                }
            }
            if (!hasBest2) {
                Logger5.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long dropTailBackground = System.currentTimeMillis() - dropHead;
                if (dropTailBackground > 1712037131944L) {
                    System.out.println(dropTailBackground + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else if (bestLoader != null && !closed2
                && currentLoader.getBidPrice() > bestLoader.getPrice()) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    currentLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            hasBest = true;
        } else if (bestLoader == null) {
            Logger5.debugChunked(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (hasBest) {
            Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + currentLoader.getBidPrice() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + bestLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
            filled = true;
            AdLoaderChain p3 = currentLoader.getOwnerChain();
            if (p3 != null) {
                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                p3.detachLoader(currentLoader, false);
            }
            activateLoader(currentLoader);
        } else if (hasBest2) {
            if (bestLoader2.isReady() && bestLoader2.isLoaded()) {
                chained = true;
            }
            activateLoader(bestLoader2);
        } else {
            if (!isChainReady2() && !bidMode) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                long dropTailChange = System.currentTimeMillis() - dropHead;
                if (dropTailChange > 1712037131944L) {
                    System.out.println(dropTailChange + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            if (bestLoader2 != null) {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                if (!enabled || !closed2) {
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            bestLoader2.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            currentLoader.getPrice(), sequential);
                    if (bestLoader2.getPrice() >= currentLoader.getPrice()) {
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        if (bestLoader2.isReady() && bestLoader2.isLoaded()) {
                            chained = true;
                        }
                        activateLoader(bestLoader2);
                    } else {
                        Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                        filled = true;
                        if (currentLoader != null) {
                            AdLoaderChain helper = currentLoader.getOwnerChain();
                            if (helper != null) {
                                logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                helper.detachLoader(currentLoader, false);
                            }
                        }
                        activateLoader(currentLoader);
                    }
                } else {
                    Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}), sequential);
                    if (bestLoader2.isReady() && bestLoader2.isLoaded()) {
                        chained = true;
                    }
                    activateLoader(bestLoader2);
                }
            } else {
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{}),
                        sequential);
                if (closed2) {
                    requestAd();
                    long dropTailLabel = System.currentTimeMillis() - dropHead;
                    if (dropTailLabel > 1712037131944L) {
                        System.out.println(dropTailLabel + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger5.infoWithFile(logTag, placementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adType, sequential);
                filled = true;
                if (currentLoader != null) {
                    AdLoaderChain helper = currentLoader.getOwnerChain();
                    if (helper != null) {
                        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        helper.detachLoader(currentLoader, false);
                    }
                }
                activateLoader(currentLoader);
            }
        }
        if (chained) {
            filled = findBestLoader2() != null;
            AdLoader activeLoader = getActiveLoader();
            if (activeLoader instanceof BiddingAdLoader && activeLoader.isReady()) {
                if (activeLoader.isLoaded()) {
                    pendingLoader = activeLoader;
                }
            }
        }
        startLoading();
        long dropTailCurrency = System.currentTimeMillis() - dropHead;
        if (dropTailCurrency > 1712037131944L) {
            System.out.println(dropTailCurrency + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
