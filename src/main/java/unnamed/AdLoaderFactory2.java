/*
 * Picks an ad loader for one ad position. The caller's source loader supplies a source type and
 * the position config supplies an ad type. Only when the source type equals the name returned by
 * StringDecoder is the ad type mapped to one of eleven loader classes, each built from the same
 * six arguments passed through unchanged. Any other source type, a null source or position, or an
 * unlisted ad type yields null, so callers must handle a missing loader.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory2 {
    public static AdLoader createLoader(Context context, AbstractAdLoader context2, PositionConfigBean.PositionConfigItem position, AdCallback2 listener,
                                        LayoutState adCallback, String pwc_id) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null source loader becomes the empty string, so the hashCode call below cannot throw a
        // NullPointerException.
        String sourceCode = context2 != null ? context2.getSourceType() : "";
        // -1 marks a missing position. No case below matches it, so the result stays null.
        int adType = position != null ? position.getAdType() : -1;
        // The switch has only a default branch, so the hash value never selects anything and every
        // source type reaches the equals test.
        switch (sourceCode.hashCode()) {
            default: // any hash: the hidden name may decode to another text; the equals below decides
                if (sourceCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // Ad types 3, 6 to 13, 22 and 23 each build one loader. For example, adType 9
                    // yields a GdtInterstitialAd, while adType 4 matches no case and leaves
                    // adLoader null.
                    switch (adType) {
                        case 3:
                            adLoader = new NativeExpressAdLoader(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 6:
                            adLoader = new RewardVideoAdapter(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 7:
                            adLoader = new NativeAdAdapter2(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 8:
                            adLoader = new SplashAdWrapper(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 9:
                            adLoader = new GdtInterstitialAd(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 10:
                            adLoader = new UnifiedBannerAd(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 11:
                            adLoader = new NativeAdAdapter(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 12:
                            adLoader = new TencentInterstitialAd(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 13:
                            adLoader = new RewardVideoLoader(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 22:
                            adLoader = new BaiduSplashSource(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 23:
                            adLoader = new GdtInterstitialAdapter(context, context2, position, listener, adCallback, pwc_id);
                            break;
                    }
                }
                break;
        }
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037131759L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null whenever no branch matched. The time measurement around the switch never changes
        // what is returned.
        return adLoader;
    }
}
