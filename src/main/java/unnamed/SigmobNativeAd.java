/*
 * Loads one Sigmob native unified ad for a placement and exposes it as a BaseAdView. requestAd
 * registers a load listener and starts the load. The listener keeps the first returned ad and
 * wraps it in SigmobNativeAd2, or it releases resources and reports failure. showAd and the video
 * pause and resume helpers act on the data stored by a successful load, and destroy tears it down.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.WindNativeAdData;
import com.sigmob.windad.natives.WindNativeAdRequest;
import com.sigmob.windad.natives.WindNativeUnifiedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.List;

public class SigmobNativeAd extends AbstractSigmobBidLoader {

    private WindNativeAdData nativeAdData;
    private WindNativeUnifiedAd unifiedAd;
    private BaseAdView<?> nativeAd;

    public SigmobNativeAd(Context activity, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback2 adCallback, LayoutState initResultProvider, String placementId) {
        super(activity, adLoader, configItem, adCallback, initResultProvider, placementId);
    }

    @Override
    public void requestAd() {
        WindNativeAdRequest windNativeAdRequest = new WindNativeAdRequest(codeId, getUserId(), null);
        unifiedAd = new WindNativeUnifiedAd(windNativeAdRequest);
        unifiedAd.setNativeAdLoadListener(new WindNativeUnifiedAd.WindNativeAdLoadListener() {
            @Override
            public void onAdLoad(List<WindNativeAdData> list, String s) {
                // Only the first ad of the list is kept; any extra ads are ignored.
                if (list != null && list.size() > 0) {
                    nativeAdData = list.get(0);
                    nativeAd = new SigmobNativeAd2(nativeAdData, adListener);
                    // Success is reported only when a listener is set; otherwise the wrapped ad is
                    // stored silently.
                    if (adListener != null) {
                        onLoadSuccess();
                    }
                } else {
                    // A null or empty list counts as a failure, and release runs before the
                    // failure is reported.
                    release();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdError(WindAdError windAdError, String s) {
                release();
                // The message joins the error code, a decoded separator and the error text; a null
                // error gets a fixed decoded message instead.
                onLoadFailed(windAdError != null ? windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString() : StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // in bidding mode the ad is loaded with the bid token
        if (isBidding() && !TextUtils.isEmpty(bidToken)) {
            unifiedAd.loadAd(bidToken);
        } else {
            // Non-bidding loads, and bidding loads with an empty token, use a plain load.
            unifiedAd.loadAd();
        }
    }


    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    public AdNativeView wrapAdView(AdNativeView adNativeView) {
        return adNativeView;
    }

    public void collectClickViews() {
        if (nativeAdData != null) {
            nativeAdData.pauseVideo();
        }
    }

    @Override
    public BaseAdView<?> getNativeAdData() {
        return nativeAd;
    }

    /**
     * Must follow a successful load, because it casts and calls the SigmobNativeAd2 wrapper made
     * in onAdLoad. The ad is marked used before it is rendered.
     */
    @Override
    public void showAd(Activity activity) {
        ((SigmobNativeAd2) nativeAd).setupMediaView(activity);
        markUsed();
        renderAd();
    }

    public void getTitleView2() {
        if (nativeAdData != null) {
            nativeAdData.resumeVideo();
        }
    }

    /**
     * Runs the parent teardown first, then destroys the ad data and the unified ad, skipping
     * whichever was never created.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (nativeAdData != null) {
            nativeAdData.destroy();
        }
        if (unifiedAd != null) {
            unifiedAd.destroy();
        }
    }
}
