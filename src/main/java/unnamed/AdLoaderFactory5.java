/*
 * Picks and builds one concrete AdLoader for an ad slot, using the caller's ad context and the
 * slot's configuration item. The unit id from the AbstractAdLoader must equal a decoded constant
 * string before the ad type is looked at. On a match, the integer ad type selects one loader
 * class, and each is built with the same six arguments. A null result means no loader applies, so
 * callers must check for it. The method also times itself and prints the elapsed time only above a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {
    /**
     * 创建Ad Loader
     */
    public static AdLoader createAdLoader(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem configItem, AdCallback2 listener, LayoutState callBack, String positionId) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = null;
        // A null context gives an empty id rather than null, so the equals call below always runs
        // on a non-null string.
        String apiUnitId = adContext == null ? "" : adContext.getAdUnitId();
        // A null configuration item maps to -1, which matches no case; it falls to the default and
        // the result stays null.
        int adType = configItem == null ? -1 : configItem.getAdType();
        // Any other unit id skips the switch entirely, and adLoader stays null.
        if (apiUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Types 2 to 15 and 22 each map to exactly one loader; for example, type 6 builds a
            // RewardVideoAdController. Types 16 to 21 and any other value reach the default.
            switch (adType) {
                case 2:
                    adLoader = new SplashAdProvider(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 3:
                    adLoader = new NativeExpressAdWrapper(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 4:
                    adLoader = new FeedAdLoader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 5:
                    adLoader = new NativeAdLoader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 6:
                    adLoader = new RewardVideoAdController(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 7:
                    adLoader = new ExpressNativeAd(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 8:
                    adLoader = new PangleInteractionExpressAd(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 9:
                    adLoader = new DrawFeedAdProvider(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 10:
                    adLoader = new FullScreenVideoAdapter2(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 11:
                    adLoader = new FullScreenVideoAdLoader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 12:
                    adLoader = new FullScreenVideoAdapter(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 13:
                    adLoader = new FullScreenVideoAdWrapper(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 14:
                    adLoader = new TtExpressDrawAd(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 15:
                    adLoader = new BiddingNativeAdLoader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 22:
                    adLoader = new SplashAdAdapter2(context, adContext, configItem, listener, callBack, positionId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        }
        // The elapsed time is printed only when it exceeds the threshold constant below; the
        // loader, or null, is returned either way.
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1712037131529L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
