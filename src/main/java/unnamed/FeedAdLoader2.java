/*
 * Requests one feed ad through the KsAdSDK load manager, keeps it, and adds its view to the layout
 * container when shown. requestAd builds the scene (one ad, plus the container width when known)
 * and passes loadFeedAd to runWhenSdkReady. The load listener then does one of two things: it
 * stores the first ad with a new interaction listener and reports success, or it releases the
 * loader and reports failure with a message. The shared state is the feedAd and
 * adInteractionListener fields. They are written only through setFeedAd and setInteractionListener
 * inside the load callback, and read by showAd and getSettings, so both of those depend on a
 * successful load having run first. Ad events go to the inherited adListener, reached through
 * static accessors that each return one field of the given loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * A feed-format ad built on KsRewardBiddingAd; the constructor passes every argument straight to
 * the superclass, and this class adds the feed loading, display and AdInfo lookup.
 */
public class FeedAdLoader2 extends KsRewardBiddingAd {

    /**
     * The one ad kept from the last successful load; null until onFeedAdLoad stores the first list
     * entry, and showAd does nothing while it is null.
     */
    private KsFeedAd feedAd;

    /**
     * The listener created in onFeedAdLoad; it is set on the ad right after loading and again in
     * showAd just before the view is added.
     */
    private KsFeedAd.AdInteractionListener adInteractionListener;

    public FeedAdLoader2(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback2 adCallback, LayoutState layoutState, String tag) {
        super(context, adLoader, configItem, adCallback, layoutState, tag);
    }

