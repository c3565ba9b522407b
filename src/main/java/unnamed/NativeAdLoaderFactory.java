/*
 * Chooses a loader for one ad position when the source loader's type equals the name returned by
 * StringDecoder, mapping ad types 1 to 5 onto five loader classes that take the same six
 * arguments. Any other source type, a null source or position, or another ad type returns null.
 * The local result is typed AbstractSigmobBidLoader, so every class built here must be assignable
 * to it, and it is widened to AdLoader on return.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class NativeAdLoaderFactory {

    public static AdLoader createLoader(Context context, AbstractAdLoader context2, PositionConfigBean.PositionConfigItem position, AdCallback2 listener,
                                        LayoutState adCallback, String pwc_id) {
        long currentTimeMillis = System.currentTimeMillis();
        // Stays null unless both the source check and an ad-type case match.
        AbstractSigmobBidLoader adLoader = null;
        String sourceCode = context2 != null ? context2.getSourceType() : "";
        // -1 stands for a missing position and falls outside cases 1 to 5.
        int adType = position != null ? position.getAdType() : -1;
        switch (sourceCode.hashCode()) {
            default: // any hash: the hidden name may decode to another text; the equals below decides
                if (sourceCode.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // For example, adType 4 builds a SigmobNativeAd, while adType 6 matches
                    // nothing and leaves the result null.
                    switch (adType) {
                        case 1:
                            adLoader = new SigmobSplashAdapter(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 2:
                            adLoader = new RewardVideoAdAdapter(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 3:
                            adLoader = new SigmobInterstitialAdapter(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 4:
                            adLoader = new SigmobNativeAd(context, context2, position, listener, adCallback, pwc_id);
                            break;
                        case 5:
                            adLoader = new SigmobInterstitialAdapter2(context, context2, position, listener, adCallback, pwc_id);
                            break;
                    }
                }
                break;
        }
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037131640L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The elapsed-time check before this return never changes the loader that is returned.
        return adLoader;
    }
}
