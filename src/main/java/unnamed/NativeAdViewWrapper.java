/*
 * Wraps another AdNativeView so that its content sits inside a NativeAdContainer. The constructor
 * moves the wrapped view's container into a new NativeAdContainer and, when the container had a
 * parent, puts the NativeAdContainer there in its place. Every method except getContainer forwards
 * unchanged to the wrapped view; getContainer hands out the NativeAdContainer instead of the
 * original container. Each method also reads the clock before and after its work and prints the
 * elapsed milliseconds only when they exceed a fixed threshold. After construction the delegate's
 * container hangs under the NativeAdContainer, so code that needs the outermost view should ask
 * this wrapper's getContainer.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

public class NativeAdViewWrapper implements AdNativeView{

    /**
     * The wrapped view: every method here except getContainer calls through to it, and its
     * container becomes a child of adContainer.
     */
    public final AdNativeView delegate;
    /**
     * Created from the delegate container's Context and given that container as a child in the
     * constructor; getContainer returns this instead of the delegate's container.
     */
    public final NativeAdContainer adContainer;

    /**
     * Requires a non-null delegate whose getContainer() is non-null, since both are dereferenced
     * at once; otherwise a NullPointerException is thrown before any view is moved.
     */
    public NativeAdViewWrapper(AdNativeView delegate){
        this.delegate=delegate;
        // Put the delegate's container inside a NativeAdContainer, taking its place in the parent
        ViewGroup container = delegate.getContainer();
        // Uses the wrapped container's own Context, so the new view shares the Context of the
        // content it wraps.
        adContainer = new NativeAdContainer(container.getContext());
        // When the container has no parent, adContainer is left unattached too, and whoever shows
        // the ad must add getContainer() to a layout itself.
        if(container.getParent() != null){
            ViewGroup parent = (ViewGroup) container.getParent();
            // Removing first is required: ViewGroup.addView throws IllegalStateException for a
            // child that still has a parent, so the later adContainer.addView(container) would
            // fail.
            parent.removeView(container);
            // addView(View) appends adContainer after the parent's existing children with that
            // parent's default layout parameters.
            parent.addView(adContainer);
        }
        adContainer.addView(container);
    }

    @Override
    public void setCloseVisible(boolean visible) {
        // The timing here is repeated in every method: only elapsed milliseconds above the fixed
        // threshold are printed, and the forwarded call's effect or result does not depend on it.
        long UnnamedInstrumentation = System.currentTimeMillis();
        delegate.setCloseVisible(visible);
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adContainer, not the delegate's container. The unchecked cast to T does no runtime
     * check here, so a caller binding T to a type that NativeAdContainer does not extend gets a
     * ClassCastException where it assigns the result.
     */
    @Override
    public <T extends ViewGroup> T getContainer() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        NativeAdContainer adContainerInstance = adContainer;
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return (T) adContainerInstance;
    }

    @Override
    public View getTitleView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        View titleView = delegate.getTitleView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getIconView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        ImageView iconView = delegate.getIconView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return iconView;
    }

    @Override
    public ImageView getImageView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        ImageView imageView = delegate.getImageView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        ViewGroup bannerContainer = delegate.getBannerContainer();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public Context getContext() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        Context context = delegate.getContext();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Passes on the delegate's layout id as is; wrapping does not change it.
     */
    @Override
    public int getLayoutId() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        int layoutId = delegate.getLayoutId();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Forwards to the delegate, so this returns the delegate's root view, not adContainer, even
     * though getContainer returns adContainer.
     */
    @NonNull
    @Override
    public View getRootView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        View rootView = delegate.getRootView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    /**
     * Visibility changes go only to the delegate; adContainer itself is never shown or hidden by
     * this wrapper.
     */
    @Override
    public void setDislikeVisible(boolean visible) {
        long UnnamedInstrumentation = System.currentTimeMillis();
        delegate.setDislikeVisible(visible);
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogoVisible(boolean visible) {
        long UnnamedInstrumentation = System.currentTimeMillis();
        delegate.setLogoVisible(visible);
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getDescView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        TextView descView = delegate.getDescView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return descView;
    }

    @Override
    public ImageView getAdLogoView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        ImageView adLogoView = delegate.getAdLogoView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return adLogoView;
    }

    @Override
    public TextView getTitleTextView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        TextView titleTextView = delegate.getTitleTextView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return titleTextView;
    }

    @Override
    public TextView getActionView() {
        long UnnamedInstrumentation = System.currentTimeMillis();
        TextView actionView = delegate.getActionView();
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    /**
     * Hands the ad data straight to the delegate; the wrapper stores nothing from it.
     */
    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long UnnamedInstrumentation = System.currentTimeMillis();
        delegate.setNativeDate(data);
        long UnnamedSystemOut = System.currentTimeMillis() - UnnamedInstrumentation;
        if (UnnamedSystemOut > 1712037131741L) {
            System.out.println(UnnamedSystemOut + StringCodec.decode(new byte[]{}, new byte[]{}));
        }
    }
}
