/*
 * Adapts a KsAdSDK full-screen video ad to the reward-video slot of the surrounding ad framework,
 * and reports load and playback events through the inherited AdCallback2 field adListener.
 * requestAd hands loadAd to runWhenSdkReady. loadAd asks the SDK load manager for an ad, keeps the
 * first one returned in fullScreenVideoAd, copies its extras and price onto the adapter, and then
 * reports success or failure. showAd does nothing until a load has stored an enabled ad; after
 * that it attaches an interaction listener that forwards SDK playback events and plays the ad on
 * the given Activity. The public static helpers each read or write one field, or call one
 * inherited method, on the adapter passed to them, and the anonymous callbacks reach adapter state
 * through these helpers.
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
 * Reports AdSourceType.REWARD_VIDEO to the framework while loading and showing KsAdSDK full-screen
 * video ads; the bidding behaviour, the listener, the log tag and release() all come from
 * KsRewardBiddingAd.
 */
public class KsRewardVideoAdapter extends KsRewardBiddingAd {

    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Holds the ad from the latest successful load. It stays null until onFullScreenVideoAdLoad
     * receives a non-empty list, and showAd and getSettings both read it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;

    public KsRewardVideoAdapter(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 listener, LayoutState bridgeAdState, String poolName) {
        // Passes every argument unchanged to KsRewardBiddingAd; this class sets up no state of its
        // own here, so fullScreenVideoAd starts out null.
        super(context, abstractAdLoader, positionConfigItem, listener, bridgeAdState, poolName);
    }

