/*
 * Wraps one Ks SDK interstitial ad behind the parent bidding-ad class. requestAd defers to loadAd,
 * whose listener keeps the first returned ad, builds an interaction listener that forwards click,
 * show, dismiss and skip events to the inherited adListener, and reports success or failure to the
 * parent. showAd then plays the stored ad in a given Activity with that listener and a sound
 * setting from the position config, and getSettings reads the first AdInfo out of the loaded ad by
 * reflection. The ksInterstitialAd and interactionListener fields carry state from the load
 * callback to these later calls, so both only have an ad to work with after a successful load.
 * Every method apart from the constructor times its own body and prints the elapsed milliseconds
 * only when they pass a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Interstitial placement built on KsRewardBiddingAd; it relies on the inherited adListener, logTag
 * and positionItem fields and on the parent's onLoadSuccess, onLoadFailed, release and
 * applyExtras.
 */
public class KsInterstitialAdWrapper extends KsRewardBiddingAd {
    /**
     * Created in the load callback and kept here so showAd can attach the same instance again just
     * before playing; null until a load succeeds.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * First ad from the latest successful load; null until then, and while it is null showAd
     * returns without doing anything and getSettings throws.
     */
    private KsInterstitialAd ksInterstitialAd;

    /**
     * Passes every argument straight to the parent; this class sets none of its own state until a
     * load callback runs.
     */
    public KsInterstitialAdWrapper(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem configItem, AdCallback2 callback, LayoutState layoutState, String tag) {
        super(context, loader, configItem, callback, layoutState, tag);
    }

