/*
 * Screen-ratio helper plus a guarded start of the ad SDK.
 */
package unnamed;

import android.app.Application;
import android.graphics.Point;

/**
 * SDK的屏幕参数
 */
public class AdSdkSetup {

    /** 屏幕比例“宽/高”；尺寸不明时为0 */
    public static double computeAspectRatio(Point windowSize) {
        // A null size or a zero height returns 0 instead of dividing, which would give Infinity or
        // NaN for doubles.
        if (windowSize == null || windowSize.y == 0) {
            return 0;
        }
        // The cast comes before the division so integers aren't truncated: 1080 by 2400 gives
        // 0.45, not 0.
        return (double) windowSize.x / windowSize.y;
    }

    /** 启动广告SDK（应用启动时已启动的不再重复） */
    public static void setup(Application application) {
        // Skips init when startup already ran, so repeated calls keep the first configuration in
        // place.
        if (!SdkBootstrap.isInitialized()) {
            SdkBootstrap.init(application, AdConfig3.builder().build());
        }
    }
}
