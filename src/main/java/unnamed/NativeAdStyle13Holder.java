/*
 * Supplies the views for one native ad layout to AdViewBase. It gives the layout resource id, a
 * banner container found by id inside the base class's bannerContainer, and a description text
 * view. The title, icon, image, title text and action getters return null, so this style offers
 * none of those views. getRootView returns the same found container, and initImageCallback wraps
 * that container in a MediaImageView and passes it to setCallback. Every lookup searches
 * bannerContainer with findViewById, so each one finds its view only after that container holds
 * the inflated layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle13Holder extends AdViewBase {

    /**
     * Passes both arguments to AdViewBase, which keeps the container used by the lookups below.
     */
    public NativeAdStyle13Holder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getTitleView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // The cast fails if the view with this id is not a ViewGroup, and findViewById gives null
        // when no such view exists. The lookup runs again on every call; nothing is cached.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Names the layout this style inflates; the ids looked up in this class are expected to
        // exist in it.
        int yg_sdk_native_ad_style_13 = R.layout.yg_sdk_native_ad_style_13;
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_13;
    }

    @NonNull
    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();
        // The root view is the inner container found by id, not bannerContainer itself.
        ViewGroup bannerContainer = getBannerContainer();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        // The description is the TextView whose id is news_title; the title text getter returns
        // null instead.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.news_title);
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTitleTextView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageCallback() {
        long l = System.currentTimeMillis();
        // Each call builds a new MediaImageView around the container found at that moment and
        // hands it to setCallback.
        setCallback(new MediaImageView(getBannerContainer()));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long l = System.currentTimeMillis();
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132108L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
