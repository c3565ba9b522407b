/*
 * Adapts a bidding-capable full-screen video ad from the openadsdk library to the app's ad
 * interface: requestAd builds an AdSlot, starts an asynchronous load, and routes the SDK's outcome
 * to the inherited success or failure hooks. A successful load stores the ad and creates an
 * interaction listener in the public fields, and showAd later attaches both and displays the ad on
 * a given Activity. The listener's callbacks forward show, click, skip, completion and close
 * events to the base class's adListener and to SingletonReporter. getBidRequestData builds the
 * same slot to get a bidding token, and getExtraInfo reads media extra info from the loaded ad by
 * reflection, so both depend on state the load path fills in.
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
 * Inherits codeId, bidAdm, mediaId, adListener, layoutState and context from CsjBiddingAd, along
 * with the hooks onLoadSuccess, onLoadFailed, release and getSourceName that this class calls.
 */
public class FullScreenVideoAdapter extends CsjBiddingAd {
    /**
     * Created only inside onFullScreenVideoAdLoad, so it stays null until a load succeeds; showAd
     * attaches it to the ad a second time just before display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;
    /**
     * Set by the load-success callback and read by showAd and getExtraInfo; while it is null,
     * showAd does nothing.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * All arguments go straight to the base class; nothing is requested until requestAd is called.
     */
    public FullScreenVideoAdapter(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, LayoutState layoutState, String mediationId) {
        super(context, adLoader, positionConfigItem, adCallback, layoutState, mediationId);
    }

