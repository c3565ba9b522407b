/*
 * Decides what happens to each ad loader by its price. The constructor builds one log prefix whose
 * mode segment comes from whichever AdConfigFlags strategy is on. onLoaderChanged checks a
 * non-null loader with isPriceAcceptable: an accepted loader only triggers loadNext, while a
 * rejected one also goes through saveLoader and activateLoader. The saveLoader and onLoaderRemoved
 * overrides skip the superclass for loaders that are finished and accepted. showAd, tryFallback
 * and isAvailable do nothing beyond timing, and the last two return false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 按价格判定决定加载器是否被使用、保存或移除的广告控制器
 */
public class AdLoadController extends AdLoadManager3 {


    /**
     * Runs after super(s), so the inherited adType and sourceName fields used in logPrefix can be
     * read here.
     */
    public AdLoadController(Settings2 s) {
        super(s);
        String firstAdNetworkId = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The flags are tested in order and the first true one picks kou; if none is set, kou
        // stays empty and the prefix has no mode segment.
        String kou = "";
        if (AdConfigFlags.isDefaultStrategy()) {
            kou = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfigFlags.isPriceCapMode()) {
            kou = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfigFlags.isAlternateStrategy()) {
            kou = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (AdConfigFlags.isReferencePriceMode()) {
            kou = StringDecoder.decode(new byte[]{},
                    new byte[]{});
            // Only reference-price mode replaces the leading id in the prefix.
            firstAdNetworkId = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Every log call in this class starts with logPrefix, so lines from different ad types,
        // labels, sources and modes can be told apart.
        logPrefix = firstAdNetworkId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                + StringDecoder.decode(new byte[]{},
                new byte[]{}) + s.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceName
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + kou + StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * loader是否加载完成
     * @param l loader
     * @return true当loader加载完成
     */
    private boolean isLoaded(AdLoader l) {
        long _stime = System.currentTimeMillis();
        // A null loader counts as not finished, and a loader counts as finished whether it became
        // ready or failed.
        boolean b = l != null && (l.isReady() || l.isFailed());
        long cost = System.currentTimeMillis() - _stime;
        // Every method here times itself this way and prints only when the elapsed milliseconds
        // exceed this constant.
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    /**
     * loader的ecpm是否在要求内
     * @param loader 待测试的loader
     * @return 是否使用这个loader
     */
    private boolean isPriceAcceptable(AdLoader loader) {
        long _stime = System.currentTimeMillis();
        // The loader must be non-null here; the callers in this class either null-check it first
        // or call isLoaded first, which short-circuits on null.
        double e = loader.getPrice();
        Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}) + e);
        // Cap mode is tested before reference mode, so if both flags are on, the cap rule decides.
        if (AdConfigFlags.isPriceCapMode()) {
            // A missing cap is treated as 0, so only a price of 0 or less passes. For example,
            // price 1.5 with cap 2.0 passes, but with no cap it fails.
            double t = AdConfigFlags.getPriceCap() != null ? AdConfigFlags.getPriceCap() : 0;
            Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + t);
            boolean b = e <= t;
            long cost = System.currentTimeMillis() - _stime;
            if (cost > 1712037131961L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        if (AdConfigFlags.isReferencePriceMode()) {
            Double _p = AdConfigFlags.getReferencePrice();
            Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + _p);
            // The comparison is strict and a missing reference rejects. For example, price 2.0
            // against reference 2.0 is rejected.
            boolean b = _p != null && e < _p;
            long cost = System.currentTimeMillis() - _stime;
            if (cost > 1712037131961L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return b;
        }
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With neither price mode on, every loader is rejected.
        return false;
    }

    @Override
    public void onLoaderChanged(AdLoader loader, AdLoader old) {
        long _stime = System.currentTimeMillis();
        if (loader != null) {
            // The price is read once here for the reference-mode log line below.
            double e = loader.getPrice();
            Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            //广告价格在判定要求内
            if (isPriceAcceptable(loader)) {
                if (AdConfigFlags.isPriceCapMode()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdConfigFlags.isReferencePriceMode()) {
                    logBuffer.append(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    Logger5.info(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + loader.getState()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + e + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                //加载后续广告
                loadNext(loader);
            } else {
                //不符合要求，加载后续广告并保存、启用当前加载器
                logBuffer.append(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // For a rejected loader, the saveLoader call reaches the override below. Its
                // isPriceAcceptable check fails again, so super.saveLoader stores the loader under
                // the inherited sourceId before it is activated.
                loadNext(loader);
                saveLoader(sourceId, loader);
                activateLoader(loader);
            }
        }
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void showAd(Activity activity, int adContainerId) {
        long _stime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void saveLoader(String sourceId, AdLoader loader) {
        long _stime = System.currentTimeMillis();
        Logger5.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // A finished, accepted loader is only logged and not stored. For example, a failed loader
        // priced 1.0 under cap 2.0 is skipped. A loader still loading is passed to the superclass
        // whatever its price, and so is a null one.
        if (isLoaded(loader) && isPriceAcceptable(loader)) {
            Logger5.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPrice() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - _stime;
            if (cost > 1712037131961L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.saveLoader(sourceId, loader);
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoaderRemoved(AdLoader loader) {
        long _stime = System.currentTimeMillis();
        Logger5.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Uses the same test as saveLoader: a finished, accepted loader stays, and any other
        // loader is removed through the superclass.
        if (isLoaded(loader) && isPriceAcceptable(loader)) {
            Logger5.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getStatus()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getPrice() + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long cost = System.currentTimeMillis() - _stime;
            if (cost > 1712037131961L) {
                System.out.println(cost
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.onLoaderRemoved(loader);
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public boolean tryFallback(AdLoader failure) {
        long _stime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns false.
        return false;
    }

    @Override
    public boolean isAvailable() {
        long _stime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - _stime;
        if (cost > 1712037131961L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
