/*
 * Loads Baidu feed ads for one code id, wraps the first returned response in a display delegate,
 * and reports bidding results back to the Baidu SDK. requestAd builds request parameters, sizes
 * them to the container width when it is known, and hands a FeedAdListener to loadFeedAd. On a
 * failure callback the listener records the error and then signals failure; on a successful load
 * it stores the response, sets the ECPM when bidding, picks a delegate, and calls onLoadSuccess.
 * showAd is meant to follow a successful load: it attaches a shown listener that reports
 * biddingSuccess, then renders, while onLose reports biddingFail. The public static helpers read
 * and write this loader's fields on behalf of the anonymous listener code.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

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

public class BaiduFeedAdLoader3 extends TimedAdLoader {

    /**
     * Created once in the constructor, bound to this loader's code id, and reused by every
     * requestAd call.
     */
    private BaiduNativeManager nativeManager;
    /**
     * First response from the most recent non-empty load, and null before any such load. onLose
     * and the shown callback skip their bidding reports while it is null, and loadReflectTarget
     * reads a field from it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader3(
            Context context,
            AbstractAdLoader adContext,
            PositionConfigBean.PositionConfigItem configItem,
            AdCallback2 adListener,
            LayoutState layoutState,
            String codeId
    ) {
        super(context, adContext, configItem, adListener, layoutState, codeId);
        // Passes this.codeId, the value kept by the superclass constructor, so the manager must be
        // built after super() has run.
        nativeManager = new BaiduNativeManager(context, this.codeId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Feed is the only source type this loader reports.
        AdSourceType result = AdSourceType.FEED;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131517L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLose(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        super.onLose(adLoader);
        if (nativeResponse != null) {
            // The ratio string from describeRatio is both logged and passed as the first argument
            // of biddingFail, so the log shows exactly what the SDK receives.
            String ecpmKey = describeRatio();
            // Built from the winning loader passed in, so the map describes the competitor and not
            // this loader.
            HashMap<String, Object> currencyInfo = buildLoaderInfo(adLoader);
            AdLogger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdSource().getSourceName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    ecpmKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + currencyInfo.toString());
            // Reports the lost bid on the stored response itself; with no loaded response this
            // call is never reached.
            nativeResponse.biddingFail(ecpmKey, currencyInfo);
        }
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        boolean valid = super.isValid();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131517L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public Object loadReflectTarget() throws Throwable {
        long startTs = System.currentTimeMillis();
        Object target = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTs = System.currentTimeMillis();
        long elapsedTime = endTs - startTs;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (adWrapper != null) {
            // Only the BaiduNativeAd delegate, used for video-style responses, takes the Activity
            // as its context; the BaiduNativeAd2 delegate is left unchanged.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // Replaces any earlier listener on each showAd call, so only the latest wrapper around
            // adListener receives events; the second constructor argument is passed as null.
            adWrapper.setListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdShown() {
                    long startTime = System.currentTimeMillis();
                    // Forwards the shown event to the wrapped listener before any bidding report,
                    // so callers see the impression even when no report follows.
                    super.onAdShown();
                    // A win is reported only in bidding mode and only when a response exists.
                    if (BaiduFeedAdLoader3.this.isBidding() && getNativeResponse(BaiduFeedAdLoader3.this) != null) {
                        AdLogger.debugChunked(getClickLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                BaiduFeedAdLoader3.this.getAdSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getSlotId(BaiduFeedAdLoader3.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                        // Confirms the win using the response's own ECPM level as the price, the
                        // same string parsed into the ECPM at load time.
                        getNativeResponse(BaiduFeedAdLoader3.this)
                                .biddingSuccess(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1712037131531L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a delegate exists.
        renderAd();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        RequestParameters.Builder builder = buildRequestParameters();
        // Stays 0 when layoutState or its container is null, or when the container has not been
        // measured yet, because getWidth returns 0 before layout. For example, a container laid
        // out at 1080 pixels sends setWidth(1080), while an unmeasured one leaves the builder's
        // own width setting untouched.
        int width = 0;
        if (layoutState != null) {
            ViewGroup container = layoutState.getContainer();
            if (container != null) {
                width = container.getWidth();
            }
        }
        if (width > 0) {
            builder.setWidth(width);
        }
        // The app sid is read from the AdSdkConfig singleton on every request, so a changed config
        // takes effect at the next load.
        nativeManager.setAppSid(AdSdkConfig.getInstance().getAppSid());
        nativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int i, String s) {
                long startTime = System.currentTimeMillis();
                s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AdLogger.error(getRequestLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // recordError runs before notifyLoadFailed, so the error is already stored when
                // the failure is signaled.
                failNativeError(BaiduFeedAdLoader3.this, s);
                retryAfterNativeError(BaiduFeedAdLoader3.this);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1712037131526L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failed load and follows the same
                // record-then-notify steps as the error callbacks.
                if (list == null || list.size() == 0) {
                    failEmptyLoad(BaiduFeedAdLoader3.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    retryAfterEmptyLoad(BaiduFeedAdLoader3.this);
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1712037131526L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Keeps only the first response; any further entries in the list are dropped.
                    setNativeResponse(BaiduFeedAdLoader3.this, list.get(0));
                    // In bidding mode the ECPM string from the SDK is converted by parseRatio and
                    // stored; outside bidding the loader's ECPM is left as it was.
                    if (isBidding()) {
                        double ecpmValue = parseRatio(getNativeResponse(BaiduFeedAdLoader3.this).getECPMLevel());
                        setEcpmValue(BaiduFeedAdLoader3.this, ecpmValue);
                    }
                    // video style: preload the video material before showing
                    if (getNativeResponse(BaiduFeedAdLoader3.this).getStyleType() == 37) {
                        AdLogger.info(getPreloadLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The delegate is assigned before preloadVideoMaterial is called, so
                        // adWrapper is already set when the later download callbacks or showAd
                        // arrive; the cast throws ClassCastException if the response is not an
                        // XAdNativeResponse.
                        setVideoDelegate(BaiduFeedAdLoader3.this, new BaiduNativeAd(getContext(BaiduFeedAdLoader3.this), getNativeResponse(BaiduFeedAdLoader3.this), getFailListener(BaiduFeedAdLoader3.this)));
                        ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader3.this)).preloadVideoMaterial();
                    } else {
                        AdLogger.info(getLoadLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Non-video styles get a BaiduNativeAd2, built without a context, and no
                        // preload is started.
                        setDisplayDelegate(BaiduFeedAdLoader3.this, new BaiduNativeAd2(getNativeResponse(BaiduFeedAdLoader3.this), getVideoListener(BaiduFeedAdLoader3.this)));
                    }
                    // Success is announced only when adListener is non-null. With a null listener
                    // the response and delegate are still stored, but no success is signaled.
                    if (getLoadedListener(BaiduFeedAdLoader3.this) != null) {
                        // This is the load-success signal; the video download outcome is reported
                        // separately and success is not delayed until it arrives.
                        BaiduFeedAdLoader3.this.onLoadSuccess();
                    }
                    long endTime = System.currentTimeMillis();
                    long elapsedTime = endTime - startTime;
                    if (elapsedTime > 1712037131526L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getCloseLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1712037131526L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long startTime = System.currentTimeMillis();
                s = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                AdLogger.error(getNoAdLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                failNoAd(BaiduFeedAdLoader3.this, s);
                scheduleRetryAfterNoAd(BaiduFeedAdLoader3.this);
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1712037131526L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getVideoFailLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1712037131526L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AdLogger.info(getVideoLogTag(BaiduFeedAdLoader3.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long elapsedTime = endTime - startTime;
                if (elapsedTime > 1712037131526L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the code id the request manager was built with, which is used as the slot id in the
     * win log.
     */
    public static String getSlotId(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.codeId;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the no-fill message on the loader; notifying the failure is left to
     * scheduleRetryAfterNoAd, which is called right after.
     */
    public static void failNoAd(BaiduFeedAdLoader3 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This log-tag getter and the others below all return the same logTag field, so every callback
     * logs under one tag.
     */
    public static String getLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Supplies the loader's stored context, not the Activity that showAd later passes to
     * BaiduNativeAd.
     */
    public static Context getContext(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        Context result = loader.context;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLoadLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the message for an empty or null load list through the same recordError used by the
     * other failure paths.
     */
    public static void failEmptyLoad(BaiduFeedAdLoader3 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-reads the field on every call, so the listener code always sees the response most
     * recently stored by setNativeResponse.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = loader.nativeResponse;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPreloadLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getClickLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCloseLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Records the message for an SDK load error; the caller follows it with retryAfterNativeError.
     */
    public static void failNativeError(BaiduFeedAdLoader3 loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.recordError(message);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites adWrapper, and returns the same delegate so a call can be chained.
     */
    public static BaseAdView setDisplayDelegate(BaiduFeedAdLoader3 loader, BaseAdView delegate) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = delegate;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delegate;
    }

    /**
     * Returns the same adListener field that the loaded, fail and video getters below also return.
     */
    public static AdCallback2 getAdListener(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Signals a failed load after no-fill; the two retry helpers below make the same
     * notifyLoadFailed call.
     */
    public static void scheduleRetryAfterNoAd(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void retryAfterEmptyLoad(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double, so the primitive from parseRatio is auto-boxed on the way in before
     * setEcpm stores it.
     */
    public static void setEcpmValue(BaiduFeedAdLoader3 loader, Double value) {
        long startTime = System.currentTimeMillis();
        loader.setEcpm(value);
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Replaces any response from an earlier load, which changes what onLose, showAd and
     * loadReflectTarget act on afterwards.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader3 loader, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        loader.nativeResponse = response;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * A null result here is what makes onNativeLoad skip onLoadSuccess.
     */
    public static AdCallback2 getLoadedListener(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passed into the BaiduNativeAd delegate for video-style responses.
     */
    public static AdCallback2 getFailListener(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Signals failure after an SDK error, once the error message has been recorded.
     */
    public static void retryAfterNativeError(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoFailLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the same adWrapper field as setDisplayDelegate; whichever runs last for a load
     * decides the delegate showAd uses.
     */
    public static BaseAdView setVideoDelegate(BaiduFeedAdLoader3 loader, BaseAdView delegate) {
        long startTime = System.currentTimeMillis();
        loader.adWrapper = delegate;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delegate;
    }

    /**
     * Passed into the BaiduNativeAd2 delegate for non-video responses.
     */
    public static AdCallback2 getVideoListener(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        AdCallback2 result = loader.adListener;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Tag used for the request-error log in onNativeFail.
     */
    public static String getRequestLogTag(BaiduFeedAdLoader3 loader) {
        long startTime = System.currentTimeMillis();
        String result = loader.logTag;
        long endTime = System.currentTimeMillis();
        long elapsedTime = endTime - startTime;
        if (elapsedTime > 1712037131516L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
