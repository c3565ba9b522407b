/*
 * Supplies the layout resource for ad style 15 and resolves the ad's text views and banner area by
 * looking up child ids inside the inherited bannerContainer. Image, icon and title views are
 * reported as null, so this style exposes only text views plus a banner group whose image is drawn
 * through the MediaImageView set up in initImageCallback. Every method wraps its work in a timing
 * check that prints only when elapsed milliseconds exceed a fixed threshold; no returned value
 * depends on that check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdStyle15View extends AdViewBase {

    public NewsAdStyle15View(Context context, ViewGroup parent) {
        super(context, parent);
    }
    @Override
    @NonNull
    public View getRootView() {
        // Returns the same view as getTitleTextView (id tv_btn), so it is null whenever that
        // lookup fails.
        long startTime = System.currentTimeMillis();
        View ret = getTitleTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int ret = R.layout.yg_sdk_native_ad_style_15;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // Title text comes from the view with id tv_btn, not news_title, which getDescView uses.
        // findViewById returns null if the id is absent from bannerContainer's hierarchy, and
        // bannerContainer must be non-null here.
        TextView ret = (TextView) bannerContainer.findViewById(R.id.tv_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // Description text lives in the view with id news_title.
        TextView ret = (TextView) bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // Action text lives in the view with id news_info.
        TextView ret = (TextView) bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns a nested child group with id news_single_img, not the bannerContainer field
        // itself.
        ViewGroup ret = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer first, so the news_single_img lookup must succeed before the
        // callback is built. The corner size is read from the dimension resource
        // yg_sdk_ad_style_15_corner as whole pixels.
        setCallback(new MediaImageView(getBannerContainer(), getContext().getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // This method, getIconView and getTitleView return null for this style, so callers must
        // handle those views being absent.
        ImageView ret = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        ImageView ret = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        View ret = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
