package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory5 {
    /**
     * 创建Ad Loader
     */
    public static AdLoader createAdLoader(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem configItem, AdListener listener, AdCallback3 callBack, String positionId) {
        long start = System.currentTimeMillis();
        AdLoader adLoader = null;
        String apiUnitId = adContext == null ? "" : adContext.getAdUnitId();
        int adType = configItem == null ? -1 : configItem.getAdType();
        if (apiUnitId.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            switch (adType) {
                case 2:
                    adLoader = new AdType2Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 3:
                    adLoader = new AdType3Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 4:
                    adLoader = new AdType4Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 5:
                    adLoader = new AdType5Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 6:
                    adLoader = new AdType6Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 7:
                    adLoader = new AdType7Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 8:
                    adLoader = new AdType8Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 9:
                    adLoader = new AdType9Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 10:
                    adLoader = new AdType10Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 11:
                    adLoader = new AdType11Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 12:
                    adLoader = new AdType12Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 13:
                    adLoader = new AdType13Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 14:
                    adLoader = new AdType14Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                case 15:
                    adLoader = new AdType15Loader(context, adContext, configItem, listener, callBack, positionId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1712037131529L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
