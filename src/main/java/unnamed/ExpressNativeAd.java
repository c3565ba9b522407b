/*
 * Wraps one SDK banner-style express ad for bidding, loading and display in a layout container.
 * createAdSlot builds the request from the container's width and the bid fields, and is shared by
 * getBidRequestData and requestAd. requestAd keeps the first loaded ad, attaches a download
 * listener and an interaction listener, then renders it. Load success is reported only once
 * rendering succeeds. showAd later adds the rendered view to the container, so it does nothing
 * until a load has stored expressAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class ExpressNativeAd extends CsjBiddingAd {

    public TTNativeExpressAd expressAd;
    /** 展示中、渲染中 */
    public boolean showing;
    public boolean rendering;
    public TTNativeExpressAd.ExpressAdInteractionListener expressInteractionListener;

    /**
     * Passed as the accepted express height in createAdSlot; it starts at 0 and nothing in this
     * class changes it.
     */
    public int expressHeight = 0;

    public ExpressNativeAd(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 adListener, LayoutState layoutState, String posId) {
        super(context, loader, positionConfig, adListener, layoutState, posId);
    }

    @Override
    public String getBidRequestData() {
        // Uses the same slot construction as requestAd, so the token describes the same code id,
        // width and bid parameters.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 1);
    }

    @Override
    public void requestAd() {
        createAdNative2().loadBannerExpressAd(createAdSlot(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Failure text is the code, a decoded string, then the SDK message; listeners are
                // notified after it is recorded.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With a null or empty list nothing is stored and no success or failure is
                // reported.
                if (ads != null && ads.size() != 0) {
                    // Only the first ad is used, matching setAdCount(1) in createAdSlot.
                    expressAd = ads.get(0);
                    handleExtraParams(expressAd.getMediaExtraInfo());
                    expressAd.setDownloadListener(new AppDownloadListener());
                    // Kept in a field so showAd can attach the same listener again before adding
                    // the view.
                    expressInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // Being shown ends both the showing and rendering states.
                            showing = false;
                            rendering = false;
                            if (adListener != null) {
                                adListener.onAdShown();
                            }
                            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onRenderFail(View view, String message, int code) {
                            notifyLoadFailed();
                            Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onRenderSuccess(View view, float width, float height) {
                            if (adListener != null) {
                                // Load success is reported here rather than in
                                // onNativeExpressAdLoad, so callers see a loaded ad only once its
                                // view has rendered; it runs only when adListener is set.
                                ExpressNativeAd.this.onLoadSuccess();
                            }
                            Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    };
                    expressAd.setExpressInteractionListener(expressInteractionListener);
                    // The outcome arrives asynchronously in onRenderSuccess or onRenderFail above.
                    expressAd.render();
                }
            }
        });
    }

    public final AdSlot createAdSlot() {
        // Falls back to 320 when there is no container or its inner width is not positive, as with
        // a container not yet laid out; a 1080-pixel container with 24 padding on each side gives
        // 1032.
        int expectExpressWidth = 320;
        if (layoutState != null && layoutState.getContainer() != null) {
            ViewGroup container = layoutState.getContainer();
            int width = container.getWidth() - container.getPaddingStart() - container.getPaddingEnd();
            if (width > 0) {
                expectExpressWidth = FloatConverter.floatToIntRound(width);
            }
        }
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(expectExpressWidth, expressHeight)
                .setImageAcceptedSize(640, 320);
        // A non-empty bidAdm makes the slot load the creative won in bidding.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Applied last so bid parameters can extend the already configured builder.
        applyBidParams(builder);

        return builder.build();
    }

    @Override
    public void showAd(Activity context) {
        // Adds the view only when an ad is loaded, its view has no parent yet and a container
        // exists, so repeated calls never add it twice; otherwise nothing happens.
        if (expressAd != null && expressAd.getExpressAdView().getParent() == null && layoutState != null && layoutState.getContainer() != null) {

            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(expressInteractionListener);
            expressAd.setDislikeCallback(context, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // Dislike detaches the ad view and reports a close; cancel and show need no
                    // action.
                    if (expressAd != null) {
                        ViewUtils.removeFromParent(expressAd.getExpressAdView());
                    }
                    if (adListener != null) {
                        adListener.onAdClosed();
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onShow() {
                }
            });

            layoutState.getContainer().addView(expressAd.getExpressAdView());
        }
    }

    public void showShakeLayer() {

        if (expressAd != null) {
            // After this, showAd does nothing until requestAd stores a new ad.
            expressAd.destroy();
            expressAd = null;
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // Reads the extension data through reflection on the SDK's internal objects
        Object realViewHolder = ReflectUtils.reflect(expressAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object tTNativeExpressAd = ReflectUtils.reflect(realViewHolder).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The cast requires the invoked method to return a JSONObject; any reflection or cast
        // failure propagates as declared by throws Throwable.
        return (JSONObject) ReflectUtils.reflect(tTNativeExpressAd).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
    }

}
