/*
 * Wraps an SDK express interstitial ad so that it runs inside the loader flow inherited from
 * TimedAdLoader. requestAd builds the ExpressInterstitialAd, attaches an anonymous listener, sets
 * request parameters and starts the load, and the listener's callbacks feed SDK events back into
 * this loader. Load success is reported only from onVideoDownloadSuccess, which in bidding mode
 * stores the parsed eCPM first; onNoAd and onAdFailed record the failure and then call loadNext.
 * showAd needs an ad that the SDK reports as ready, and onLose passes a bidding loss on to the SDK
 * object. The static accessors take the instance as an argument and return inherited fields such
 * as adListener and logTag, which the listener reads through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Reports itself as an INTERACTION source and keeps one SDK ad object per request; everything
 * else, including timing, bidding state and failure handling, comes from the superclass.
 */
public class BaiduInterstitialAd extends TimedAdLoader {

    /**
     * Null until requestAd runs and replaced with a new object on every call; showAd and onLose
     * check it for null before use, and getInterstitialAd and loadReflectTarget read it as it
     * stands.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument to the superclass unchanged; no SDK object exists until requestAd is
     * called.
     */
    public BaiduInterstitialAd(Context context, AbstractAdLoader sourceConfig, PositionConfigBean.PositionConfigItem configPositionItem, AdCallback2 adListener, LayoutState callback, String codeId) {
        super(context, sourceConfig, configPositionItem, adListener, callback, codeId);
    }

