/*
 * Loads one bidding native ad through TTAdSdk and wraps it for display. getBidRequestData and
 * requestAd both build their request with buildAdSlot7, so the token and the load share the same
 * code id, image size and bid settings. When a load fails or returns no ads, the listener calls
 * notifyLoadFailed and then onLoadFailed with a message. When ads arrive, it keeps the first one,
 * stores a NativeAdWrapper as adHolder and signals success only if a listener is attached. The
 * static helpers are how the anonymous listener reaches inherited fields and methods, and destroy
 * releases the native ad before the superclass cleanup.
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

public class BiddingNativeAdLoader extends CsjBiddingAd  {
    /**
     * Adds no state of its own; all six arguments go straight to the superclass.
     */
    public BiddingNativeAdLoader(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem positionConfig, AdCallback2 callback, LayoutState state, String trackingId) {
        super(context, loader, positionConfig, callback, state, trackingId);

    }

    /**
     * Static read of the inherited adListener; requestAd uses its result to decide whether
     * onLoadSuccess is called.
     */
    public static AdCallback2 getAdListener(BiddingNativeAdLoader loader) {long j2 = System.currentTimeMillis();
        AdCallback2 listener = loader.adListener;


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return listener;
    }

    /**
     * Called first on the SDK error path, before reportError; it makes the same notifyLoadFailed
     * call as onNoAdCleanup.
     */
    public static void onLoadFailedCleanup(BiddingNativeAdLoader loader) {long j2 = System.currentTimeMillis();
        loader.notifyLoadFailed();


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
    }

    public static void onNoAdCleanup(BiddingNativeAdLoader loader) {long j2 = System.currentTimeMillis();
        loader.notifyLoadFailed();


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
    }

    /**
     * Stores the holder and returns it, so a caller can assign and use the wrapper in one
     * expression; requestAd ignores the returned value.
     */
    public static BaseAdView setAdHolder(BiddingNativeAdLoader loader, BaseAdView holder) {long j2 = System.currentTimeMillis();
        loader.adHolder = holder;


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return holder;
    }

    /**
     * Reads the same adListener field as getAdListener; its result is handed to the
     * NativeAdWrapper when an ad loads.
     */
    public static AdCallback2 readAdListener(BiddingNativeAdLoader loader) {long j2 = System.currentTimeMillis();
        AdCallback2 listener = loader.adListener;


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return listener;
    }

    /**
     * Forwards the message to onLoadFailed unchanged; reportNoAd does the same, so only the caller
     * differs.
     */
    public static void reportError(BiddingNativeAdLoader loader, String message) {long j2 = System.currentTimeMillis();
        loader.onLoadFailed(message);


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
    }

    public static AdCallback2 fetchAdListener(BiddingNativeAdLoader loader) {long j2 = System.currentTimeMillis();
        AdCallback2 listener = loader.adListener;


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return listener;
    }

    /**
     * Returns logTag, which requestAd uses as the Logger5 tag once an ad has loaded.
     */
    public static String getTrackingId(BiddingNativeAdLoader loader) {long j2 = System.currentTimeMillis();
        String trackingId = loader.logTag;


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return trackingId;
    }

    public static void reportNoAd(BiddingNativeAdLoader loader, String message) {long j2 = System.currentTimeMillis();
        loader.onLoadFailed(message);


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
    }

    /**
     * Builds a new slot on each call, so the token reflects codeId and bidAdm as they are at that
     * moment; the false and 1 arguments are passed as fixed values.
     */
    @Override
    public String getBidRequestData() {long j2 = System.currentTimeMillis();
        String encryptBidData = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot7(), false, 1);


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return encryptBidData;
    }

    /**
     * Only starts the load; the result arrives later in one of the two listener callbacks, not in
     * this method.
     */
    @Override
    public void requestAd() {long j2 = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot7();
        TTAdNative nativeAdNative = createAdNative2();
        nativeAdNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            // Failure is notified first, then reported with a message built from the error code, a
            // decoded string and the SDK message.
            @Override
            public void onError(int code, String message) {long j2 = System.currentTimeMillis();
                onLoadFailedCleanup(BiddingNativeAdLoader.this);
                reportError(BiddingNativeAdLoader.this, code + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + message);
                j2 = System.currentTimeMillis() - j2;
                if (j2 > 1712037131651L) {
                    System.out.println(j2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {long j2 = System.currentTimeMillis();
                // A null list and an empty list both count as no fill and take the failure path.
                if (ads == null || ads.isEmpty()) {
                    onNoAdCleanup(BiddingNativeAdLoader.this);
                    reportNoAd(BiddingNativeAdLoader.this,StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else {
                // Only the first ad is kept, matching setAdCount(1); storing it in nativeAd lets
                // showAd, destroy and getExtraInfo reach it later.
                nativeAd = ads.get(0);
                handleExtraParams(nativeAd.getMediaExtraInfo());
                setAdHolder(BiddingNativeAdLoader.this, new NativeAdWrapper(nativeAd, readAdListener(BiddingNativeAdLoader.this), BiddingNativeAdLoader.this));

                Logger5.info(getTrackingId(BiddingNativeAdLoader.this),StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
                // Without a listener the wrapper is still stored in adHolder, but onLoadSuccess is
                // not called.
                if (getAdListener(BiddingNativeAdLoader.this) != null) {
                    BiddingNativeAdLoader.this.onLoadSuccess();
                }
            }
                j2 = System.currentTimeMillis() - j2;
                if (j2 > 1712037131651L) {
                    System.out.println(j2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            }

        });


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
    }


    /**
     * 构建广告请求参数
     */
    public final AdSlot buildAdSlot7() {long j2 = System.currentTimeMillis();
        // The accepted image size is fixed at 600 by 257; both values are cast to int for
        // setImageAcceptedSize.
        float expressViewWidth = 600;
        float expressViewHeight = 257;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize((int) expressViewWidth, (int) expressViewHeight)
                .setNativeAdType(1)
                .setAdCount(1); // 请求广告数量为1条
        //竞价广告，需要设置 adm
        if (!TextUtils.isEmpty(bidAdm)) {
            // When bidAdm is null or empty, the slot is built without a bid.
            builder.withBid(bidAdm);
        }
        // Runs after withBid, so the inherited applyBidParams can add further settings to the same
        // builder before build.
        applyBidParams(builder);
        AdSlot slot = builder.build();


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return slot;
    }

    @Override
    public void showAd(Activity activity) {long j2 = System.currentTimeMillis();
        // The activity argument is not used; the ad is marked as used before it is rendered.
        markUsed();
        renderAd();


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
    }

    /**
     * Null until a load succeeds; destroy checks for null before releasing it.
     */
    public TTNativeAd nativeAd;

    @Override
    public void destroy() {long j2 = System.currentTimeMillis();
        // Releases the SDK ad before super.destroy, so the ad is freed before the inherited
        // cleanup runs.
        if (nativeAd != null) nativeAd.destroy();
        super.destroy();


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
    }

    @Override
    public Object getExtraInfo() throws Throwable {long j2 = System.currentTimeMillis();
        // Reads two nested fields of nativeAd by reflection, calls a method on the innermost
        // object and casts the result to JSONObject; because the field and method names are looked
        // up at runtime, a renamed member inside the SDK surfaces here as a thrown exception
        // rather than a compile error.
        JSONObject result = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    )).get()).field(StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    )).get()).method(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        )).get();


        j2 = System.currentTimeMillis() - j2;
        if (j2 > 1712037131685L) {
            System.out.println(j2 + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
    }
        return result;
    }
}
