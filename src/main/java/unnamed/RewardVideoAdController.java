/*
 * Wraps the rewarded video ad from the bytedance ad SDK in the CsjBiddingAd base class. requestAd
 * loads the ad asynchronously; on success it stores the ad, attaches a download listener and
 * builds an interaction listener that forwards show, close, click, complete, error, skip and
 * reward events to adListener while copying flags from ActivityLifecycleTracker2 into the position
 * config. showAd only acts after a successful load: it reattaches that listener, registers a rule
 * under adKey and then shows the video. onAdShow and onVideoError remove the rule again, and the
 * rewarded flag limits the reward callback to one delivery per controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 穿山甲 激励视频广告， 通过穿山甲接口进行封装。
 */
public class RewardVideoAdController extends CsjBiddingAd {

    /**
     * Null until onRewardVideoAdLoad runs; showAd checks for null first, and getExtraInfo reads
     * through it.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Flipped by compareAndSet in onRewardArrived so adListener.onAdExpired fires at most once
     * even if the SDK reports the reward again; nothing resets it, so a controller delivers one
     * reward in its lifetime.
     */
    public final AtomicBoolean rewarded = new AtomicBoolean(false);
    /**
     * Kept in a field so showAd can attach the same listener again just before showing.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;
    /**
     * Built in the constructor from a decoded prefix, the slot's position type and this object's
     * hashCode, so two controllers for the same position type normally get different keys; it is
     * the key passed to putRule and removeRule.
     */
    public String adKey;
    /**
     * Holds one decoded entry and is handed to putRule together with adKey when the ad is shown.
     */
    public ArrayList<String> pendingIds;

    public RewardVideoAdController(
            Context context,
            AbstractAdLoader adLoader,
            PositionConfigBean.PositionConfigItem slot,
            AdCallback2 callback,
            LayoutState state,
            String adInfo
    ) {
        super(context, adLoader, slot, callback, state, adInfo);
        adKey = StringDecoder.decode(new byte[]{}, new byte[]{})
                + slot.getAdPositionType() + hashCode();
        pendingIds = new ArrayList<>();
        pendingIds.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // 展示失败时通知回调
    private void dispatchError(int code, String message) {
        // A null listener drops the error; a LoadingCallback receives both code and message
        // through CodeLabel, and any other listener gets only the message.
        if (adListener != null) {
            if (adListener instanceof LoadingCallback) {
                ((LoadingCallback) adListener).onSizeReady(new CodeLabel(code, message));
            } else {
                adListener.onAdFailed(message);
            }
        }
    }

    @Override
    public String getBidRequestData() {
        // Uses the same slot as requestAd, so the bidding token describes the request that is
        // later loaded; the true flag and the 7 go to the SDK unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 7);
    }

    @Override
    public void requestAd() {
        // The load is asynchronous; every outcome arrives through this listener, not through a
        // return value.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger5.error(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + codeId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure goes out twice, first through notifyLoadFailed and then through
                // onLoadFailed with the SDK code and message joined into one string.
                notifyLoadFailed();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            // Both cache callbacks are left empty; the controller counts the ad as ready as soon
            // as onRewardVideoAdLoad delivers it.
            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Logger5.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + codeId);
                rewardVideoAd = ad;
                // The ad's media extra info is passed to the base class before any listener is
                // attached.
                handleExtraParams(rewardVideoAd.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener());
                // A new listener is built on every load and replaces the one from a previous load.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger5.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        // The boolean from removeRule becomes the config's debug mode, and the
                        // result of markSeen below becomes its enabled flag, so both depend on
                        // tracker state at the moment the ad appears.
                        boolean enabled = ActivityLifecycleTracker2.getInstance().removeRule(adKey);
                        getPositionConfig().setDebugMode(enabled);
                        boolean flag = ActivityLifecycleTracker2.getInstance()
                                .markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), getPositionConfig().getAdNameOld());
                        getPositionConfig().setEnabled(flag);
                        if (adListener != null){
                            adListener.onAdShown();
                        }
                        // Logs the layout title, or an empty string when no layout state was
                        // given.
                        SingletonReporter.getInstance(context).logEvent(layoutState != null ? layoutState.getTitle(): "");
                    }

                    @Override
                    public void onAdClose() {
                        Logger5.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Closing reports an impression first, then copies the tracker's
                            // clicked state into the config, then reports the close; with no
                            // listener none of these steps run, including the config update.
                            adListener.onAdImpression();
                            getPositionConfig().setAdEnabled(ActivityLifecycleTracker2.getInstance().isClicked());
                            adListener.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        // 点击
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null){
                            // The config's ad-enabled flag is only updated when a listener exists,
                            // just as in onAdClose.
                            getPositionConfig().setAdEnabled(ActivityLifecycleTracker2.getInstance().isClicked());
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        Logger5.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null){
                            adListener.onAdRendered();
                        }
                        // Completion flushes the reporter whether or not a listener is set.
                        SingletonReporter.getInstance(context).flush();
                    }

                    @Override
                    public void onVideoError() {
                        ActivityLifecycleTracker2.getInstance().removeRule(adKey);
                        Logger5.info(logTag, RewardVideoAdController.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + codeId);
                        SingletonReporter.getInstance(context).flush();
                        // Expiry is only checked when an ad is held: with an expiration timestamp
                        // of 1000 ms and an error at 1500 ms, expired is true and an extra suffix
                        // is added to the failure message.
                        boolean expired = false;
                        if (rewardVideoAd != null) {
                            if (System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp()) {
                                expired = true;
                            }
                        }
                        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // After the failure message, listeners also receive the fixed code -500.
                        dispatchError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only logs the verify result; the reward itself is handled in
                        // onRewardArrived.
                        Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                    }

                    // 激励视频奖励
                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        // Code, message, reward name, amount and ratio are read from the extra
                        // bundle under decoded keys, and all of them are logged.
                        int code = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String msg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float rewardRatio = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger5.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardRatio);
                        // An invalid reward reaches only LoadingCallback listeners, carrying the
                        // code and message; other listeners are not told.
                        if (!isRewardValid) {
                            Logger5.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                            if (adListener instanceof LoadingCallback) {
                                ((LoadingCallback) adListener).onSizeUpdated(new CodeLabel(code, msg));
                            }
                        } else {
                            // Both branches forward the same callback under the same once-only
                            // guard; type 0 only adds a log line with name and amount.
                            if (rewardType == 0) {
                                Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + rewardName + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount);
                                if (adListener != null
                                        && rewarded.compareAndSet(false, true)) {
                                    adListener.onAdExpired();
                                }
                            } else {
                                if (adListener != null
                                        && rewarded.compareAndSet(false, true)) {
                                    adListener.onAdExpired();
                                }
                            }
                        }
                    }
                };
                // Attached right after loading, and showAd attaches it again before showing.
                rewardVideoAd.setRewardAdInteractionListener(interactionListener);
                // Load success is only reported when a listener is present.
                if (adListener != null) {
                    RewardVideoAdController.this.onLoadSuccess();
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity, nothing happens and no callback is sent.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(interactionListener);
            // The rule is registered before showing so that onAdShow, or onVideoError, can remove
            // it under the same key.
            ActivityLifecycleTracker2.getInstance().putRule(adKey, pendingIds);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads a field of the loaded ad, then a field of that object, then calls a method on the
        // result and casts it to JSONObject; any missing member or a null ad surfaces as the
        // declared Throwable.
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    public boolean isAvailable() {
        // Returns true whether or not an ad has been loaded.
        return true;
    }
}