    /**
     * Builds the scene and starts an asynchronous feed load; the outcome arrives later on onError
     * or onFeedAdLoad rather than as a return value, so this method itself changes no fields.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        // Like most methods here, it records a start time and, after its work, prints the elapsed
        // milliseconds only when they exceed threshold; the check changes no state and no return
        // value.
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {

            // Failure path: logs the SDK code and message under logTag, releases the loader, then
            // reports failure with code and message joined into one string, so code 5 with message
            // m gives text that starts with 5 and ends with m.
            @Override
            public void onError(int code, String message) {
                long threshold = 1712037132213L;
                long startTime = System.currentTimeMillis();
                Logger5.error(getAdTag(FeedAdLoader2.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Order matters here: release runs first, then onLoadFailed, so the failure is
                // reported only after the loader has been cleared; clearAdOnError is just a static
                // wrapper around release.
                clearAdOnError(FeedAdLoader2.this);
                recordLoadError(FeedAdLoader2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            // Success path from the SDK. adList may be null, and a null list, an empty list and a
            // null first entry all count as "no ad". Only index 0 is used, which matches adNum(1)
            // in requestAd.
            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                long threshold = 1712037132213L;
                long startTime = System.currentTimeMillis();
                Logger5.error(getFeedTag(FeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    setFeedAd(FeedAdLoader2.this, adList.get(0));
                    // The stored ad's media extra info goes to applyExtras before any listener is
                    // attached.
                    applyExtras(getFeedAd(FeedAdLoader2.this).getMediaExtraInfo());
                    // Sound is switched off on the stored ad before its view can be shown.
                    getFeedAd(FeedAdLoader2.this).setVideoSoundEnable(false);
                    // The new listener forwards clicks, shows and dislikes to adListener. Each
                    // guard checks adListener through one accessor and calls it through another,
                    // and both read the same field, so a forward happens only when adListener is
                    // non-null.
                    setInteractionListener(FeedAdLoader2.this, new KsFeedAd.AdInteractionListener() {

                        @Override
                        public void onAdClicked() {
                            long threshold = 1712037132212L;
                            long startTime = System.currentTimeMillis();
                            Logger5.info(getLogTag(FeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getCallback and getDislikeCallback both return adListener, so this
                            // null check covers the listener that receives onAdClicked.
                            if (getCallback(FeedAdLoader2.this) != null) {
                                getDislikeCallback(FeedAdLoader2.this).onAdClicked();
                            }
                            {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > threshold) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long threshold = 1712037132212L;
                            long startTime = System.currentTimeMillis();
                            Logger5.info(getTag(FeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getDownloadCallback and getShowCallback both return adListener, so
                            // onAdShown is reached only with a non-null listener.
                            if (getDownloadCallback(FeedAdLoader2.this) != null) {
                                getShowCallback(FeedAdLoader2.this).onAdShown();
                            }
                            {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > threshold) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        // A dislike is reported to adListener as onAdClosed, through the same
                        // null-checked field.
                        @Override
                        public void onDislikeClicked() {
                            long threshold = 1712037132212L;
                            long startTime = System.currentTimeMillis();
                            Logger5.info(getSlotTag(FeedAdLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getClickCallback(FeedAdLoader2.this) != null) {
                                getCloseCallback(FeedAdLoader2.this).onAdClosed();
                            }
                            {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > threshold) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        // The two download tip dialog events are not forwarded; these methods only
                        // run the timing check.
                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long threshold = 1712037132212L;
                            long startTime = System.currentTimeMillis();
                            {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > threshold) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long threshold = 1712037132212L;
                            long startTime = System.currentTimeMillis();
                            {
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed > threshold) {
                                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        }
                    });
                    // The listener is read back from the field just set, so the ad and the field
                    // hold the same instance, which showAd sets on the ad again later.
                    getFeedAd(FeedAdLoader2.this).setAdInteractionListener(getInteractionListener(FeedAdLoader2.this));
                    // Success is reported only when adListener is non-null; without a listener the
                    // ad is still stored and showAd can still display it.
                    if (getLoadCallback(FeedAdLoader2.this) != null) {
                        FeedAdLoader2.this.onLoadSuccess();
                    }
                } else {
                    // Any empty result releases the loader and reports a load failure. These are
                    // the same two steps as onError, but they go through clearAdState and
                    // recordNoAd and carry a fixed message instead of an SDK code.
                    clearAdState(FeedAdLoader2.this);
                    recordNoAd(FeedAdLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > threshold) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a load for one ad; when the result of a later call arrives, it overwrites feedAd and
     * the listener.
     */
    @Override
    public void requestAd() {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = createSceneBuilder();
        builder.adNum(1);
        // The width comes from the container's current width. A 1080-pixel-wide container gives
        // width(1080), while a container not yet laid out reports 0, so width is skipped and the
        // scene keeps what createSceneBuilder set.
        if (layoutState != null && layoutState.getContainer() != null) {
            int screenWidth = layoutState.getContainer().getWidth();
            if (screenWidth != 0) {
                builder.width(screenWidth);
            }
        }
        // The lambda captures the builder, and build is only called when loadFeedAd runs inside
        // runWhenSdkReady.
        runWhenSdkReady(() -> loadFeedAd(builder));
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Reports ready unconditionally, even before feedAd is set; showAd itself skips the work when
     * there is no ad.
     */
    @Override
    public boolean isReadyToShow() {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    /**
     * Adds the ad view to the container only when an ad is stored, the activity is non-null, the
     * view from getFeedView has no parent, and a container exists. The parent check stops a repeat
     * call from adding an attached view, which Android's addView rejects with
     * IllegalStateException.
     */
    @Override
    public void showAd(Activity act) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        if (feedAd != null && act != null && feedAd.getFeedView(act).getParent() == null) {
            if (layoutState != null && layoutState.getContainer() != null) {
                // The listener from load time is set again before the view is added, so events
                // after display go to that same listener.
                feedAd.setAdInteractionListener(adInteractionListener);
                layoutState.getContainer().addView(feedAd.getFeedView(act));
            }
        }
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the ad's AdInfo. feedAd must have been set by a successful load, otherwise getClass
     * throws NullPointerException. Reflection failures such as NoSuchFieldException propagate
     * through throws Throwable.
     */
    @Override
    public Object getSettings() throws Throwable {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        // Reads the SDK's private ad info field by reflection
        Field adInfoField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // setAccessible lets get read a non-public field; without it, get throws
        // IllegalAccessException for a private field.
        adInfoField.setAccessible(true);
        // The value is cast to AdInfo, so a field holding another type would fail here with
        // ClassCastException.
        AdInfo adInfo = (AdInfo) adInfoField.get(feedAd);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return adInfo;
    }

    /**
     * getTag, getAdTag, getLogTag, getSlotTag and getFeedTag all return the same logTag. They
     * differ only in where they are used: the show, error, click, dislike and load logs.
     */
    public static String getTag(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Returns adListener. getCloseCallback, getDownloadCallback, getClickCallback,
     * getLoadCallback, getDislikeCallback, getSuccessCallback, getShowCallback and getCallback all
     * perform this same read, so one of them in a null check guards a call made through another.
     */
    public static AdCallback2 getCloseCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same adListener read; used as the null check before forwarding onAdShown.
     */
    public static AdCallback2 getDownloadCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same logTag read; used for the error log in onError.
     */
    public static String getAdTag(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Reports failure by passing the message to onLoadFailed. recordLoadError does exactly the
     * same, and the two differ only in which path calls them: the empty result or the SDK error.
     */
    public static void recordNoAd(FeedAdLoader2 loader, String message) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same adListener read; used as the null check before the dislike is forwarded as onAdClosed.
     */
    public static AdCallback2 getClickCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same adListener read; it gates onLoadSuccess after an ad has been stored.
     */
    public static AdCallback2 getLoadCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Same adListener read; this is the instance that receives onAdClicked.
     */
    public static AdCallback2 getDislikeCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Another read of adListener, returning the same value as the other callback accessors.
     */
    public static AdCallback2 getSuccessCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same logTag read; used for the click log.
     */
    public static String getLogTag(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Returns feedAd as it is, which is null until setFeedAd runs; in the load callback it is read
     * right after being set, so it is non-null there.
     */
    public static KsFeedAd getFeedAd(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        KsFeedAd result = loader.feedAd;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same adListener read; this is the instance that receives onAdShown.
     */
    public static AdCallback2 getShowCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same logTag read; used for the dislike log.
     */
    public static String getSlotTag(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same logTag read; used for the log written at the start of onFeedAdLoad, before the list is
     * checked.
     */
    public static String getFeedTag(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Same adListener read; used as the null check before a click is forwarded.
     */
    public static AdCallback2 getCallback(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Returns the stored interaction listener, which stays null until setInteractionListener runs
     * in onFeedAdLoad.
     */
    public static KsFeedAd.AdInteractionListener getInteractionListener(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        KsFeedAd.AdInteractionListener result = loader.adInteractionListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;

    }

    /**
     * Identical to recordNoAd; the message here is the SDK code and message joined by onError.
     */
    public static void recordLoadError(FeedAdLoader2 loader, String message) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Calls release; clearAdState does the same and serves the empty-result path instead of the
     * error path.
     */
    public static void clearAdOnError(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        loader.release();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Calls release when onFeedAdLoad finds no usable ad.
     */
    public static void clearAdState(FeedAdLoader2 loader) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        loader.release();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the ad in feedAd and returns that same ad; the only caller, onFeedAdLoad, passes a
     * non-null first list entry.
     */
    public static KsFeedAd setFeedAd(FeedAdLoader2 loader, KsFeedAd ad) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        loader.feedAd = ad;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return ad;

    }

    /**
     * Stores the listener and returns it; only onFeedAdLoad calls this, once for each successful
     * load.
     */
    public static KsFeedAd.AdInteractionListener setInteractionListener(FeedAdLoader2 loader, KsFeedAd.AdInteractionListener adListener) {
        long threshold = 1712037132213L;
        long startTime = System.currentTimeMillis();
        loader.adInteractionListener = adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return adListener;

    }
}
