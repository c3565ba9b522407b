/*
 * Loads one native feed ad from the Baidu mobads SDK for a configured position, wraps it for
 * display, and reports bidding wins and losses back to the SDK. requestAd starts an asynchronous
 * feed load, and the listener's callbacks either report failure to the parent loader or store the
 * first response and build a display wrapper. The first response is held in nativeResponse and the
 * wrapper in adWrapper; showAd, onLose and loadReflectTarget all read them. A successful load has
 * to happen before showAd has anything to attach its listener to.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流
 */
public class AdType12Loader extends TimedAdLoader {

    /**
     * Built once in the constructor and reused by every requestAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First response from the latest non-empty load, and null until one arrives. The show listener
     * reads it to report a bidding win, onLose reads it to report a loss, and loadReflectTarget
     * reads a field from it.
     */
    private NativeResponse nativeResponse;

    public AdType12Loader(Context context, AbstractAdLoader parentLoader, PositionConfigBean.PositionConfigItem positionItem, AdCallback2 adLoadListener, LayoutState layoutState, String codeId) {
        super(context, parentLoader, positionItem, adLoadListener, layoutState, codeId);
        // Reads this.codeId after super() has run, so the manager gets the value held in the
        // parent's field.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    /**
     * Returns as soon as the load is queued; the outcome arrives only through the FeedAdListener
     * callbacks below.
     */
    @Override
    public void requestAd() {
        long j = System.currentTimeMillis();
        RequestParameters requestParameters = buildRequestParameters().build();
        nativeManager.setAppSid(SdkBootstrap.getConfig().getServerTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            /**
             * 百度广告渲染失败回调
             * @param errorCode error code
             * @param message error message
             */
            @Override
            public void onNativeFail(int errorCode, String message) {
                // Joins the error code and message into one string, logs it and records it, then
                // reports the load as failed to the parent. onNoAd follows the same path.
                long j = System.currentTimeMillis();
                String errMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                recordError(errMsg);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1712037131521L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 百度广告加载成功回调
             * @param responses 广告加载成功返回列表
             */
            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long j = System.currentTimeMillis();
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled in the else branch as a failed load.
                if (responses != null && responses.size() != 0) {
                    // Only the first response is kept and any others are ignored.
                    nativeResponse = responses.get(0);
                    // The ECPM is set only in bidding mode, where parseRatio turns the SDK's ECPM
                    // level string into a double.
                    if (AdType12Loader.this.isBidding()) {
                        double ecpm = parseRatio(nativeResponse.getECPMLevel());
                        setEcpm(ecpm);
                    }
                    // 37: video style
                    if (nativeResponse.getStyleType() == 37) {
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The video wrapper is given a context now and can be handed an Activity
                        // later in showAd. The response is then cast to XAdNativeResponse so its
                        // video material can be preloaded.
                        adWrapper = new BaiduNativeAd(context, nativeResponse, adListener);
                        ((XAdNativeResponse) nativeResponse).preloadVideoMaterial();
                    } else {
                        AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Every other style type uses BaiduNativeAd2, which is built without a
                        // context.
                        adWrapper = new BaiduNativeAd2(nativeResponse, adListener);
                    }
                    // Success is reported only when adListener is set. With a null listener this
                    // path reports neither success nor failure.
                    if (adListener != null) {
                        AdType12Loader.this.onLoadSuccess();
                    }
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1712037131521L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // An empty result records a fixed message, then takes the same failure path as
                    // the error callbacks.
                    recordError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyLoadFailed();
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1712037131521L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            /**
             * 百度视频下载失败回调
             */
            @Override
            public void onVideoDownloadFailed() {
                // Only logs the event; the load result is left unchanged.
                long j = System.currentTimeMillis();
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1712037131521L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 百度视频下载成功回调
             */
            @Override
            public void onVideoDownloadSuccess() {
                // Only logs the event; the load result is left unchanged.
                long j = System.currentTimeMillis();
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1712037131521L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 百度广告召回为空
             * @param errorCode error code
             * @param message error message
             */
            @Override
            public void onNoAd(int errorCode, String message) {
                // An empty fill is handled like a render failure: the message is recorded and
                // failure is reported to the parent.
                long j = System.currentTimeMillis();
                String errMsg = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                AdLogger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                recordError(errMsg);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1712037131521L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 百度落地页关闭回调
             */
            @Override
            public void onLpClosed() {
                // Only logs that the landing page was closed.
                long j = System.currentTimeMillis();
                AdLogger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - j;
                if (elapsed > 1712037131521L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1712037131531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        // If no wrapper exists, the listener setup is skipped, but the display status is still set
        // and renderAd still runs.
        long j = System.currentTimeMillis();

        if (adWrapper != null) {

            if (adWrapper instanceof BaiduNativeAd) {
                BaiduNativeAd baiduNativeAd = (BaiduNativeAd) adWrapper;
                // Replaces the wrapper's context with the showing Activity. Only the video wrapper
                // takes this step.
                baiduNativeAd.setContext(activity);
            }

            // Wraps adListener so its own callbacks still run through super.onAdShown, then adds
            // the bidding report on top.
            adWrapper.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShown() {
                    long j = System.currentTimeMillis();
                    super.onAdShown();
                    //百度竞价胜利
                    if (AdType12Loader.this.isBidding() && AdType12Loader.this.nativeResponse != null) {
                        AdLogger.debugChunked(AdType12Loader.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + AdType12Loader.this.getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdType12Loader.this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdType12Loader.this.nativeResponse.getECPMLevel());
                        // Reports the response's own ECPM level as the winning price. This happens
                        // on every onAdShown call, and only in bidding mode with a stored
                        // response.
                        AdType12Loader.this.nativeResponse.biddingSuccess(AdType12Loader.this.nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - j;
                    if (elapsed > 1712037131535L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Set whether or not a wrapper exists, so display status 2 does not prove an ad was
        // attached.
        setDisplayStatus(2);
        renderAd();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1712037131531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLose(AdLoader adLoader) {
        long j = System.currentTimeMillis();

        // The parent's loss handling runs first. The SDK is told of the loss only if a response
        // was loaded.
        super.onLose(adLoader);
        if (nativeResponse != null) {
            // describeRatio supplies the loss code, and buildLoaderInfo builds a map from the
            // competing loader. Both are passed to biddingFail.
            String loseCode = describeRatio();
            HashMap loaderInfo = buildLoaderInfo(adLoader);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo.toString());
            nativeResponse.biddingFail(loseCode, loaderInfo);
        }
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1712037131531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object loadReflectTarget() throws Throwable {
        long j = System.currentTimeMillis();
        // Reads a field from the stored response by reflection, with the field name decoded at
        // runtime. Any reflection failure reaches the caller through the declared Throwable.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1712037131531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public boolean isValid() {
        long j = System.currentTimeMillis();
        // Adds no check of its own; validity comes entirely from the parent.
        boolean isValid = super.isValid();
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1712037131531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isValid;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long j = System.currentTimeMillis();
        // Always reports FEED, whichever wrapper style was built.
        AdSourceType adSourceType = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - j;
        if (elapsed > 1712037131531L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

}
