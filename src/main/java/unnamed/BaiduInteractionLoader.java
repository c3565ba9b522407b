/*
 * Loads one Baidu feed ad for an interaction slot, keeps the first response and wraps it in a
 * BaiduNativeAd that the base loader later shows. Failures and empty results go through
 * recordError and notifyLoadFailed. In bidding mode the eCPM comes from the response's level. A
 * loss is reported through biddingFail in onLose, and a win through biddingSuccess when the ad is
 * shown. In this class nativeResponse and adWrapper are set only in onNativeLoad, so onLose
 * reports nothing and showAd installs no listener until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

public class BaiduInteractionLoader extends TimedAdLoader {

    private final BaiduNativeManager nativeManager;
    private NativeResponse nativeResponse;

    public BaiduInteractionLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adListener, LayoutState layoutState, String adCode) {
        super(context, adLoader, positionConfigItem, adListener, layoutState, adCode);
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public void requestAd() {
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkBootstrap.getConfig().getServerTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                String concat = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + concat);
                recordError(concat);
                notifyLoadFailed();
            }

            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponseList) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure, so the caller gets the same
                // failure signal as from onNativeFail or onNoAd.
                if (nativeResponseList == null || nativeResponseList.size() == 0) {
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    return;
                }
                // Only the first response is kept; any further responses in the list are ignored.
                nativeResponse = nativeResponseList.get(0);
                // The eCPM is parsed from the response's level only when bidding; otherwise
                // setEcpm is not called here.
                if (isBidding()) {
                    double ecpm = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(ecpm);
                }
                BaiduNativeAd interactionAd = new BaiduNativeAd(context, nativeResponse, adListener);
                adWrapper = interactionAd;
                // Success is signalled only when a listener exists; with a null listener the
                // wrapper is stored but onLoadSuccess is never called.
                if (adListener != null) {
                    BaiduInteractionLoader.this.onLoadSuccess();
                }

            }

            @Override
            public void onNoAd(int reason, String message) {
                // Handled exactly like onNativeFail: the code and message are joined, logged,
                // recorded and reported as a load failure.
                String concat = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + concat);
                recordError(concat);
                notifyLoadFailed();
            }

            @Override
            public void onVideoDownloadFailed() {
                // Video download results are only logged and do not change the load state.
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadSuccess() {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onLpClosed() {

            }
        });
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    // Reads an internal field of the Baidu response by reflection.
    @Override
    public Object loadReflectTarget() throws Throwable {
        // Reads a field of the stored response, which stays null until onNativeLoad has run.
        return ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

    @Override
    public void onLose(AdLoader nativeAd) {
        super.onLose(nativeAd);
        // Without a stored response there is no Baidu bid to report as lost.
        if (nativeResponse != null) {
            String ratio = describeRatio();
            HashMap<String, Object> loaderInfo = buildLoaderInfo(nativeAd);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());
            // The same ratio and loader info that were just logged are passed to the Baidu loss
            // report.
            nativeResponse.biddingFail(ratio, loaderInfo);
        }
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    public void showAd(Activity activity) {
        // Without a wrapper no listener is installed, but renderAd still runs.
        if (adWrapper != null) {
            // The wrapper's context is replaced with the showing activity before the ad is shown.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // Reports the bidding win once the ad has been shown.
            adWrapper.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShown() {
                    super.onAdShown();
                    // The win is reported only for bidding loads, using the same eCPM level that
                    // set the price.
                    if (BaiduInteractionLoader.this.isBidding() && nativeResponse != null) {
                        Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduInteractionLoader.this.getAdSource().getAdUnitId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                }
            });
        }
        // Runs after the listener is replaced, so the onAdShown override is in place before
        // rendering.
        renderAd();
    }
}
