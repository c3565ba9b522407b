/*
 * Wraps the Kuaishou (KsAdSDK) full-screen video ad in the app's ad-loader framework, using the
 * listener and unit id inherited from KsRewardBiddingAd. requestAd waits for the SDK through
 * runWhenSdkReady and then loads; the load listener either stores the first returned ad and
 * reports success, or releases this object and reports failure. showAd then plays the stored ad in
 * portrait and forwards each playback event to the inherited adListener. The many static helpers
 * read or write this instance's fields, and the anonymous listeners reach the outer object through
 * them. getSettings reads an AdInfo out of the stored ad by reflection, so it only works after a
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adds the SDK ad object to the bidding base class; the adListener and codeId fields used
 * throughout are inherited, not declared here.
 */
public class FullScreenVideoAdImpl extends KsRewardBiddingAd {
    /**
     * Null until onFullScreenVideoAdLoad receives a non-empty list; showAd and getSettings both
     * depend on it being set.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument straight to the superclass; no state of this class is set here, so
     * fullScreenVideoAd starts as null.
     */
    public FullScreenVideoAdImpl(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem adConfInfo, AdCallback2 adCallback, LayoutState params, String adUnitId) {
        super(context, loader, adConfInfo, adCallback, params, adUnitId);
    }

    /**
     * Returns the inherited adListener; onPageDismiss calls it to report the impression after
     * checking the same field for null.
     */
    public static AdCallback2 getAdCallback(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        // Measures wall time around the field read and prints only when the span exceeds the fixed
        // threshold; the returned value never depends on this branch, and the same pattern recurs
        // in most methods below.
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the inherited codeId; onPageDismiss passes it as the first argument of its log call.
     */
    public static String getAdUnitId(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Calls the inherited release(); the load listener uses it when the SDK returns no usable ad,
     * before the failure is reported.
     */
    public static void releaseAd(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        instance.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Read of adListener that onVideoPlayStart uses as its null check before reporting the ad as
     * shown.
     */
    public static AdCallback2 getAdCallbackForPlay(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies codeId for the log call at the start of onFullScreenVideoAdLoad, which runs before
     * the list is checked.
     */
    public static String getAdUnitIdForLoad(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Stores the given ad on the instance and returns the same reference, so a caller can assign
     * and use it in one expression.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(FullScreenVideoAdImpl instance, KsFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        instance.fullScreenVideoAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Null check used by onVideoPlayEnd; because it reads the same field as
     * getAdCallbackForPlayEnd, a non-null result here guards that call.
     */
    public static AdCallback2 getAdCallbackForEnd(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null check for onSkippedVideo; the forwarding call then reads adListener again through
     * getAdCallbackForSkipped.
     */
    public static AdCallback2 getAdCallbackForSkip(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies codeId as the first argument of the log call in the load listener's onError.
     */
    public static String getAdUnitIdForError(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Returns adListener for onVideoPlayStart, which calls onAdShown on it once
     * getAdCallbackForPlay has returned non-null.
     */
    public static AdCallback2 getAdCallbackForStart(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies codeId as the first argument of the log call in onSkippedVideo.
     */
    public static String getAdUnitIdForSkip(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Returns adListener for onPageDismiss, which calls onAdClosed on it right after
     * onAdImpression.
     */
    public static AdCallback2 getAdCallbackForClose(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies codeId as the first argument of the log call in onVideoPlayStart.
     */
    public static String getAdUnitIdForStart(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Reports a load failure through the inherited onLoadFailed; used when the SDK returns a null
     * or empty list, or a list whose first entry is null.
     */
    public static void notifyEmptyLoadError(FullScreenVideoAdImpl instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for onVideoPlayEnd, which reports completion through onAdRendered.
     */
    public static AdCallback2 getAdCallbackForPlayEnd(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Despite its name this is the null check in onPageDismiss, not in onAdClicked; it reads the
     * same adListener field as every other getAdCallback helper.
     */
    public static AdCallback2 getAdCallbackForClick(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reports an SDK load error through onLoadFailed with the code and message already joined into
     * one string by onError.
     */
    public static void notifyLoadError(FullScreenVideoAdImpl instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, the same field every getAdCallback helper here reads.
     */
    public static AdCallback2 getAdCallbackForLoad(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Supplies codeId as the first argument of the log call in onVideoPlayEnd.
     */
    public static String getAdUnitIdForPlayEnd(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Defers the load through runWhenSdkReady rather than calling the SDK at once, so loading runs
     * through the superclass's readiness handling.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(this::loadFullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Issues one full-screen video request with the scene built by createSceneBuilder(); the
     * result comes back through exactly one of the listener callbacks below, and nothing is
     * returned here.
     */
    private void loadFullScreenAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // Logs the SDK error code and message under this unit's codeId before any cleanup.
                Logger5.error(getAdUnitIdForError(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}) + i + EncodedString.decode(new byte[]{}, new byte[]{}) + s);
                // release() runs before onLoadFailed, so the failure is reported only after this
                // object has been released.
                releaseAdOnError(FullScreenVideoAdImpl.this);
                // Joins the numeric code and message into one string; for example, code 40003 with
                // message "no fill" produces a message that begins with 40003 and ends with "no
                // fill".
                notifyLoadError(FullScreenVideoAdImpl.this, i + EncodedString.decode(new byte[]{}, new byte[]{}) + s);

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132211L) {
                    System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                Logger5.error(getAdUnitIdForLoad(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}));
                // Three cases count as an empty result: a null list, a list of size zero, or a
                // list whose first entry is null; all three take the release and failure path.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    releaseAd(FullScreenVideoAdImpl.this);
                    notifyEmptyLoadError(FullScreenVideoAdImpl.this, EncodedString.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept; any further entries in the list are ignored.
                    fullScreenVideoAd = list.get(0);
                    // Passes the ad's media extra info to the superclass's applyExtras before
                    // success is reported, so that data is applied by the time onLoadSuccess runs.
                    applyExtras(fullScreenVideoAd.getMediaExtraInfo());
                    // Success is reported only when adListener is set; with a null listener the ad
                    // is stored but onLoadSuccess is never called.
                    if (getAdCallbackForResult(FullScreenVideoAdImpl.this) != null) {
                        FullScreenVideoAdImpl.this.onLoadSuccess();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132211L) {
                    System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132211L) {
                    System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies codeId as the first argument of the log call in onAdClicked.
     */
    public static String getAdUnitIdForClick(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Supplies codeId as the first argument of the log call in onVideoPlayError.
     */
    public static String getAdUnitIdForPlayError(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        String unitId = instance.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return unitId;
    }

    /**
     * Returns adListener for onSkippedVideo, which forwards the skip to it.
     */
    public static AdCallback2 getAdCallbackForSkipped(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Null check in onFullScreenVideoAdLoad that decides whether onLoadSuccess is called.
     */
    public static AdCallback2 getAdCallbackForResult(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns the stored ad, which is null until a load has succeeded.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd ad = instance.fullScreenVideoAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Null check in onAdClicked; the click is forwarded only when this returns non-null.
     */
    public static AdCallback2 getAdCallbackForClickCheck(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener for onAdClicked to call onAdClicked on it.
     */
    public static AdCallback2 getAdCallbackForClickNotify(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        AdCallback2 callback = instance.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls release() for the onError path; it does the same as releaseAd.
     */
    public static void releaseAdOnError(FullScreenVideoAdImpl instance) {
        long startTime = System.currentTimeMillis();
        instance.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the framework this loader produces full-screen video ads.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    /**
     * Returns true whether or not an ad has loaded; the body does nothing beyond the timing check.
     */
    public boolean isCacheEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns true even before a load succeeds; showAd makes its own checks and does nothing when
     * no ad is stored.
     */
    @Override
    public boolean isReadyToShow() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Three preconditions: a stored ad, the SDK's isAdEnable() reporting it usable, and a
        // non-null activity; if any fails, no listener is attached and nothing is shown.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // Portrait playback
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // A fresh interaction listener is set on each call, so the most recent showAd call
            // decides how events are routed.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    Logger5.info(getAdUnitIdForClick(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}));
                    // The check and the call read the same adListener field through two helpers,
                    // so the forwarded call is guarded unless the field changes in between.
                    if (getAdCallbackForClickCheck(FullScreenVideoAdImpl.this) != null) {
                        getAdCallbackForClickNotify(FullScreenVideoAdImpl.this).onAdClicked();
                    }

                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132211L) {
                        System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    Logger5.info(getAdUnitId(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForClick(FullScreenVideoAdImpl.this) != null) {
                        getAdCallback(FullScreenVideoAdImpl.this).onAdImpression();
                        getAdCallbackForClose(FullScreenVideoAdImpl.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132211L) {
                        System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    Logger5.info(getAdUnitIdForSkip(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForSkip(FullScreenVideoAdImpl.this) != null) {
                        getAdCallbackForSkipped(FullScreenVideoAdImpl.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132211L) {
                        System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    Logger5.info(getAdUnitIdForPlayEnd(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForEnd(FullScreenVideoAdImpl.this) != null) {
                        getAdCallbackForPlayEnd(FullScreenVideoAdImpl.this).onAdRendered();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132211L) {
                        System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    long startTime = System.currentTimeMillis();
                    Logger5.info(getAdUnitIdForPlayError(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}) + i + EncodedString.decode(new byte[]{}, new byte[]{}) + i2);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132211L) {
                        System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    Logger5.info(getAdUnitIdForStart(FullScreenVideoAdImpl.this), EncodedString.decode(new byte[]{}, new byte[]{}));
                    if (getAdCallbackForPlay(FullScreenVideoAdImpl.this) != null) {
                        getAdCallbackForStart(FullScreenVideoAdImpl.this).onAdShown();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132211L) {
                        System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Show is called only after the listener is attached, so events raised at the start of
            // playback are not lost.
            fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getSettings() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal ad info field by reflection
        Class<?> fullScreenVideoAdClass = fullScreenVideoAd.getClass();
        // getDeclaredField looks only at fields declared on the ad's runtime class itself, not its
        // superclasses, so a field declared on a parent class raises NoSuchFieldException.
        Field adInfoField = fullScreenVideoAdClass.getDeclaredField(EncodedString.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access checks must be turned off before get() can read it.
        adInfoField.setAccessible(true);
        // The cast fails with ClassCastException if the field holds something other than an
        // AdInfo; a null field value is returned as null.
        AdInfo adInfo = (AdInfo) adInfoField.get(fullScreenVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed + EncodedString.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
