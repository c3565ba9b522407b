/*
 * Loads, renders and shows a single interstitial express ad through the ad SDK for one configured
 * position. requestAd builds an AdSlot whose height depends on adStyle and starts the load. Its
 * callback stores the first ad in expressAd, builds interactionListener and renders the ad. Load
 * success is reported only once rendering succeeds. showAd, destroy and getExtraInfo all work on
 * that shared expressAd, so they only have an ad to use after a load has completed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲插屏广告业务处理类
 */
@Deprecated
public class PangleInteractionExpressAd extends CsjBiddingAd {

    /**
     * Null until onNativeExpressAdLoad receives a non-empty list, and null again after destroy.
     */
    public TTNativeExpressAd expressAd;
    /**
     * Taken from the position item in the constructor and read only by buildAdSlot4 to pick the
     * view height.
     */
    public int adStyle;
    /**
     * Created in the load callback and set on the ad again in showAd, right before the ad is
     * displayed.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public PangleInteractionExpressAd(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem item, AdCallback2 callback, LayoutState layoutState, String logTag) {
        super(context, loader, item, callback, layoutState, logTag);
        adStyle = item.getAdStyle();
    }

    /**模板插屏*/
    public final AdSlot buildAdSlot4() {
        //设置期望的广告尺寸
        float expressViewWidth = 350;
        float expressViewHeight = 0;
        // Width is always 350dp. Style 52 gives 350x350, 53 gives 350x525 and 54 gives 350x232.
        // Any other style keeps a height of 0.
        if (adStyle == 52) {
            expressViewHeight = 350;
        } else if (adStyle == 53) {
            expressViewHeight = 525;
        } else if (adStyle == 54) {
            expressViewHeight = 232;
        }

        //创建广告位配置
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                //广告点击后，是否唤起应用市场
                .setSupportDeepLink(true)
                //设置模板类型广告最大需要加载的广告数量
                .setAdCount(1)
                //大图模板尺寸，单位为dp
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                //横版封面图模版尺寸，单位dp
                .setImageAcceptedSize(640, 320);

        // The bid payload is attached only when it is non-empty; otherwise the slot is a plain
        // code-id request.
        if(!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        applyBidParams(builder);
        return builder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no ad has loaded or activity is null. The download and interaction
        // listeners are set again before the ad is shown.
        if (expressAd != null && activity != null) {
            expressAd.setDownloadListener(new AppDownloadListener());
            expressAd.setExpressInteractionListener(interactionListener);
            expressAd.showInteractionExpressAd(activity);
        }
    }

    @Override
    public void destroy() {
        // After the ad is released, the field is cleared so that later showAd calls do nothing and
        // getExtraInfo fails.
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
        }
        expressAd = null;
    }

    @Override
    public void requestAd() {
        AdSlot adSlot = buildAdSlot4();
        TTAdNative adNative = createAdNative2();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The failure is reported with the code and message joined together, and then the
                // loader is notified separately.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyLoadFailed();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result counts as a load failure, but no message is recorded for
                // it.
                if (list == null || list.size() == 0) {
                    notifyLoadFailed();
                    return;
                }

                // The slot asks for one ad, so only the first element is used.
                expressAd = list.get(0);
                handleExtraParams(expressAd.getMediaExtraInfo());

                expressAd.setDownloadListener(new AppDownloadListener());
                interactionListener = new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdShown();
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // A render failure is reported as a load failure, because success is only
                        // signalled after rendering.
                        notifyLoadFailed();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListener != null) {
                            // Load success is signalled here rather than on load, and only when an
                            // adListener is attached.
                            PangleInteractionExpressAd.this.onLoadSuccess();
                        }
                    }

                    @Override
                    public void onAdDismiss() {
                        Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                };
                expressAd.setExpressInteractionListener(interactionListener);
                // Starts rendering; the outcome comes back through onRenderSuccess or onRenderFail
                // above.
                expressAd.render();
            }
        });
    }

    @Override
    public String getBidRequestData() {
        AdSlot slot = buildAdSlot4();
        // Uses the same slot construction as requestAd, so the token is built for the same code
        // id, size and bid settings.
        return TTAdSdk.getAdManager().getBiddingToken(slot, true, 2);
    }



    /**
     * Must run after a successful load: a null expressAd makes getClass throw
     * NullPointerException. Reflection failures propagate to the caller through throws Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // reads an internal object of the SDK ad by reflection and asks it for its JSON data
        Class cls = expressAd.getClass();
        Field field = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        Object obj = field.get(expressAd);

        Method method = obj.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[0]);
        // The cast assumes the invoked method returns a JSONObject; any other type throws
        // ClassCastException.
        JSONObject valObj = (JSONObject) method.invoke(obj);
        return valObj;
    }
}
