/*
 * Wraps one template feed ad from the ad SDK as a bidding ad, from request through display to
 * teardown. requestAd builds a slot sized to the host container, loads one ad and renders the
 * first result; only when rendering succeeds are adView, width and height filled in and load
 * success reported. showAd later puts the listeners back on the ad, adds a dislike callback that
 * removes the ad view and reports a close, and places adView centred in the container.
 * getBidRequestData builds its bidding token from the same slot. The static helpers read the
 * inherited adListener and logTag, or forward to notifyLoadFailed and recordError, for the
 * anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告
 */
public class NativeExpressAdWrapper extends CsjBiddingAd {

    /**
     * First ad of the most recent non-empty load, set in onNativeExpressAdLoad and set back to
     * null by destroy. While it is null, showAd skips all listener setup and getExtraInfo returns
     * null.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Created once per successful load and set on the ad before render, so render results reach
     * this wrapper. showAd sets the same instance again; if showAd runs before any load, null is
     * what gets passed.
     */
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    /**
     * View delivered by onRenderSuccess. showAd adds it only while it has no parent, so a second
     * showAd call leaves it where it is.
     */
    public View adView;
    /**
     * Rendered width from FloatConverter.floatToInt. It stays 0 until a render succeeds, and
     * showAd then adds the view without explicit size params.
     */
    public int width;
    /**
     * Rendered height, set alongside width; both must be positive for showAd to size the view
     * explicitly.
     */
    public int height;

    /**
     * Passes everything to the base bidding ad and keeps no state of its own; the fields above
     * stay empty until requestAd's callbacks run.
     */
    public NativeExpressAdWrapper(
            Context context,
            AbstractAdLoader adLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            AdCallback2 listener,
            LayoutState layoutState,
            String tagId) {
        super(context, adLoader, positionConfigItem, listener, layoutState, tagId);
    }

