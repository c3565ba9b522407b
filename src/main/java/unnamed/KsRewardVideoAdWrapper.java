/*
 * Loads one reward video ad through the KsAdSDK load manager and plays it, turning the SDK's load
 * and playback callbacks into calls on the inherited adListener and base-class hooks. requestAd
 * waits until the SDK is ready, and a successful load stores the first returned ad in
 * rewardVideoAd. showAd does nothing until that field is set. Just before playback, a rule keyed
 * by cacheKey is registered with ActivityLifecycleTracker2, and it is removed when playback starts
 * or fails. getSettings reads the loaded ad's AdInfo by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 快手激励视频广告包装类
 */
public class KsRewardVideoAdWrapper extends KsRewardBiddingAd {

    /**
     * Holds the single entry added in the constructor and is passed with cacheKey to putRule each
     * time showAd plays.
     */
    private final ArrayList<String> logList;
    /**
     * Assigned only in onRewardVideoAdLoad, so it stays null until a load succeeds.
     */
    private KsRewardVideoAd rewardVideoAd;
    private final String cacheKey;

    public KsRewardVideoAdWrapper(Context context,
                                  @Nullable AbstractAdLoader strategy2,
                                  PositionConfigBean.PositionConfigItem configItem,
                                  @Nullable AdCallback2 listener,
                                  @Nullable LayoutState layoutState,
                                  @Nullable String distinctKey) {
        super(context, strategy2, configItem, listener, layoutState, distinctKey);
        // Built once, from the position type followed by this instance's hashCode(), so the
        // tracker rule belongs to this wrapper.
        cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + hashCode();
        logList = new ArrayList<>();
        logList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void requestRewardVideoAd() {
        // The listener below receives the SDK's load result, and loading runs only once
        // runWhenSdkReady invokes this method.
        KsAdSDK.getLoadManager().loadRewardVideoAd(createSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Base-class state is released before the failure is reported, so onLoadFailed
                // sees a cleaned-up wrapper.
                release();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element counts as a failed load; when
                // several ads arrive, only index 0 is kept.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    release();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                rewardVideoAd = adList.get(0);
                // Media extras are applied before success is reported, so listeners already see
                // them.
                applyExtras(rewardVideoAd.getMediaExtraInfo());
                // With no adListener the ad is still stored, but onLoadSuccess is never called.
                if (adListener != null){
                    onLoadSuccess();
                }
            }

            // Results are handled in onRewardVideoAdLoad, so this callback does nothing.
            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
            }
        });
    }

    @Override
    public void requestAd() {
        runWhenSdkReady(() -> requestRewardVideoAd());
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Returns true whether or not an ad is loaded; showAd makes its own null and isAdEnable
     * checks.
     */
    public boolean isCacheValid() {
        return true;
    }

    @Override
    public boolean isReadyToShow() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // If any condition fails, the method returns without playing and without notifying the
        // listener.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {

                @Override
                public void onAdClicked() {
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The tracker's isClicked value is copied into the position config before
                        // the click is forwarded.
                        getPositionConfig().setAdEnabled(ActivityLifecycleTracker2.getInstance().isClicked());
                        adListener.onAdClicked();
                    }
                }

                @Override
                public void onPageDismiss() {
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        getPositionConfig().setAdEnabled(ActivityLifecycleTracker2.getInstance().isClicked());
                        // On dismissal, onAdRendered is sent first and onAdClosed second.
                        adListener.onAdRendered();
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onVideoPlayError(int errCode, int extra) {
                    // Drops the rule registered in showAd, so the tracker does not keep it after a
                    // failed playback.
                    ActivityLifecycleTracker2.getInstance().removeRule(cacheKey);
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    markShowFailed(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    notifyPlayError(errCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                }

                @Override
                public void onVideoPlayStart() {
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Starting playback removes the rule, and removeRule's boolean result is
                    // stored through setDebugMode.
                    boolean isRemoved = ActivityLifecycleTracker2.getInstance().removeRule(cacheKey);
                    getPositionConfig().setDebugMode(isRemoved);
                    // markSeen's result is stored through setEnabled before onAdShown fires.
                    boolean ret = ActivityLifecycleTracker2.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), getPositionConfig().getDescription2());
                    getPositionConfig().setEnabled(ret);
                    if (adListener != null) {
                        adListener.onAdShown();
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdRendered();
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                }

                @Override
                public void onRewardVerify() {
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        // The SDK's reward verification is forwarded as adListener.onAdExpired.
                        adListener.onAdExpired();
                    }
                }

                @Override
                public void onRewardStepVerify(final int rewardStep, final int isRewardVerified) {
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType final int extraRewardType) {
                    Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType);
                    // Only extra reward type 1 reaches a LoadingCallback listener; every other
                    // type is only logged as a warning.
                    if (extraRewardType == 1) {
                        if (adListener != null && adListener instanceof LoadingCallback) {
                            ((LoadingCallback) adListener).onLoadingComplete(new EmptyHolder());
                        }
                    } else {
                        Logger5.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + extraRewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Playback is locked to portrait.
            KsVideoPlayConfig videoConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false).build();
            // A muted value of 0 leaves the SDK's default sound. A value of 1 disables sound, and
            // any other value, such as 2, enables it.
            if (positionItem.getMuted() != 0) {
                videoConfig.setVideoSoundEnable(positionItem.getMuted() != 1);
            }
            // Registered before showRewardVideoAd so the rule exists when onVideoPlayStart or
            // onVideoPlayError removes it.
            ActivityLifecycleTracker2.getInstance().putRule(cacheKey, logList);
            rewardVideoAd.showRewardVideoAd(activity, videoConfig);
        }
    }

    @Nullable
    @Override
    public Object getSettings() throws Throwable {
        // getDeclaredField searches only the runtime class itself, not its superclasses. It throws
        // NoSuchFieldException if the field is missing, and the cast below throws if the value is
        // not an AdInfo.
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(rewardVideoAd);
        return info;
    }

    /**
     * A LoadingCallback listener receives the code and message wrapped in a CodeLabel; any other
     * listener gets onAdReward. The call from onVideoPlayError builds errMsg from the SDK's extra
     * value.
     */
    public void notifyPlayError(int errCode, String errMsg) {
        if (adListener != null) {
            if (adListener instanceof LoadingCallback) {
                ((LoadingCallback) adListener).onSizeReady(new CodeLabel(errCode, errMsg));
            } else {
                adListener.onAdReward();
            }
        }
    }
}
