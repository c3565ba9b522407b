/*
 * Loads one feed ad through TTAdSdk for a bidding flow and shows it by rendering.
 * getBidRequestData and requestAd both build their slot with buildAdSlot6, which applies bid
 * parameters and attaches the bid markup once it is set. On load, the first ad is kept in feedAd
 * and wrapped in a NativeAdWrapper stored as adHolder, and success is reported only when a
 * listener exists. Errors and empty results go through the failure methods instead. The static
 * helpers let the anonymous listener reach inherited fields and methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends CsjBiddingAd {

    /**
     * Set by a successful load and cleared by destroyAd; getExtraInfo reads through it.
     */
    public TTFeedAd feedAd;

    public FeedAdLoader(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem configItem, AdCallback2 feedAdListener, LayoutState adCallback, String sourceName) {
        super(context, adContext, configItem, feedAdListener, adCallback, sourceName);
        // Set before any slot is built, so every slot from this loader calls supportRenderControl.
        this.renderControlEnabled = true;
    }

    public static void handleNoAd(FeedAdLoader loader) {
        loader.notifyLoadFailed();
    }

    public static String getCodeId(FeedAdLoader loader) {
        return loader.codeId;
    }

    /**
     * Like getLogTag, getErrorTag and getSourceTag, this returns logTag; they differ only in name.
     */
    public static String getRequestTag(FeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getLogTag(FeedAdLoader loader) {
        return loader.logTag;
    }

    public static String getErrorTag(FeedAdLoader loader) {
        return loader.logTag;
    }

    /**
     * Stores the wrapper as adHolder and returns the same object.
     */
    public static BaseAdView setFeedAdWrapper(FeedAdLoader loader, BaseAdView wrapper) {
        loader.adHolder = wrapper;
        return wrapper;
    }

    public static AdCallback2 getAdListener(FeedAdLoader loader) {
        return loader.adListener;
    }

    public static String getSlotCodeId(FeedAdLoader loader) {
        return loader.codeId;
    }

    public static void notifyError(FeedAdLoader loader, String message) {
        loader.onLoadFailed(message);
    }

    public static String getSourceTag(FeedAdLoader loader) {
        return loader.logTag;
    }

    /**
     * Same effect as handleNoAd.
     */
    public static void resetState(FeedAdLoader loader) {
        loader.notifyLoadFailed();
    }

    public static AdCallback2 getLoadListener(FeedAdLoader loader) {
        return loader.adListener;
    }

    public static AdCallback2 getFeedListener(FeedAdLoader loader) {
        return loader.adListener;
    }

    @Override
    public String getBidRequestData() {
        // Uses the same slot that requestAd builds, so the token matches the later request.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 5);
    }

    @Override
    public void requestAd() {
        TTAdNative adNative = createAdNative2();
        adNative.loadFeedAd(buildAdSlot6(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // Logs the code and message with the tag and slot id before any state change.
                Logger5.info(getLogTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{},new byte[]{}) + getErrorTag(FeedAdLoader.this) +StringDecoder.decode(new byte[]{},new byte[]{}) + getCodeId(FeedAdLoader.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                // notifyLoadFailed runs first, then the code and message are joined into one
                // string for onLoadFailed.
                resetState(FeedAdLoader.this);
                notifyError(FeedAdLoader.this,code +StringDecoder.decode(new byte[]{},new byte[]{}) + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Logger5.info(getRequestTag(FeedAdLoader.this), StringDecoder.decode(new byte[]{},new byte[]{}) + getSourceTag(FeedAdLoader.this) + StringDecoder.decode(new byte[]{},new byte[]{}) + getSlotCodeId(FeedAdLoader.this));
                // A null or empty list counts as no fill: only notifyLoadFailed runs, onLoadFailed
                // gets no message, and nothing is wrapped.
                if (list == null || list.isEmpty()) {
                    handleNoAd(FeedAdLoader.this);
                    return;
                }
                // Only the first ad is kept, matching setAdCount(1) in the slot.
                feedAd = list.get(0);
                setFeedAdWrapper(FeedAdLoader.this,new NativeAdWrapper(feedAd,getFeedListener(FeedAdLoader.this), FeedAdLoader.this));
                // The first ad's media extra info reaches handleExtraParams before success is
                // reported.
                handleExtraParams( list.get(0).getMediaExtraInfo());
                // Without a listener, the ad stays loaded and wrapped, but onLoadSuccess is not
                // called.
                if (getAdListener(FeedAdLoader.this) != null) {
                    FeedAdLoader.this.onLoadSuccess();
                }
            }
        });
    }

    public final AdSlot buildAdSlot6() {
        // Fixed 640 by 320 image size, requested with vertical orientation and one ad per request.
        int width = 640;
        int height = 320;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink( true)
                .setAdCount(1)
                .setImageAcceptedSize(width,height)
                .setUserID(getUserId())
                .setMediaExtra(getMediaExtra())
                .setOrientation(TTAdConstant.VERTICAL);

        // Bid parameters go in first; withBid is added only when bidAdm is non-empty, so a request
        // without bid markup omits it.
        applyBidParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        return builder.build();
    }

    @Override
    public void showAd(Activity activity) {
        // markUsed is called before renderAd; the activity argument is not used here.
        markUsed();
        renderAd();
    }

    @Override
    public void destroyAd() {
        // Parent cleanup runs first, then the SDK ad is destroyed and the reference is cleared, so
        // a repeated call skips the second destroy.
        super.destroyAd();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    /**
     * A failed field or method lookup, or a result that is not a JSONObject, surfaces as an
     * exception that the throws clause passes to the caller.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        // Walks three nested fields of the loaded ad and invokes a method on the innermost object
        return (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{},new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{},new byte[]{}))
                .get())
                .field(StringDecoder.decode(new byte[]{},new byte[]{}))
                .get())
                .method(StringDecoder.decode(new byte[]{},new byte[]{}))
                .get();
    }
}
