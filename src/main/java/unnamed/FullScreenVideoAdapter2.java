/*
 * Loads and shows one full-screen video ad through the TTAdNative SDK, as a subclass of
 * CsjBiddingAd that can also take part in bidding. requestAd builds an ad slot and asks the SDK to
 * load an ad. The load listener then does one of two things. On failure it releases the adapter
 * and reports the error. On success it stores the ad in videoAd, builds a single interaction
 * listener and stores it in interactionListener, and reports success. showAd later reuses those
 * two fields, so nothing plays until a load has succeeded, and destroy clears videoAd. Playback
 * events are forwarded to adListener, each behind a null check, and the many static helpers each
 * just read one field of an adapter.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter2 extends CsjBiddingAd {
    /**
     * Created in the same load callback that sets videoAd, so it is non-null whenever this class's
     * own code has set videoAd; showAd hands it to the ad again before playing.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Holds the last ad delivered by a successful load. It is null before any load, after a failed
     * load, and after destroy; showAd plays nothing while it is null.
     */
    public TTFullScreenVideoAd videoAd;

    /**
     * All arguments go straight to the superclass; the fields this class reads later (codeId,
     * adListener, layoutState, context) are not declared here, so they come from CsjBiddingAd or
     * its parents.
     */
    public FullScreenVideoAdapter2(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, LayoutState layoutState, String positionId) {
        super(context, adLoader, positionConfigItem, adListener, layoutState, positionId);
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // The load does not hand back an ad from this call: the outcome reaches this adapter only
        // through the anonymous listener, and requestAd returns right after the request is made.
        this.createAdNative2().loadFullScreenVideoAd(this.buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // The failure is logged with the code id, request id, SDK error code and message,
                // so a failed request can be matched to its position configuration.
                Logger5.error(getUnitId5(FullScreenVideoAdapter2.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCode(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The adapter is released before the failure is reported, so whatever reacts to
                // onLoadFailed already sees a released adapter and no ad from this request is
                // kept.
                releaseAd(FullScreenVideoAdapter2.this);
                // The failure text is the numeric error code and the message joined by a decoded
                // separator; for code 20001 and message "no ad", both values appear in that order
                // in the text passed to onLoadFailed.
                notifyLoadError(FullScreenVideoAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                Logger5.info(getUnitId7(FullScreenVideoAdapter2.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCode3(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId3(FullScreenVideoAdapter2.this));
                // The ad must be stored before the next lines run, because handleExtraParams, the
                // download listener and the interaction listener all go through the videoAd field,
                // not the ad parameter.
                FullScreenVideoAdapter2.this.videoAd = ad;
                // Passes the SDK's media extra info for this ad to the superclass's handler right
                // after load, before success is reported, so that data is in place when the caller
                // learns the load worked.
                FullScreenVideoAdapter2.this.handleExtraParams(FullScreenVideoAdapter2.this.videoAd.getMediaExtraInfo());
                // A download listener is attached here at load time and a fresh one again in
                // showAd, so a listener is present whether or not showAd is ever called.
                FullScreenVideoAdapter2.this.videoAd.setDownloadListener(new AppDownloadListener());
                // One listener instance is built per successful load and kept in a field, so
                // showAd can attach the very same object before playing.
                FullScreenVideoAdapter2.this.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getUnitId2(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The check uses one accessor and the calls use others, but every
                        // getAdListener variant returns the same adListener field, so the null
                        // check covers both calls.
                        if (FullScreenVideoAdapter2.getAdListener11(FullScreenVideoAdapter2.this) != null) {
                            // The impression is reported here, on close and just before
                            // onAdClosed, not in onAdShow; a listener therefore gets onAdShown,
                            // then onAdImpression and onAdClosed together when the ad closes.
                            FullScreenVideoAdapter2.getAdListener(FullScreenVideoAdapter2.this).onAdImpression();
                            FullScreenVideoAdapter2.getAdListener6(FullScreenVideoAdapter2.this).onAdClosed();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131676L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getUnitId8(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdCode2(FullScreenVideoAdapter2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId2(FullScreenVideoAdapter2.this));
                        // onAdShown is forwarded only when a listener is present; the reporter
                        // event below runs either way.
                        if (FullScreenVideoAdapter2.getAdListener8(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListener12(FullScreenVideoAdapter2.this).onAdShown();
                        }

                        // Logs one event to the shared reporter whose value is the title from
                        // layoutState, or an empty string when layoutState is null, so the show is
                        // recorded even without layout data.
                        SingletonReporter.getInstance(FullScreenVideoAdapter2.getApplication(FullScreenVideoAdapter2.this)).logEvent(FullScreenVideoAdapter2.getAdInfo2(FullScreenVideoAdapter2.this) != null ? FullScreenVideoAdapter2.getAdInfo(FullScreenVideoAdapter2.this).getTitle() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131676L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getUnitId(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A tap on the video's bar reaches the listener as an ordinary click
                        // through onAdClicked.
                        if (FullScreenVideoAdapter2.getAdListener5(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListener9(FullScreenVideoAdapter2.this).onAdClicked();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131676L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getUnitId4(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A skip is passed through under the same name and does not close the ad
                        // by itself; onAdClose still follows as its own SDK callback.
                        if (FullScreenVideoAdapter2.getAdListener10(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListener13(FullScreenVideoAdapter2.this).onSkippedVideo();
                        }

                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131676L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        Logger5.info(getUnitId6(FullScreenVideoAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Completion of the video is forwarded as onAdRendered, not as a separate
                        // completion event, so listeners see rendering once the whole video has
                        // played.
                        if (FullScreenVideoAdapter2.getAdListener7(FullScreenVideoAdapter2.this) != null) {
                            FullScreenVideoAdapter2.getAdListener3(FullScreenVideoAdapter2.this).onAdRendered();
                        }

                        // Flushes the reporter that onAdShow logged into, so the show event is
                        // pushed out once the video has finished; if the video never completes,
                        // this flush does not run from here.
                        SingletonReporter.getInstance(FullScreenVideoAdapter2.getApplication2(FullScreenVideoAdapter2.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131676L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                };
                // The listener is attached at load time as well as in showAd, so interaction
                // events reach this adapter even if the ad is shown by another path.
                FullScreenVideoAdapter2.this.videoAd.setFullScreenVideoAdInteractionListener(FullScreenVideoAdapter2.this.interactionListener);
                // Success is reported only when a listener exists; without one, the ad and its
                // listener stay stored and showAd still works, but nothing learns that the load
                // finished.
                if (FullScreenVideoAdapter2.getAdListener2(FullScreenVideoAdapter2.this) != null) {
                    FullScreenVideoAdapter2.this.onLoadSuccess();
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                Logger5.info(getUnitId3(FullScreenVideoAdapter2.this), this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Each static helper below reads one thing from the adapter it is given and returns it
     * unchanged. The numbered variants are identical copies, and the getUnitId and getAdCode
     * families all return codeId.
     */
    public static String getUnitId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    /**
     * All getAdListener variants return adapter.adListener as it is, which may be null; callers
     * check one variant and then call through another.
     */
    public static AdCallback2 getAdListener(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static String getAdCode(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String adCode = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCode;
    }

    public static String getUnitId3(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    public static String getAdCode3(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String adCode = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCode;
    }

    public static String getUnitId4(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    public static String getUnitId5(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    public static AdCallback2 getAdListener2(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdCallback2 getAdListener3(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdCallback2 getAdListener4(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdCallback2 getAdListener5(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdCallback2 getAdListener6(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Used only by the error callback; it delegates to the inherited release method.
     */
    public static void releaseAd(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        adapter.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Despite the name, this and getAdInfo return the adapter's layoutState; onAdShow uses it only
     * to read a title for the reporter.
     */
    public static LayoutState getAdInfo2(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        LayoutState layoutState = adapter.layoutState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutState;
    }

    public static LayoutState getAdInfo(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        LayoutState layoutState = adapter.layoutState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return layoutState;
    }

    public static AdCallback2 getAdListener13(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdCallback2 getAdListener11(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdCallback2 getAdListener10(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Casts the application context of the adapter's context to Application; the cast throws
     * ClassCastException if that context is not an Application, and a null context throws
     * NullPointerException.
     */
    public static Application getApplication(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    public static AdCallback2 getAdListener9(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static AdCallback2 getAdListener8(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static String getUnitId6(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    public static AdCallback2 getAdListener7(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    /**
     * Reads the request id from the inherited position configuration; a null configuration throws
     * NullPointerException while the failure or success log message is being built.
     */
    public static String getRequestId(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.getPositionConfig().getRequestId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return requestId;
    }

    public static String getRequestId3(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.getPositionConfig().getRequestId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return requestId;
    }

    public static String getRequestId2(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String requestId = adapter.getPositionConfig().getRequestId();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return requestId;
    }

    public static String getUnitId7(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    public static String getUnitId8(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    public static AdCallback2 getAdListener12(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        AdCallback2 adListener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adListener;
    }

    public static String getAdCode2(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String adCode = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adCode;
    }

    public static String getUnitId2(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        String unitId = adapter.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return unitId;
    }

    public static Application getApplication2(FullScreenVideoAdapter2 adapter) {
        long startTime = System.currentTimeMillis();
        Application application = (Application) adapter.context.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return application;
    }

    @Override
    public String getBidRequestData() {
        long startTime = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(this.buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return biddingToken;
    }

    /**
     * Used only by the error callback after releaseAd; it hands the joined code and message to the
     * inherited onLoadFailed.
     */
    public static void notifyLoadError(FullScreenVideoAdapter2 adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports this full-screen video adapter under the INTERACTION source type, whatever the
        // SDK's own format name.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Both the loaded ad and the activity must be non-null; otherwise the call does nothing,
        // with no error or callback, so a show before load or after destroy is silently ignored.
        if (this.videoAd != null && activity != null) {
            this.videoAd.setDownloadListener(new AppDownloadListener());
            // Attaches a new download listener and the stored interaction listener again before
            // showing, so the callbacks built at load time stay in place for this playback.
            this.videoAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows the stored ad in the given activity under the GAME_GIFT_BONUS scene constant,
            // with null as the third argument. videoAd is not cleared afterwards, so a second call
            // passes the same ad object to the SDK again.
            this.videoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The superclass is destroyed first and the ad reference dropped after;
        // interactionListener is left set, but showAd still does nothing from then on because
        // videoAd is null.
        super.destroy();
        if (this.videoAd != null) {
            this.videoAd = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Always returns false; the clock reads and the check before the return do not affect the
     * result.
     */
    public boolean isLoadTimeout() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    // Reads the ad's extra info JSON through two nested SDK fields and a method, by reflection
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The chain reflects on videoAd, reads a named field, then a named field of that value,
        // then calls a named method on the result and casts it to JSONObject. Any missing field or
        // method, or a result that is not a JSONObject, ends in a thrown exception that this
        // method's throws clause lets through to the caller.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.videoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131671L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return extraInfo;
    }
}
