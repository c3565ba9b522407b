/*
 * Loads one draw-feed ad through TTAdSdk, hands out a bidding token for it, and wraps the loaded
 * ad for display. requestAd builds a slot with the inherited buildAdSlot and loads through
 * createAdNative2. On a non-empty result it keeps the first ad in drawFeedAd, passes its media
 * extras on, and stores a NativeAdWrapper as adHolder; an empty result or an error goes through
 * notifyLoadFailed and then onLoadFailed. showAd and getExtraInfo use drawFeedAd, so a load must
 * have succeeded before they are called, and destroy releases the ad before the base class cleans
 * up.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class DrawFeedAdProvider extends CsjBiddingAd {
    /**
     * Set only in onDrawFeedAdLoad when the list holds at least one ad; stays null after an empty
     * or failed load.
     */
    public TTDrawFeedAd drawFeedAd;

    public DrawFeedAdProvider(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback2, LayoutState layoutState, String str) {
        super(context, abstractAdLoader, positionConfigItem, adCallback2, layoutState, str);
    }

    /**
     * Static accessors like this one let the anonymous load listener in requestAd read or change
     * the provider's inherited state through a plain provider reference.
     */
    public static AdCallback2 getListener(DrawFeedAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = provider.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Forwards the message to onLoadFailed; onError runs cleanupAd just before this.
     */
    public static void reportError(DrawFeedAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.onLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as reportError, used when the SDK answers with a null or empty ad list.
     */
    public static void reportEmptyAd(DrawFeedAdProvider provider, String message) {
        long startTime = System.currentTimeMillis();
        provider.onLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the holder it stores, so a caller can keep using the value inline.
     */
    public static BaseAdView setAdHolder(DrawFeedAdProvider provider, BaseAdView adHolder) {
        long startTime = System.currentTimeMillis();
        provider.adHolder = adHolder;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adHolder;
    }

    /**
     * Runs notifyLoadFailed; both failure paths in requestAd call this before the matching
     * onLoadFailed report.
     */
    public static void cleanupAd(DrawFeedAdProvider provider) {
        long startTime = System.currentTimeMillis();
        provider.notifyLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback2 getListenerCopy(DrawFeedAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = provider.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTag(DrawFeedAdProvider provider) {
        long startTime = System.currentTimeMillis();
        String logTag = provider.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    public static AdCallback2 getListenerForCheck(DrawFeedAdProvider provider) {
        long startTime = System.currentTimeMillis();
        AdCallback2 listener = provider.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void cleanupAdSilently(DrawFeedAdProvider provider) {
        long startTime = System.currentTimeMillis();
        provider.notifyLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the token from buildAdSlot, the same slot builder requestAd loads with; the false and
     * 9 arguments are passed to the SDK unchanged.
     */
    @Override
    public String getBidRequestData() {
        long startTime = System.currentTimeMillis();
        String res = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 9);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Starts an asynchronous load; the result arrives later in one of the two listener callbacks
     * below, not when this method returns.
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadDrawFeedAd(buildAdSlot(), new TTAdNative.DrawFeedAdListener() {
            // A null list and an empty list both count as a failed load, and the early return
            // leaves drawFeedAd and adHolder as they were.
            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                long startTime = System.currentTimeMillis();
                if (list == null || list.isEmpty()) {
                    cleanupAdSilently(DrawFeedAdProvider.this);
                    reportEmptyAd(DrawFeedAdProvider.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1712037131684L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept; for a list of three ads, the other two are dropped.
                DrawFeedAdProvider.this.drawFeedAd = list.get(0);
                handleExtraParams(DrawFeedAdProvider.this.drawFeedAd.getMediaExtraInfo());
                DrawFeedAdProvider.this.drawFeedAd.setCanInterruptVideoPlay(true);
                // The wrapper takes the listener as it is at this moment, along with this
                // provider.
                setAdHolder(DrawFeedAdProvider.this, new NativeAdWrapper(DrawFeedAdProvider.this.drawFeedAd, getListenerCopy(DrawFeedAdProvider.this), DrawFeedAdProvider.this));
                // Without a listener the holder is still stored but no success is signalled.
                if (getListenerForCheck(DrawFeedAdProvider.this) != null) {
                    DrawFeedAdProvider.this.onLoadSuccess();
                }
                long duration2 = System.currentTimeMillis() - startTime;
                if (duration2 > 1712037131684L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The failure message puts the error code first and the SDK's text last, with a
            // decoded separator between them; the log entry is written after the failure has been
            // reported.
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                cleanupAd(DrawFeedAdProvider.this);
                reportError(DrawFeedAdProvider.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                Logger5.info(getLogTag(DrawFeedAdProvider.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1712037131684L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keeps the base result when it is already a BannerAdLayout or when there is no layoutState or
     * container. Otherwise it builds a new BannerAdLayout in the container and returns that in its
     * place.
     */
    @Override
    public AdNativeView wrapAdView(AdNativeView adNativeView) {
        long startTime = System.currentTimeMillis();
        AdNativeView res = super.wrapAdView(adNativeView);
        if (res instanceof BannerAdLayout) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1712037131657L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        ViewGroup container = this.layoutState == null ? null : this.layoutState.getContainer();
        if (container == null) {
            long duration2 = System.currentTimeMillis() - startTime;
            if (duration2 > 1712037131657L) {
                System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
        BannerAdLayout bannerAdLayout = new BannerAdLayout(this.context, container);
        // A null getSizes() skips the gradient, and a getPosition() of 0 skips the button text
        // colour.
        if (this.layoutState.getSizes() != null) {
            bannerAdLayout.setGradientColors(this.layoutState.getSizes());
        }
        if (this.layoutState.getPosition() != 0) {
            bannerAdLayout.setButtonTextColor(this.layoutState.getPosition());
        }
        long duration3 = System.currentTimeMillis() - startTime;
        if (duration3 > 1712037131657L) {
            System.out.println(duration3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerAdLayout;
    }

    /**
     * A null activity only skips the download hookup; the ad is still marked used and rendered. A
     * non-null activity dereferences drawFeedAd, so a successful load is needed first.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            this.drawFeedAd.setActivityForDownloadApp(activity);
        }
        markUsed();
        renderAd();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131657L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The SDK ad is released before super.destroy(), and the null check covers a provider that
     * never loaded an ad.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        TTNativeAd tTNativeAd = this.drawFeedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
        }
        super.destroy();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131658L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows two fields and then a method on the SDK ad's internals and casts the result to
     * JSONObject. Any failure along that chain, such as a null drawFeedAd or a missing member,
     * reaches the caller through the declared Throwable.
     */
    @Override
    public Object getExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the ad's raw JSON through reflection on the SDK's internal fields.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.drawFeedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131658L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }
}
