/*
 * Looks up an ad loader for one ad slot. The ad-unit id comes from the given AbstractAdLoader and
 * the source type from the position config, and both are logged under a tag built around adType.
 * Unless the unit id matches a decoded constant, the method returns null. Otherwise construction
 * is handed to AdLoaderFactory5, and the outcome is logged before the loader, or null, is
 * returned.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderFactory4 implements AdLoaderCreator {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public AdLoader createLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem adSource, AdCallback2 adCallback2, LayoutState layoutState, String adType) {
        long timerStart = System.currentTimeMillis();
        String name = "";
        // With a null adLoader, name stays the empty string, and that empty string is what the
        // check below compares against the decoded constant.
        if (adLoader!=null) {
            name = adLoader.getAdUnitId();
        }
        // -1 stands in for a missing adSource, but sourceId is only ever logged here and never
        // used to choose a loader.
        int sourceId = -1;
        if (adSource!=null) {
            sourceId = adSource.getAdType();
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adType +StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId);

        // Because equalsIgnoreCase is used, a unit id that differs only in letter case still
        // passes. Any other id returns null before AdLoaderFactory5 is ever called.
        if (!(name.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
            Logger5.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timerEnd = System.currentTimeMillis();
            if (timerEnd - timerStart > 1712037131519L) {
                System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // All inputs are passed through unchanged. A null result is logged as a warning that
        // includes sourceId, and is still returned to the caller.
        AdLoader loader = AdLoaderFactory5.createAdLoader(context, adLoader, adSource, adCallback2, layoutState, adType);

        if (loader != null) {
            Logger5.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getClass().getSimpleName());
        } else {
            Logger5.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timerEnd = System.currentTimeMillis();
        if (timerEnd - timerStart > 1712037131519L) {
            System.out.println(timerEnd - timerStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }
}
