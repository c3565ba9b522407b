/*
 * Adapts the Tencent unified interstitial SDK to the base ad loader. requestAd builds a
 * UnifiedInterstitialAD bound to the current activity and starts a full-screen load. An anonymous
 * listener turns SDK events into calls on the inherited adListener callback and on the base
 * load-success and load-failure hooks, and static helpers read this instance's fields for that
 * listener. setAdParams sends a loss notification back to the SDK, prepareAd sends a win
 * notification, and getBidData pulls the SDK's response JSON out by reflection. requestAd must run
 * first: showAd, prepareAd and setAdParams skip their work while no SDK object exists, but
 * getBidData reads through it directly.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Reads context, codeId, mediaId, positionId, higherPrice, logTag, adListener and loadSucceeded
 * directly; none of these is declared in this class.
 */
public class TencentInterstitialAd extends BaseAdActivityLoader {

    /**
     * Passes every argument unchanged to the base loader and creates no SDK object, so
     * interstitialAd stays null until requestAd runs.
     */
    public TencentInterstitialAd(Context context,
                                 AbstractAdLoader adListener,
                                 PositionConfigBean.PositionConfigItem positionConfig,
                                 AdCallback2 adCallback,
                                 LayoutState layoutState,
                                 String sdkType) {
        super(context, adListener, positionConfig, adCallback, layoutState, sdkType);
    }

    /**
     * Only requestAd assigns this field. The anonymous listeners read it through
     * getInterstitialAd, and the null checks in showAd, setAdParams, prepareAd and destroyAd cover
     * the time before the first request.
     */
    private UnifiedInterstitialAD interstitialAd;

