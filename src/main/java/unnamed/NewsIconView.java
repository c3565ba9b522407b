/*
 * Binds an ad view, using the layout returned by getLayoutId, to views inside bannerContainer.
 * Only two child views are looked up: close_btn serves as the title view and iv_ad_icon as the ad
 * logo. Both getBannerContainer and getRootView hand back bannerContainer itself. The icon, image,
 * description, title text and action getters return null, and initImageCallback registers nothing,
 * so users of this class receive those nulls.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsIconView extends AdViewBase {

    public NewsIconView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public View getTitleView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // findViewById searches bannerContainer's hierarchy and returns null when no view there
        // has the close_btn id, for example before the layout is in it.
        final View viewById = bannerContainer.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewById;
    }

    @Override
    public ImageView getIconView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Always null here; callers get no icon view from this binding.
        final ImageView imageView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ImageView imageView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long currentTimeMillis = System.currentTimeMillis();
        // The container itself is returned, not a child; NewsSingleImageView instead returns a
        // child found by id.
        final ViewGroup parentView = this.bannerContainer;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parentView;
    }

    @Override
    public int getLayoutId() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Resource ID of the layout this binding uses; the getters look up its close_btn and
        // iv_ad_icon ids inside bannerContainer.
        final int yg_sdk_native_ad_style_22 = R.layout.yg_sdk_native_ad_style_22;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return yg_sdk_native_ad_style_22;
    }

    @Override
    @NonNull
    public View getRootView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Same object as getBannerContainer, so the @NonNull promise holds only while
        // bannerContainer is non-null.
        final ViewGroup parentView = this.bannerContainer;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return parentView;
    }

    @Override
    public TextView getDescView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Null, so no description text view is offered.
        final TextView textView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getAdLogoView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Looks up iv_ad_icon under bannerContainer and, like the title lookup, yields null if
        // that id is absent.
        final ImageView imageView = bannerContainer.findViewById(R.id.iv_ad_icon);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getTitleTextView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Null; this binding supplies no title text view, only the close_btn view from
        // getTitleView.
        final TextView textView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public void initImageCallback() {
        // No image callback is set, unlike NewsSingleImageView, which wraps its container in a
        // MediaImageView.
        final long currentTimeMillis = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public TextView getActionView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Null, so no action text view is offered.
        final TextView textView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }
}
