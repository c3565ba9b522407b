/*
 * Binds an ad view, using the layout from getLayoutId, to child views found by id under
 * bannerContainer. getBannerContainer returns the news_single_img group rather than
 * bannerContainer itself, and getRootView returns news_info. getDescView returns news_title,
 * getTitleView returns close_btn, and the icon, image, title text and action getters return null.
 * initImageCallback wraps the news_single_img group in a MediaImageView and registers it through
 * setCallback, so that group has to be findable when it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageView extends AdViewBase {

    public NewsSingleImageView(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public View getTitleView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Returns the close_btn view as the title view; findViewById gives null if bannerContainer
        // holds no view with that id.
        final View viewById = bannerContainer.findViewById(R.id.close_btn);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewById;
    }

    @Override
    public ImageView getIconView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Always null; no icon view is bound.
        final ImageView imageView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        final long currentTimeMillis = System.currentTimeMillis();
        final ImageView imageView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Each call searches again for news_single_img in the hierarchy of the bannerContainer
        // field, so the field and this getter can refer to different groups.
        final ViewGroup viewGroup = bannerContainer.findViewById(R.id.news_single_img);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Resource ID of the layout this binding expects; the getters look up its news_single_img,
        // news_info, news_title and close_btn ids.
        final int yg_sdk_native_ad_style_14 = R.layout.yg_sdk_native_ad_style_14;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return yg_sdk_native_ad_style_14;
    }

    @Override
    @NonNull
    public View getRootView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Returns the news_info view; findViewById yields null when no view has that id.
        final View viewById = bannerContainer.findViewById(R.id.news_info);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewById;
    }

    @Override
    public TextView getDescView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // The news_title view serves as the description view, while getTitleTextView returns null.
        final TextView textView = bannerContainer.findViewById(R.id.news_title);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getTitleTextView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Null; the only text view offered is the description from getDescView.
        final TextView textView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public void initImageCallback() {
        final long currentTimeMillis = System.currentTimeMillis();
        // getBannerContainer runs at call time, so the MediaImageView wraps whatever
        // news_single_img lookup gives then, null included.
        setCallback(new MediaImageView(getBannerContainer()));
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public TextView getActionView() {
        final long currentTimeMillis = System.currentTimeMillis();
        // Null, so no action text view is offered.
        final TextView textView = null;
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132108L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }
}
