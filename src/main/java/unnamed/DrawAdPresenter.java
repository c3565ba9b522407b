/*
 * Loads one draw-style video ad through KsAdSDK, routes its show and click events to the shared
 * adListener, and adds its view to the layout container when shown. requestAd waits on
 * runWhenSdkReady, then loadDrawAd delivers either an error or a list whose first ad is stored in
 * drawAd along with a new interactionListener. Failures call release and then onLoadFailed. showAd
 * and getSettings both read drawAd, so they depend on a successful load having happened first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手 Draw 视频广告
 */
public class DrawAdPresenter extends KsRewardBiddingAd {

    /**
     * Built in onDrawAdLoad and set again in showAd, so show and click events reach adListener;
     * null until a load succeeds.
     */
    private KsDrawAd.AdInteractionListener interactionListener;
    /**
     * First ad of the latest successful load; stays null before that.
     */
    private KsDrawAd drawAd;

    public DrawAdPresenter(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, LayoutState layoutState, String tag) {
        super(context, adLoader, positionConfigItem, adCallback, layoutState, tag);
    }

    @Override
    public void requestAd() {
        // The load call is deferred through runWhenSdkReady instead of calling the load manager
        // directly.
        runWhenSdkReady(() -> {
            requestDrawAd();
        });
    }

    private void requestDrawAd() {
        KsAdSDK.getLoadManager().loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger5.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + code
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                // State is released before the failure is reported; the message joins the error
                // code and the SDK text.
                release();
                onLoadFailed(code + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                Logger5.error(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Only the first entry is used; a null list, an empty list or a null first element
                // all take the failure branch below.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // Extras are applied from the ad's media info before any listener is attached.
                    applyExtras(drawAd.getMediaExtraInfo());

                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onVideoPlayStart() {
                            Logger5.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayError() {
                            Logger5.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayResume() {
                            Logger5.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayPause() {
                            Logger5.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            Logger5.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }

                        @Override
                        public void onAdShow() {
                            Logger5.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            // With no adListener the event is logged and dropped.
                            if (adListener != null) {
                                adListener.onAdShown();
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            Logger5.info(logTag, StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }
                    };

                    drawAd.setAdInteractionListener(interactionListener);

                    // Without an adListener neither onLoadSuccess nor onLoadFailed is called, and
                    // the ad is just kept in drawAd.
                    if (adListener != null) {
                        onLoadSuccess();
                    }
                } else {
                    release();
                    onLoadFailed(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    public boolean isReadyToShow() {
        // Reports ready whatever the load state; showAd does its own null check on drawAd.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public void showAd(Activity activity) {
        // With no loaded ad or no activity, the call does nothing.
        if (drawAd != null && activity != null) {
            // The view is added only when getDrawView returns one that has no parent yet.
            if (drawAd.getDrawView(activity).getParent() == null) {
                // With no container, nothing is shown and no error is reported.
                if (layoutState == null || layoutState.getContainer() == null) {
                    return;
                }
                // The listener is set again right before the view is added.
                drawAd.setAdInteractionListener(interactionListener);
                layoutState.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
    }

    @Override
    public Object getSettings() throws Throwable {
        // The SDK keeps its ad template in a private field; read it by reflection
        Class<?> cls = drawAd.getClass();
        // Throws on a null drawAd or a missing field; the throws Throwable clause passes either on
        // to the caller.
        Field adTemplateField = cls.getDeclaredField(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        adTemplateField.setAccessible(true);
        // A value of another type throws ClassCastException here.
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(drawAd);
        if (adTemplate == null) {
            return null;
        }
        // Returns only the first AdInfo; an empty list yields null, the same as a null template.
        if (adTemplate.adInfoList.size() > 0) {
            AdInfo adInfo = adTemplate.adInfoList.get(0);
            return adInfo;
        }
        return null;
    }
}
