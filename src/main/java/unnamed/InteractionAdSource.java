/*
 * Ad source that keeps the KsNativeAdLoader loading path unchanged and changes two things: it
 * reports itself as an INTERACTION source, and it binds each resumed activity to the inherited
 * adSource. Both overrides time their own body with System.currentTimeMillis and print the elapsed
 * milliseconds, with a decoded suffix, only when that value exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdSource extends KsNativeAdLoader {

    public InteractionAdSource(Context context,
                               AbstractAdLoader adContext,
                               PositionConfigBean.PositionConfigItem item,
                               AdCallback2 adListener,
                               LayoutState adCallback,
                               String logTag) {
        // Every construction argument passes straight to the superclass; this class adds no fields
        // of its own.
        super(context, adContext, item, adListener, adCallback, logTag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.INTERACTION;
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Hands the resumed activity to the inherited adSource, which must already be set when
        // this callback runs, or the call throws a NullPointerException.
        adSource.bindActivity(activity);
        // 耗时超过阈值时打印
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132211L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
