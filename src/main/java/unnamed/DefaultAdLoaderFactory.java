/*
 * Chooses an AdLoader for an ad request: it reads the unit id from the given loader and the ad
 * type from the config item, logs both under a tag built from the trace id, and hands every input
 * to NativeAdLoaderFactory only when the unit id matches one decoded constant. Any other unit id
 * is logged as an error and yields null.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class DefaultAdLoaderFactory implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(
            Context context,
            AbstractAdLoader adLoader,
            PositionConfigBean.PositionConfigItem configItem,
            AdCallback2 adListener,
            LayoutState layoutState, String traceId) {
        long startTime = System.currentTimeMillis();

        // A null loader gives an empty id, so the equalsIgnoreCase check below cannot fail on
        // null.
        String adUnitId;
        if (adLoader != null) {
            adUnitId = adLoader.getAdUnitId();
        } else {
            adUnitId = "";
        }

        // Stays -1 without a config item; the value only appears in log messages.
        int adType = -1;
        if (configItem != null) {
            adType = configItem.getAdType();
        }

        String tag = StringDecoder.decode(new byte[]{},
                new byte[]{}) + traceId + StringDecoder.decode(new byte[]{},
                new byte[]{});

        AdLogger.info(tag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{},
                new byte[]{}) + adType);

        if (adUnitId.equalsIgnoreCase(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            // The factory may return null, which is logged as a warning and still returned to the
            // caller.
            AdLoader loader = NativeAdLoaderFactory.createLoader(
                    context, adLoader, configItem, adListener, layoutState, traceId
            );

            if (loader != null) {
                AdLogger.info(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + loader.getClass().getSimpleName());
            } else {
                AdLogger.warn(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adType + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            // Elapsed milliseconds are printed only when they exceed the fixed threshold; the same
            // check repeats in the other branch.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1712037131632L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return loader;
        } else {
            AdLogger.error(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adUnitId + StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1712037131632L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }

            return null;

        }
    }
}
