/*
 * A deprecated banner loader that never issues a request: requestAd reports a failure with code
 * -100 and then calls loadNext, and isBidding returns false. Showing is split in two. A private
 * step adds mAdView to the layout container while the container is hidden, and showAd later makes
 * the container visible. Each method times its body and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduAdLoader extends AdLoader {

    private AdView mAdView;
    private final AtomicBoolean isShowing = new AtomicBoolean(false);

    public BaiduAdLoader(Context context, AbstractAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback2 adCallback, LayoutState adConfig, String s) {
        super(context, adLoader, positionConfigItem, adCallback, adConfig, s);
    }

    @Override
    public void requestAd() {
        // The same timing pattern recurs in every method below: start time, body, then a print
        // only past the fixed threshold.
        long startTime = System.currentTimeMillis();
        // Failure is reported before loadNext is called, so the failure callback runs first.
        this.onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    private void showAdView() {
        long startTime = System.currentTimeMillis();
        // The view is added while the container is GONE, so nothing appears until showAd sets it
        // VISIBLE; MATCH_PARENT in both directions makes it fill the container.
        layoutState.getContainer().setVisibility(View.GONE);
        layoutState.getContainer().addView(this.mAdView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Only changes visibility and adds no view, so an ad appears only if showAdView has
        // already put mAdView into the container.
        layoutState.getContainer().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Has no effect beyond the timing check.
     */
    public void onClose() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131532L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reported as a banner source whatever the position config says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
