/*
 * Supplies the view lookups for a native banner ad layout to AdViewBase: getLayoutId names the
 * layout, and the getters fetch children of bannerContainer by resource id. The title, icon,
 * image, description and ad-logo getters return null, so only the container, the text view, the
 * action view and the root view are resolved. initImageCallback wraps the container from
 * getBannerContainer in a MediaImageView, so bannerContainer must already hold the inflated layout
 * before it runs. findViewById returns null for any id absent from that tree.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeBannerAdView extends AdViewBase {

    public NativeBannerAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getTitleView() {
        long shouldReturn = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - shouldReturn;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // Returns null because this layout supplies no separate title view; callers must handle a
        // missing title.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long panicMode = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - panicMode;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // No icon view exists in this style, so null is returned.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentToken = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentToken;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // No separate image view here; the picture goes into the container built by
        // getBannerContainer instead.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long imageView = System.currentTimeMillis();
        // Looks up R.id.news_single_img inside bannerContainer on every call, with no caching; a
        // missing id yields null, which initImageCallback passes on unchanged.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - imageView;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long iconBitmap = System.currentTimeMillis();
        // Fixed layout resource for this ad style; each id looked up by the other getters must
        // exist in it, or those getters return null.
        int layoutId = R.layout.yg_sdk_native_ad_style_21;
        long elapsed = System.currentTimeMillis() - iconBitmap;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long iconView = System.currentTimeMillis();
        // The root view is the same TextView that getTitleTextView finds, so both methods return
        // the view with id default_btn.
        TextView titleView = getTitleTextView();
        long elapsed = System.currentTimeMillis() - iconView;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public TextView getDescView() {
        long titleView = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - titleView;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // No description view in this layout.
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long nativeView = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - nativeView;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        // No ad-logo view in this layout.
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long nativeUnifiedAdData = System.currentTimeMillis();
        // Resolves R.id.default_btn; getRootView reuses this lookup rather than its own.
        TextView textView = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - nativeUnifiedAdData;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public void initImageCallback() {
        long iconTextView = System.currentTimeMillis();
        // getBannerContainer performs a fresh lookup here, and the resulting container, null or
        // not, is handed to MediaImageView as the image callback target.
        setCallback(new MediaImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - iconTextView;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long subTitleView = System.currentTimeMillis();
        // The action view is found by R.id.sceneadsdk_default_ad_title.
        TextView textView = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - subTitleView;
        if (elapsed > 1712037132110L) {
            System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
