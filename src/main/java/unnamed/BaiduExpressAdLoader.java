/*
 * Loads one Baidu express feed ad, renders it, and adds its view to the layout container when
 * shown. requestAd asks the BaiduNativeManager for express ads. onNativeLoad keeps the first
 * response in expressResponse, reports its eCPM when bidding, installs an interaction listener and
 * calls render; render success then reports the load as successful. No-ad, native failure, an
 * empty list and render failure each record a message and call notifyLoadFailed. showAd, onLose
 * and loadReflectTarget all work on the stored response, so they depend on a prior successful
 * load, while the static helpers read or set the outer fields for the listener callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-type loader built on TimedAdLoader; the instance keeps one SDK manager for its lifetime and
 * at most one current response, replaced whenever a later load delivers a non-empty list.
 */
public class BaiduExpressAdLoader extends TimedAdLoader {
    /**
     * Holds 41, the same style type value that showAd compares getStyleType() against to pick a
     * three-quarter-screen width instead of full width.
     */
    private static final int EXPRESS_STYLE_TYPE = 41;
    /**
     * Created once in the constructor with the inherited codeId and reused by every requestAd call
     * on this instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad stores the first returned ad; showAd, onLose, loadReflectTarget and
     * the exposure callback all read it, and each of them except loadReflectTarget checks it for
     * null before use.
     */
    private ExpressResponse expressResponse;

