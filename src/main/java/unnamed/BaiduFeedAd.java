/*
 * Loads and shows one feed ad through BaiduNativeManager as a TimedAdLoader subclass. requestAd
 * builds request parameters and starts loadFeedAd. On success the listener keeps the first
 * NativeResponse, stores its eCPM when bidding, wraps it in a BaiduNativeAd held as adWrapper, and
 * calls onLoadSuccess. Failure, no-ad and empty results record an error and call notifyLoadFailed.
 * showAd then attaches the activity, swaps in a listener that reports biddingSuccess once the ad
 * is shown, and renders; onLose reports biddingFail instead. The nativeResponse field ties these
 * paths together, so showing, losing and reflection only act on a response after a load has stored
 * one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Static helpers at the bottom let the anonymous SDK listeners read and write this instance's
 * fields through BaiduFeedAd.this.
 */
public class BaiduFeedAd extends TimedAdLoader {

    /**
     * Null until onNativeLoad receives a non-empty list; each later successful load replaces it
     * with that load's first response.
     */
    private NativeResponse nativeResponse;
    /**
     * Built once per instance, so every requestAd call on this object reuses the same manager and
     * code id.
     */
    private final BaiduNativeManager nativeManager;

    public BaiduFeedAd(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdCallback2 adListener, LayoutState state, String posId) {
        super(context, adLoader, config, adListener, state, posId);
        // codeId is an inherited field; the super constructor runs before this line, so the
        // manager is built with the id that the parent has already set up.
        nativeManager = new BaiduNativeManager(context, codeId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source type is the fixed FEED value, whatever the config or load state.
        long currentTimeMillis = System.currentTimeMillis();

        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return type;
    }

    @Override
    public void onLose(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();

        // The parent's loss handling runs first; the SDK is told about the loss only when a
        // response exists, so a loader that never loaded skips the report.
        super.onLose(loader);
        if (nativeResponse != null) {
            // The same ratio string is logged and then passed to biddingFail, so the log shows
            // exactly the value sent to the SDK.
            String ratio = describeRatio();
            HashMap map = buildLoaderInfo(loader);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ratio + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // biddingFail gets the ratio along with the map built from the winning loader, which
            // describes the bid this ad lost to.
            nativeResponse.biddingFail(ratio, map);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();

        // Validity is fully decided by the parent; this class adds no check of its own on
        // nativeResponse.
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return valid;
    }

    @Override
    public Object loadReflectTarget() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();

        // reads an internal field of the native response by reflection
        Object target = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return target;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();

        // Only a BaiduNativeAd wrapper is moved to the showing activity; wrappers of any other
        // type keep the context they were built with.
        if (adWrapper instanceof BaiduNativeAd) {
            ((BaiduNativeAd) adWrapper).setContext(activity);
        }

        // The wrapper's listener is replaced by a CompositeAdListener around adListener, which
        // adds the bid report while keeping the caller's callbacks.
        if (adWrapper != null) {
            adWrapper.setListener(new CompositeAdListener(adListener, null) {

                @Override
                public void onAdShown() {
                    long currentTimeMillis = System.currentTimeMillis();

                    // The wrapped listener is notified first, and only after that is the win
                    // reported to the SDK.
                    super.onAdShown();
                    // A win is reported only in bidding mode and only when a response is present.
                    // The price sent to biddingSuccess is the response's own eCPM level, the same
                    // value that onNativeLoad parsed into the stored eCPM.
                    if (BaiduFeedAd.this.isBidding() && getNativeResponse(BaiduFeedAd.this) != null) {
                        Logger5.debugChunked(getBidTag(BaiduFeedAd.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getAdSource().getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        getAppId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        getNativeResponse(BaiduFeedAd.this).biddingSuccess(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037131529L) {
                        String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                        System.out.println(message);
                    }
                }
            });
        }
        // renderAd runs after the listener swap, so the composite listener is already set when
        // rendering starts; it is called even if adWrapper is null.
        renderAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    @Override
    public void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();

        // Parameters come from the inherited builder, so every request uses the same settings
        // chosen by the parent.
        RequestParameters parameters = buildRequestParameters().build();
        // The app sid is set right before each load, from the current SdkBootstrap config's
        // getServerTime value.
        nativeManager.setAppSid(SdkBootstrap.getConfig().getServerTime());
        // The load is asynchronous: requestAd returns at once and every outcome arrives through
        // one of the callbacks below.
        nativeManager.loadFeedAd(parameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeFail(int code, String reason) {
                long currentTimeMillis = System.currentTimeMillis();

                // The detail text is the error code, a separator and the reason. For code 40 and
                // reason "timeout" it is "40", then the separator, then "timeout"; the same text
                // is logged and recorded.
                String detail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                Logger5.error(getFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                // The error is recorded before notifyLoadFailed is called; onNoAd and the
                // empty-list branch keep the same order.
                reportFailError(BaiduFeedAd.this, detail);
                notifyFeedFail(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131522L) {
                    String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responses) {
                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(getLoadTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure, handled the same way as
                // onNativeFail but with a fixed error message.
                if (responses == null || responses.size() == 0) {
                    reportLoadError(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyEmptyResult(BaiduFeedAd.this);
                } else {
                    // Only the first response is used. With three responses, index 0 is stored and
                    // the other two are dropped.
                    setNativeResponse(BaiduFeedAd.this, responses.get(0));
                    // isBidding here resolves to the outer BaiduFeedAd instance, since the
                    // anonymous listener declares no such method.
                    if (isBidding()) {
                        // The SDK gives the eCPM level as a string; parseRatio turns it into a
                        // double, and the static setEcpm boxes it as a Double before passing it
                        // on.
                        double ratio = parseRatio(getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        setEcpm(BaiduFeedAd.this, ratio);
                    }
                    // The wrapper is built from the load-time context, the stored response and
                    // adListener; showAd may later move it to an activity.
                    setAdPresenter(BaiduFeedAd.this, new BaiduNativeAd(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getBiddingListener(BaiduFeedAd.this)));
                    // onLoadSuccess fires only when a listener is set; with no listener the
                    // response and wrapper are still stored but no success is signalled.
                    if (getCallback(BaiduFeedAd.this) != null) {
                        BaiduFeedAd.this.onLoadSuccess();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131522L) {
                    String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }


            // Closing the landing page triggers no action in this loader.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131522L) {
                    String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }

            // A no-fill result follows the same record-then-notify path as onNativeFail, using its
            // own tag accessor and error helper.
            @Override
            public void onNoAd(int code, String reason) {
                long currentTimeMillis = System.currentTimeMillis();

                String detail = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason;
                Logger5.error(getNoAdTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + detail);
                reportNoAdError(BaiduFeedAd.this, detail);
                notifyNoAdFound(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131522L) {
                    String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }

            // Video download results are logged only; they change no load state and trigger no
            // callback.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();

                Logger5.error(getVideoFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131522L) {
                    String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }

            // A successful video download is logged at info level and has no other effect.
            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();

                Logger5.info(getVideoSuccessTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131522L) {
                    String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(message);
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * Each static helper from here on reads or writes a single field of the given instance or
     * forwards one call to it; the listeners above call them with BaiduFeedAd.this.
     */
    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        Context adContext = baiduFeedAd.context;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adContext;
    }

    /**
     * Stores the presenter as adWrapper and returns the same object, so a caller can assign and
     * use it in one expression.
     */
    public static BaseAdView setAdPresenter(BaiduFeedAd baiduFeedAd, BaseAdView presenter) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.adWrapper = presenter;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return presenter;
    }

    /**
     * getBiddingListener, getCallback and getAdListener all return the same adListener field; the
     * name shows only where each is used.
     */
    public static AdCallback2 getBiddingListener(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        AdCallback2 adListener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adListener;
    }

    /**
     * Used as the null check that decides whether onNativeLoad calls onLoadSuccess.
     */
    public static AdCallback2 getCallback(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        AdCallback2 adListener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adListener;
    }

    public static AdCallback2 getAdListener(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        AdCallback2 adListener = baiduFeedAd.adListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adListener;
    }

    /**
     * Every tag getter in this class returns the same logTag, so all SDK callbacks log under one
     * tag.
     */
    public static String getVideoSuccessTag(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        String adTag = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adTag;
    }

    public static String getVideoFailTag(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        String adTag = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adTag;
    }

    /**
     * Failure, no-ad and empty-load reports all end in recordError with the detail or message
     * passed in.
     */
    public static void reportFailError(BaiduFeedAd baiduFeedAd, String error) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.recordError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    public static String getFailTag(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        String adTag = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adTag;
    }

    /**
     * Failure, no-ad and empty-load notifications all end in notifyLoadFailed; the parent sees no
     * difference between the three causes.
     */
    public static void notifyNoAdFound(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    public static void reportNoAdError(BaiduFeedAd baiduFeedAd, String error) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.recordError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    public static String getNoAdTag(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        String adTag = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adTag;
    }

    /**
     * Returns the response it stored, so a caller can assign and use it in one expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse response) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return response;
    }

    /**
     * The one-argument call goes to the inherited instance setEcpm, not to this two-argument
     * static helper.
     */
    public static void setEcpm(BaiduFeedAd baiduFeedAd, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.setEcpm(ecpm);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    public static void notifyEmptyResult(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    public static void reportLoadError(BaiduFeedAd baiduFeedAd, String error) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.recordError(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    public static String getLoadTag(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        String adTag = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adTag;
    }

    public static void notifyFeedFail(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        baiduFeedAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
    }

    /**
     * May return null when no load has succeeded, which is why onAdShown checks it before use.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        NativeResponse response = baiduFeedAd.nativeResponse;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return response;
    }

    public static String getBidTag(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        String adTag = baiduFeedAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return adTag;
    }

    /**
     * Despite its name this returns codeId, the same id the native manager was built with, and it
     * appears in the bid-success log.
     */
    public static String getAppId(BaiduFeedAd baiduFeedAd) {
        long currentTimeMillis = System.currentTimeMillis();

        String id = baiduFeedAd.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131522L) {
            String message = elapsed + StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(message);
        }
        return id;
    }
}
