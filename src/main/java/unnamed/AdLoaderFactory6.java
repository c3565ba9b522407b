/*
 * Builds an ad loader for one ad source name and refuses every other name. It reads the source
 * name and ad type, logs them under a tag built from the position id, and hands the build to
 * AdLoaderFactory3 only when the name matches. It returns the loader, or null, and logs which of
 * the two happened.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory6 implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context activity, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem ritBean, AdCallback2 adSourceListener, LayoutState adLevel, String positionId) {
        long start = System.currentTimeMillis();
        // With no adContext the name is empty, so the match check below fails and null is
        // returned.
        String dspName = adContext != null ? adContext.getSourceName() : "";
        // -1 marks a missing config item; it is used only in log text.
        int adType = ritBean != null ? ritBean.getAdType() : -1;

        String tag = StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {});

        AdLogger.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + dspName + StringDecoder.decode(new byte[] {}, new byte[] {}) + adType);

        // The name is compared without regard to case; any other source is logged as an error and
        // gets null.
        if (!dspName.equalsIgnoreCase(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
            AdLogger.error(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + dspName + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long time = System.currentTimeMillis() - start;
            // The timing line is printed only when elapsed milliseconds exceed this constant.
            if (time > 1712037132207L) {
                System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return null;
        }

        // A null loader from AdLoaderFactory3 is not replaced; it is logged as a warning and
        // returned as is.
        AdLoader loader = AdLoaderFactory3.createAdLoader(activity, adContext, ritBean, adSourceListener, adLevel, positionId);

        if (loader != null) {
            AdLogger.info(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getClass().getSimpleName());
        } else {
            AdLogger.warn(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adType + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long time = System.currentTimeMillis() - start;
        if (time > 1712037132207L) {
            System.out.println(time + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }
}