    /**
     * Returns positionId, which onAdExposed uses as its log tag.
     */
    public static String getExposureTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdExposed calls onAdShown through it after getAdListener has confirmed
     * the same field is non-null.
     */
    public static AdCallback2 getListenerHolder(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; used only as the null check that guards the onAdShown call.
     */
    public static AdCallback2 getAdListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, used as the log tag for the bidding-success report in onAdExposed.
     */
    public static String getBiddingTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener, used as the null check before a click is forwarded.
     */
    public static AdCallback2 getClickListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports FEED, so callers treat this loader as a feed ad regardless of the rendered
     * style.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FEED;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * All parameters go straight to the parent constructor; only the native manager is built here.
     */
    public BaiduExpressAdLoader(Context context, AbstractAdLoader parentLoader,
            PositionConfigBean.PositionConfigItem configItem, AdCallback2 callback, LayoutState layoutState,
            String sourceId) {
        super(context, parentLoader, configItem, callback, layoutState, sourceId);
        // codeId is read after super returns, so the manager is bound to whatever id the parent
        // constructor established for this source.
        this.nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    /**
     * Called from onNoAd after the message is recorded; ends the request as a failed load.
     */
    public static void completeAfterNoAd(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onNativeFail, not from a render callback, to end the request as a failed load.
     */
    public static void completeAfterRenderFail(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records the code-prefixed render failure text built in onAdRenderFail.
     */
    public static void reportRenderErrorText(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.recordError(message);
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, used as the log tag in onAdClick.
     */
    public static String getPositionCode(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the response on the loader and returns the same object; onNativeLoad ignores the
     * return value and re-reads the field through getExpressResponse.
     */
    public static ExpressResponse setExpressResponse(BaiduExpressAdLoader loader, ExpressResponse response) {
        long start = System.currentTimeMillis();
        loader.expressResponse = response;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns positionId, the log tag for onVideoDownloadSuccess.
     */
    public static String getSlotName(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdCallback2 getListenerForLoad(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, the log tag for onVideoDownloadFailed.
     */
    public static String getSlotKey(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the code-prefixed message built in onNoAd before the failure is signalled.
     */
    public static void reportErrorMessage(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.recordError(message);
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, the log tag for onAdUnionClick, which only logs.
     */
    public static String getUnionClickTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from onAdRenderFail, so a render failure after a successful SDK load still ends the
     * request through notifyLoadFailed.
     */
    public static void finishAfterVideoFail(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, the log tag for onNativeFail.
     */
    public static String getNativeFailTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdClick calls onAdClicked on it after getClickListener has checked the
     * same field.
     */
    public static AdCallback2 getListenerForClick(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdRenderSuccess calls onLoadSuccess only when this is non-null, so
     * without a listener a rendered ad is never reported as loaded.
     */
    public static AdCallback2 getLoadListener(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the parsed eCPM to setEcpm; onNativeLoad calls it only when isBidding() is true.
     */
    public static void reportEcpmPrice(BaiduExpressAdLoader loader, Double ecpm) {
        long start = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored response, which is null before the first non-empty load.
     */
    public static ExpressResponse getExpressResponse(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        ExpressResponse result = loader.expressResponse;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, the log tag in onAdRenderSuccess.
     */
    public static String getRenderTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, the log tag in onAdRenderFail.
     */
    public static String getRenderFailTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the message for the case where onNativeLoad receives a null or empty list.
     */
    public static void reportEmptyMessage(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.recordError(message);
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends the request as failed when the SDK returned no responses.
     */
    public static void completeAfterEmpty(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId, the log tag at the start of onNativeLoad.
     */
    public static String getPositionTag(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, the log tag in onNoAd.
     */
    public static String getPositionId(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns positionId, the log tag in onLpClosed.
     */
    public static String getSlotIdentifier(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.positionId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Adds no checks of its own; validity is whatever the parent decides.
     */
    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        boolean result = super.isValid();
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the code-prefixed message built in onNativeFail.
     */
    public static void reportErrorText(BaiduExpressAdLoader loader, String message) {
        long start = System.currentTimeMillis();
        loader.recordError(message);
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns codeId rather than positionId; the exposure callback logs it next to the ad unit id.
     */
    public static String getAppSid(BaiduExpressAdLoader loader) {
        long start = System.currentTimeMillis();
        String result = loader.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs the parent's lose handling first, then tells the SDK about the loss only if an ad was
     * actually loaded.
     */
    @Override
    public void onLose(AdLoader winner) {
        long start = System.currentTimeMillis();
        super.onLose(winner);
        // Without a stored response there is nothing to report to the SDK, so a loader whose load
        // failed only gets the parent handling.
        if (this.expressResponse != null) {
            // The same reason string is both written to the log and passed to biddingFail,
            // together with the info map built from the winning loader.
            String reason = this.describeRatio();
            HashMap info = this.buildLoaderInfo(winner);
            Logger5.debugChunked(this.positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + info.toString());
            // Tell the Baidu SDK that this ad lost the bidding
            this.expressResponse.biddingFail(reason, info);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a field of the stored response reflectively through ReflectUtils; any failure of the
     * lookup propagates, as the method declares Throwable.
     */
    @Override
    public Object loadReflectTarget() throws Throwable {
        long start = System.currentTimeMillis();
        Object result = ReflectUtils.reflect(this.expressResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Attaches the rendered ad to the container from layoutState; every path that cannot attach it
     * reports code -100 instead of throwing.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The response must exist and still report isAdAvailable(); otherwise the else branch
        // reports the error.
        if (this.expressResponse != null && this.expressResponse.isAdAvailable()) {
            View adView = this.expressResponse.getExpressAdView();
            // Both the container and the SDK's express view are required; a missing one is
            // reported with the same code -100 as an unavailable ad, so callers cannot tell the
            // cases apart by code.
            if (layoutState.getContainer() != null && adView != null) {
                ViewGroup.LayoutParams params;
                // Style 41 gets three quarters of the screen width, computed in integer pixels
                // with the multiply first: a 1080 px screen gives 1080 * 3 / 4 = 810, and 1081
                // gives 3243 / 4 = 810.
                if (this.expressResponse.getStyleType() == 41) {
                    params = new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth() * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
                } else {
                    // Every other style fills the container's width; height always wraps the
                    // content.
                    params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }

                // The activity passed to showAd is bound to the response before the view is added
                // to the container.
                this.expressResponse.bindInteractionActivity(activity);
                layoutState.getContainer().addView(adView, params);
            } else {
                this.reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            this.reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds request parameters and starts an express load; the outcome arrives only through the
     * listener below, in onNativeLoad, onNoAd or onNativeFail.
     */
    @Override
    public void requestAd() {
        long start = System.currentTimeMillis();
        // Parameters come from the parent's builder, so request options are configured there.
        RequestParameters parameters = this.buildRequestParameters().build();
        this.nativeManager.setAppSid(SdkBootstrap.getConfig().getServerTime());
        // Every callback reaches outer state through the static helpers, each of which reads or
        // writes the outer instance's fields.
        this.nativeManager.loadExpressAd(parameters, new BaiduNativeManager.ExpressAdListener() {
            // Landing-page close is only logged; it changes no loader state.
            @Override
            public void onLpClosed() {
                long callbackStart = System.currentTimeMillis();
                Logger5.info(BaiduExpressAdLoader.getSlotIdentifier(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1712037131533L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A native failure ends the load: the code is prepended to the SDK message, the result
            // is logged and recorded, and notifyLoadFailed runs last.
            @Override
            public void onNativeFail(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(BaiduExpressAdLoader.getNativeFailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The message is recorded before notifyLoadFailed is called.
                BaiduExpressAdLoader.reportErrorText(BaiduExpressAdLoader.this, message);
                BaiduExpressAdLoader.completeAfterRenderFail(BaiduExpressAdLoader.this);
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1712037131533L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A failed video download is only logged and does not fail the load; completion still
            // depends on the render callbacks.
            @Override
            public void onVideoDownloadFailed() {
                long callbackStart = System.currentTimeMillis();
                Logger5.info(BaiduExpressAdLoader.getSlotKey(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1712037131533L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Entry point for a successful SDK response; the load is not reported as successful
            // here but only after rendering succeeds.
            @Override
            public void onNativeLoad(List<ExpressResponse> responses) {
                long loadStart = System.currentTimeMillis();
                Logger5.info(BaiduExpressAdLoader.getPositionTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure through the else branch rather than
                // reaching get(0).
                if (responses != null && responses.size() != 0) {
                    // Only the first response is kept; any further responses in the list are
                    // ignored.
                    BaiduExpressAdLoader.setExpressResponse(BaiduExpressAdLoader.this, responses.get(0));
                    // When bidding, the response's eCPM level string is converted by parseRatio
                    // and stored with setEcpm before rendering starts.
                    if (BaiduExpressAdLoader.this.isBidding()) {
                        double ecpm = BaiduExpressAdLoader.this.parseRatio(BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                        BaiduExpressAdLoader.reportEcpmPrice(BaiduExpressAdLoader.this, ecpm);
                    }

                    // The interaction listener is installed before render() is called, so the
                    // render outcome is delivered to it.
                    BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                        // Render failure follows the same path as a native failure: prefix the
                        // code, log, record, then fail the load.
                        @Override
                        public void onAdRenderFail(View view, String message, int code) {
                            long eventStart = System.currentTimeMillis();
                            message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                            Logger5.error(BaiduExpressAdLoader.getRenderFailTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                            BaiduExpressAdLoader.reportRenderErrorText(BaiduExpressAdLoader.this, message);
                            BaiduExpressAdLoader.finishAfterVideoFail(BaiduExpressAdLoader.this);
                            long eventEnd = System.currentTimeMillis();
                            if (eventEnd - eventStart > 1712037131535L) {
                                System.out.println(eventEnd - eventStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Exposure notifies adListener of the show, then reports bidding success
                        // to the SDK with the response's own eCPM level.
                        @Override
                        public void onAdExposed() {
                            long eventStart = System.currentTimeMillis();
                            Logger5.error(BaiduExpressAdLoader.getExposureTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (BaiduExpressAdLoader.getAdListener(BaiduExpressAdLoader.this) != null) {
                                BaiduExpressAdLoader.getListenerHolder(BaiduExpressAdLoader.this).onAdShown();
                            }

                            // This success report is not gated on isBidding(), so it runs on every
                            // exposure while a response is stored.
                            if (BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this) != null) {
                                Logger5.debugChunked(BaiduExpressAdLoader.getBiddingTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.this.getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.getAppSid(BaiduExpressAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                                // Report the winning price back to the Baidu SDK once the ad is shown
                                BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).biddingSuccess(BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).getECPMLevel());
                            }

                            long eventEnd = System.currentTimeMillis();
                            if (eventEnd - eventStart > 1712037131535L) {
                                System.out.println(eventEnd - eventStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The only place a load is reported successful; width and height from the
                        // SDK are logged but not used for layout.
                        @Override
                        public void onAdRenderSuccess(View view, float width, float height) {
                            long eventStart = System.currentTimeMillis();
                            Logger5.error(BaiduExpressAdLoader.getRenderTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                            if (BaiduExpressAdLoader.getLoadListener(BaiduExpressAdLoader.this) != null) {
                                BaiduExpressAdLoader.this.onLoadSuccess();
                            }

                            long eventEnd = System.currentTimeMillis();
                            if (eventEnd - eventStart > 1712037131535L) {
                                System.out.println(eventEnd - eventStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Clicks are forwarded to adListener as onAdClicked when a listener is
                        // present; otherwise they are only logged.
                        @Override
                        public void onAdClick() {
                            long eventStart = System.currentTimeMillis();
                            Logger5.error(BaiduExpressAdLoader.getPositionCode(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (BaiduExpressAdLoader.getClickListener(BaiduExpressAdLoader.this) != null) {
                                BaiduExpressAdLoader.getListenerForClick(BaiduExpressAdLoader.this).onAdClicked();
                            }

                            long eventEnd = System.currentTimeMillis();
                            if (eventEnd - eventStart > 1712037131535L) {
                                System.out.println(eventEnd - eventStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // Union clicks are only logged and are not forwarded to the listener.
                        @Override
                        public void onAdUnionClick() {
                            long eventStart = System.currentTimeMillis();
                            Logger5.error(BaiduExpressAdLoader.getUnionClickTag(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long eventEnd = System.currentTimeMillis();
                            if (eventEnd - eventStart > 1712037131536L) {
                                System.out.println(eventEnd - eventStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // Starts rendering; the result arrives in onAdRenderSuccess or onAdRenderFail,
                    // which decide whether the load succeeds.
                    BaiduExpressAdLoader.getExpressResponse(BaiduExpressAdLoader.this).render();
                    long loadEnd = System.currentTimeMillis();
                    if (loadEnd - loadStart > 1712037131533L) {
                        System.out.println(loadEnd - loadStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                } else {
                    // Empty result: a message is recorded and the load is failed, leaving
                    // expressResponse unchanged from any earlier load.
                    BaiduExpressAdLoader.reportEmptyMessage(BaiduExpressAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduExpressAdLoader.completeAfterEmpty(BaiduExpressAdLoader.this);
                    long loadEnd = System.currentTimeMillis();
                    if (loadEnd - loadStart > 1712037131533L) {
                        System.out.println(loadEnd - loadStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            }

            // A successful video download is only logged; load success still comes from
            // onAdRenderSuccess.
            @Override
            public void onVideoDownloadSuccess() {
                long callbackStart = System.currentTimeMillis();
                Logger5.info(BaiduExpressAdLoader.getSlotName(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1712037131533L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            // No fill from the SDK: the code is prepended to the message, which is logged and
            // recorded before notifyLoadFailed ends the request.
            @Override
            public void onNoAd(int code, String message) {
                long callbackStart = System.currentTimeMillis();
                message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(BaiduExpressAdLoader.getPositionId(BaiduExpressAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                BaiduExpressAdLoader.reportErrorMessage(BaiduExpressAdLoader.this, message);
                BaiduExpressAdLoader.completeAfterNoAd(BaiduExpressAdLoader.this);
                long callbackEnd = System.currentTimeMillis();
                if (callbackEnd - callbackStart > 1712037131533L) {
                    System.out.println(callbackEnd - callbackStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long end = System.currentTimeMillis();
        if (end - start > 1712037131527L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