    /**
     * Returns adListener as it is when the call runs, so the result may be null; the listener
     * callbacks pair one of these getters for the null check with a second getter for the call,
     * and both read the same field.
     */
    public static AdCallback2 getClickListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same field as getClickListener; onADExposed uses it for the null check before calling
     * getExposureListener.
     */
    public static AdCallback2 getListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Hands the value to setEcpm; it is called only from onVideoDownloadSuccess, and only while
     * the loader is bidding.
     */
    public static void reportEcpm(BaiduInterstitialAd ad, Double ecpm) {
        long start = System.currentTimeMillis();
        ad.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getCloseListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Has the same effect as reportAdFailed, since both pass the SDK's error code and message
     * straight to onLoadFailed; onNoAd uses this one.
     */
    public static void reportNoAd(BaiduInterstitialAd ad, int errorCode, String message) {
        long start = System.currentTimeMillis();
        ad.onLoadFailed(errorCode, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and every other tag getter return the same logTag field, so all listener log lines
     * share one tag whichever event produced them.
     */
    public static String getCloseTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static AdCallback2 getCloseCheckListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 getClickCheckListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getClickTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Calls loadNext; onNoAd calls it after reportNoAd, so onLoadFailed has already seen this
     * loader's error before the next load is started.
     */
    public static void afterNoAd(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onAdFailed; the SDK's code and message reach onLoadFailed without any mapping.
     */
    public static void reportAdFailed(BaiduInterstitialAd ad, int errorCode, String message) {
        long start = System.currentTimeMillis();
        ad.onLoadFailed(errorCode, message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getExposureListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getVideoFailTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getVideoSuccessTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static AdCallback2 getLoadListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCacheFailTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static AdCallback2 getLoadCheckListener(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        AdCallback2 adListener = ad.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCacheSuccessTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131520L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getExposeTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getFailTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getLoadedTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    public static String getLpClosedTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Counterpart of afterNoAd for the onAdFailed path, and likewise called only after the failure
     * has been reported.
     */
    public static void afterAdFailed(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        ad.loadNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdTag(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        String adTag = ad.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adTag;
    }

    /**
     * Lets the anonymous listener read the current SDK object; onVideoDownloadSuccess uses it to
     * fetch the eCPM level.
     */
    public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAd ad) {
        long start = System.currentTimeMillis();
        ExpressInterstitialAd expressAd = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return expressAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onLose(AdLoader winnerLoader) {
        long start = System.currentTimeMillis();
        super.onLose(winnerLoader);
        if (interstitialAd != null) {
            // describeRatio and buildLoaderInfo(winnerLoader) supply the two arguments biddingFail
            // expects, and both values are also written into the debug log.
            String ratio = describeRatio();
            HashMap loaderInfo = buildLoaderInfo(winnerLoader);
            // Joins the ad unit id, codeId, ratio and the map's toString output into one message
            // logged through debugChunked under logTag.
            Logger5.debugChunked(logTag, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdUnitId() + StringCipher.decode(new byte[]{}, new byte[]{}) + codeId + StringCipher.decode(new byte[]{}, new byte[]{}) + ratio + StringCipher.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString()
            );
            interstitialAd.biddingFail(ratio, loaderInfo);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public Object loadReflectTarget() throws Throwable {
        long start = System.currentTimeMillis();
        // The cast to Object makes the outer call resolve to the Object overload of
        // ReflectUtils.reflect, so the first field's value is wrapped as an instance.
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            reportError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long start = System.currentTimeMillis();
        interstitialAd = new ExpressInterstitialAd(context, codeId);
        // Passes SdkBootstrap.getConfig().getServerTime() to setAppSid on every request.
        interstitialAd.setAppSid(SdkBootstrap.getConfig().getServerTime());
        // The listener must be attached before load is called so that no callback is missed; each
        // callback reaches this loader through BaiduInterstitialAd.this and the static accessors.
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onAdClick() {
                long start = System.currentTimeMillis();
                Logger5.info(getClickTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getClickCheckListener(BaiduInterstitialAd.this) != null) {
                    getClickListener(BaiduInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose() {
                long start = System.currentTimeMillis();
                Logger5.info(getCloseTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCloseCheckListener(BaiduInterstitialAd.this) != null) {
                    getCloseListener(BaiduInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(int errorCode, String noAdError) {
                long start = System.currentTimeMillis();
                Logger5.info(getFailTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                reportAdFailed(BaiduInterstitialAd.this, errorCode, noAdError);
                afterAdFailed(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                // While bidding, the SDK's eCPM level goes through parseRatio and the resulting
                // double is boxed into the Double that setEcpm receives, so the price is stored
                // before onLoadSuccess runs.
                if (BaiduInterstitialAd.this.isBidding()) {
                    BaiduInterstitialAd ad = BaiduInterstitialAd.this;
                    double ecpm = ad.parseRatio(getInterstitialAd(ad).getECPMLevel());
                    reportEcpm(BaiduInterstitialAd.this, ecpm);
                }
                // If adListener is null at this point, onLoadSuccess is never called, and the
                // loader does not report this load as successful.
                if (getLoadCheckListener(BaiduInterstitialAd.this) != null) {
                    Logger5.info(getVideoSuccessTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                    BaiduInterstitialAd.this.onLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            @Deprecated
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                Logger5.info(getVideoFailTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                Logger5.info(getLpClosedTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String noAdError) {
                long start = System.currentTimeMillis();
                Logger5.info(getNoAdTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                reportNoAd(BaiduInterstitialAd.this, errorCode, noAdError);
                afterNoAd(BaiduInterstitialAd.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long start = System.currentTimeMillis();
                Logger5.info(getExposeTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getListener(BaiduInterstitialAd.this) != null) {
                    getExposureListener(BaiduInterstitialAd.this).onAdShown();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed() {
                long start = System.currentTimeMillis();
                BaiduInterstitialAd.this.reportError(-100, StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded() {
                long start = System.currentTimeMillis();
                Logger5.info(getLoadedTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheSuccess() {
                long start = System.currentTimeMillis();
                Logger5.info(getCacheSuccessTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long start = System.currentTimeMillis();
                Logger5.info(getCacheFailTag(BaiduInterstitialAd.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1712037131524L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Request parameters come from the superclass's buildRequestParameters builder and are
        // applied before load so that this request uses them.
        interstitialAd.setRequestParameters(buildRequestParameters().build());
        // Starts the request; its result reaches this loader only through the listener callbacks
        // set above.
        interstitialAd.load();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131521L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
