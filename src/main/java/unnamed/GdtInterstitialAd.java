/*
 * Wraps the com.qq.e SDK's UnifiedInterstitialAD for the loader framework of BaseAdActivityLoader.
 * requestAd builds the SDK ad on the host activity, with a bid token if there is one. Its listener
 * turns SDK events into load success or failure and into the shown, clicked and closed calls on
 * the inherited adListener. After loading, prepareAd sends a win notice with higherPrice,
 * setAdParams sends a loss notice, showAd displays the ad and destroy releases it. Only requestAd
 * assigns interstitialAd, so the other methods check it for null first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends BaseAdActivityLoader {

    private UnifiedInterstitialAD interstitialAd;

    public GdtInterstitialAd(Context context, AbstractAdLoader loader, PositionConfigBean.PositionConfigItem item, AdCallback2 callback, LayoutState layoutManage, String uuid) {
        super(context, loader, item, callback, layoutManage, uuid);
    }

    /**
     * Static accessors used from the anonymous listener. Several of them return the same
     * adListener or logTag field under different names.
     */
    public static AdCallback2 getExposureListener(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    /**
     * Routes to notifyLoadFailed, which the SDK no-ad path calls before reportFailure.
     */
    public static void invokeReset(GdtInterstitialAd ad) {
        ad.notifyLoadFailed();
    }

    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd ad) {
        return ad.interstitialAd;
    }

    public static AdCallback2 getLoadListener(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdCallback2 getClickListener(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdCallback2 getCloseListener(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdCallback2 getExposureListenerRef(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    public static String getLogTag(GdtInterstitialAd ad) {
        return ad.logTag;
    }

    public static String getLogTagClosed(GdtInterstitialAd ad) {
        return ad.logTag;
    }

    public static void reportFailure(GdtInterstitialAd ad, String msg) {
        ad.onLoadFailed(msg);
    }

    public static String getExposureTag(GdtInterstitialAd ad) {
        return ad.logTag;
    }

    public static AdCallback2 getClickListenerRef(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    public static AdCallback2 getLoadListenerRef(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    /**
     * Writes loadSucceeded and returns the same flag, so the call can also be used as an
     * expression.
     */
    public static boolean setReceived(GdtInterstitialAd ad, boolean received) {
        ad.loadSucceeded = received;
        return received;
    }

    public static String getReceiveTag(GdtInterstitialAd ad) {
        return ad.logTag;
    }

    public static AdCallback2 getCloseListenerRef(GdtInterstitialAd ad) {
        return ad.adListener;
    }

    @Override
    public void requestAd() {
        // The SDK ad needs an Activity, so without one the request stops here. It logs, then
        // reports failure through both notifyLoadFailed and onLoadFailed with the same message. A
        // short toast naming the source appears only when the config's checkUpdate() is true.
        if(getActivity() == null){
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger5.info(logTag, msg);
            notifyLoadFailed();
            onLoadFailed(msg);
            if(SdkBootstrap.getConfig().checkUpdate() ){
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + msg, Toast.LENGTH_SHORT).show();
            }
            return;
        }

        // The listener is built before the ad because both UnifiedInterstitialAD constructors take
        // it as an argument.
        UnifiedInterstitialADListener listener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                Logger5.info(getReceiveTag(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                //获取渠道返回的ecpm价格
                reportPrice(getInterstitialAd(GdtInterstitialAd.this).getECPM(), getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                // The eCPM, its level and the extra info are stored before the ad is marked
                // received and success is signalled.
                applyExtras(getInterstitialAd(GdtInterstitialAd.this).getExtraInfo());
                setReceived(GdtInterstitialAd.this,true);
                // loadSucceeded is set even when adListener is null, but onLoadSuccess runs only
                // when a listener exists.
                if (getLoadListener(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.this.onLoadSuccess();
                }
            }

            @Override
            public void onNoAD(AdError error) {
                Logger5.info(getLogTagClosed(GdtInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());

                // On no-ad, the failure path runs refreshUrl with an empty string, 0 and 3, then
                // notifyLoadFailed. It then calls onLoadFailed with a message that starts with the
                // error code and ends with the SDK error message.
                refreshUrl("", 0, 3);
                invokeReset(GdtInterstitialAd.this);

                reportFailure(GdtInterstitialAd.this, error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
            }

            // The opened, left-application, render and video-cached events are received but
            // ignored.
            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                Logger5.info(getExposureTag(GdtInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use two different accessors, but both read the same
                // adListener field.
                if (getExposureListener(GdtInterstitialAd.this) != null) {
                    getExposureListenerRef(GdtInterstitialAd.this).onAdShown();
                }
            }

            @Override
            public void onADClicked() {
                Logger5.info(getLogTag(GdtInterstitialAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(GdtInterstitialAd.this) != null) {
                    getClickListenerRef(GdtInterstitialAd.this).onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                // This event logs with a null tag, unlike the other events, which use logTag.
                Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(GdtInterstitialAd.this) != null) {
                    getCloseListenerRef(GdtInterstitialAd.this).onAdClosed();
                }
            }

            @Override
            public void onRenderSuccess() {

            }

            @Override
            public void onRenderFail() {

            }

            @Override
            public void onVideoCached() {

            }
        };

        Activity activity = getActivity();
        // A null or empty bidToken selects the plain three-argument constructor. Otherwise the
        // five-argument form passes null and the token.
        if(TextUtils.isEmpty(bidToken)) {
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener);
        }else{
            interstitialAd = new UnifiedInterstitialAD(activity, codeId, listener, null, bidToken);
        }

        // The video option is applied before loadAD and again in showAd, just before display.
        applyVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public void setAdParams(String reqBiddingData, int lossReason) {
        // Does nothing until requestAd has created the ad. Otherwise it logs the source type,
        // positionId, bidding data and reason, then sends the loss notice with lossReason, 1 and
        // reqBiddingData.
        if (interstitialAd != null) {
            Logger5.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + getAdSource().getSourceType()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + reqBiddingData
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason);
            interstitialAd.sendLossNotification(lossReason, 1, reqBiddingData);
        }
    }

    @Override
    public boolean isValid() {
        // Returns true regardless of load state, even when interstitialAd is null.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // Before a request this does nothing and triggers no callback.
        if (interstitialAd != null) {
            applyVideoOption();
            interstitialAd.show(activity);
        }
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad, if one was created.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object getBidData() throws Throwable {
        // getBidData declares throws Throwable, so any reflection failure along the chain reaches
        // the caller unchanged.
        return getReflectedJson();
    }

    @Override
    public void prepareAd() {
        // Sends the win notice with the inherited higherPrice, and only once an ad exists.
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(higherPrice);
        }
    }

    // 0 表示不设置视频选项，1 表示静音播放，其余为有声播放
    private void applyVideoOption() {
        // Sound mode 0 leaves the SDK defaults untouched. Mode 1 gives mute = true for both
        // autoplay and the detail page. Any other value, such as 2, gives mute = false, so both
        // play with sound.
        if (interstitialAd != null && getSoundMode() != 0) {
            boolean mute = getSoundMode() == 1;
            VideoOption videoOption =
                    new VideoOption.Builder()
                            .setAutoPlayMuted(mute)
                            .setDetailPageMuted(mute)
                            .build();
            interstitialAd.setVideoOption(videoOption);
        }
    }

    // 通过反射逐层读取广告 SDK 内部对象，取出其中保存的 JSONObject
    private JSONObject getReflectedJson() throws Throwable {

        // The walk starts on the grandparent of interstitialAd's runtime class, where the first
        // field is declared. Each later step reads one field from the object the previous step
        // returned.
        Object baseLoadAdapterObject = ReflectUtils2.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null at any step makes the next getClass() call throw NullPointerException, which ends
        // the whole lookup.
        Object uiAdObject = ReflectUtils2.getFieldValue(baseLoadAdapterObject, baseLoadAdapterObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object uiAdInterACObject = ReflectUtils2.getFieldValue(uiAdObject, uiAdObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dspFlowObject = ReflectUtils2.getFieldValue(uiAdInterACObject, uiAdInterACObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object dspAdObject = ReflectUtils2.getFieldValue(dspFlowObject, dspFlowObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object baseDspAdObject = ReflectUtils2.getFieldValue(dspAdObject, dspAdObject.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This field and the final one are read from the superclass of the runtime class, not from
        // the class itself.
        Object realSubWrapperObject = ReflectUtils2.getFieldValue(baseDspAdObject, baseDspAdObject.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The last value is cast to JSONObject. A value of another type throws ClassCastException,
        // which also reaches the caller of getBidData.
        return (JSONObject) ReflectUtils2.getFieldValue(realSubWrapperObject, realSubWrapperObject.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