    /**
     * Shared by requestAd and getBidRequestData, so the bidding token and the real load describe
     * the same slot: the same code id, a 500 by 500 express size, deep links enabled and vertical
     * orientation.
     */
    public final AdSlot buildAdSlot3() {
        long j=System.currentTimeMillis();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);
        // TextUtils.isEmpty treats null and "" alike, so a bid payload is attached only when the
        // base class holds a non-empty bidAdm; otherwise a plain slot is built.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }
        // Runs after withBid and before build, so whatever the base class adds goes into this same
        // builder and ends up in the built slot.
        applyBidParams(adSlotBuilder);
        AdSlot adSlot = adSlotBuilder.build();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Display needs both a loaded ad and a non-null Activity; if either is missing the call
     * returns without showing anything or calling back.
     */
    @Override
    public void showAd(Activity activity) {
        long j=System.currentTimeMillis();
        if (fullScreenVideoAd != null && activity != null) {
            // A fresh download listener is attached again here, in addition to the one set at load
            // time.
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            // Re-attaching the stored listener makes sure the ad that is shown reports its events
            // through the callbacks built in onFullScreenVideoAdLoad.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene constant and a null custom scene string.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Reports ready unconditionally; the actual guard against showing without a loaded ad is the
     * null check in showAd.
     */
    @Override
    public boolean isReady() {
        long j=System.currentTimeMillis();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return true;
    }

    /**
     * Returns as soon as the load is queued; the outcome arrives later through exactly one of
     * onError or onFullScreenVideoAdLoad, which call onLoadFailed or onLoadSuccess.
     */
    @Override
    public void requestAd() {
        long j=System.currentTimeMillis();
        // The slot is built before the native loader is created, and both come from the base
        // setup: the code id and bid data must already be set.
        AdSlot adSlot = buildAdSlot3();
        TTAdNative adNative = createAdNative2();
        //请求全屏视频广告
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(final int code, final String message) {
                long j=System.currentTimeMillis();
                // Logs the adapter, media id, code id, SDK error code and message so a failed load
                // can be matched to its configuration.
                Logger5.error(getSourceNameAlt(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{},new byte[]{}) + getBidIdAlt(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + getCodeIdOther(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                // The adapter is released before the failure is reported, so whoever handles
                // onLoadFailed finds it already torn down.
                destroyAd(FullScreenVideoAdapter.this);
                // The failure text is the numeric SDK code followed by the SDK message, joined by
                // a separator, for example code 40001 and its message become one string.
                notifyError(FullScreenVideoAdapter.this, code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                long k=System.currentTimeMillis()-j;
                if(k>1712037131676L){
                    System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long j=System.currentTimeMillis();
                Logger5.info(getSourceLabelAlt(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{},new byte[]{}));
                long k=System.currentTimeMillis()-j;
                if(k>1712037131677L){
                    System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long j=System.currentTimeMillis();
                long k=System.currentTimeMillis()-j;
                if(k>1712037131677L){
                    System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                long j=System.currentTimeMillis();
                Logger5.info(getSourceLabel(FullScreenVideoAdapter.this), toString() + StringDecoder.decode(new byte[]{},new byte[]{}) + getBidIdOther(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + getCodeId(FullScreenVideoAdapter.this));
                // Replaces any earlier ad, so after a second successful load showAd and
                // getExtraInfo act on the newest one.
                fullScreenVideoAd = ad;
                // Hands the ad's media extra info to the base class right after load, before the
                // caller learns the load succeeded.
                handleExtraParams(ad.getMediaExtraInfo());
                //设置下载监听
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Every callback below reads adListener through the static accessors, so a
                // listener replaced in the base class after load still receives later events.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    //全屏视频广告被关闭回调
                    @Override
                    public void onAdClose() {
                        long j=System.currentTimeMillis();
                        Logger5.info(getSourceId(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // The guard and the call both read the same adListener field; the names
                        // differ but the object is the same.
                        if (getDisplayCallback(FullScreenVideoAdapter.this) != null) {
                            // On close the listener first gets onAdImpression and then onAdClosed,
                            // so the impression is reported at close time.
                            getCloseCallback(FullScreenVideoAdapter.this).onAdImpression();
                            getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                        }
                        long k=System.currentTimeMillis()-j;
                        if(k>1712037131705L){
                            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    //全屏视频广告被展示回调
                    @Override
                    public void onAdShow() {
                        long j=System.currentTimeMillis();
                        Logger5.info(getSourceNameAlt5(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}) + getBidId(FullScreenVideoAdapter.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + getCodeIdAlt(FullScreenVideoAdapter.this));
                        // Only onAdShown goes through the listener check; the reporter call below
                        // runs whether or not a listener exists.
                        if (getAdEventListener(FullScreenVideoAdapter.this) != null) {
                            getVideoShowCallback(FullScreenVideoAdapter.this).onAdShown();
                        }
                        // Logs the show with the title from layoutState, or an empty title when
                        // layoutState is null, through the reporter singleton obtained from the
                        // Application.
                        SingletonReporter.getInstance(getApplication(FullScreenVideoAdapter.this))
                                .logEvent(getAdLogListener(FullScreenVideoAdapter.this) != null ? getAdDataProvider(FullScreenVideoAdapter.this).getTitle() : "");
                        long k=System.currentTimeMillis()-j;
                        if(k>1712037131705L){
                            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    //全屏视频广告被点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        long j=System.currentTimeMillis();
                        Logger5.info(getSourceTag(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // A click on the video bar becomes onAdClicked on the same adListener.
                        if (getClickCallback(FullScreenVideoAdapter.this) != null) {
                            getRewardCallback(FullScreenVideoAdapter.this).onAdClicked();
                        }
                        long k=System.currentTimeMillis()-j;
                        if(k>1712037131705L){
                            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long j=System.currentTimeMillis();
                        Logger5.info(getSourceKey(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // A skip is forwarded as onSkippedVideo; there is no reporter call on this
                        // path.
                        if (getSkipCallback(FullScreenVideoAdapter.this) != null) {
                            getCompleteCallback(FullScreenVideoAdapter.this).onSkippedVideo();
                        }
                        long k=System.currentTimeMillis()-j;
                        if(k>1712037131705L){
                            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        long j=System.currentTimeMillis();
                        Logger5.info(getSourceRef(FullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // Completion of playback is reported to the listener as onAdRendered.
                        if (getVideoCompleteCallback(FullScreenVideoAdapter.this) != null) {
                            getCompleteCallbackAlt(FullScreenVideoAdapter.this).onAdRendered();
                        }
                        // The reporter is flushed on completion, after the listener has been told.
                        SingletonReporter.getInstance(getAppContext(FullScreenVideoAdapter.this)).flush();
                        long k=System.currentTimeMillis()-j;
                        if(k>1712037131705L){
                            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                        }
                    }
                };
                //设置视频广告的交互监听回调
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // Without an adListener the ad stays loaded and stored but no success is reported.
                if (getAdLoadCallback(FullScreenVideoAdapter.this) != null) {
                    FullScreenVideoAdapter.this.onLoadSuccess();
                }
                long k=System.currentTimeMillis()-j;
                if(k>1712037131677L){
                    System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Like the other static accessors that follow, it lets the anonymous callbacks reach the
     * adapter's fields; this one and many others all return the single adListener field.
     */
    public static AdCallback2 getRewardCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    /**
     * Returns mediaId despite the name; getBidId and getBidIdAlt return the same field.
     */
    public static String getBidIdOther(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String mediationId=full.mediaId;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediationId;
    }

    /**
     * Returns layoutState; onAdShow uses it both as a null check and, through getAdDataProvider,
     * as the title source.
     */
    public static LayoutState getAdLogListener(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        LayoutState adLog=full.layoutState;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adLog;
    }

    public static AdCallback2 getCloseCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static AdCallback2 getClickCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static AdCallback2 getSkipCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static AdCallback2 getVideoShowCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static AdCallback2 getCompleteCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static AdCallback2 getCompleteCallbackAlt(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static String getBidId(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String mediationId=full.mediaId;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediationId;
    }

    public static AdCallback2 getLoadCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    /**
     * The cast needs the context's application context to be an Application instance, because
     * SingletonReporter.getInstance receives it typed that way.
     */
    public static Application getApplication(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        Application application = (Application) full.context.getApplicationContext();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return application;
    }

    public static AdCallback2 getVideoCompleteCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static AdCallback2 getAdLoadCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    /**
     * Same lookup as getApplication; onVideoComplete uses this one to reach the reporter for
     * flush.
     */
    public static Application getAppContext(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        Application application = (Application) full.context.getApplicationContext();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return application;
    }

    public static String getBidIdAlt(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String mediationId=full.mediaId;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediationId;
    }

    /**
     * Delegates to the inherited getSourceName, used as the log tag; the other getSource accessors
     * below do the same.
     */
    public static String getSourceId(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    /**
     * Returns codeId, the same value buildAdSlot3 puts into the slot, so load and error logs show
     * the requested code id.
     */
    public static String getCodeId(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String mediationId=full.codeId;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediationId;
    }

    public static String getCodeIdOther(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String mediationId=full.codeId;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediationId;
    }

    public static String getSourceTag(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    public static LayoutState getAdDataProvider(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        LayoutState adLog=full.layoutState;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adLog;
    }

    public static String getSourceKey(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    public static String getSourceNameAlt(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    public static String getCodeIdAlt(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String mediationId=full.codeId;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediationId;
    }

    public static String getSourceRef(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    public static String getSourceLabel(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    public static String getSourceNameAlt5(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    public static String getSourceLabelAlt(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        String source=full.getSourceName();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return source;
    }

    /**
     * Delegates to the inherited release; onError calls it before reporting failure.
     */
    public static void destroyAd(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        full.release();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdCallback2 getAdEventListener(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    public static AdCallback2 getDisplayCallback(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    /**
     * Wraps the inherited onLoadFailed so the anonymous error callback can report through the
     * outer adapter.
     */
    public static void notifyError(FullScreenVideoAdapter full, String msg) {
        long j=System.currentTimeMillis();
        full.onLoadFailed(msg);
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static AdCallback2 getCloseListener(FullScreenVideoAdapter full) {
        long j=System.currentTimeMillis();
        AdCallback2 mAdCallback=full.adListener;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mAdCallback;
    }

    /**
     * Reports this adapter's source type as the REWARD_VIDEO constant.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long j=System.currentTimeMillis();
        AdSourceType adSourceType=AdSourceType.REWARD_VIDEO;
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public String getBidRequestData() {
        long j=System.currentTimeMillis();
        String biddingToken=TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(),true,8);
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long j=System.currentTimeMillis();
        Object mNativeAd=fullScreenVideoAd;
        Object baseAd=ReflectUtils.reflect(mNativeAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        mNativeAd=ReflectUtils.reflect(baseAd).field(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        JSONObject mediaExtraInfo=(JSONObject) ReflectUtils.reflect(mNativeAd).method(StringDecoder.decode(new byte[]{},new byte[]{})).get();
        long k=System.currentTimeMillis()-j;
        if(k>1712037131693L){
            System.out.println(k+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediaExtraInfo;
    }
}
