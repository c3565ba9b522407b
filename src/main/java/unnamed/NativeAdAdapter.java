/*
 * Loads one self-rendered native ad through the com.qq.e native unified ad SDK and adapts it to
 * the base loader's bidding and display steps. requestAd hands the SDK a listener, and the results
 * arrive only through that listener's callbacks. On success the callback stores the first ad,
 * reports its price, wraps it in a NativeUnifiedAdItem container and marks the load done. The
 * nativeAd and adContainer2 fields are shared state filled by that callback, so the win/loss
 * notices, resume, destroy and showAd do nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 广点通自渲染广告实现
 */
public class NativeAdAdapter extends BaseAdActivityLoader{

    /**
     * Null until onADLoaded stores the first returned ad; the bidding, lifecycle and reflection
     * methods below all read it.
     */
    private NativeUnifiedADData nativeAd;//广点通自渲染广告数据
    /**
     * Built in onADLoaded around nativeAd; showAd attaches its listener only when this is
     * non-null.
     */
    private NativeUnifiedAdItem adContainer2;

    public NativeAdAdapter(Context context, AbstractAdLoader adPosContext, PositionConfigBean.PositionConfigItem configItem, AdCallback2 adListener, LayoutState layoutState, String positionId) {
        super(context, adPosContext, configItem, adListener, layoutState, positionId);
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long loadStart = System.currentTimeMillis();
                // Only the first item is used, matching the loadData(1) request for a single ad.
                if (list != null && !list.isEmpty()) {//广告加载成功
                    //1.获取广告数据
                    nativeAd = list.get(0);

                    //2.上报价格信息
                    reportPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    // Passes the SDK's extra info to the base class right after the price report,
                    // before the container exists.
                    applyExtras(nativeAd.getExtraInfo());

                    //3.广告加载成功后，获取广告容器
                    VideoOption videoOption = null;
                    // Sound mode 0 leaves videoOption null so the SDK keeps its own video
                    // defaults; mode 1 mutes both autoplay and the detail page; any other value,
                    // for example 2, builds an option with muteMode false, so sound plays.
                    if (getSoundMode() != 0) {
                        boolean muteMode = false;
                        if (getSoundMode() == 1) {
                            muteMode = true;
                        }

                        videoOption = new VideoOption.Builder()
                                .setAutoPlayMuted(muteMode)
                                .setDetailPageMuted(muteMode)
                                .build();
                    }
                    // The container gets the ad, the optional video option, the position id, the
                    // source type, the code id and the caller's listener.
                    adContainer2 = new NativeUnifiedAdItem(
                            nativeAd, videoOption, positionId,
                            getAdSource().getSourceType(),
                            codeId,
                            adListener
                    );

                    //4.广告加载成功设置对应的状态
                    loadSucceeded = true;
                    //5.通知adcore广告已加载完毕
                    if (adListener != null) {
                        // Runs only when adListener is set; with a null listener the load is still
                        // recorded as succeeded, but onLoadSuccess is never called.
                        NativeAdAdapter.this.onLoadSuccess();
                    }
                } else {//广告数据为空 加载失败
                    // A null or empty list counts as a failure but only triggers notifyLoadFailed,
                    // without the onLoadFailed message the error path sends.
                    notifyLoadFailed();
                }

                long loadEnd = System.currentTimeMillis();
                if (loadEnd - loadStart > 1712037131749L) {
                    System.out.println(loadEnd - loadStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载错误回调
             * @param adError error info
             */
            @Override
            public void onNoAD(AdError adError) {
                long errorStart = System.currentTimeMillis();
                // The error path first calls refreshUrl, then logs the error code and message,
                // then reports the failure.
                refreshUrl("", 0, 3);

                Logger5.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        adError.getErrorMsg());
                // Sends both the generic failure notice and onLoadFailed with the SDK error code
                // and message joined into one string.
                notifyLoadFailed();
                onLoadFailed(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());

                long errorEnd = System.currentTimeMillis();
                if (errorEnd - errorStart > 1712037131749L) {
                    System.out.println(errorEnd - errorStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats null and "" alike, so only a non-empty mediaId selects the
        // four-argument SDK constructor.
        if (TextUtils.isEmpty(mediaId)) {
            NativeUnifiedAD adManager = new NativeUnifiedAD(context, codeId, nativeADUnifiedListener);
            adManager.loadData(1);
        } else {
            NativeUnifiedAD adManager = new NativeUnifiedAD(context, codeId, nativeADUnifiedListener, mediaId);
            adManager.loadData(1);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void setAdParams(String extInfo, int eCPM) {
        long startTime = System.currentTimeMillis();
        if (nativeAd != null) {
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    getAdSource().getSourceType() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    codeId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + extInfo + StringDecoder.decode(new byte[]{}, new byte[]{}) + eCPM);
            nativeAd.sendLossNotification(eCPM, 1, extInfo);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareAd() {
        long startTime = System.currentTimeMillis();
        //竞价胜出时发送竞胜通知
        IBidding bidding = nativeAd;
        if (bidding != null) {
            bidding.sendWinNotification(higherPrice);
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Releases the loaded SDK ad through destroy; it does nothing if no ad has loaded.
     */
    public void showShakeLayer() {
        long startTime = System.currentTimeMillis();

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes the loaded SDK ad; it does nothing if no ad has loaded.
     */
    public void getTitleView2() {
        long startTime = System.currentTimeMillis();

        if (nativeAd != null) {
            nativeAd.resume();
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 通过反射逐层取出广告数据中的原始JSON
    public JSONObject fetchRawJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first field is read from the concrete class of nativeAd; with no ad loaded,
        // nativeAd.getClass() throws a NullPointerException.
        Object nativeUnifiedAdDataObj = ReflectUtils2.getFieldValue(
                nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        Object nativeUnifiedAdData = ReflectUtils2.getFieldValue(
                nativeUnifiedAdDataObj, nativeUnifiedAdDataObj.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // The third field is looked up on the superclass of the second object's class, not on the
        // class itself.
        Object adRoot = ReflectUtils2.getFieldValue(
                nativeUnifiedAdData, nativeUnifiedAdData.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // A ClassCastException is thrown if the final value is not a JSONObject; this and any
        // reflection failure propagate to the caller.
        JSONObject adRoot2 = ((JSONObject)adRoot);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRoot2;
    }

    @Override
    public Object getBidData() throws Throwable{
        long startTime = System.currentTimeMillis();
        JSONObject fetchRawJson = fetchRawJson();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fetchRawJson;
    }

    @Override
    public void showAd(final Activity activity) {
        long startTime = System.currentTimeMillis();
        //展示广告容器
        if (adContainer2 != null) {
            adContainer2.setListener(
                    new CompositeAdListener(adListener, null) {
                        @Override
                        public void onAdShown() {
                            long shownStart = System.currentTimeMillis();
                            // Only delegates to the composite listener's own onAdShown handling.
                            super.onAdShown();

                            long shownEnd = System.currentTimeMillis();
                            if (shownEnd - shownStart > 1712037131749L) {
                                System.out.println(shownEnd - shownStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
            );
        }
        //开始视图流程
        markUsed();

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131749L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
