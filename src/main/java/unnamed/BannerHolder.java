/*
 * Chooses one of two banner view implementations from a BannerConfig and exposes it through
 * getView. The constructor builds AdvancedBannerView when config.getType() returns 1 and
 * BasicBannerView for any other value. Both inner classes answer their view lookups by delegating
 * to the same BannerConfig, which they read through the static getConfig accessor with
 * BannerHolder.this. Each view copies the inherited showDislike value into the config's logo
 * visibility when it is built and again in initImageCallback, which then attaches a MediaImageView
 * wrapping the banner container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


public class BannerHolder {
    private final BannerConfig config;
    private final NativeBannerBase view;

    /**
     * The type is tested only once here, and the view field is final, so changing the config's
     * type later does not swap the view. For example, type 1 gives an AdvancedBannerView, while
     * type 0 or 2 gives a BasicBannerView.
     */
    public BannerHolder(Context context, ViewGroup parent, BannerConfig config) {
        this.config = config;
        if (config.getType() == 1) {
            view = new AdvancedBannerView(context, parent);
        } else {
            view = new BasicBannerView(context, parent);
        }
    }

    /**
     * Basic banner ad view implementation
     */
    public class BasicBannerView extends AdViewBase {
        /**
         * The superclass constructor runs before the body, so showDislike is read after AdViewBase
         * has finished its own setup, and that value is what reaches the config.
         */
        public BasicBannerView(Context context, ViewGroup parent) {
            super(context, parent);
            getConfig(BannerHolder.this).setLogoVisible(showDislike);
        }

        /**
         * The getters in this class keep no state of their own. Each call asks the config again,
         * so what they return follows whatever the config holds at the moment of the call.
         */
        @Override
        public int getLayoutId() {
            // Return the layout ID
            return getConfig(BannerHolder.this).getLayoutId();
        }

        @NonNull
        @Override
        public View getRootView() {
            // Return the root view
            return getConfig(BannerHolder.this).getRootView();
        }

        @Override
        public TextView getTitleView() {
            // Return the title view
            return getConfig(BannerHolder.this).getTitleView();
        }

        @Override
        public TextView getTitleTextView() {
            return getConfig(BannerHolder.this).getTitleTextView();
        }

        @Override
        public TextView getActionView() {
            // Return the action view
            return getConfig(BannerHolder.this).getActionView();
        }

        @Override
        public TextView getDescView() {
            // Return the description view
            return getConfig(BannerHolder.this).getDescView();
        }

        @Override
        public ImageView getAdLogoView() {
            // Return the ad logo view
            return getConfig(BannerHolder.this).getAdLogoView();
        }

        @Override
        public ImageView getImageView() {
            // Return the image view
            return getConfig(BannerHolder.this).getImageView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            // Return the banner container
            return getConfig(BannerHolder.this).getBannerContainer();
        }

        @Override
        public ImageView getIconView() {
            // Return the icon view
            return getConfig(BannerHolder.this).getIconView();
        }

        @Override
        public void initImageCallback() {
            // Apply the logo visibility and attach the banner render
            getConfig(BannerHolder.this).setLogoVisible(showDislike);
            // getBannerContainer is resolved through the config at this point, so the
            // MediaImageView wraps whichever container the config holds when initImageCallback
            // runs.
            setCallback(new MediaImageView(getBannerContainer()));
        }
    }

    /**
     * Advanced banner ad view implementation
     */
    public class AdvancedBannerView extends AbstractBannerView {

        /**
         * Does the same setup as BasicBannerView but on top of AbstractBannerView, which also asks
         * for getTitleView3.
         */
        public AdvancedBannerView(Context context, ViewGroup parent) {
            super(context, parent);
            getConfig(BannerHolder.this).setLogoVisible(showDislike);
        }

        @Override
        public TextView getTitleTextView() {
            return getConfig(BannerHolder.this).getTitleTextView();
        }

        @Override
        public int getLayoutId() {
            // Return the layout ID
            return getConfig(BannerHolder.this).getLayoutId();
        }

        @NonNull
        @Override
        public View getRootView() {
            // Return the root view
            return getConfig(BannerHolder.this).getRootView();
        }

        @Override
        public TextView getTitleView() {
            // Return the title view
            return getConfig(BannerHolder.this).getTitleView();
        }

        @Override
        public TextView getTitleView3() {
            // This is the one getter in the class that is not routed through the config, and it
            // gives callers no third title view.
            return null;
        }

        @Override
        public TextView getActionView() {
            // Return the action view
            return getConfig(BannerHolder.this).getActionView();
        }

        @Override
        public TextView getDescView() {
            return getConfig(BannerHolder.this).getDescView();
        }

        @Override
        public ImageView getAdLogoView() {
            return getConfig(BannerHolder.this).getAdLogoView();
        }

        @Override
        public ImageView getImageView() {
            return getConfig(BannerHolder.this).getImageView();
        }

        @Override
        public ViewGroup getBannerContainer() {
            return getConfig(BannerHolder.this).getBannerContainer();
        }

        @Override
        public ImageView getIconView() {
            return getConfig(BannerHolder.this).getIconView();
        }

        @Override
        public void initImageCallback() {
            // Apply the logo visibility and attach the banner render
            getConfig(BannerHolder.this).setLogoVisible(showDislike);
            setCallback(new MediaImageView(getBannerContainer()));
        }
    }

    /**
     * This is static so the inner view classes can pass BannerHolder.this. It returns the config
     * given to the constructor, which is never replaced because the field is final.
     */
    public static BannerConfig getConfig(BannerHolder holder) {
        return holder.config;
    }

    /**
     * Returns the view built in the constructor, and the same instance on every call.
     */
    public NativeBannerBase getView() {
        return view;
    }
}
