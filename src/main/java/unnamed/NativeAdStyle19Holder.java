/*
 * Binds the ad layout for style 19 to the view getters of AdViewBase. Each getter either finds a
 * child of the inherited bannerContainer by id or returns null where this style has no such
 * element. That covers title text, action, title view, ad logo and icon. initImageCallback wraps
 * the fl_ad_img frame in a MediaImageView with a corner size read from resources and registers it
 * through setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * Holds no state of its own. Every lookup reads the bannerContainer field supplied by AdViewBase,
 * so the getters only find views once that container holds this style's children.
 */
public class NativeAdStyle19Holder extends AdViewBase {

    /**
     * Passes context and group straight to AdViewBase without any extra setup.
     */
    public NativeAdStyle19Holder(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // Returns the fl_ad_img frame inside the layout, not the outer container.
        // initImageCallback hands this frame to MediaImageView.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no title text view, so callers always receive null here.
        return null;
    }

    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No action view in this style; the result is always null.
        return null;
    }

    @Override
    public View getTitleView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: style 19 provides no separate title view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // The tag image is the iv_tag view; findViewById returns null if the layout lacks that id.
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No ad logo view in this style, so this always returns null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null: this layout has no icon image.
        return null;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // The description is bound to the view with id tv_ad_title, so description text lands in
        // the view whose id says title.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Returns the style-19 layout resource id, and the ids looked up by the other getters are
        // expected inside it.
        int layoutId = R.layout.yg_sdk_native_ad_style_19;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        // The root is bannerContainer itself, unlike getBannerContainer, which returns a child
        // frame of it.
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public void initImageCallback() {
        long start = System.currentTimeMillis();
        // getBannerContainer runs first, so the media view is built on the fl_ad_img frame. The
        // corner size comes from the style-15 dimension resource, converted to whole pixels by
        // getDimensionPixelSize, so style 19 shares that value. setCallback then registers the
        // media view.
        MediaImageView mediaView = new MediaImageView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setCallback(mediaView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132109L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