    /**
     * Sends one interstitial request built from the parent's scene builder. Results arrive later
     * through the listener below, so this method returns before any ad is stored.
     */
    private void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The anonymous listener reaches wrapper state only through the static accessors at the
        // end of the class, never through the fields directly.
        KsAdSDK.getLoadManager().loadInterstitialAd(createSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            // SDK error path: logs code and message, releases the wrapper, then reports the
            // failure.
            @Override
            public void onError(int i, String str) {
                // Start time for this callback; the difference computed below is printed only if
                // it passes the fixed limit.
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger5.error(getErrorTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // release runs before onLoadFailed, so anything reacting to the failure report
                // sees the wrapper already released.
                clearSession(KsInterstitialAdWrapper.this);
                // The failure text is the SDK error code, a decoded separator, then the SDK
                // message, all joined into one string for onLoadFailed.
                notifyLoadFailure(KsInterstitialAdWrapper.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long j = System.currentTimeMillis() - currentTimeMillis2;
                if (j > 1712037132215L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Success path of the request; the SDK may pass a null or empty list, which is treated
            // as a failure rather than a load.
            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger5.info(getLoadTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // Null and empty lists take the same branch: release, then onLoadFailed with a
                // fixed decoded message, and no ad or listener is stored.
                if (list == null || list.size() == 0) {
                    resetState(KsInterstitialAdWrapper.this);
                    reportLoadFailure(KsInterstitialAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long j = System.currentTimeMillis() - currentTimeMillis2;
                    if (j > 1712037132215L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first ad in the list is kept and the rest are ignored. This store has
                // to come before the getKsAd calls below, which read the same field.
                KsInterstitialAdWrapper.setKsAd(KsInterstitialAdWrapper.this, list.get(0));
                // The ad's media extra info goes to the parent's applyExtras before any listener
                // is set, so it is applied whether or not adListener is present.
                applyExtras(KsInterstitialAdWrapper.getKsAd(KsInterstitialAdWrapper.this).getMediaExtraInfo());
                // A single listener instance handles every playback event; it is stored on the
                // wrapper first and attached to the ad a few lines later.
                KsInterstitialAdWrapper.setInteractionListener(KsInterstitialAdWrapper.this, new KsInterstitialAd.AdInteractionListener() {
                    // Click event: logged, then forwarded to adListener.onAdClicked.
                    @Override
                    public void onAdClicked() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getClickTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // getClickCheckCallback and getClickCallback both return adListener, so
                        // this test is only a null check on the listener before the click is
                        // forwarded.
                        if (getClickCheckCallback(KsInterstitialAdWrapper.this) != null) {
                            getClickCallback(KsInterstitialAdWrapper.this).onAdClicked();
                        }
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Close event: only logged. The close reported to adListener comes from
                    // onPageDismiss instead.
                    @Override
                    public void onAdClosed() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getCloseTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Show event: logged, then forwarded to adListener.onAdShown when a listener
                    // is set.
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getShowTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getShowCheckCallback(KsInterstitialAdWrapper.this) != null) {
                            getShowCallback(KsInterstitialAdWrapper.this).onAdShown();
                        }
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Page dismissal is the event mapped to adListener.onAdClosed.
                    @Override
                    public void onPageDismiss() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getDismissTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Same null check on adListener as the click and show handlers, through
                        // the dismiss accessors.
                        if (getDismissCheckCallback(KsInterstitialAdWrapper.this) != null) {
                            getDismissCallback(KsInterstitialAdWrapper.this).onAdClosed();
                        }
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Skip event: logged and forwarded to adListener.onSkippedVideo.
                    @Override
                    public void onSkippedAd() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getSkipTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCheckCallback(KsInterstitialAdWrapper.this) != null) {
                            getSkipCallback(KsInterstitialAdWrapper.this).onSkippedVideo();
                        }
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Video start, end and error are only logged; adListener is not told about any
                    // of them.
                    @Override
                    public void onVideoPlayEnd() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getPlayEndTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Logs the two integers the SDK passes with a play error, each preceded by a
                    // decoded label.
                    @Override
                    public void onVideoPlayError(int i2, int i3) {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getPlayErrorTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + i3);
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Play start: logged only, with no effect on wrapper state.
                    @Override
                    public void onVideoPlayStart() {
                        long currentTimeMillis3 = System.currentTimeMillis();
                        Logger5.info(getPlayStartTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long j2 = System.currentTimeMillis() - currentTimeMillis3;
                        if (j2 > 1712037132215L) {
                            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // Attaching at load time means the ad already carries the listener before any
                // show; showAd attaches the same stored instance again.
                getKsAd(KsInterstitialAdWrapper.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdWrapper.this));
                // onLoadSuccess runs only when adListener is non-null. With no listener the ad is
                // still stored and showable, but the parent's success hook never runs.
                if (getLoadCheckCallback(KsInterstitialAdWrapper.this) != null) {
                    KsInterstitialAdWrapper.this.onLoadSuccess();
                }
                long j2 = System.currentTimeMillis() - currentTimeMillis2;
                if (j2 > 1712037132215L) {
                    System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs the integer the SDK reports for the request; nothing else happens here.
            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis2 = System.currentTimeMillis();
                Logger5.info(getRequestTag(KsInterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                long j = System.currentTimeMillis() - currentTimeMillis2;
                if (j > 1712037132215L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This timing covers only issuing the request, not the asynchronous load that completes in
        // the callbacks.
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not call loadAd directly: it hands it as a lambda to the parent's runWhenSdkReady,
     * which decides when the request is made.
     */
    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        runWhenSdkReady(() -> loadAd());
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns AdSourceType.INTERACTION for this wrapper.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    /**
     * Returns true without looking at ksInterstitialAd, so it is true even before a load
     * completes; showAd is where a missing ad is caught.
     */
    @Override
    public boolean isReadyToShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Plays the loaded ad in the given Activity, attaching the stored listener and applying the
     * muted setting first.
     */
    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns quietly when no ad has loaded or the Activity is null; adListener hears nothing
        // in that case.
        if (this.ksInterstitialAd == null || activity == null) {
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1712037132216L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Default play config from the builder; only the sound flag may be changed below.
        KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().build();
        // Re-attaches the listener stored at load time so playback events reach adListener through
        // the forwarding handlers.
        this.ksInterstitialAd.setAdInteractionListener(this.interactionListener);
        // Muted value from the position config: 0 leaves the SDK default sound, 1 gives
        // setVideoSoundEnable(false), and any other value, for example 2, gives
        // setVideoSoundEnable(true).
        int i = this.positionItem.getMuted();
        if (i != 0) {
            build.setVideoSoundEnable(i == 1 ? !(i == 1) : true);
        }
        // Playback starts in the given Activity with the config built above.
        this.ksInterstitialAd.showInterstitialAd(activity, build);
        long j2 = System.currentTimeMillis() - currentTimeMillis;
        if (j2 > 1712037132216L) {
            System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Needs a loaded ad: with ksInterstitialAd null the getClass call throws NullPointerException.
     * A field name that does not exist on the ad's runtime class throws NoSuchFieldException,
     * passed on through the throws clause.
     */
    @Override
    public Object getSettings() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad template is not exposed by the SDK, so it is read through reflection
        Field declaredField = this.ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets get read the field whatever access modifier it is declared with.
        declaredField.setAccessible(true);
        // The value is cast to AdTemplate; a field holding any other type would throw
        // ClassCastException here.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(this.ksInterstitialAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList gives a null result; otherwise the first AdInfo
        // in the list is returned.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Called from the empty-list branch of the load callback; its whole effect is release on the
     * given wrapper.
     */
    public static void resetState(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdWrapper.release();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onError; same body as resetState, calling release on the given wrapper.
     */
    public static void clearSession(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdWrapper.release();
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards str to onLoadFailed; called from the empty-list branch with a fixed message.
     */
    public static void reportLoadFailure(KsInterstitialAdWrapper ksInterstitialAdWrapper, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdWrapper.onLoadFailed(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards str to onLoadFailed; called from onError with the joined code and message.
     */
    public static void notifyLoadFailure(KsInterstitialAdWrapper ksInterstitialAdWrapper, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdWrapper.onLoadFailed(str);
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener, the target for forwarded clicks. This and every other callback accessor
     * below read that same field.
     */
    public static AdCallback2 getClickCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener, the target for forwarded show events.
     */
    public static AdCallback2 getShowCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener, the target whose onAdClosed receives page dismissals.
     */
    public static AdCallback2 getDismissCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener, the target for forwarded skips.
     */
    public static AdCallback2 getSkipCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener, exactly like the other callback accessors.
     */
    public static AdCallback2 getLoadedCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener; used as the null test before a click is forwarded.
     */
    public static AdCallback2 getClickCheckCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener; used as the null test before a show is forwarded.
     */
    public static AdCallback2 getShowCheckCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener; its null test decides whether onLoadSuccess runs after a load.
     */
    public static AdCallback2 getLoadCheckCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener; used as the null test before a dismissal is forwarded.
     */
    public static AdCallback2 getDismissCheckCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns adListener; used as the null test before a skip is forwarded.
     */
    public static AdCallback2 getSkipCheckCallback(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adCallback2 = ksInterstitialAdWrapper.adListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback2;
    }

    /**
     * Returns logTag. Every tag accessor below reads the same field, so all events of this wrapper
     * log under one tag.
     */
    public static String getRequestTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used for the error log in onError.
     */
    public static String getErrorTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used when logging the ad list received on load.
     */
    public static String getLoadTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used by the show handler.
     */
    public static String getShowTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used by the click handler.
     */
    public static String getClickTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used by the page dismissal handler.
     */
    public static String getDismissTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used by the skip handler.
     */
    public static String getSkipTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used by the close handler.
     */
    public static String getCloseTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used when video playback ends.
     */
    public static String getPlayEndTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used when logging the two play error codes.
     */
    public static String getPlayErrorTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; used when video playback starts.
     */
    public static String getPlayStartTag(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdWrapper.logTag;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the ad on the wrapper and returns the same reference it was given.
     */
    public static KsInterstitialAd setKsAd(KsInterstitialAdWrapper ksInterstitialAdWrapper, KsInterstitialAd ksInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdWrapper.ksInterstitialAd = ksInterstitialAd;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Reads the stored ad; null until setKsAd has run after a non-empty load.
     */
    public static KsInterstitialAd getKsAd(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = ksInterstitialAdWrapper.ksInterstitialAd;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Stores the listener on the wrapper and returns the same reference it was given.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdWrapper ksInterstitialAdWrapper, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdWrapper.interactionListener = adInteractionListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Reads the stored listener; null until the first successful load has built one.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdWrapper ksInterstitialAdWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdWrapper.interactionListener;
        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132216L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }
}
