/*
 * Adapts a WindAd SDK reward-video ad to the base loader's callbacks. requestAd builds a listener
 * that maps SDK events onto adListener and onto the base class's onLoadSuccess, onLoadFailed and
 * markShowFailed. It then builds a request from codeId, the user id and the configured extra
 * params, and starts loading. showAd plays the loaded ad once the SDK reports it ready, and
 * destroy releases it. The two fields carry state from requestAd into showAd and destroy, so
 * showAd does nothing until requestAd has created the ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAdAdapter extends AbstractSigmobBidLoader {

    /**
     * Kept so that showAd can attach the same listener again just before showing.
     */
    private WindRewardVideoAdListener rewardVideoListener;
    /**
     * Null until requestAd runs, and null again after destroy; showAd and destroy check for null
     * before using it.
     */
    private WindRewardVideoAd rewardVideoAd;

    public RewardVideoAdAdapter(Context context, AbstractAdLoader abstractAdLoader,
                                PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback,
                                LayoutState layoutState, String sdkAppId) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, layoutState, sdkAppId);
    }

    @Override
    public void requestAd() {
        // 初始化激励视频广告监听器
        rewardVideoListener = new WindRewardVideoAdListener() {

            @Override
            public void onRewardAdClosed(String placementId) {
                // On close, the listener gets onAdImpression and then onAdClosed, in that order;
                // with no adListener both are skipped.
                if (adListener != null) {
                    adListener.onAdImpression();
                    // 广告关闭回调
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onRewardAdPlayStart(String placementId) {
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告展示成功回调
                if (adListener != null) {
                    adListener.onAdShown();
                }
            }

            @Override
            public void onRewardAdPlayEnd(String placementId) {
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告播放完成回调
                if (adListener != null) {
                    adListener.onAdRendered();
                }
            }

            @Override
            public void onRewardAdPlayError(WindAdError error, String placementId) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                // A null error keeps the default decoded text; otherwise the message joins the
                // error code, a decoded string and the error's toString.
                if (error != null) {
                    message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // 回调广告播放错误
                markShowFailed(message);
                // 播放出错后的回调
                if (adListener != null) {
                    // The show failure is recorded first, and only then is onAdReward sent to the
                    // listener.
                    adListener.onAdReward();
                }
            }

            @Override
            public void onRewardAdLoadSuccess(String placementId) {
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告加载成功回调
                if (adListener != null) {
                    onLoadSuccess();
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError error, String placementId) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    message = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Unlike success, a load failure is reported whether or not adListener is set, and
                // release runs before it is reported.
                release();
                // 上报加载错误
                onLoadFailed(message);
            }

            @Override
            public void onRewardAdClicked(String placementId) {
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 广告点击回调
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            // Preload results are only logged and reach neither adListener nor the base class.
            @Override
            public void onRewardAdPreLoadSuccess(String placementId) {
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdPreLoadFail(String placementId) {
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo info, String placementId) {
                // A null info counts as not rewarded, so onAdExpired fires only when isReward is
                // true and a listener exists.
                boolean complete = info != null && info.isReward();
                Logger5.info(codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + complete);
                if (adListener != null && complete) {
                    // 奖励有效时回调
                    adListener.onAdExpired();
                }
            }

        };
        // 创建激励视频广告请求
        Map<String, Object> options = JSON.parseObject(SdkBootstrap.getConfig().getExtraParams(), new TypeReference<HashMap<String, Object>>() {
        });
        WindRewardAdRequest request = new WindRewardAdRequest(codeId, getUserId(), options);
        rewardVideoAd = new WindRewardVideoAd(request);
        // 设置激励视频广告监听器
        rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
        // 加载激励视频广告
        if (isBidding() && !TextUtils.isEmpty(mediaId)) {
            rewardVideoAd.loadAd(mediaId);
        } else {
            rewardVideoAd.loadAd();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    public void bindLoader(AdLoader adLoader) {
    }

    public boolean canPreload() {
        // Returns true in every case, so preloading is always allowed.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        try {
            // 检查广告是否准备就绪
            if (rewardVideoAd != null && rewardVideoAd.isReady()) {
                rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
                HashMap<String, String> options = new HashMap<>();
                // 显示激励视频广告
                rewardVideoAd.show(options);
            }
        } catch (Exception e) {
            // 处理展示异常
            markShowFailed(e.getMessage());
        }
    }

    public void unbindLoader(AdLoader adLoader) {
    }

    @Override
    public void destroy() {
        // The base class is destroyed first; the field is then cleared so that a later showAd
        // finds null and does nothing.
        super.destroy();
        // 释放激励视频广告资源
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
    }
}