    @Override
    public void requestAd() {
        // Start time for the elapsed check at the end of the method. The print runs only when the
        // elapsed milliseconds exceed the fixed constant, and the same start-and-compare pattern
        // wraps every method in this class.
        long l = System.currentTimeMillis();
    	/*获取当前所在的activity.*/
        if (getActivity() == null) {
            String msg = StringCodec.decode(new byte[]{}, new byte[]{});
            Logger5.info(logTag, msg);
            notifyLoadFailed();
            onLoadFailed(msg);

            // The toast appears only when the bootstrap singleton reports debug mode; otherwise
            // the failure is only logged.
            if (SdkBootstrap.getInstance().isDebugMode()) {
                Toast.makeText(context, StringCodec.decode(new byte[]{},
                        new byte[]{}) + getAdName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            long tmpL = System.currentTimeMillis() - l;
            if (tmpL > 1712037131750L) {
                System.out.println(tmpL + StringCodec.decode(new byte[]{},
                        new byte[]{}));
            }

            return;
        }

        // The listener is built before interstitialAd is assigned. Its callbacks still reach the
        // new object because they read the field through getInterstitialAd at the moment they run,
        // not when the listener is created.
        UnifiedInterstitialADListener interstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long l = System.currentTimeMillis();
                Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));

                // The price, eCPM level and extras are handed on, and the ready flag is set,
                // before onLoadSuccess. By the time success is signalled, all three are already in
                // place.
                reportPrice(getInterstitialAd(TencentInterstitialAd.this).getECPM(), getInterstitialAd(TencentInterstitialAd.this).getECPMLevel());
                applyExtras(getInterstitialAd(TencentInterstitialAd.this).getExtraInfo());
                setReady(TencentInterstitialAd.this, true);

                // onLoadSuccess is skipped entirely when the inherited adListener is null, but the
                // ready flag set just above stays true either way.
                if (getLoadedCheck(TencentInterstitialAd.this) != null) {
                    TencentInterstitialAd.this.onLoadSuccess();
                }
                // A fresh media listener is attached on every receive. Among its callbacks, only
                // onVideoComplete forwards anything to adListener; the rest only log.
                getInterstitialAd(TencentInterstitialAd.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoInit() {
                        long l = System.currentTimeMillis();
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long l = System.currentTimeMillis();
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long duration) {
                        long l = System.currentTimeMillis();
                        {
                            Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{})
                                    + duration);
                        }
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoStart() {
                        long l = System.currentTimeMillis();
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long l = System.currentTimeMillis();
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long l = System.currentTimeMillis();
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        // getVideoGuard and getVideoCallback both return the same adListener
                        // field. This is therefore a plain null check followed by onAdRendered on
                        // that object, raised when the video completes rather than when it starts.
                        if (getVideoGuard(TencentInterstitialAd.this) != null) {
                            getVideoCallback(TencentInterstitialAd.this).onAdRendered();
                        }
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        long l = System.currentTimeMillis();
                        // The error message and code are appended only when error is non-null;
                        // otherwise the log line carries the fixed prefix alone.
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{})
                                + (error != null ? StringCodec.decode(new byte[]{}, new byte[]{})
                                + error.getErrorMsg() + StringCodec.decode(new byte[]{}, new byte[]{})
                                + error.getErrorCode() : ""));
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long l = System.currentTimeMillis();
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long l = System.currentTimeMillis();
                        Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                        long tmpL = System.currentTimeMillis() - l;
                        if (tmpL > 1712037131750L) {
                            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAD(final AdError adError) {
                long l = System.currentTimeMillis();
                // On a no-fill, refreshUrl is called first with an empty string, 0 and 3, before
                // the failure is logged or reported.
                refreshUrl("", 0, 3);
                Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Failure is reported the same two ways as a missing activity in requestAd. The
                // static onLoadFailed calls notifyLoadFailed, then reportFailure calls
                // onLoadFailed with the code and message joined by a fixed separator: code 5004
                // with message "no fill" gives "5004", the separator, then "no fill".
                onLoadFailed(TencentInterstitialAd.this);
                reportFailure(TencentInterstitialAd.this, adError.getErrorCode() + StringCodec.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long l = System.currentTimeMillis();
                Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded as onAdShown. As with every forward in this listener, the
                // null check and the call both go through the one adListener field.
                if (getExposureCheck(TencentInterstitialAd.this) != null) {
                    getExposureCallback(TencentInterstitialAd.this).onAdShown();
                }
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long l = System.currentTimeMillis();
                Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                // Clicks are forwarded as onAdClicked, and nothing happens when adListener is
                // null.
                if (getClickedCheck(TencentInterstitialAd.this) != null) {
                    getClickedCallback(TencentInterstitialAd.this).onAdClicked();
                }
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                // Leaving the application triggers no work beyond the elapsed check, and the same
                // holds for onRenderSuccess and onRenderFail below.
                long l = System.currentTimeMillis();
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long l = System.currentTimeMillis();
                // Opening only logs; adListener hears about the ad being shown from onADExposure
                // instead.
                Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long l = System.currentTimeMillis();
                Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                // On close, adListener receives onAdImpression and then onAdClosed, in that order
                // and both only when it is set. The impression is thus reported at close time
                // rather than at exposure.
                if (getClosedAdListener(TencentInterstitialAd.this) != null) {
                    getCloseHandler(TencentInterstitialAd.this).onAdImpression();
                    getClosedCallback(TencentInterstitialAd.this).onAdClosed();
                }
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long l = System.currentTimeMillis();
                // Caching only logs; the ready flag was already set in onADReceive.
                Logger5.info(null, StringCodec.decode(new byte[]{}, new byte[]{}));
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long l = System.currentTimeMillis();
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long l = System.currentTimeMillis();
                long tmpL = System.currentTimeMillis() - l;
                if (tmpL > 1712037131750L) {
                    System.out.println(tmpL + StringCodec.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        };

        // The activity is fetched again here; the early return above means it was non-null at the
        // start of this call.
        Activity activity = getActivity();
        /* 创建插屏广告实例*/
        if (TextUtils.isEmpty(mediaId)) {
            // When mediaId is null or empty, the three-argument constructor is used. Otherwise the
            // five-argument one gets null in the fourth position and mediaId last. Either way the
            // result replaces any earlier SDK object held in the field, and the full-screen load
            // is started on it.
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, interstitialADListener, null, mediaId);
        }
        /* 加载全屏广告*/
        interstitialAd.loadFullScreenAD();
        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void setAdParams(String lDamAdName, int iDamBidPrice) {
        long l = System.currentTimeMillis();
        // Handles a lost auction. When an SDK object exists, the method logs the source type,
        // position, given name and price, then calls sendLossNotification with the price, a fixed
        // second argument of 1 and the name. With no SDK object it does nothing.
        if (interstitialAd != null) {
            Logger5.debugChunked(logTag, StringCodec.decode(new byte[]{},
                    new byte[]{}) + getAdSource().getSourceType() + StringCodec.decode(new byte[]{},
                    new byte[]{}) + positionId + StringCodec.decode(new byte[]{},
                    new byte[]{}) + lDamAdName + StringCodec.decode(new byte[]{},
                    new byte[]{}) + iDamBidPrice);
            interstitialAd.sendLossNotification(iDamBidPrice, 1, lDamAdName);
        }

        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally, so this loader always reports that it supports bidding.
     */
    public boolean isSupportBidding() {
        long l = System.currentTimeMillis();
        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true without looking at interstitialAd or the loaded flag; readiness is tracked
     * separately through loadSucceeded, set in onADReceive.
     */
    public boolean canShowAd() {
        long l = System.currentTimeMillis();
        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long l = System.currentTimeMillis();
        // Before any requestAd nothing is shown, so no exposure, click or close callback can
        // follow.
        if (interstitialAd != null) {
            interstitialAd.showFullScreenAD(activity);
        }
        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public void destroyAd() {
        long l = System.currentTimeMillis();
        // The base cleanup runs first, then the SDK object is destroyed when one exists.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Object getBidData() throws Throwable {
        long l = System.currentTimeMillis();
        // The bid data is exactly the JSON that getExtraJson pulls out of the SDK, and any
        // reflection failure propagates as the declared Throwable.
        JSONObject extraJson = getExtraJson();
        final long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public void prepareAd() {
        long l = System.currentTimeMillis();
        // Sends a win notification carrying the inherited higherPrice; nothing is sent when no SDK
        // object exists yet.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(higherPrice);
        }
        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    // Reads a JSONObject out of the SDK's internal fields by reflection.
    public JSONObject getExtraJson() throws Throwable {
        long l = System.currentTimeMillis();
        // The first field is looked up on the class two levels above the SDK object's runtime
        // class, because getSuperclass is called twice. If interstitialAd is still null, the
        // getClass call here throws a NullPointerException before any field is read.
        Object baseADListener = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        // Each following step reads a named field from the runtime class of the object found by
        // the previous step, so the walk depends on the SDK's internal layout at every level. A
        // null at any level throws a NullPointerException at the next getClass call.
        Object adListener = ReflectUtils2.getFieldValue(baseADListener, baseADListener.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        Object interstitialUnifiedADData2 = ReflectUtils2.getFieldValue(adListener, adListener.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        Object unifiedInterstitialADDataWrapper = ReflectUtils2.getFieldValue(interstitialUnifiedADData2, interstitialUnifiedADData2.getClass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the wrapper's superclass and cast to JSONObject. A value of
        // another type fails with ClassCastException, while a null value is returned as null.
        JSONObject rspJson = (JSONObject) ReflectUtils2.getFieldValue(unifiedInterstitialADDataWrapper, unifiedInterstitialADDataWrapper.getClass().getSuperclass(), StringCodec.decode(new byte[]{}, new byte[]{}));
        long tmpL = System.currentTimeMillis() - l;
        if (tmpL > 1712037131750L) {
            System.out.println(tmpL + StringCodec.decode(new byte[]{},
                    new byte[]{}));
        }
        return rspJson;
    }

    /**
     * Static bridge used by onNoAD; it forwards the combined code-and-message text to the
     * instance's onLoadFailed(String).
     */
    public static void reportFailure(TencentInterstitialAd ad, String message) {
        long startTime = System.currentTimeMillis();
        ad.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the inherited adListener field as it stands at call time. It and the ten other
     * static callback getters below all read that same field, so a null check through one name and
     * a call through another always target one object.
     */
    public static AdCallback2 getLoadedCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdCallback2 getVideoCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdCallback2 getClosedAdListener(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131751L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdCallback2 getClosedCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131751L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Serves as the null check ahead of getClickedCallback in onADClicked.
     */
    public static AdCallback2 getClickedCheck(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131751L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdCallback2 getClickedCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131751L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Static bridge that calls the no-argument notifyLoadFailed; onNoAD runs it before
     * reportFailure.
     */
    public static void onLoadFailed(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Writes the inherited loadSucceeded flag and returns the value passed in, so setReady(ad,
     * true) returns true; onADReceive ignores the result.
     */
    public static boolean setReady(TencentInterstitialAd ad, boolean ready) {
        long startTime = System.currentTimeMillis();
        ad.loadSucceeded = ready;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return ready;
    }

    public static AdCallback2 getExposureCallback(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131751L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    public static AdCallback2 getCloseHandler(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131751L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Serves as the null check ahead of getExposureCallback in onADExposure.
     */
    public static AdCallback2 getExposureCheck(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131751L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Serves as the null check ahead of getVideoCallback in onVideoComplete.
     */
    public static AdCallback2 getVideoGuard(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Guards onLoadSuccess in onADReceive, so a null adListener suppresses the success signal but
     * not the ready flag.
     */
    public static AdCallback2 getLoadedCheck(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = ad.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return callback;
    }

    /**
     * Returns the current SDK object, null before the first requestAd. This lets the listeners,
     * built before the field is assigned, reach the object constructed in requestAd.
     */
    public static UnifiedInterstitialAD getInterstitialAd(TencentInterstitialAd ad) {
        long startTime = System.currentTimeMillis();
        UnifiedInterstitialAD interstitial = ad.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131750L) {
            System.out.println(elapsed + StringCodec.decode(new byte[]{}, new byte[]{}));
        }

        return interstitial;
    }
}
