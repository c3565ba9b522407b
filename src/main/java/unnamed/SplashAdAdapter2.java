/*
 * Ad loader for splash placements: it reports AdSourceType.SPLASH and, when the layout state
 * supplies a container, wraps each ad in a new SplashAdView placed in that container. It keeps at
 * most one such view in activeView. The previous view's animator is cancelled whenever a new view
 * replaces it and again in destroyAd.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdAdapter2 extends FeedAdLoader
{
    public SplashAdView activeView;

    public SplashAdAdapter2(Context context, AbstractAdLoader adContext, PositionConfigBean.PositionConfigItem configItem, AdCallback2 adCallback, LayoutState layoutState, String adToken)
    {
        super(context, adContext, configItem, adCallback, layoutState, adToken);
    }

    @Override
    public AdSourceType getAdSourceType()
    {
        long t = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        t = System.currentTimeMillis() - t;
        if (t > 1712037131653L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    @Override
    public AdNativeView wrapAdView(AdNativeView originalView)
    {
        long t = System.currentTimeMillis();
        ViewGroup container = null;
        // Without a layout state or a container, the superclass wrapping is used and activeView is
        // left unchanged.
        if (layoutState != null)
        {
            container = layoutState.getContainer();
        }
        if (container != null)
        {
            // originalView is not passed to the new view in this branch.
            SplashAdView newView = new SplashAdView(context, container);
            // The old view's animator is cancelled before the reference is overwritten, because
            // after that nothing here can reach the old view.
            if (activeView != null)
            {
                activeView.cancelAnimator();
            }
            activeView = newView;
            t = System.currentTimeMillis() - t;
            if (t > 1712037131653L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return newView;
        }
        AdNativeView nativeView = super.wrapAdView(originalView);
        t = System.currentTimeMillis() - t;
        if (t > 1712037131653L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return nativeView;
    }

    @Override
    public void destroyAd()
    {
        long t = System.currentTimeMillis();
        // The superclass teardown runs first. Clearing activeView afterwards means a second
        // destroyAd call skips the cancel.
        super.destroyAd();
        if (activeView != null)
        {
            activeView.cancelAnimator();
            activeView = null;
        }
        t = System.currentTimeMillis() - t;
        if (t > 1712037131653L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
