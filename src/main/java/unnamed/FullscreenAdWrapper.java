/*
 * Extends FeedAdLoader with a showAd override that passes display to the superclass and measures
 * how long that call takes in wall-clock milliseconds, printing the duration only above a fixed
 * threshold; the constructor forwards every argument unchanged.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class FullscreenAdWrapper extends FeedAdLoader {
    public FullscreenAdWrapper(Context context, AbstractAdLoader abstractAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, LayoutState layoutState, String str) {
        super(context, abstractAdLoader, positionConfigItem, adCallback, layoutState, str);
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        super.showAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131650L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
