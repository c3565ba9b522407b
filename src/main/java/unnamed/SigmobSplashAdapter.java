/*
 * Loads and shows a Sigmob splash ad for one configured ad source, using the code id and bid token
 * held by the parent loader. requestAd builds the request, registers a listener that passes load
 * results to the parent's success and failure hooks and show, click and close events to
 * adListener, then starts loading. showAd displays the ad once the SDK reports it ready, and
 * destroyAd tears it down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Sigmob 开屏广告
 */
public class SigmobSplashAdapter extends AbstractSigmobBidLoader {
    /**
     * Created anew on each requestAd call and set to null by destroyAd, so showAd and destroyAd
     * check it for null.
     */
    private WindSplashAD splashAd;

    public SigmobSplashAdapter(Context context,
                               AbstractAdLoader adContext,
                               PositionConfigBean.PositionConfigItem adSourceCfg,
                               AdCallback2 callback,
                               LayoutState state,
                               String mediaId) {
        super(context, adContext, adSourceCfg, callback, state, mediaId);
    }

    @Override
    public void requestAd() {
        WindSplashAdRequest splashAdRequest = new WindSplashAdRequest(this.codeId, this.bidToken, null);
        //不禁用开屏广告的自动隐藏
        splashAdRequest.setDisableAutoHideAd(false);

        //设置开屏的超时时间，单位为秒
        splashAdRequest.setFetchDelay((int) (this.getPositionConfig().getTimeoutMs() / 1000L));
        splashAd = new WindSplashAD(splashAdRequest, new WindSplashADListener() {
            @Override
            public void onSplashAdLoadSuccess(String s) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    onLoadSuccess();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError error, String s) {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    // With a non-null error the message is the error code, a decoded string and
                    // the error text; otherwise the default message set above is kept.
                    msg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                }
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                release();
                onLoadFailed(msg);
            }

            @Override
            public void onSplashAdShowError(WindAdError error, String s) {

            }

            @Override
            public void onSplashAdShow(String s) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdShown();
                }
            }

            @Override
            public void onSplashAdClose(String s) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    // Closing reports an impression first and then the close, both only when a
                    // listener is set.
                    adListener.onAdImpression();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSplashAdClick(String s) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(adListener!=null){
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdSkip(String s) {

            }
        });

        // 竞价模式下携带 mediaId 加载广告，否则直接加载
        if (isBidding() && !TextUtils.isEmpty(mediaId)) {
            splashAd.loadAd(mediaId);
        } else {
            // Also reached when bidding but mediaId is null or empty.
            splashAd.loadAd();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void showAd(Activity activity) {
        // If no ad has loaded or it is not ready, this returns without showing anything or firing
        // any callback.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(activity);
        }

    }


    @Override
    public void destroyAd() {
        // The parent is cleaned up first; the field is then nulled so a later showAd does nothing
        // until requestAd runs again.
        super.destroyAd();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
    }
}
