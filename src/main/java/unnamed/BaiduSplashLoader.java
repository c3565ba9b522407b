/*
 * Wraps one Baidu SplashAd in the framework's loader contract. requestAd builds request
 * parameters, creates the SplashAd with an anonymous SplashInteractionListener and starts loading;
 * that listener then turns SDK events into calls on the inherited adListener and on the
 * load-success, load-failure and eCPM hooks of TimedAdLoader. showAd draws the ad into the
 * container held by layoutState, and onAdPresent and onLose report a bidding win or loss back to
 * the SDK. The splashAd field is shared by all these paths and is assigned only in requestAd, so
 * requestAd has to run before showAd, onLose or loadReflectTarget can act on an ad. The public
 * static accessors let the inner listener reach instance fields, and most of them read the same
 * adListener or logTag field under different names.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * A class representing loader of Baidu splash ad
 */
public class BaiduSplashLoader extends TimedAdLoader {

    /**
     * Baidu splash ad object using to show ad
     */
    private SplashAd splashAd;

    /**
     * Constructor for Baidu Splash ad loader
     *
     * @param context     show ad context
     * @param adContext   ad context
     * @param positionCfg position config bean
     * @param delegate    ad delegate observer
     * @param adHandler   ad handler observer
     * @param codeId    ad unit id of loader
     */
    public BaiduSplashLoader(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem positionCfg,
                             AdCallback2 delegate, LayoutState adHandler, String codeId) {
        // All arguments go straight to TimedAdLoader. No SplashAd is created here, so splashAd
        // stays null until requestAd runs.
        super(context, adContext, positionCfg, delegate, adHandler, codeId);
    }

