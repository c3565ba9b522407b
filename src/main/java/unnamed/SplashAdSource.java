/*
 * Reuses all loading and display behaviour of BaiduInterstitialAd and differs only in reporting
 * AdSourceType.SPLASH as its source type.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告源
 *
 */
public class SplashAdSource extends BaiduInterstitialAd {
    
    public SplashAdSource(Context context, AbstractAdLoader adContext, 
                          PositionConfigBean.PositionConfigItem positionConfig,
                          AdCallback2 adListener, LayoutState callback, String sessionId) {
        // Every argument goes to the parent unchanged; this class keeps no state of its own.
        super(context, adContext, positionConfig, adListener, callback, sessionId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Code that branches on the source type will treat this instance as a splash ad rather
        // than an interstitial.
        AdSourceType type = AdSourceType.SPLASH;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037131530L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return type;
    }

}
