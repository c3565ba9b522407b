/*
 * Picks an AdLoader for an ad position. It reads the unit id from the config and the ad type from
 * the strategy. When the unit id matches one decoded name, it hands every argument unchanged to
 * AdLoaderFactory2.createLoader. Any other unit id is logged as an error and returns null. Logging
 * goes through Logger5 with a tag built around adPosId.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器工厂实现类
 * 构建对应的广告加载器对象。
 */
public class AdLoaderFactory implements AdLoaderCreator {

    @Override
    public AdLoader createLoader(Context context, AbstractAdLoader config, PositionConfigBean.PositionConfigItem adStrategy, AdCallback2 adListener, LayoutState adCallback, String adPosId) {
        long start = System.currentTimeMillis();
        // A null config is turned into a string here, so the equalsIgnoreCase call below always
        // has a non-null receiver.
        String adNetwork = config != null ? config.getAdUnitId() : "";
        // -1 stands in for a missing strategy, and adType is used only in log text in this method.
        int adType = adStrategy != null ? adStrategy.getAdType() : -1;
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetwork + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
        if (adNetwork.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            AdLoader loader = AdLoaderFactory2.createLoader(context, config, adStrategy, adListener, adCallback, adPosId);
            // A null result from the delegate is still returned to the caller, after a warning
            // that includes adType.
            if (loader != null) {
                Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
            } else {
                Logger5.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            // Elapsed milliseconds are printed only when they exceed this constant threshold, and
            // the null-return path repeats the same check.
            if (end - start > 1712037131745L) {
                System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return loader;
        }
        Logger5.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adNetwork + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - start > 1712037131745L) {
            System.out.println(((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return null;
    }
}
