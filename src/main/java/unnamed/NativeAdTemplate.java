/*
 * An AdViewBase subclass that maps each view accessor onto a child found by ID inside the
 * inherited bannerContainer, with the layout taken from getLayoutId. Several accessors return
 * views whose IDs do not match the accessor name: the title view is close_btn, the image view is
 * ad_tag, and the root view is the default_btn text view. The icon, ad logo and action accessors
 * return null. The constructor throws IllegalStateException right after calling super, so no
 * instance comes out of it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdTemplate extends AdViewBase {

    public NativeAdTemplate(Context context, ViewGroup parentView) {
        super(context, parentView);
        // Runs after super has finished, so anything the base constructor does with this instance
        // happens before the exception.
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public View getTitleView() {
        long l = System.currentTimeMillis();
        // findViewById returns null if close_btn is not in the inflated layout.
        View r = bannerContainer.findViewById(R.id.close_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        // No icon view is given, so callers get null.
        ImageView r = null;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        // The cast fails with ClassCastException if ad_tag is not an ImageView.
        ImageView r = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        // Returns the advanced_view_container child, not the bannerContainer field itself.
        ViewGroup r = (ViewGroup) bannerContainer.findViewById(R.id.advanced_view_container);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        int r = R.layout.yg_sdk_native_ad_style_2;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @NonNull
    @Override
    public View getRootView() {
        long l = System.currentTimeMillis();
        // The root reported here is the same default_btn TextView that getTitleTextView returns,
        // not the top of the layout. It can be null if the ID is missing, even though the method
        // is marked NonNull.
        TextView r = getTitleTextView();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        // The description comes from the view with ID sceneadsdk_default_ad_title.
        TextView r = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public ImageView getAdLogoView() {
        long l = System.currentTimeMillis();
        ImageView r = null;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public TextView getTitleTextView() {
        long l = System.currentTimeMillis();
        TextView r = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    @Override
    public void initImageCallback() {
        long l = System.currentTimeMillis();
        // Uses getBannerContainer, so the image callback wraps advanced_view_container. If that ID
        // is missing, the wrapper gets null.
        setCallback(new MediaImageView(getBannerContainer()));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long l = System.currentTimeMillis();
        // No action view is given; callers must allow for null.
        TextView r = null;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037132100L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }
}
