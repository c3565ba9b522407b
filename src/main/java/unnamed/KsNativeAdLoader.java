/*
 * Loads one Kuaishou native ad through KsAdSDK and exposes it for rendering in a feed slot.
 * requestAd defers the load through runWhenSdkReady. The load callback either keeps the first
 * returned ad, applies its media extras and wraps it in a KuaishouNativeAdAdapter, or calls
 * release and reports failure. getNativeAdData returns that adapter, so it is null until a load
 * succeeds, and getSettings reads the loaded ad's AdInfo by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsRewardBiddingAd {

    /**
     * Assigned only on a successful load; getSettings dereferences it, so calling that before a
     * load throws NullPointerException.
     */
    private KsNativeAd nativeAd;
    private KuaishouNativeAdAdapter renderer;

    public KsNativeAdLoader(Context context, AbstractAdLoader container, PositionConfigBean.PositionConfigItem itemConfig, AdCallback2 actual, LayoutState adCallback, String adKey) {
        super(context, container, itemConfig, actual, adCallback, adKey);
    }

    @Override
    public void requestAd() {
        runWhenSdkReady(this::doLoad);
    }

    private void doLoad() {
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger5.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                release();
                // The numeric error code is prefixed to the SDK message before it is passed to
                // onLoadFailed.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                // Only the first ad is used; a null list, an empty list or a null first element
                // all take the failure branch.
                if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
                    nativeAd = adList.get(0);
                    applyExtras(nativeAd.getMediaExtraInfo());
                    renderer = new KuaishouNativeAdAdapter(nativeAd, adListener);
                    // onLoadSuccess fires only when adListener is non-null; otherwise the ad and
                    // renderer are kept without a success signal.
                    if (adListener != null) {
                        onLoadSuccess();
                    }
                } else {
                    release();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    public boolean isReadyToShow() {
        // Returns true regardless of whether a load has succeeded.
        return true;
    }

    public void onActivityResumed(Activity activity) {
        adSource.bindActivity(activity);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FEED;
    }

    @Override
    public BaseAdView<?> getNativeAdData() {
        return renderer;
    }

    /** 原生广告：放进广告位容器的模板里，注册点击与展示 */
    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used here.
        renderAd();
    }

    @Override
    public Object getSettings() throws Throwable {
        // Reads the ad's private AdInfo field by reflection
        Field declaredField = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds another type, and a missing field
        // throws NoSuchFieldException; both escape through the throws clause.
        return (AdInfo) declaredField.get(nativeAd);
    }
}
