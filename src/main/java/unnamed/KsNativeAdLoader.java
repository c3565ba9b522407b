package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends KsRewardBiddingAd {

    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AbstractAdLoader container, PositionConfigBean.PositionConfigItem itemConfig, AdListener actual, AdCallback3 adCallback, String adKey) {
        super(context, container, itemConfig, actual, adCallback, adKey);
    }

    @Override
    public void onReleased() {
        runWhenSdkReady(this::doLoad);
    }

    private void doLoad() {
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger5.info(slotId, lI111Il.II1i(new byte[]{}, new byte[]{}));
                resetState();
                failWithMessage(code + lI111Il.II1i(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                if (adList != null && !adList.isEmpty() && adList.get(0) != null) {
                    nativeAd = adList.get(0);
                    applyExtras(nativeAd.getMediaExtraInfo());
                    renderer = new KuaishouNativeAdAdapter(nativeAd, listener);
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                } else {
                    resetState();
                    failWithMessage(lI111Il.II1i(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    public boolean isReadyToShow() {
        return true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        onResumed();
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // Reads the ad's private AdInfo field by reflection
        Field declaredField = nativeAd.getClass().getDeclaredField(lI111Il.II1i(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        return (AdInfo) declaredField.get(nativeAd);
    }
}
