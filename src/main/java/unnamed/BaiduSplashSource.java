/*
 * Splash ad source that wraps native views in a SplashAdView placed in the container supplied by
 * LayoutState. When no container is available it falls back to the parent wrapper. The newest
 * overlay is kept in a field, so that a replaced overlay and the last one at destroy both have
 * their animator cancelled.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告源
 */
public class BaiduSplashSource extends SplashAdWrapper {

    /**
     * Reports AdSourceType.SPLASH for every instance.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131751L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adSourceType;
        }
        return adSourceType;
    }

    /**
     * Holds the most recently created SplashAdView; it is null before the first wrap that finds a
     * container and again after destroy.
     */
    private SplashAdView overlay;

    public BaiduSplashSource(Context context, AbstractAdLoader creator, PositionConfigBean.PositionConfigItem positionConfig,
                             AdCallback2 adListener, LayoutState layoutState, String logTag) {
        super(context, creator, positionConfig, adListener, layoutState, logTag);
    }

    @Override
    public AdNativeView wrapAdView(AdNativeView nativeView) {
        long startTime = System.currentTimeMillis();
        // A null layoutState is treated the same as a missing container.
        ViewGroup container = layoutState == null ? null : layoutState.getContainer();
        if (container == null) {
            AdNativeView adNativeView = super.wrapAdView(nativeView);
            long spendTime = System.currentTimeMillis() - startTime;
            if (spendTime > 1712037131751L) {
                System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adNativeView;
            }
            return adNativeView;
        }
        // When a container exists, nativeView is not used: the overlay is built only from context
        // and container.
        SplashAdView splashAdView = new SplashAdView(context, container);
        // Cancels the previous overlay's animator before the only reference to it is replaced.
        if (overlay != null) {
            overlay.cancelAnimator();
        }
        overlay = splashAdView;
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131751L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return splashAdView;
        }
        return splashAdView;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The parent teardown runs first, then the overlay's animator is cancelled and the
        // reference is cleared.
        super.destroy();
        if (overlay != null) {
            overlay.cancelAnimator();
            overlay = null;
        }
        long spendTime = System.currentTimeMillis() - startTime;
        if (spendTime > 1712037131751L) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