    /**
     * Reads a field of splashAd by reflection, then reads a field of that object, and returns the
     * second value; both field names come from decoded strings. Nothing here catches a reflection
     * failure, so it propagates through the declared Throwable, and splashAd must already hold the
     * ad built by requestAd.
     */
    @Override
    public Object loadReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object target = ReflectUtils.reflect((Object) ReflectUtils.reflect(splashAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // Elapsed milliseconds for this call. The check below prints them, followed by a decoded
        // suffix, only when they exceed the fixed constant; every method but the constructor
        // repeats this pattern.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    /**
     * Renders the splash into the view container that layoutState supplies.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null container is reported through the error log and markShowFailed, and the method
        // returns before splashAd.show is reached, so the SDK is never asked to draw without a
        // parent view.
        if (layoutState.getContainer() == null) {
            AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1712037131518L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // splashAd is not null-checked here, so requestAd must have created it before showAd is
        // called.
        splashAd.show(layoutState.getContainer());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the constant SPLASH whatever the loader's state, including before requestAd and
     * after destroyAd.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Runs the base cleanup first, then releases the SDK ad if one was created. The field is not
     * reset to null, so getSplashAd still returns the destroyed instance afterwards.
     */
    @Override
    public void destroyAd() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroyAd();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the request, creates the SplashAd with the application context and codeId, and calls
     * load. Results arrive later through the listener below: cache success leads to onLoadSuccess,
     * and failure leads to onLoadFailed followed by notifyLoadFailed.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Height and width are the current configuration's screen size in dp, not pixels. For
        // example, a 1080x2400 px screen at density 3.0 gives a width of 360 and a height of 800.
        // Three key-value extras built from decoded strings are added after the size.
        RequestParameters.Builder builder = buildRequestParameters()
                .setHeight(context.getResources().getConfiguration().screenHeightDp)
                .setWidth(context.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        (splashAd = new SplashAd(context.getApplicationContext(), codeId, builder.build(), new SplashInteractionListener() {
            // The loaded event does nothing beyond timing. Success is signalled only from
            // onAdCacheSuccess, so the framework hears about a ready ad only once its material is
            // cached.
            @Override
            public void onADLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Fires when the splash is on screen. It first notifies adListener through onAdShown,
            // then logs the unit id, position id and eCPM level, and reports a bidding win to the
            // SDK.
            @Override
            public void onAdPresent() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getLogTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdHandler and getAdCallback both return adListener, so this check guards the
                // same reference that onAdShown is called on.
                if (getAdHandler(BaiduSplashLoader.this) != null) {
                    BaiduSplashLoader.getAdCallback(BaiduSplashLoader.this).onAdShown();
                }
                // biddingSuccess is sent at presentation time, at the eCPM level the SDK itself
                // reports through getECPMLevel. The null check keeps both the log and the report
                // from running without an ad.
                if (BaiduSplashLoader.getSplashAd(BaiduSplashLoader.this) != null) {
                    AdLogger.debugChunked(BaiduSplashLoader.getPresentLogTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashLoader.this.getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashLoader.getPositionId(BaiduSplashLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduSplashLoader.getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                    BaiduSplashLoader.getSplashAd(BaiduSplashLoader.this).biddingSuccess(BaiduSplashLoader.getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the splash is forwarded as onAdClosed. getAdSink and getAdListener read the
            // same adListener field, so the null check covers the call.
            @Override
            public void onAdDismissed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getDismissLogTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdSink(BaiduSplashLoader.this) != null) {
                    BaiduSplashLoader.getAdListener(BaiduSplashLoader.this).onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A load failure first passes the SDK message s to onLoadFailed, then calls
            // notifyLoadFailed through notifyLoadEnd. Both steps run on every failure, and s is
            // also appended to the error log.
            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.error(getFailLogTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                BaiduSplashLoader.notifyLoadError(BaiduSplashLoader.this, s);
                BaiduSplashLoader.notifyLoadEnd(BaiduSplashLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A cache failure is only timed: it neither logs nor calls onLoadFailed, so this path
            // sends no failure signal to the loader.
            @Override
            public void onAdCacheFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // When the loader takes part in bidding, parseRatio turns the SDK's eCPM level string
            // into a double, and setEcpm stores it before onLoadSuccess runs. That way the price
            // is already in place when success is signalled.
            @Override
            public void onAdCacheSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getCachedLogTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isBidding()) {
                    double ecpm = parseRatio(BaiduSplashLoader.getSplashAd(BaiduSplashLoader.this).getECPMLevel());
                    BaiduSplashLoader.reportEcpm(BaiduSplashLoader.this, ecpm);
                }
                // Success is reported only when adListener is set. With a null listener,
                // onLoadSuccess is skipped even though the ad is cached.
                if (BaiduSplashLoader.getAdDelegate(BaiduSplashLoader.this) != null) {
                    BaiduSplashLoader.this.onLoadSuccess();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Clicks reach onAdClicked on adListener through getAdReceiver, after getAdTarget has
            // checked the same field for null.
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getClickLogTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getAdTarget(BaiduSplashLoader.this) != null) {
                    BaiduSplashLoader.getAdReceiver(BaiduSplashLoader.this).onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing the landing page is only logged; it is not forwarded to adListener.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                AdLogger.info(getCloseLogTag(BaiduSplashLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037131533L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        })).setAppSid(SdkBootstrap.getConfig().getServerTime());
        // splashAd is assigned inside the parenthesised expression before setAppSid and load run.
        // Listener callbacks that read the field through getSplashAd therefore see this instance.
        splashAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the base loss handling first. Then, if an ad exists, it tells the SDK the ad lost: the
     * price comes from describeRatio and the extra map from buildLoaderInfo for the winning
     * loader, and both are logged with the unit and position ids before biddingFail.
     */
    @Override
    public void onLose(AdLoader winAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onLose(winAdLoader);
        if (splashAd != null) {
            String biddingPrice = describeRatio();
            HashMap extraInfo = buildLoaderInfo(winAdLoader);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraInfo.toString());
            splashAd.biddingFail(biddingPrice,  extraInfo);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base check and returns the result of super.isValid unchanged.
     */
    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean valid = super.isValid();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * getAdListener, getAdCallback, getAdDelegate, getAdHandler, getAdNotifier, getAdTarget,
     * getAdReceiver and getAdSink each return the same adListener field. The listener calls them
     * through BaiduSplashLoader.this to reach that field.
     */
    public static AdCallback2 getAdListener(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Forwards the SDK error message to onLoadFailed. onAdFailed calls this before notifyLoadEnd,
     * so the message is recorded before the load-failed notification.
     */
    public static void notifyLoadError(BaiduSplashLoader baiduSplashLoader, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashLoader.onLoadFailed(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same adListener read as getAdListener; onAdPresent calls onAdShown on the value it returns.
     */
    public static AdCallback2 getAdCallback(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * getLogTag and the close, dismiss, click, cached, fail and present variants all return the
     * single logTag field, so every listener event logs under one tag.
     */
    public static String getLogTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseLogTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getDismissLogTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Stores the bidding price through setEcpm. The double from parseRatio is boxed to Double when
     * passed in.
     */
    public static void reportEcpm(BaiduSplashLoader baiduSplashLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashLoader.setEcpm(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickLogTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Same adListener read; onAdCacheSuccess uses it as the null check before onLoadSuccess.
     */
    public static AdCallback2 getAdDelegate(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getCachedLogTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns positionId for the presentation log in onAdPresent.
     */
    public static String getPositionId(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String id = baiduSplashLoader.positionId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Returns the current splashAd, which is null before requestAd and still the old instance
     * after destroyAd.
     */
    public static SplashAd getSplashAd(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        SplashAd ad = baiduSplashLoader.splashAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Same adListener read; onAdPresent uses it as the null check before onAdShown.
     */
    public static AdCallback2 getAdHandler(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 getAdNotifier(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Calls notifyLoadFailed, the second step of onAdFailed, after the message has gone to
     * onLoadFailed.
     */
    public static void notifyLoadEnd(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduSplashLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same adListener read; onAdClick uses it as the null check.
     */
    public static AdCallback2 getAdTarget(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onAdClick calls onAdClicked on the value it returns.
     */
    public static AdCallback2 getAdReceiver(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same adListener read; onAdDismissed uses it as the null check before onAdClosed.
     */
    public static AdCallback2 getAdSink(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = baiduSplashLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getFailLogTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPresentLogTag(BaiduSplashLoader baiduSplashLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduSplashLoader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037131518L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
