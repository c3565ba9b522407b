/*
 * Loads one Baidu native feed ad, wraps it for display and reports bidding outcomes back to the
 * Baidu SDK. requestAd sizes a 16:9 slot from the screen width and asks the shared manager for a
 * feed ad. The load callback keeps the first returned response in a field, prices it when bidding
 * and builds the display wrapper. showAd later renders that wrapper and reports a bidding win on
 * first show, while onLose reports a loss using the same stored response.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * 百度信息流广告加载器
 */
public class BaiduFeedAdLoader extends TimedAdLoader {

    /**
     * Created once per loader and reused by every requestAd call, so repeated requests go through
     * the same manager instance.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list; onLose, the shown callback and
     * loadReflectTarget each depend on it being set by a successful load.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAdLoader(Context context, AbstractAdLoader AdSourceConfig,
                             PositionConfigBean.PositionConfigItem adPosItem, AdCallback2 adListener,
                             LayoutState AdContainer, String codeId) {
        super(context, AdSourceConfig, adPosItem, adListener, AdContainer, codeId);
        // Uses the codeId field as set by the superclass constructor, so this line must stay after
        // the super call.
        nativeManager = new BaiduNativeManager(context, this.codeId, true);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131534L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports this loader as a feed source, whatever the request result.
        return type;
    }

    @Override
    public void onLose(AdLoader winLoader) {
        long startTime = System.currentTimeMillis();
        // The superclass handling runs first, and the SDK is told about the loss afterwards.
        super.onLose(winLoader);
        // Without a loaded response there is nothing to report to the SDK, so a loader that never
        // loaded skips the loss notice silently.
        if (nativeResponse != null) {
            String price = describeRatio();
            HashMap<String, Object> option = buildLoaderInfo(winLoader);
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdSource().getAdUnitId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + price +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + option.toString());
            // Sends the loss price from describeRatio together with details of the winning loader
            // built by buildLoaderInfo, the same values logged just above.
            nativeResponse.biddingFail(price, option);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131534L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long startTime = System.currentTimeMillis();
        // Validity is decided wholly by the superclass; nothing here checks the stored response.
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131534L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    @Override
    public Object loadReflectTarget() throws Throwable{
        long startTime = System.currentTimeMillis();
        // Reads a field of the stored response by name; call only after a successful load, and any
        // lookup failure is thrown to the caller.
        Object target = ReflectUtils.reflect(nativeResponse)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131534L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return target;
    }

    public boolean isPreloadSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131534L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so callers may request this ad ahead of showing it.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no place to draw the ad, the show is marked failed and the loader released, and
        // rendering is never attempted.
        if (layoutState == null || layoutState.getContainer() == null) {
            Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markShowFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            release();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037131534L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if(adWrapper != null){
            // A Baidu wrapper needs the showing Activity rather than the Context it was built
            // with.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd)adWrapper).setContext(activity);
            }
            // Replaces the wrapper's listener with one that forwards to adListener, so the bidding
            // win can be reported on the shown event without losing the caller's callbacks.
            adWrapper.setListener(new CompositeAdListener(adListener, null)
            {
                @Override
                public void onAdShown() {
                    long startTime = System.currentTimeMillis();
                    super.onAdShown();
                    // A win is reported only for bidding loads and only after the forwarded
                    // onAdShown has run.
                    if (BaiduFeedAdLoader.this.isBidding() && nativeResponse != null) {
                        Logger5.debugChunked(BaiduFeedAdLoader.this.logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                BaiduFeedAdLoader.this.getAdSource().getAdUnitId() +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                BaiduFeedAdLoader.this.codeId +
                                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                nativeResponse.getECPMLevel());
                        // The win price sent is the same ECPM level the response carried, the
                        // value parsed into the loader's eCPM at load time.
                        nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131530L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs even when adWrapper is null, so renderAd must cope with an unloaded loader.
        renderAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131534L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * request from manager, with specific size
     */
    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Height keeps a 16:9 ratio to the width; for a 1080-pixel width, 1080 / 1.7777778 is
        // about 607.5, and the int cast truncates it to 607.
        int screenHeight = (int)(screenWidth / 1.7777778F);
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight(screenHeight)
                .build();
        // The app id is set on the manager on every request, before loadFeedAd, from the value the
        // shared config returns.
        nativeManager.setAppSid(AdEnvironment.getConfig().getServerTime());
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131523L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int statusCode, String message) {
                long startTime = System.currentTimeMillis();
                // Joins the numeric status and the SDK message into one text that is both logged
                // and passed to onLoadFailed.
                String msg = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                onLoadFailed(msg);
                // Released after reporting the failure, so no state from this attempt is kept.
                release();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131523L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> cacheNativeList) {
                long startTime = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a load failure, and the loader is released, just
                // as in the SDK failure callbacks.
                if (cacheNativeList == null || cacheNativeList.size() == 0) {
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    release();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131523L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any others in the list are ignored.
                nativeResponse = cacheNativeList.get(0);
                if(isBidding()){
                    // The SDK gives its eCPM level as a string; parseRatio turns it into the
                    // numeric price the bidding logic compares.
                    double price = parseRatio(nativeResponse.getECPMLevel());
                    setEcpm(price);
                }
                // The wrapper is built with the original adListener; showAd later swaps in a
                // composite listener.
                adWrapper = new BaiduNativeAd(context, nativeResponse, adListener);
                // preload the video material
                ((XAdNativeResponse)nativeResponse).preloadVideoMaterial();
                // With no listener set, a successful load is never reported, though the response
                // and wrapper are still kept.
                if (adListener != null) {
                    BaiduFeedAdLoader.this.onLoadSuccess();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131523L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int statusCode, String message) {
                long startTime = System.currentTimeMillis();
                String msg = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // A no-fill answer is handled exactly like an SDK failure: reported, then
                // released.
                onLoadFailed(msg);
                release();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131523L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Video download results are only logged; they never change the load outcome already
            // reported.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131523L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037131523L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131534L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
