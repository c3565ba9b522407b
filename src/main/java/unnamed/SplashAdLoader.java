/*
 * Specialises the platform ad loader for splash ads, mainly by adding logging. requestAd runs the
 * parent's request first and then logs the ad unit id. onLoadFailed logs an error line naming this
 * loader's class, the position, the source and the identifier chosen for the platform.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class SplashAdLoader extends PlatformAdLoader {

    public SplashAdLoader(
            Context context, AbstractAdLoader abstractAdLoader,
            PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 callback, LayoutState layoutState, String basePosId
    ) {
        super(context, abstractAdLoader, positionConfigItem, callback, layoutState, basePosId);
    }

    @Override
    public void requestAd() {
        long z = System.currentTimeMillis();
        // The parent request runs before logging, so any state it sets is already in place for the
        // log line.
        super.requestAd();
        Logger5.info(
                StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + adUnitId
        );
        String u = StringDecoder.decode(new byte[]{},
                new byte[]{}) + adUnitId +
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{},
                new byte[]{});
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131976L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public void onLoadFailed(String message) {
        long z = System.currentTimeMillis();
        // The ad unit id is logged as the platform only when it is non-empty and differs from a
        // decoded sentinel string; otherwise adPlatform is logged instead.
        String platform = TextUtils.isEmpty(adUnitId) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adUnitId)
                ? adPlatform : adUnitId;
        String format = String.format(
                Locale.CHINA, StringDecoder.decode(new byte[]{},
                new byte[]{}), SplashAdLoader.class.getSimpleName(), positionId,
                sourceId, platform);
        // Written at error level under the loader's logTag.
        Logger5.error(logTag, format);
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131976L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }
}
