/*
 * Wraps a reward video ad from the com.qq.e SDK for the BaseAdActivityLoader framework. requestAd
 * builds an SDK listener and starts a load, showAd plays the ad once, and the listener passes SDK
 * events on to the shared AdCallback2 and the position config. The loadReported flag lets only the
 * first onADLoad report price and success, and it later decides which failure path onError takes.
 * showAd registers slotKey with eventUrls in ActivityLifecycleTracker2 before showing, and
 * onADShow or a post-load error removes that entry. For bidding, getBidData returns raw response
 * JSON read by reflection, setAdParams sends a loss notice and prepareAd sends a win notice.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

public class RewardVideoAdapter extends BaseAdActivityLoader {
    /**
     * Null until requestAd runs, so isShown, setAdParams, showAd and prepareAd all check it first;
     * getRawJson does not check it.
     */
    private RewardVideoAD rewardAd;
    /**
     * Set to true by the first onADLoad and never cleared, so a repeated load callback reports
     * nothing again; onError reads it to tell a failure after loading from a failed load.
     */
    private boolean loadReported = false;
    /**
     * Set by showAd just before showAD, so a second showAd call only logs a warning, and isShown
     * turns true before the SDK's own hasShown does.
     */
    private boolean adShown = false;
    /**
     * Key for this adapter's entry in ActivityLifecycleTracker2; it is written by showAd and
     * removed in onADShow or on a post-load error.
     */
    private String slotKey;
    private ArrayList<String> eventUrls;
    
    /**
     * Only stores base state and builds slotKey and eventUrls; no SDK object exists until
     * requestAd.
     */
    public RewardVideoAdapter(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem config, AdCallback2 listener, LayoutState layoutState, String unitTag) {
        super(context, loader, config, listener, layoutState, unitTag);
        // A prefix, the position type and this adapter's hashCode, so adapters for one position
        // type can register under different keys.
        this.slotKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + this.hashCode();
        // Four entries, handed unchanged to putRule when the ad is shown.
        this.eventUrls = new ArrayList<>();
        this.eventUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.eventUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.eventUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.eventUrls.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override
    public boolean hasActivity() {
        return true;
    }
    
    @Override
    public void requestAd() {
        // Each callback reads adapter state through the static accessors below; several accessor
        // names return the same field.
        RewardVideoADListener adListener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag5(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdSource(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPositionId(RewardVideoAdapter.this));
                // Guards against repeated load callbacks: price and extras are applied first, then
                // loadSucceeded is set, then onLoadSuccess runs if a listener exists.
                if(!RewardVideoAdapter.isLoadReported(RewardVideoAdapter.this)) {
                    RewardVideoAdapter.setLoadReported(RewardVideoAdapter.this, true);
                    RewardVideoAdapter.this.reportPrice(RewardVideoAdapter.getRewardAd(RewardVideoAdapter.this).getECPM(), RewardVideoAdapter.getRewardAd(RewardVideoAdapter.this).getECPMLevel());
                    RewardVideoAdapter.this.applyExtras(RewardVideoAdapter.getRewardAd(RewardVideoAdapter.this).getExtraInfo());
                    RewardVideoAdapter.setLoaded(RewardVideoAdapter.this, true);
                    if(RewardVideoAdapter.getListener7(RewardVideoAdapter.this) != null) {
                        RewardVideoAdapter.this.onLoadSuccess();
                    }

                }
            }

            @Override
            public void onVideoCached() {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag10(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADShow() {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag3(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdSource2(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPositionId2(RewardVideoAdapter.this));
                // removeRule takes out the entry showAd registered, and its boolean result goes to
                // the position config's setDebugMode; markSeen's result then goes to setEnabled.
                boolean rewarded = ActivityLifecycleTracker2.getInstance().removeRule(RewardVideoAdapter.getSlotKey(RewardVideoAdapter.this));
                RewardVideoAdapter.getReporter3(RewardVideoAdapter.this).setDebugMode(rewarded);
                boolean isRewarded = ActivityLifecycleTracker2.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardVideoAdapter.getReporter(RewardVideoAdapter.this).getDescription());
                RewardVideoAdapter.getReporter5(RewardVideoAdapter.this).setEnabled(isRewarded);
                // getListener9 and getListener12 both return adListener, so this null check covers
                // the call.
                if(RewardVideoAdapter.getListener9(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListener12(RewardVideoAdapter.this).onAdShown();
                }
                
            }

            @Override
            public void onADExpose() {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag2(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdSource4(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPositionId4(RewardVideoAdapter.this));
            }

            @Override
            public void onReward(Map<String, Object> map) {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag7(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Reads one entry of the SDK's reward map; a missing key gives null, which is only
                // logged.
                Object transId = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger5.debugChunked(RewardVideoAdapter.getLogTag(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + transId);
                // A reward event is passed to the listener as onAdExpired.
                if(RewardVideoAdapter.getListener6(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListener2(RewardVideoAdapter.this).onAdExpired();
                }

            }

            @Override
            public void onVideoComplete() {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag8(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 // Video completion is passed to the listener as onAdRendered.
                 if(RewardVideoAdapter.getListener10(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListener5(RewardVideoAdapter.this).onAdRendered();
                }

            }

            @Override
            public void onADClick() {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag6(RewardVideoAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(RewardVideoAdapter.getListener(RewardVideoAdapter.this) != null) {
                    // Click state from the tracker is written to the position config before
                    // onAdClicked runs.
                    RewardVideoAdapter.getReporter2(RewardVideoAdapter.this).setAdEnabled(ActivityLifecycleTracker2.getInstance().isClicked());
                    RewardVideoAdapter.getListener13(RewardVideoAdapter.this).onAdClicked();
                }

            }

            @Override
            public void onADClose() {
                Logger5.debugChunked(RewardVideoAdapter.getLogTag9(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // One null check gates three steps in order: onAdImpression, then setAdEnabled
                // with the tracker's click state, then onAdClosed.
                if(RewardVideoAdapter.getListener8(RewardVideoAdapter.this) != null) {
                    RewardVideoAdapter.getListener4(RewardVideoAdapter.this).onAdImpression();
                    RewardVideoAdapter.getReporter4(RewardVideoAdapter.this).setAdEnabled(ActivityLifecycleTracker2.getInstance().isClicked());
                    RewardVideoAdapter.getListener3(RewardVideoAdapter.this).onAdClosed();
                }

            }

            @Override
            public void onError(AdError error) {
                int errorCode;
                String errorMsg;
                if(error != null) {
                    errorCode = error.getErrorCode();
                    errorMsg = error.getErrorMsg();
                } else {
                    errorCode = 500;
                    errorMsg = "";
                }

                Logger5.debugChunked(RewardVideoAdapter.getLogTag4(RewardVideoAdapter.this), RewardVideoAdapter.this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getAdSource3(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + RewardVideoAdapter.getPositionId3(RewardVideoAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null?error.getErrorMsg():""));
                // A null error is only logged; no failure is routed and no listener is told.
                if(error != null) {
                    // Once a load was reported, the error counts as a failure after loading. The
                    // tracker entry is removed, then onLoadFailed gets the code joined to the
                    // message, so code 6000 yields a string starting with 6000, and the listener
                    // is notified.
                    if(RewardVideoAdapter.isLoadReported(RewardVideoAdapter.this)) {
                        ActivityLifecycleTracker2.getInstance().removeRule(RewardVideoAdapter.getSlotKey(RewardVideoAdapter.this));
                        RewardVideoAdapter.routeFailure(RewardVideoAdapter.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        RewardVideoAdapter.this.notifyListener(errorCode, errorMsg);
                    } else {
                        // Otherwise the load itself failed: refreshUrl runs with an empty string,
                        // 0 and 3, then onLoadFailed, then notifyLoadFailed.
                        RewardVideoAdapter.this.refreshUrl("", 0, 3);
                        RewardVideoAdapter.routeLoadFailure(RewardVideoAdapter.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                        RewardVideoAdapter.resetAfterError(RewardVideoAdapter.this);
                    }
                }

            }
        };
        // Each call makes a new SDK object from the base class's context, codeId and logTag;
        // loadReported is not reset, so a later load on the same adapter reports no price.
        this.rewardAd = createRewardVideoAd(this.context, this.codeId, adListener, this.logTag);
        this.rewardAd.loadAD();
    }
    
    @Override
    public boolean isShown() {
        // && binds tighter than ||, so with no SDK object the result is just adShown.
        return this.adShown || this.rewardAd != null && this.rewardAd.hasShown();
    }

    @Override
    public void setAdParams(String level, int loss) {
        if(this.rewardAd != null) {
            Logger5.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + level + StringDecoder.decode(new byte[]{}, new byte[]{}) + loss);
            this.rewardAd.sendLossNotification(loss, 1, level);
        }

    }
    
    /**
     * Always true, so this adapter always takes part in bidding.
     */
    public boolean isBidSupported() {
        return true;
    }
    
    /**
     * Always true; price comes from getECPM in onADLoad.
     */
    public boolean isPriceSupported() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if(this.adShown) {
            Logger5.warn((String)null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if(this.rewardAd != null) {
            if(!this.rewardAd.hasShown()) {
                this.adShown = true;
                ActivityLifecycleTracker2.getInstance().putRule(this.slotKey, this.eventUrls);
                this.rewardAd.showAD();
            } else {
                Logger5.warn((String)null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
    
    // Walks private SDK fields down to the ad's raw response JSON.
    public JSONObject getRawJson() throws Throwable {
        // Each step reads a named field with ReflectUtils2: first on the SDK object's grandparent
        // class, then on the runtime class of the next two objects, last on the superclass of the
        // third. A null link throws NullPointerException and a non-JSON value throws
        // ClassCastException; both reach the caller as Throwable.
        Object extra = ReflectUtils2.getFieldValue(this.rewardAd, this.rewardAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object appObj = ReflectUtils2.getFieldValue(extra, extra.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object appData = ReflectUtils2.getFieldValue(appObj, appObj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object rawObj = ReflectUtils2.getFieldValue(appData, appData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject)rawObj;
    }
    
    @Override
    public Object getBidData() throws Throwable {
        Object rawData;
        rawData = this.getRawJson();
        return rawData;
    }
    
    @Override
    public void prepareAd() {
        if(this.rewardAd != null) {
            this.rewardAd.sendWinNotification(higherPrice);
        }
    }


    /**
     * The numbered getAdSource and getPositionId variants all return codeId or positionId
     * unchanged.
     */
    public static String getAdSource(RewardVideoAdapter obj) {
        return obj.codeId;
    }

    public static String getPositionId(RewardVideoAdapter obj) {
        return obj.positionId;
    }

    public static String getAdSource2(RewardVideoAdapter obj) {
        return obj.codeId;
    }

    public static String getPositionId2(RewardVideoAdapter obj) {
        return obj.positionId;
    }

    public static String getAdSource3(RewardVideoAdapter obj) {
        return obj.codeId;
    }

    public static String getPositionId3(RewardVideoAdapter obj) {
        return obj.positionId;
    }

    public static String getAdSource4(RewardVideoAdapter obj) {
        return obj.codeId;
    }

    public static String getPositionId4(RewardVideoAdapter obj) {
        return obj.positionId;
    }

    /**
     * Every getLogTag variant returns the same base logTag.
     */
    public static String getLogTag(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag2(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag3(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag4(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag5(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag6(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag7(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag8(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag9(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    public static String getLogTag10(RewardVideoAdapter obj) {
        return obj.logTag;
    }

    /**
     * Only calls notifyLoadFailed; it is used last in the load failure path.
     */
    public static void resetAfterError(RewardVideoAdapter obj) {
        obj.notifyLoadFailed();
    }

    /**
     * routeFailure and routeLoadFailure both call onLoadFailed with the message; the two error
     * paths differ only in the calls around them.
     */
    public static void routeFailure(RewardVideoAdapter obj, String msg) {
        obj.onLoadFailed( msg);
    }

    public static void routeLoadFailure(RewardVideoAdapter obj, String msg) {
        obj.onLoadFailed( msg);
    }



    /**
     * Every getListener variant returns the same adListener, so a null check through one name
     * covers a call through another.
     */
    public static AdCallback2 getListener(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener2(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener3(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener4(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener5(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener6(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener7(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener8(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener9(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener10(RewardVideoAdapter obj) {
        return obj.adListener;
    }


	public static AdCallback2 getListener11(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener12(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    public static AdCallback2 getListener13(RewardVideoAdapter obj) {
        return obj.adListener;
    }

    /**
     * Used by onADShow and onError to remove the entry showAd registered.
     */
    public static String getSlotKey(RewardVideoAdapter obj) {
        return obj.slotKey;
    }

    /**
     * Every getReporter variant returns getPositionConfig(), whose flags the callbacks set.
     */
    public static AdPositionConfig getReporter(RewardVideoAdapter obj) {
        return obj.getPositionConfig();
    }

    public static boolean isLoadReported(RewardVideoAdapter obj) {
        return obj.loadReported;
    }

    /**
     * Writes loadReported and returns the value passed in.
     */
    public static boolean setLoadReported(RewardVideoAdapter obj, boolean rewarded) {
        obj.loadReported = rewarded;
        return rewarded;
    }

    /**
     * Writes the base field loadSucceeded and returns the value passed in.
     */
    public static boolean setLoaded(RewardVideoAdapter obj, boolean rewarded) {
        obj.loadSucceeded = rewarded;
        return rewarded;
    }

    /**
     * Used by onADLoad to read eCPM, eCPM level and extra info from the loaded ad.
     */
    public static RewardVideoAD getRewardAd(RewardVideoAdapter obj) {
        return obj.rewardAd;
    }

    public static AdPositionConfig getReporter2(RewardVideoAdapter obj) {
        return obj.getPositionConfig();
    }

    public static AdPositionConfig getReporter3(RewardVideoAdapter obj) {
        return obj.getPositionConfig();
    }

    public static AdPositionConfig getReporter4(RewardVideoAdapter obj) {
        return obj.getPositionConfig();
    }

    public static AdPositionConfig getReporter5(RewardVideoAdapter obj) {
        return obj.getPositionConfig();
    }

}
