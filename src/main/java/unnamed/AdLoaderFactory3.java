/*
 * Picks the concrete AdLoader for one ad position. A loader is chosen only when the source's ad
 * unit id equals a decoded provider key. The position's ad type then selects one of nine loader
 * classes, each built with the same six arguments. In every other case null is returned, so
 * callers must handle a missing loader. The time spent choosing is measured and printed only past
 * a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂
 */
public class AdLoaderFactory3 {

    public static AdLoader createAdLoader(Context context, AbstractAdLoader adSource,
                                          PositionConfigBean.PositionConfigItem item,
                                          AdCallback2 callback, LayoutState layoutState, String from) {
        long startTimestamp = System.currentTimeMillis();
        // A null source is turned into "" so that the equals call on adProvider below cannot
        // throw.
        String adProvider = adSource == null ? "" : adSource.getAdUnitId();
        AdLoader adLoader = null;
        // A null item yields -1, which matches no case, so the method returns null.
        int adType = item == null ? -1 : item.getAdType();
        if (adProvider.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 6 and 8 have no case, and neither does any value outside 1 to 11. For example,
            // adType 8 leaves adLoader null.
            switch (adType) {
                case 1:
                    adLoader = new KsInterstitialAdWrapper(context, adSource, item, callback, layoutState, from);
                    break;
                case 2:
                    adLoader = new KsSplashAd(context, adSource, item, callback, layoutState, from);
                    break;
                case 3:
                    adLoader = new KsNativeAdLoader(context, adSource, item, callback, layoutState, from);
                    break;
                case 4:
                    adLoader = new FeedAdLoader2(context, adSource, item, callback, layoutState, from);
                    break;
                case 5:
                    adLoader = new DrawAdPresenter(context, adSource, item, callback, layoutState, from);
                    break;
                case 7:
                    adLoader = new InteractionAdSource(context, adSource, item, callback, layoutState, from);
                    break;
                case 9:
                    adLoader = new KsRewardVideoAdWrapper(context, adSource, item, callback, layoutState, from);
                    break;
                case 10:
                    adLoader = new KsRewardVideoAdapter(context, adSource, item, callback, layoutState, from);
                    break;
                case 11:
                    adLoader = new FullScreenVideoAdImpl(context, adSource, item, callback, layoutState, from);
                    break;
            }
        }

        long stopTimestamp = System.currentTimeMillis();
        // Elapsed milliseconds, plus a decoded suffix, go to standard output only when the
        // duration exceeds this constant. The returned loader does not depend on it.
        if (stopTimestamp - startTimestamp > 1712037132216L) {
            System.out.println((stopTimestamp - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is null when the provider key does not match or the type has no case. No
        // exception signals either outcome.
        return adLoader;
    }
}