    /**
     * 根据容器可用宽度构建模板广告请求参数，容器不可用时宽度取 320
     */
    public final AdSlot buildAdSlot8() {
        long slotStartTime = System.currentTimeMillis();
        // Default used when there is no layoutState, no container, or no positive inner width, for
        // example a container that has not been laid out yet and reports a width of 0.
        int width = 320;
        if (layoutState != null && layoutState.getContainer() != null) {
            ViewGroup container = layoutState.getContainer();
            // Inner width is the view width minus both side paddings: a 1080 container with 24
            // padding on each side gives 1032, which goes through FloatConverter.floatToIntRound
            // before use. If paddings reach or exceed the width, the result is not positive and
            // 320 stays.
            int remainingWidth = container.getWidth()
                    - container.getPaddingLeft()
                    - container.getPaddingRight();
            if (remainingWidth > 0) {
                width = FloatConverter.floatToIntRound(remainingWidth);
            }
        }
        // Only the width is fixed for the template view and its height is passed as 0. An ad count
        // of 1 matches requestAd, which only uses the first ad returned.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, 0f)
                .setImageAcceptedSize(640, 320);
        // The bid payload in bidAdm is attached only when it is non-empty; with null or an empty
        // string the slot is built as a plain request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited bid parameters are applied after withBid and before build, so they end up
        // in the returned slot.
        applyBidParams(builder);
        AdSlot slot = builder.build();
        long slotEndTime = System.currentTimeMillis();
        if (slotEndTime - slotStartTime > 1712037131701L) {
            System.out.println(slotEndTime - slotStartTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * Returns logTag; onError uses it as the tag of its error log.
     */
    public static String getLoadTag(NativeExpressAdWrapper adWrapper) {
        long loadTagStart = System.currentTimeMillis();
        String loadTag = adWrapper.logTag;
        long loadTagEnd = System.currentTimeMillis();
        if (loadTagEnd - loadTagStart > 1712037131701L) {
            System.out.println(loadTagEnd - loadTagStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTag;
    }

    /**
     * Returns logTag; used as the tag of the log written when a non-empty ad list arrives.
     */
    public static String getLoadTag8(NativeExpressAdWrapper adWrapper) {
        long loadTagStart = System.currentTimeMillis();
        String loadTag = adWrapper.logTag;
        long loadTagEnd = System.currentTimeMillis();
        if (loadTagEnd - loadTagStart > 1712037131701L) {
            System.out.println(loadTagEnd - loadTagStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTag;
    }

    /**
     * Reports a failed load when the SDK calls back with a null or empty ad list.
     */
    public static void handleEmptyLoad8(NativeExpressAdWrapper adWrapper) {
        long emptyLoadStart = System.currentTimeMillis();
        adWrapper.notifyLoadFailed();
        long emptyLoadEnd = System.currentTimeMillis();
        if (emptyLoadEnd - emptyLoadStart > 1712037131701L) {
            System.out.println(emptyLoadEnd - emptyLoadStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdClicked calls through this after checking the same field through
     * getClickListener.
     */
    public static AdCallback2 getClickDelegate8(NativeExpressAdWrapper adWrapper) {
        long clickDelegateStart = System.currentTimeMillis();
        AdCallback2 adListener8 = adWrapper.adListener;
        long clickDelegateEnd = System.currentTimeMillis();
        if (clickDelegateEnd - clickDelegateStart > 1712037131701L) {
            System.out.println(clickDelegateEnd - clickDelegateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener8;
    }

    /**
     * Returns adListener; used only as the null check before a click is forwarded.
     */
    public static AdCallback2 getClickListener(NativeExpressAdWrapper adWrapper) {
        long clickListenerStart = System.currentTimeMillis();
        AdCallback2 adListener3 = adWrapper.adListener;
        long clickListenerEnd = System.currentTimeMillis();
        if (clickListenerEnd - clickListenerStart > 1712037131701L) {
            System.out.println(clickListenerEnd - clickListenerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener3;
    }

    /**
     * Returns logTag; used as the tag of the render-success log.
     */
    public static String getRenderTag(NativeExpressAdWrapper adWrapper) {
        long renderTagStart = System.currentTimeMillis();
        String loadTag3 = adWrapper.logTag;
        long renderTagEnd = System.currentTimeMillis();
        if (renderTagEnd - renderTagStart > 1712037131701L) {
            System.out.println(renderTagEnd - renderTagStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTag3;
    }

    /**
     * A failed render is reported through notifyLoadFailed, so the caller sees the same failure as
     * a failed load.
     */
    public static void handleRenderFailure(NativeExpressAdWrapper adWrapper) {
        long renderFailureStart = System.currentTimeMillis();
        adWrapper.notifyLoadFailed();
        long renderFailureEnd = System.currentTimeMillis();
        if (renderFailureEnd - renderFailureStart > 1712037131701L) {
            System.out.println(renderFailureEnd - renderFailureStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; the dislike selection calls onAdClosed through it after checking
     * getCloseListener.
     */
    public static AdCallback2 getCloseDelegate(NativeExpressAdWrapper adWrapper) {
        long closeDelegateStart = System.currentTimeMillis();
        AdCallback2 adListener5 = adWrapper.adListener;
        long closeDelegateEnd = System.currentTimeMillis();
        if (closeDelegateEnd - closeDelegateStart > 1712037131701L) {
            System.out.println(closeDelegateEnd - closeDelegateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener5;
    }

    /**
     * Returns logTag; used as the tag of the render-failure log.
     */
    public static String getRenderFailTag(NativeExpressAdWrapper adWrapper) {
        long renderFailTagStart = System.currentTimeMillis();
        String loadTag6 = adWrapper.logTag;
        long renderFailTagEnd = System.currentTimeMillis();
        if (renderFailTagEnd - renderFailTagStart > 1712037131701L) {
            System.out.println(renderFailTagEnd - renderFailTagStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadTag6;
    }

    /**
     * Returns adListener; used only as the null check before onAdShown is forwarded.
     */
    public static AdCallback2 getShowListener(NativeExpressAdWrapper adWrapper) {
        long showListenerStart = System.currentTimeMillis();
        AdCallback2 adListener1 = adWrapper.adListener;
        long showListenerEnd = System.currentTimeMillis();
        if (showListenerEnd - showListenerStart > 1712037131701L) {
            System.out.println(showListenerEnd - showListenerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener1;
    }

    /**
     * Stores the load error text, built by onError as the numeric code, a separator and the SDK
     * message.
     */
    public static void handleErrorMessage(NativeExpressAdWrapper adWrapper, String message) {
        long errorMessageStart = System.currentTimeMillis();
        adWrapper.recordError(message);
        long errorMessageEnd = System.currentTimeMillis();
        if (errorMessageEnd - errorMessageStart > 1712037131701L) {
            System.out.println(errorMessageEnd - errorMessageStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdShow calls onAdShown through it.
     */
    public static AdCallback2 getShowDelegate8(NativeExpressAdWrapper adWrapper) {
        long showDelegateStart = System.currentTimeMillis();
        AdCallback2 adListener7 = adWrapper.adListener;
        long showDelegateEnd = System.currentTimeMillis();
        if (showDelegateEnd - showDelegateStart > 1712037131701L) {
            System.out.println(showDelegateEnd - showDelegateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener7;
    }

    /**
     * Reports the failure after onError has recorded and logged it.
     */
    public static void handleLoadError(NativeExpressAdWrapper adWrapper) {
        long loadErrorStart = System.currentTimeMillis();
        adWrapper.notifyLoadFailed();
        long loadErrorEnd = System.currentTimeMillis();
        if (loadErrorEnd - loadErrorStart > 1712037131701L) {
            System.out.println(loadErrorEnd - loadErrorStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onRenderSuccess uses it only to decide whether onLoadSuccess is called.
     */
    public static AdCallback2 getLoadedListener(NativeExpressAdWrapper adWrapper) {
        long loadedListenerStart = System.currentTimeMillis();
        AdCallback2 adListener4 = adWrapper.adListener;
        long loadedListenerEnd = System.currentTimeMillis();
        if (loadedListenerEnd - loadedListenerStart > 1712037131701L) {
            System.out.println(loadedListenerEnd - loadedListenerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    /**
     * Returns adListener in the same way as getLoadedListener.
     */
    public static AdCallback2 getLoadedDelegate(NativeExpressAdWrapper adWrapper) {
        long loadedDelegateStart = System.currentTimeMillis();
        AdCallback2 adListener6 = adWrapper.adListener;
        long loadedDelegateEnd = System.currentTimeMillis();
        if (loadedDelegateEnd - loadedDelegateStart > 1712037131701L) {
            System.out.println(loadedDelegateEnd - loadedDelegateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener6;
    }

    /**
     * Returns adListener; used as the null check in the dislike selection.
     */
    public static AdCallback2 getCloseListener(NativeExpressAdWrapper adWrapper) {
        long closeListenerStart = System.currentTimeMillis();
        AdCallback2 adListener2 = adWrapper.adListener;
        long closeListenerEnd = System.currentTimeMillis();
        if (closeListenerEnd - closeListenerStart > 1712037131701L) {
            System.out.println(closeListenerEnd - closeListenerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Stores the render error text, built by onRenderFail as the code, a separator and the
     * message.
     */
    public static void handleRenderErrorMessage(NativeExpressAdWrapper adWrapper, String message) {
        long renderErrorStart = System.currentTimeMillis();
        adWrapper.recordError(message);
        long renderErrorEnd = System.currentTimeMillis();
        if (renderErrorEnd - renderErrorStart > 1712037131701L) {
            System.out.println(renderErrorEnd - renderErrorStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long releaseStart = System.currentTimeMillis();
        // The same slot builder feeds getBidRequestData, so a bid token and the later load
        // describe the same size and bid payload.
        AdSlot adSlot = buildAdSlot8();
        TTAdNative adNative = createAdNative2();
        // Results come back through the listener below, after requestAd has returned. Exactly one
        // of onError or onNativeExpressAdLoad leads the flow on.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                long errorStart = System.currentTimeMillis();
                handleErrorMessage(NativeExpressAdWrapper.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                Logger5.error(getLoadTag(NativeExpressAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                handleLoadError(NativeExpressAdWrapper.this);
                long errorEnd = System.currentTimeMillis();
                if (errorEnd - errorStart > 1712037131662L) {
                    System.out.println(errorEnd - errorStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                long loadStart = System.currentTimeMillis();
                // A null or empty list is treated as a failure and returns before any field is
                // set, so expressAd keeps any earlier value.
                if (ads == null || ads.isEmpty()) {
                    handleEmptyLoad8(NativeExpressAdWrapper.this);
                    long loadEmptyEnd = System.currentTimeMillis();
                    if (loadEmptyEnd - loadStart > 1712037131663L) {
                        System.out.println(loadEmptyEnd - loadStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                Logger5.info(getLoadTag8(NativeExpressAdWrapper.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept; any others in the list are ignored.
                expressAd = ads.get(0);
                // The SDK's media extra info is handed to the inherited handler as soon as the ad
                // arrives, before it is rendered.
                handleExtraParams(expressAd.getMediaExtraInfo());
                expressAd.setDownloadListener(new AppDownloadListener());
                // Events from the ad reach the wrapper only through this listener. Load success is
                // reported from inside it, in onRenderSuccess, not from onNativeExpressAdLoad.
                interactionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        long clickStart = System.currentTimeMillis();
                        // The listener is checked before the call, so a click with no adListener
                        // set does nothing.
                        if (getClickListener(NativeExpressAdWrapper.this) != null) {
                            getClickDelegate8(NativeExpressAdWrapper.this).onAdClicked();
                        }
                        long clickEnd = System.currentTimeMillis();
                        if (clickEnd - clickStart > 1712037131711L) {
                            System.out.println(clickEnd - clickStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        long showStart = System.currentTimeMillis();
                        // The same guard as for clicks: the show is forwarded only when adListener
                        // is set.
                        if (getShowListener(NativeExpressAdWrapper.this) != null) {
                            getShowDelegate8(NativeExpressAdWrapper.this).onAdShown();
                        }
                        long showEnd = System.currentTimeMillis();
                        if (showEnd - showStart > 1712037131711L) {
                            System.out.println(showEnd - showStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        long renderFailureStart = System.currentTimeMillis();
                        Logger5.error(getRenderFailTag(NativeExpressAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        handleRenderErrorMessage(NativeExpressAdWrapper.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                        handleRenderFailure(NativeExpressAdWrapper.this);
                        long renderFailureEnd = System.currentTimeMillis();
                        if (renderFailureEnd - renderFailureStart > 1712037131711L) {
                            System.out.println(renderFailureEnd - renderFailureStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The view and its size are stored before success is reported, so a
                        // listener that calls showAd at once finds them ready. If adListener is
                        // null, onLoadSuccess is not called at all, though the view is still kept.
                        long renderSuccessStart = System.currentTimeMillis();
                        adView = view;
                        NativeExpressAdWrapper.this.width = FloatConverter.floatToInt(width);
                        NativeExpressAdWrapper.this.height = FloatConverter.floatToInt(height);
                        Logger5.info(getRenderTag(NativeExpressAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getLoadedListener(NativeExpressAdWrapper.this) != null) {
                            NativeExpressAdWrapper.this.onLoadSuccess();
                        }
                        long renderSuccessEnd = System.currentTimeMillis();
                        if (renderSuccessEnd - renderSuccessStart > 1712037131711L) {
                            System.out.println(renderSuccessEnd - renderSuccessStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The listener is set before render because render results arrive only through it.
                expressAd.setExpressInteractionListener(interactionListener);
                expressAd.render();
                long loadEnd = System.currentTimeMillis();
                if (loadEnd - loadStart > 1712037131663L) {
                    System.out.println(loadEnd - loadStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long releaseEnd = System.currentTimeMillis();
        if (releaseEnd - releaseStart > 1712037131701L) {
            System.out.println(releaseEnd - releaseStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestData() {
        // Builds a fresh slot, with bidAdm if one is present, and asks the SDK's ad manager for a
        // bidding token for it; the extra arguments are passed to the SDK unchanged.
        long bidDataStart = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot8(), true, 5);
        long bidDataEnd = System.currentTimeMillis();
        if (bidDataEnd - bidDataStart > 1712037131701L) {
            System.out.println(bidDataEnd - bidDataStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void showAd(Activity activity) {
        long showStart = System.currentTimeMillis();
        // Without an activity the dislike callback cannot be set and no wrapper view can be built,
        // so it logs and returns with nothing changed.
        if (activity == null) {
            Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long showEnd = System.currentTimeMillis();
            if (showEnd - showStart > 1712037131701L) {
                System.out.println(showEnd - showStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (expressAd != null) {
            // A new download listener and the stored interaction listener are set again at show
            // time, alongside the dislike callback, which needs the activity.
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.setDislikeCallback(activity,
                    new TTAdDislike.DislikeInteractionCallback() {
                        @Override
                        public void onShow() {
                            long dislikeShowStart = System.currentTimeMillis();
                            long dislikeShowEnd = System.currentTimeMillis();
                            if (dislikeShowEnd - dislikeShowStart > 1712037131690L) {
                                System.out.println(dislikeShowEnd - dislikeShowStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSelected(int position, String value, boolean enforce) {
                            long dislikeSelectedStart = System.currentTimeMillis();
                            if (expressAd != null) {
                                ViewUtils.removeFromParent(expressAd.getExpressAdView());
                            }
                            if (getCloseListener(NativeExpressAdWrapper.this) != null) {
                                getCloseDelegate(NativeExpressAdWrapper.this).onAdClosed();
                            }
                            long dislikeSelectedEnd = System.currentTimeMillis();
                            if (dislikeSelectedEnd - dislikeSelectedStart > 1712037131690L) {
                                System.out.println(dislikeSelectedEnd - dislikeSelectedStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onCancel() {
                            long dislikeCancelStart = System.currentTimeMillis();
                            long dislikeCancelEnd = System.currentTimeMillis();
                            if (dislikeCancelEnd - dislikeCancelStart > 1712037131690L) {
                                System.out.println(dislikeCancelEnd - dislikeCancelStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
        }
        // Attaches only a rendered view that has no parent yet. Before a successful render, or
        // with no container, showAd only sets up the listeners.
        if (adView != null && adView.getParent() == null) {
            if (layoutState != null && layoutState.getContainer() != null) {
                ViewGroup adContainer = layoutState.getContainer();
                // A new centred wrapper that fills the container's width and wraps its height is
                // added on each call that reaches here.
                FrameLayout.LayoutParams outerParams =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT);
                FrameLayout containerView = new FrameLayout(activity);
                outerParams.gravity = Gravity.CENTER;
                adContainer.addView(containerView, outerParams);

                // With a rendered size such as 360 by 280, the view is added at exactly that size
                // and centred in the wrapper. If either value is 0, addView's default params
                // apply.
                if (width > 0 && height > 0) {
                    FrameLayout.LayoutParams innerParams =
                            new FrameLayout.LayoutParams(width,
                                    height);
                    innerParams.gravity = Gravity.CENTER;
                    containerView.addView(adView, innerParams);
                } else {
                    containerView.addView(adView);
                }
            }
        }
        long showEnd = System.currentTimeMillis();
        if (showEnd - showStart > 1712037131701L) {
            System.out.println(showEnd - showStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long destroyStart = System.currentTimeMillis();
        // The base class is torn down first. Then the SDK ad is destroyed and set to null, so
        // later showAd and getExtraInfo calls skip it; adView and the size fields keep their
        // values.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        long destroyEnd = System.currentTimeMillis();
        if (destroyEnd - destroyStart > 1712037131701L) {
            System.out.println(destroyEnd - destroyStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long extraStart = System.currentTimeMillis();
        if (expressAd == null) {
            long extraEnd = System.currentTimeMillis();
            if (extraEnd - extraStart > 1712037131701L) {
                System.out.println(extraEnd - extraStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 通过反射读取广告内部数据对象
        JSONObject result = (JSONObject) ReflectUtils
                .reflect((Object) ReflectUtils
                        .reflect((Object) ReflectUtils
                                .reflect(expressAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get())
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long extraEnd = System.currentTimeMillis();
        if (extraEnd - extraStart > 1712037131701L) {
            System.out.println(extraEnd - extraStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
