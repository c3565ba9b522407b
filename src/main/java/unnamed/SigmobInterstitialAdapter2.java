/*
 * Loads and shows a Sigmob interstitial ad on top of the shared bid loader base. requestAd builds
 * a fresh SDK ad from codeId and the user id, attaches the single listener field and starts a
 * load; SDK callbacks then drive the base class (onLoadSuccess, onLoadFailed, markShowFailed) and
 * adListener. showAd works only after a load has made the ad ready, and destroyAd drops the SDK
 * object so a new requestAd is needed before showing again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

public class SigmobInterstitialAdapter2 extends AbstractSigmobBidLoader {

    /**
     * Replaced on every requestAd and nulled by destroyAd; showAd checks it for null before use.
     */
    private WindNewInterstitialAd interstitialAd;

    public SigmobInterstitialAdapter2(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 callback, LayoutState layoutState, String adType) {
        super(context, loader, positionConfigItem, callback, layoutState, adType);
    }

    @Override
    public void requestAd() {
        WindNewInterstitialAdRequest request = new WindNewInterstitialAdRequest(codeId, getUserId(), null);
        interstitialAd = new WindNewInterstitialAd(request);
        interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
        // A bidding load with an empty mediaId falls back to the plain loadAd call.
        if (isBidding() && !TextUtils.isEmpty(mediaId)) {
            interstitialAd.loadAd(mediaId);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    public boolean supportsPreload() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        try {
            // If the ad is missing or not ready, nothing is shown and no failure is reported.
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
                interstitialAd.show(new HashMap<String, String>());
            }
        } catch (Exception e) {
            // Any exception thrown while showing is passed on as a show failure carrying the
            // exception message.
            markShowFailed(e.getMessage());
        }
    }

    @Override
    public void destroyAd() {
        // Base cleanup runs before the SDK ad is destroyed; the field is nulled even if it was
        // already null.
        super.destroyAd();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        interstitialAd = null;
    }

    /**
     * One listener instance serves every load and show of this adapter, so callbacks always report
     * through the same base-class state.
     */
    private final WindNewInterstitialAdListener interstitialListener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdLoadSuccess(String s) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The base success path runs only when adListener is set; otherwise a successful load
            // is only logged.
            if (adListener != null) {
                onLoadSuccess();
            }
        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String s) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onInterstitialAdPreLoadFail(String s) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError windAdError, String s) {
            // Resources are released before the failure is reported; the message holds the error
            // code and the error text when windAdError is given, or the default text otherwise.
            release();
            String exceptionMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (windAdError != null) {
                exceptionMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
            }
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exceptionMsg);
            onLoadFailed(exceptionMsg);
        }

        @Override
        public void onInterstitialAdShow(String s) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdShown();
            }
        }

        @Override
        public void onInterstitialAdShowError(WindAdError windAdError, String s) {
            // Show errors go to markShowFailed rather than onLoadFailed, and release is not called
            // here.
            String exceptionMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (windAdError != null) {
                exceptionMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
            }
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + exceptionMsg);
            markShowFailed(exceptionMsg);
        }

        @Override
        public void onInterstitialAdClicked(String s) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                adListener.onAdClicked();
            }
        }

        @Override
        public void onInterstitialAdClosed(String s) {
            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adListener != null) {
                // The impression is reported when the ad closes, just before the close event, not
                // when it is shown.
                adListener.onAdImpression();
                adListener.onAdClosed();
            }
        }
    };
}
