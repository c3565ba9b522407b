/*
 * Turns the title view of a native banner into a close control. setNativeDate first lets the base
 * class bind the ad, then shows the title view and attaches a click handler. On click,
 * handleAdClick detaches the banner container, and also its parent when that parent's class name
 * matches one of four decoded names. It then tells the ad's listener the ad was closed and reports
 * the click to the Sensors Data tracker. Both methods time themselves and print the elapsed
 * milliseconds only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 广告解释器基类
 */
public abstract class AdViewBase extends NativeBannerBase {

    public AdViewBase(Context context, ViewGroup nativeBannerContainer) {
        super(context, nativeBannerContainer);
    }

    @SensorsDataInstrumented
    private void handleAdClick(BaseAdView baseAdView, View view) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        // The parent is read before the container is detached, because once the container is
        // removed getParent no longer returns it.
        ViewGroup parent = (ViewGroup) bannerContainer.getParent();
        if (parent != null) {
            try {
                String parentClassTakeString = parent.getClass().getName();
                // Each branch compares the parent's runtime class name with a decoded name, and
                // any match removes the whole parent from its own parent. Any exception is
                // swallowed so that the container removal below still runs.
                if (StringDecoder.decode(new byte[] {},
                        new byte[] {}).equals(parentClassTakeString)) {
                    ViewUtils.removeFromParent(parent);
                } else if (StringDecoder.decode(new byte[] {},
                        new byte[] {}).equals(parentClassTakeString)) {
                    ViewUtils.removeFromParent(parent);
                } else if (StringDecoder.decode(new byte[] {},
                        new byte[] {}).equals(parentClassTakeString)) {
                    ViewUtils.removeFromParent(parent);
                } else if (StringDecoder.decode(new byte[] {},
                        new byte[] {}).equals(parentClassTakeString)) {
                    ViewUtils.removeFromParent(parent);
                }
            } catch (Exception ignore) {
            }
        }

        try {
            // This runs even when the parent was already removed, so the container is also taken
            // out of that parent.
            ViewUtils.removeFromParent(bannerContainer);
        } catch (Exception ignore) {
        }

        // The listener hears onAdClosed only after the views are detached, and a null listener is
        // skipped.
        AdCallback2 listener = baseAdView.getListener();
        if (listener != null) {
            listener.onAdClosed();
        }

        // The method is marked @SensorsDataInstrumented, so the click is reported to the tracker
        // by hand here.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        // 耗时统计
        long endTime = System.currentTimeMillis(); // 获取结束时间
        long elapsedTime = endTime - startTime; // 计算耗时
        if (elapsedTime > 1712037132099L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void setNativeDate(BaseAdView<?> baseAdView) {
        long startTime = System.currentTimeMillis(); // 记录开始时间
        super.setNativeDate(baseAdView);
        View view = getTitleView();
        // If the ad or the title view is null, no click handler is attached and the title view's
        // visibility is left as it was.
        if (baseAdView != null && view != null) {
            view.setVisibility(View.VISIBLE);

            view.setOnClickListener(v -> {
                handleAdClick(baseAdView, v);
            });
        }

        // 耗时统计
        long endTime = System.currentTimeMillis(); // 获取结束时间
        long elapsedTime = endTime - startTime; // 计算耗时
        if (elapsedTime > 1712037132099L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
