/*
 * Loads and shows a TTAdSdk full-screen video ad for one ad position, and passes the SDK's
 * callbacks on to the position's AdCallback2 listener. requestAd builds an AdSlot through
 * createAdSlot and starts an asynchronous load. On success it stores the returned ad and a freshly
 * built interaction listener in the two public fields, which showAd needs later, so showing does
 * nothing until a load has succeeded. getBidRequestData reuses createAdSlot, so a bid token and a
 * real load describe the same slot settings. The static helpers at the end only read inherited
 * fields (positionId, codeId, logTag, adListener, layoutState, context) for the anonymous
 * listeners. Every method takes two clock readings around its work and prints the difference only
 * when it passes a fixed threshold, which never changes a return value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Adapts CsjBiddingAd to the full-screen video format. All identifiers, the bid payload and the
 * listener come from base-class fields filled by the constructor, and this class adds only the
 * loaded ad and its interaction listener.
 */
public class FullScreenVideoAdLoader extends CsjBiddingAd {

    /**
     * Holds the most recently loaded ad. It is null until onFullScreenVideoAdLoad runs, and a
     * later successful load replaces it. showAd checks it for null, but getExtraInfo reflects on
     * it without any check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and kept so that showAd can attach the same callback object
     * to the ad again just before showing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to CsjBiddingAd unchanged and sets nothing itself, so both public
     * fields start null and requestAd must run before showAd has any effect.
     */
    public FullScreenVideoAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback2, LayoutState layoutState, String s) {
        super(context, adLoader, positionConfigItem, adCallback2, layoutState, s);
    }

    @Override
    public void requestAd() {
        // The start/end clock readings here and in every other method only feed the threshold
        // print at the end. Removing them changes no result, but each pair must stay together.
        long currentTimeMillis = System.currentTimeMillis();
        // The slot comes from createAdSlot, which attaches the bid payload only when bidAdm is
        // non-empty. Bidding and non-bidding requests therefore share this single load path.
        AdSlot adSlot = createAdSlot();
        // createAdNative2 is inherited. The loader it returns reports results only through the
        // listener built below, never through a return value.
        TTAdNative ad = createAdNative2();
        // The SDK reports the outcome here: onError on failure, onFullScreenVideoAdLoad when the
        // ad object is ready, and the onFullScreenVideoCached variants once the video media is
        // stored locally.
        TTAdNative.FullScreenVideoAdListener listener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs under the position id. The message joins this listener's toString, the log
                // tag, the code id, and the SDK's error code and message, separated by decoded
                // strings.
                Logger5.error(FullScreenVideoAdLoader.getSlotIdForError(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.getAdTagForError(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.getCodeIdForError(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                // The base-class hooks run in a fixed order: notifyLoadFailed through resetAd
                // first, then onLoadFailed with the message through notifyFailure. Neither clears
                // fullScreenVideoAd, so an ad from an earlier successful load stays stored after a
                // failed reload.
                FullScreenVideoAdLoader.resetAd(FullScreenVideoAdLoader.this);
                // The failure text is the numeric code, a decoded separator, then the SDK message.
                // For example, code 40001 with message "x" becomes "40001", the separator, then
                // "x".
                FullScreenVideoAdLoader.notifyFailure(FullScreenVideoAdLoader.this, i + StringDecoder.decode(new byte[0], new byte[0]) + str);
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1712037131705L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd tTFullScreenVideoAd) {
                long currentTimeMillis = System.currentTimeMillis();
                // Success log: the listener's toString, the log tag and the code id, under the
                // position id.
                Logger5.info(FullScreenVideoAdLoader.getSlotIdForLoad(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.getAdTagForLoad(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.getCodeId(FullScreenVideoAdLoader.this));
                FullScreenVideoAdLoader loader = FullScreenVideoAdLoader.this;
                // The ad is stored first so that handleExtraParams, the listener setup below and
                // any later showAd all refer to this same instance.
                loader.fullScreenVideoAd = tTFullScreenVideoAd;
                // getMediaExtraInfo is the SDK's map of extra values for this ad. The inherited
                // handleExtraParams consumes it before success is reported, so any state it
                // derives is ready when onLoadSuccess runs.
                loader.handleExtraParams(tTFullScreenVideoAd.getMediaExtraInfo());
                // A new download listener is attached at load time. showAd attaches another new
                // one again before showing.
                FullScreenVideoAdLoader.this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Each callback logs under the position id and then forwards to adListener only
                // when it is non-null. A position without a listener still shows the ad and still
                // reaches the reporter calls.
                TTFullScreenVideoAd.FullScreenVideoAdInteractionListener videoInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger5.info(FullScreenVideoAdLoader.getSlotId(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.getAdTag(FullScreenVideoAdLoader.this) + StringDecoder.decode(new byte[0], new byte[0]) + FullScreenVideoAdLoader.getCodeIdForShow(FullScreenVideoAdLoader.this));
                        // getShowListener and getShowCallback both return adListener, so the null
                        // test and the call read the same field.
                        if (FullScreenVideoAdLoader.getShowListener(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getShowCallback(FullScreenVideoAdLoader.this).onAdShown();
                        }
                        // Reports a show event to the reporter built from the application context.
                        // The layoutState title is logged, or an empty string when layoutState is
                        // null, so a missing layout state does not stop the event.
                        SingletonReporter.getInstance(FullScreenVideoAdLoader.getApplication(FullScreenVideoAdLoader.this)).logEvent(FullScreenVideoAdLoader.getAdReporter(FullScreenVideoAdLoader.this) != null ? FullScreenVideoAdLoader.getAdReporterRef(FullScreenVideoAdLoader.this).getTitle() : "");
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1712037131650L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Only the position id and a decoded fixed text are logged. No code id or
                        // tag appears for clicks.
                        Logger5.info(FullScreenVideoAdLoader.getSlotIdForClick(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        // Both helpers return adListener. A video-bar click is forwarded as
                        // onAdClicked.
                        if (FullScreenVideoAdLoader.getClickListenerRef(FullScreenVideoAdLoader.this) != null) {
                            FullScreenVideoAdLoader.getClickListener(FullScreenVideoAdLoader.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1712037131650L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Close is logged with a decoded fixed text under the position id.
                        Logger5.info(FullScreenVideoAdLoader.getSlotIdForClose(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdLoader.getCloseListenerRef(FullScreenVideoAdLoader.this) != null) {
                            // A close is forwarded as two calls in this order, onAdImpression and
                            // then onAdClosed, and only when adListener is set.
                            FullScreenVideoAdLoader.getCloseCallback(FullScreenVideoAdLoader.this).onAdImpression();
                            FullScreenVideoAdLoader.getCloseListener(FullScreenVideoAdLoader.this).onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1712037131650L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Completion is logged with a decoded fixed text under the position id.
                        Logger5.info(FullScreenVideoAdLoader.getSlotIdForComplete(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdLoader.getCompleteListenerRef(FullScreenVideoAdLoader.this) != null) {
                            // Video completion is forwarded to the listener as onAdRendered.
                            FullScreenVideoAdLoader.getCompleteListener(FullScreenVideoAdLoader.this).onAdRendered();
                        }
                        // flush on the application-wide reporter runs whether or not a listener is
                        // attached, because it sits outside the null check.
                        SingletonReporter.getInstance(FullScreenVideoAdLoader.getApplicationForComplete(FullScreenVideoAdLoader.this)).flush();
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1712037131650L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Skip is logged with a decoded fixed text under the position id.
                        Logger5.info(FullScreenVideoAdLoader.getSlotIdForSkip(FullScreenVideoAdLoader.this), StringDecoder.decode(new byte[0], new byte[0]));
                        if (FullScreenVideoAdLoader.getSkipListenerRef(FullScreenVideoAdLoader.this) != null) {
                            // A skip is forwarded under the same name, onSkippedVideo, when
                            // adListener is set.
                            FullScreenVideoAdLoader.getSkipListener(FullScreenVideoAdLoader.this).onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis();
                        if (currentTimeMillis2 - currentTimeMillis > 1712037131650L) {
                            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                        }
                    }
                };
                // Saved in the field before being attached, so showAd can attach this exact object
                // again later.
                loader.interactionListener = videoInteractionListener;
                loader.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(videoInteractionListener);
                // The null test reads adListener, but success goes through the inherited
                // onLoadSuccess rather than straight to the listener. With no listener, the ad is
                // still stored but nothing is reported.
                if (FullScreenVideoAdLoader.getLoadListenerRef(FullScreenVideoAdLoader.this) != null) {
                    FullScreenVideoAdLoader.this.onLoadSuccess();
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1712037131705L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd cachedAd) {
                // This overload receives the cached ad but only measures time. The stored ad stays
                // the one from onFullScreenVideoAdLoad, and nothing is logged or forwarded.
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131705L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }

            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // The no-argument cache callback only logs. It does not notify adListener, so
                // callers learn of readiness from onLoadSuccess alone.
                Logger5.info(FullScreenVideoAdLoader.getSlotIdForCached(FullScreenVideoAdLoader.this), toString() + StringDecoder.decode(new byte[0], new byte[0]));
                long currentTimeMillis2 = System.currentTimeMillis();
                if (currentTimeMillis2 - currentTimeMillis > 1712037131705L) {
                    System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        // Starts the asynchronous load and returns at once. The fields are still unchanged when
        // requestAd returns and are filled only when the listener fires.
        ad.loadFullScreenVideoAd(adSlot, listener);
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1712037131673L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    // Reads a JSONObject out of nested internal objects of the loaded ad via reflection.
    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Makes three reflective steps: it reads a named field of the ad, then a named field of
        // that object, then calls a named no-argument method and casts its result to JSONObject. A
        // missing member or a result of another type raises an exception, which escapes through
        // throws Throwable.
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenVideoAd).field(StringDecoder.decode(new byte[0], new byte[0])).get()).field(StringDecoder.decode(new byte[0], new byte[0])).get()).method(StringDecoder.decode(new byte[0], new byte[0])).get();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1712037131673L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return jSONObject;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // A constant for this class, independent of whether any ad has loaded.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1712037131673L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSourceType;
    }

    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // The code id comes from the base class. The 500 by 500 express size and the deep-link
        // flag are the same for every slot this loader builds.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true);
        // Vertical orientation is set on every request, bidding or not.
        builder.setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty treats null and "" alike, so withBid is added only when a bid payload
        // is present. Otherwise the slot requests an ordinary ad for the same code id.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // applyBidParams is inherited and runs after withBid and before build, so it receives the
        // builder with the bid already attached.
        applyBidParams(builder);
        AdSlot adSlot = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1712037131673L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adSlot;
    }

    /**
     * Returns true unconditionally. It never looks at fullScreenVideoAd, so the answer is the same
     * before a load, after a failure and after a success.
     */
    public boolean isAdReady() {

        long start = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return true;
    }

    @Override
    public String getBidRequestData() {

        long start = System.currentTimeMillis();
        // Builds a fresh slot through createAdSlot, so the token request carries the same code id,
        // size, orientation and bid settings as a load would. The arguments true and 8 go to the
        // SDK unchanged, and the token is returned as-is.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.createAdSlot(), true, 8);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // When no ad has loaded or the activity is null, the method does nothing and fires no
        // callback, so the caller gets no failure signal.
        if (!(this.fullScreenVideoAd == null || activity == null)) {
            // A new download listener and the saved interaction listener are set again right
            // before showing, replacing whatever is attached to the ad at that moment.
            this.fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and a null custom scene name.
            this.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long currentTimeMillis2 = System.currentTimeMillis();
        if (currentTimeMillis2 - currentTimeMillis > 1712037131673L) {
            System.out.println(currentTimeMillis2 - currentTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Like every static helper below, this only reads one inherited field so the anonymous
     * listeners can reach it. Several helpers return the same field under different names; for
     * example, getSlotIdForLoad, getSlotId and getSlotIdForError all return positionId.
     */
    public static String getSlotIdForLoad(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Returns codeId. getCodeIdForError and getCodeIdForShow return the same field.
     */
    public static String getCodeId(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Passes the already formatted code-and-message string to the inherited onLoadFailed and adds
     * nothing of its own.
     */
    public static void notifyFailure(FullScreenVideoAdLoader loader, String string) {
        long start = System.currentTimeMillis();
        loader.onLoadFailed(string);

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    /**
     * Returns logTag, as do getAdTagForError and getAdTag. The error and load logs include it.
     */
    public static String getAdTagForLoad(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getCodeIdForError(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getSlotId(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Returns adListener. Every AdCallback2 helper in this class returns this same field, so any
     * one of them could serve for any callback.
     */
    public static AdCallback2 getShowListener(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getShowCallback(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Casts the context's application context to Application for SingletonReporter.getInstance. A
     * context whose application context is not an Application would throw ClassCastException here.
     */
    public static Application getApplication(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        Application value = (Application) loader.context.getApplicationContext();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Returns layoutState, which may be null. The show callback tests it before reading its title
     * through getAdReporterRef.
     */
    public static LayoutState getAdReporter(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        LayoutState value = loader.layoutState;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getCloseListener(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getSlotIdForCached(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getSlotIdForError(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getCodeIdForShow(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.codeId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getClickListenerRef(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getCloseListenerRef(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getSlotIdForSkip(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getSlotIdForClick(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getSkipListenerRef(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getLoadListener(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static LayoutState getAdReporterRef(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        LayoutState value = loader.layoutState;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getCompleteListenerRef(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getSlotIdForComplete(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getLoadListenerRef(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getSkipListener(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Same cast as getApplication, used by the completion callback before it flushes the reporter.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        Application value = (Application) loader.context.getApplicationContext();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getClickListener(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getCloseCallback(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getSlotIdForClose(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.positionId;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static AdCallback2 getCompleteListener(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 value = loader.adListener;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    public static String getAdTagForError(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }

    /**
     * Calls only notifyLoadFailed. fullScreenVideoAd and interactionListener keep whatever values
     * they held before the failed request.
     */
    public static void resetAd(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

    }

    public static String getAdTag(FullScreenVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String value = loader.logTag;

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131673L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return value;
    }
}
