/*
 * Supplies the views for the native ad layout yg_sdk_native_ad_style_12 by looking up children of
 * the inherited bannerContainer by resource id. The title, icon and image getters return null. The
 * text and media slots map to ids whose names differ from the getters: getTitleTextView returns
 * tv_btn, getActionView returns news_title, getDescView returns news_info and getBannerContainer
 * returns news_single_img. getRootView returns the same view as getTitleTextView. Each method
 * wraps its work in a wall-clock check that prints elapsed milliseconds only above a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsNativeAdHolder extends AdViewBase {
    public NewsNativeAdHolder(Context context, ViewGroup viewGroup) {
        // Every lookup below dereferences the inherited bannerContainer, so calling a getter while
        // it is null throws NullPointerException.
        super(context, viewGroup);
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Null is returned without any lookup, so callers get no title view from this getter.
        return null;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        // Also null with no lookup; the icon and image getters behave the same way.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // findViewById returns null when the id is absent, and the cast passes that null through;
        // a non-group view here would throw ClassCastException.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // This is the layout whose ids the other getters search for.
        int yg_sdk_native_ad_style_12 = R.layout.yg_sdk_native_ad_style_12;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_12;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The view reported as root is the tv_btn text view, which is the same one
        // getTitleTextView returns.
        TextView titleTextView = getTitleTextView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return titleTextView;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView news_info = (TextView) bannerContainer.findViewById(R.id.news_info);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return news_info;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The title slot is filled by the tv_btn view, while news_title goes to getActionView.
        TextView tv_btn = (TextView) bannerContainer.findViewById(R.id.tv_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tv_btn;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // Calls getBannerContainer, so the image callback wraps the news_single_img group; the
        // true flag is passed to MediaImageView as given.
        setCallback(new MediaImageView(getBannerContainer(), true));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view is the news_title view, the counterpart of tv_btn serving as title.
        TextView news_title = (TextView) bannerContainer.findViewById(R.id.news_title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132107L) {
            System.out.println(duration
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return news_title;
    }
}
