/*
 * Loads a single native ad through the ByteDance open ad SDK as one bidding source.
 * getBidRequestData asks the SDK for a bidding token, and requestAd starts an asynchronous load;
 * both build their slot with buildAdSlot2, which attaches bidAdm when it is set. On a successful
 * load the first ad is kept, its media extra info is handed to handleExtraParams, and it is
 * wrapped in a NativeAdWrapper stored as adHolder. onLoadSuccess then runs if a listener exists.
 * An error or an empty result calls notifyLoadFailed and recordError instead. showAd marks the
 * loader used and renders the stored view, and release destroys the SDK ad before the parent
 * releases. The static helpers read and write this loader's inherited state on behalf of the
 * anonymous load listener, and every method prints its elapsed time once it passes a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class NativeAdLoader extends CsjBiddingAd{

    /**
     * Set only in onNativeAdLoad to the first returned ad; it stays null until a load succeeds,
     * which release checks for.
     */
    public TTNativeAd nativeAd;

    /**
     * 构造方法
     *
     * @param context      上下文
     * @param abstractAdLoader     广告加载器
     * @param configItem   广告配置信息
     * @param callback     广告回调
     * @param presentState 广告展示状态
     * @param positionId   广告位id
     */
    public NativeAdLoader(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem configItem,
                          AdCallback2 callback, LayoutState presentState, String positionId) {
        // All arguments go unchanged to the parent constructor.
        super(context, abstractAdLoader, configItem, callback, presentState, positionId);
    }

    @Override
    public String getBidRequestData() {
        long startTime = System.currentTimeMillis();
        // A fresh slot is built for each call, so the token reflects codeId, bidAdm and the bid
        // parameters as they are at this moment.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(), false, 2);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return token;
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        // The result arrives later through the listener below, so this method returns before the
        // ad is known.
        createAdNative2().loadNativeAd(buildAdSlot2(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Failure is reported before the error text is recorded; the text joins the SDK
                // code and message with a decoded separator.
                NativeAdLoader.clearPendingLoad(NativeAdLoader.this);
                NativeAdLoader.logError(NativeAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131683L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list falls through to the failure path below instead of success.
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad is used, which matches the slot's ad count of one.
                    NativeAdLoader.this.nativeAd = ads.get(0);
                    // Extra parameters are handled before the view is stored and success is
                    // reported, so listeners see them already applied.
                    NativeAdLoader.this.handleExtraParams(NativeAdLoader.this.nativeAd.getMediaExtraInfo());
                    // The wrapper receives the ad, the current adListener and this loader, and
                    // becomes adHolder for later rendering.
                    NativeAdLoader.setAdView(NativeAdLoader.this, new NativeAdWrapper(NativeAdLoader.this.nativeAd, NativeAdLoader.getLoadListener(NativeAdLoader.this), NativeAdLoader.this));
                    Logger5.info(NativeAdLoader.getPositionId(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a listener the ad is still stored, but no success callback runs.
                    if (NativeAdLoader.getAdListener(NativeAdLoader.this) != null) {
                        NativeAdLoader.this.onLoadSuccess();
                    }
                    {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1712037131683L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    return;
                }
                // Reached only when the SDK calls back with no ads.
                NativeAdLoader.clearPendingRequest(NativeAdLoader.this);
                NativeAdLoader.logLoadFailure(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131683L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构建广告位
     *
     * @return 广告位
     */
    public final AdSlot buildAdSlot2() {
        long startTime = System.currentTimeMillis();
        // Requests one native ad of type 2 at a 600 by 257 image size with deep links allowed, for
        // the configured codeId.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // With an empty or null bidAdm the slot is built without a bid response, giving a plain
        // load.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // applyBidParams receives the builder before build so its settings end up in the slot.
        applyBidParams(builder);
        AdSlot adSlot=builder.build();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return adSlot;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The loader is marked used before the view is rendered.
        markUsed();
        renderAd();

        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // Guards a release that happens before any ad has loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // The SDK ad is destroyed before the parent releases its own state.
        super.release();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        // A reflection failure, or a result that is not a JSONObject (a ClassCastException),
        // propagates to the caller, as throws Throwable allows.
        long startTime = System.currentTimeMillis();
        // Reads two nested fields of the native ad reflectively, then calls a method on the inner object
        JSONObject json = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return json;
    }

    /**
     * Returns adListener; getLoadListener and getCallback return the same field.
     */
    public static AdCallback2 getAdListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = nativeAdLoader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Has the same effect as clearPendingRequest: both only call notifyLoadFailed.
     */
    public static void clearPendingLoad(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.notifyLoadFailed();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void clearPendingRequest(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.notifyLoadFailed();
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the view as adHolder and returns the same object.
     */
    public static BaseAdView setAdView(NativeAdLoader nativeAdLoader, BaseAdView adDataSource) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.adHolder = adDataSource;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return adDataSource;
    }

    public static AdCallback2 getLoadListener(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = nativeAdLoader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Has the same effect as logLoadFailure: both pass the text to recordError.
     */
    public static void logError(NativeAdLoader nativeAdLoader, String string) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.recordError(string);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static AdCallback2 getCallback(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = nativeAdLoader.adListener;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Supplies the position id used as the log tag when a load succeeds.
     */
    public static String getPositionId(NativeAdLoader nativeAdLoader) {
        long startTime = System.currentTimeMillis();
        String result = nativeAdLoader.positionId;
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public static void logLoadFailure(NativeAdLoader nativeAdLoader, String string) {
        long startTime = System.currentTimeMillis();
        nativeAdLoader.recordError(string);
        {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131697L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
