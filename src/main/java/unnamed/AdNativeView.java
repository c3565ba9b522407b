/*
 * Declares the views a native ad layout exposes, so ad code can fill in title, description, icon,
 * image, logo and action text and toggle close and dislike controls. It extends INativeAdView, and
 * implementations also supply their layout resource, root view and context.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.INativeAdView;

//原生广告view定义
public interface AdNativeView extends INativeAdView {
    <T extends ViewGroup> T getContainer();

    /**
     * Marked deprecated, so callers get a compile-time deprecation warning.
     */
    @Deprecated
    void setLogoVisible(boolean isLogoVisible);

    void setCloseVisible(boolean isCloseVisible);

    TextView getDescView();

    ImageView getAdLogoView();

    TextView getTitleTextView();

    TextView getActionView();

    /*-------------------------------其它--------------------------------*/

    @NonNull
    View getRootView();

    @LayoutRes
    int getLayoutId();

    Context getContext();

    View getTitleView();

    ImageView getIconView();

    void setDislikeVisible(boolean isDislikeVisible);

    ViewGroup getBannerContainer();

    ImageView getImageView();
}