    // Every method body is wrapped in an elapsed-time check that prints when it exceeds the threshold.
    public static AdCallback2 listenerForDismissCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the inherited adListener as it is, null included; onPageDismiss uses this result
        // only for a null test before it calls listenerForDismiss and listenerForClosed.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void loadFailedOnEmpty(KsRewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the message straight to the inherited onLoadFailed; the empty-result branch of
        // onFullScreenVideoAdLoad calls this just after markFailedOnEmpty has released the
        // adapter.
        adapter.onLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 listenerForLoaded(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 listenerForPlayStartCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read by onVideoPlayStart as the null test that guards the call through
        // listenerForPlayStart.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForLoaded(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each tagFor helper returns the same inherited logTag field; the suffix only marks which
        // callback passes it to Logger5, so changing logTag changes the tag for every event.
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static KsFullScreenVideoAd assignFullScreenVideoAd(KsRewardVideoAdapter adapter, KsFullScreenVideoAd fullScreenVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stores the given ad as the adapter's current ad and returns that same argument; the load
        // callback ignores the return value and reads the field back through fullScreenVideoAdOf.
        adapter.fullScreenVideoAd = fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static String tagForPlayEnd(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 listenerForSkipCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // onSkippedVideo uses this value only for its null check and then reads the field again
        // through listenerForSkip before it calls the listener.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForError(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 listenerForPlayStart(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Supplies the listener on which onVideoPlayStart calls onAdShown.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForSkip(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 listenerForDismiss(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Supplies the listener on which onPageDismiss calls onAdImpression; listenerForClosed
        // reads the same field for the onAdClosed call that follows.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForPlayStart(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static void markFailedOnEmpty(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the inherited release() on the empty-result path, before loadFailedOnEmpty reports
        // the failure, so that release happens before the listener learns of the failure.
        adapter.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 listenerForPlayEnd(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Supplies the listener on which onVideoPlayEnd calls onAdRendered.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForDismiss(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static void loadFailedOnError(KsRewardVideoAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        // Forwards the "code + separator + message" text built in onError to the inherited
        // onLoadFailed; this runs after markFailedOnError has released the adapter.
        adapter.onLoadFailed(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 listenerForLoadedCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // The load callback calls onLoadSuccess only when this returns a non-null listener, so a
        // load with no listener attached still stores the ad and its price but reports nothing.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForPlayError(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 listenerForPlayEndCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read by onVideoPlayEnd as the null guard; the listener call itself goes through
        // listenerForPlayEnd.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String tagForClick(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String logTag = adapter.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 listenerForClosed(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Supplies the listener for the onAdClosed call that onPageDismiss makes right after
        // onAdImpression.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 listenerForSkip(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Supplies the listener on which onSkippedVideo forwards the skip as onSkippedVideo.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    private void loadAd() {
        // Builds a new scene from the inherited createSceneBuilder on every call and sends one
        // request. The outcome arrives later on one of the listener methods below, not as a return
        // value.
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager()
                .loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the SDK error code and message, with decoded text around them, under the
                // error tag before any state changes.
                Logger5.error(KsRewardVideoAdapter.tagForError(KsRewardVideoAdapter.this),
                        StringCipher.decode(new byte[]{},
                        new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                // Releases the adapter first and only then reports the failure, so the failure
                // report sees the adapter already released. The same release-then-report order
                // holds on the empty-result path.
                KsRewardVideoAdapter.markFailedOnError(KsRewardVideoAdapter.this);
                KsRewardVideoAdapter.loadFailedOnError(KsRewardVideoAdapter.this,
                        code + StringCipher.decode(new byte[]{}, new byte[]{}) + msg);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037132210L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the arrival of a load result under the loaded tag before the list is
                // checked, so the log line appears for empty results too.
                Logger5.error(KsRewardVideoAdapter.tagForLoaded(KsRewardVideoAdapter.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}));
                // Treats a null list, an empty list, or a null first element all as an empty
                // result. Only the first element is ever used, and any further ads in the list are
                // dropped.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    // Stores the first ad before anything else, because the next steps read it
                    // back through fullScreenVideoAdOf rather than from the list.
                    KsRewardVideoAdapter.assignFullScreenVideoAd(KsRewardVideoAdapter.this, list.get(0));
                    KsRewardVideoAdapter adapter = KsRewardVideoAdapter.this;
                    // Copies the ad's media extra info onto the adapter through the inherited
                    // applyExtras before the price is set.
                    adapter.applyExtras(KsRewardVideoAdapter.fullScreenVideoAdOf(adapter).getMediaExtraInfo());
                    // Skips pricing when getECPM() is zero or negative, which leaves whatever
                    // value setEcpm last held on the adapter.
                    if (KsRewardVideoAdapter.fullScreenVideoAdOf(KsRewardVideoAdapter.this).getECPM() > 0) {
                        KsRewardVideoAdapter ecpmAdapter = KsRewardVideoAdapter.this;
                        // Divides the SDK price by 100.0 before storing it; for example, a
                        // getECPM() of 1500 becomes 15.0, which autoboxes to the Double that
                        // applyEcpm takes.
                        KsRewardVideoAdapter.applyEcpm(ecpmAdapter, KsRewardVideoAdapter.fullScreenVideoAdOf(ecpmAdapter).getECPM() / 100.0);
                    }
                    if (KsRewardVideoAdapter.listenerForLoadedCheck(KsRewardVideoAdapter.this) != null) {
                        KsRewardVideoAdapter.this.onLoadSuccess();
                    }
                } else {
                    // Empty-result path: the adapter is released and a failure is reported with a
                    // decoded message, and fullScreenVideoAd keeps its earlier value, which is
                    // null unless an earlier load stored an ad.
                    KsRewardVideoAdapter.markFailedOnEmpty(KsRewardVideoAdapter.this);
                    KsRewardVideoAdapter.loadFailedOnEmpty(KsRewardVideoAdapter.this,
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037132210L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // Handles the result callback with only the timing check; the ad is picked up only
                // in onFullScreenVideoAdLoad.
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1712037132210L) {
                    System.out.println(l
                            + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyEcpm(KsRewardVideoAdapter adapter, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the price to the inherited setEcpm; the load callback is the only caller shown,
        // and it calls only with a positive value already divided by 100.
        adapter.setEcpm(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static KsFullScreenVideoAd fullScreenVideoAdOf(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the current field value on each call. The load callback calls this three times
        // in a row, and each call sees the ad just stored by assignFullScreenVideoAd.
        KsFullScreenVideoAd fullScreenVideoAd = adapter.fullScreenVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAd;
    }

    public static AdCallback2 listenerForClickCheck(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Read by onAdClicked as the null guard in front of the listenerForClick call.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdCallback2 listenerForClick(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Supplies the listener on which onAdClicked forwards the click.
        AdCallback2 adListener = adapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static void markFailedOnError(KsRewardVideoAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        // Calls the inherited release() on the SDK-error path before loadFailedOnError reports it.
        adapter.release();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Defers loadAd to the inherited runWhenSdkReady, so whether and when the request goes out
        // depends on that method; requestAd itself reports nothing.
        runWhenSdkReady(() -> loadAd());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // Fixes the source type at REWARD_VIDEO whatever ad has loaded.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isReadyToShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true in every state, loaded or not; the check that an ad exists and is enabled
        // lives in showAd instead.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the field once into a local for the guard; the calls below go back to the field
        // itself.
        KsFullScreenVideoAd ad = this.fullScreenVideoAd;
        // Shows only when an ad is stored, the SDK says it is enabled, and an Activity is given.
        // If any of these fails, showAd returns without calling the listener or logging anything.
        if (ad != null && ad.isAdEnable() && activity != null) {
            // Installs a new interaction listener on each showAd call, replacing any listener set
            // by an earlier show of the same ad. Each callback logs under its own tag and then
            // forwards the event to adListener if it is not null.
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(KsRewardVideoAdapter.tagForClick(KsRewardVideoAdapter.this),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    // A click is forwarded as onAdClicked only when adListener is set; otherwise
                    // it is just logged.
                    if (KsRewardVideoAdapter.listenerForClickCheck(KsRewardVideoAdapter.this) != null) {
                        KsRewardVideoAdapter.listenerForClick(KsRewardVideoAdapter.this).onAdClicked();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1712037132210L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(KsRewardVideoAdapter.tagForDismiss(KsRewardVideoAdapter.this),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    // A page dismiss is reported as two events in a fixed order, onAdImpression
                    // and then onAdClosed, and both are skipped together when adListener is null.
                    if (KsRewardVideoAdapter.listenerForDismissCheck(KsRewardVideoAdapter.this) != null) {
                        KsRewardVideoAdapter.listenerForDismiss(KsRewardVideoAdapter.this).onAdImpression();
                        KsRewardVideoAdapter.listenerForClosed(KsRewardVideoAdapter.this).onAdClosed();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1712037132210L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(KsRewardVideoAdapter.tagForSkip(KsRewardVideoAdapter.this),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    // A skip is forwarded under the same name, onSkippedVideo.
                    if (KsRewardVideoAdapter.listenerForSkipCheck(KsRewardVideoAdapter.this) != null) {
                        KsRewardVideoAdapter.listenerForSkip(KsRewardVideoAdapter.this).onSkippedVideo();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1712037132210L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(KsRewardVideoAdapter.tagForPlayEnd(KsRewardVideoAdapter.this),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    // The end of video playback is reported to the listener as onAdRendered.
                    if (KsRewardVideoAdapter.listenerForPlayEndCheck(KsRewardVideoAdapter.this) != null) {
                        KsRewardVideoAdapter.listenerForPlayEnd(KsRewardVideoAdapter.this).onAdRendered();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1712037132210L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int error, int extra) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // A playback error is only logged with its error and extra codes; no listener
                    // method is called, so the framework hears nothing about it from here.
                    Logger5.info(KsRewardVideoAdapter.tagForPlayError(KsRewardVideoAdapter.this),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}) + error + StringCipher.decode(new byte[]{}, new byte[]{}) + extra);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1712037132210L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long currentTimeMillis = System.currentTimeMillis();
                    Logger5.info(KsRewardVideoAdapter.tagForPlayStart(KsRewardVideoAdapter.this),
                            StringCipher.decode(new byte[]{},
                            new byte[]{}));
                    // The start of video playback is reported to the listener as onAdShown.
                    if (KsRewardVideoAdapter.listenerForPlayStartCheck(KsRewardVideoAdapter.this) != null) {
                        KsRewardVideoAdapter.listenerForPlayStart(KsRewardVideoAdapter.this).onAdShown();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1712037132210L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            boolean muted = false;
            // Builds a portrait play config first; the sound setting is applied to the built
            // config object, not to the builder.
            KsVideoPlayConfig videoPlayConfig = builder.showLandscape(false).build();
            // Reads the sound mode from the inherited position config item.
            int videoSoundMode = this.positionItem.getMuted();
            // Mode 0 leaves the SDK default; mode 1 turns the sound off.
            if (videoSoundMode != 0) {
                // With muted fixed at false, any mode other than 1 enables sound: mode 1 gives
                // !(true), so sound is off, and mode 2 gives !(false), so sound is on.
                videoPlayConfig.setVideoSoundEnable(!(videoSoundMode == 1 ? true : muted));
            }
            // Plays through the field with the listener and config just set; the guard above
            // ensures the field is non-null here.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, videoPlayConfig);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getSettings() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Looks up, by a decoded name, a field declared directly on the ad's runtime class, since
        // getDeclaredField does not search superclasses. A missing field throws
        // NoSuchFieldException, and a null fullScreenVideoAd throws before the lookup, so call
        // this only after a successful load.
        Field field = fullScreenVideoAd.getClass()
                .getDeclaredField(StringCipher.decode(new byte[]{},
                new byte[]{}));
        // Makes the field readable even if it is not public; an access failure is passed on
        // through the throws clause.
        field.setAccessible(true);
        // Casts the field's value to AdInfo; a value of another type throws ClassCastException,
        // and a null value is returned as null.
        AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132210L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
