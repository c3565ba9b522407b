/*
 * Builds a click-type ad loader for one ad request, or returns null when the request does not
 * qualify. The result depends on two checks: the loader's ad unit ID must equal one fixed decoded
 * string, and the position config's ad type must be 1. If either check fails, or an input is
 * missing, no loader is created.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdFactory {

    public static AdLoader createAd(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem configItem,
                                    AdCallback2 callBack, LayoutState layoutState, String bottomBannerAdId) {

        long startTime = System.currentTimeMillis();
        String adId = adLoader != null ? adLoader.getAdUnitId() : "";
        int positionType = configItem != null ? configItem.getAdType() : -1;
        // A null adLoader gives an ID of "" and a null configItem gives a type of -1, so either
        // case yields null. The hash comparison runs before equals, and both must pass.
        AdClickLoader result = (adId.hashCode() == -2123480495 && adId.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1) != 0 || positionType != 1 ? null
                : new AdClickLoader(context, adLoader, configItem, callBack, layoutState, bottomBannerAdId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
