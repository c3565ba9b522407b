/*
 * Maps the generic ad-view roles onto views inside the layout yg_sdk_native_ad_style_3. Each
 * accessor looks up a fixed ID within the inherited bannerContainer. The mapping is not one-to-one
 * by name: the title view is close_btn, the image view is ad_tag, the action view is news_title,
 * and both the description and root views are news_info. The icon and title-text roles return
 * null, so the base class receives no view for them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAd extends AdViewBase {
    public NewsSingleImageAd(Context context, ViewGroup parentView) {
        super(context, parentView);
    }

    @Override
    public View getTitleView() {

        long startTime = System.currentTimeMillis();
        // The title role resolves to close_btn, not to a text view.
        View result = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon, so null is returned for the icon role.
        return null;
    }

    @Override
    public ImageView getImageView() {

        long startTime = System.currentTimeMillis();
        // The image role resolves to the ad_tag view.
        ImageView result = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {

        long startTime = System.currentTimeMillis();
        // findViewById also checks the view itself, so this returns news_single_img whether it is
        // the container or one of its descendants.
        ViewGroup result = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {

        long startTime = System.currentTimeMillis();
        // Layout resource ID that must be the one containing every view ID looked up here, or
        // those lookups return null.
        int result = R.layout.yg_sdk_native_ad_style_3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {

        long startTime = System.currentTimeMillis();
        // The root role reuses the description lookup, so it resolves to news_info.
        View result = getDescView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {

        long startTime = System.currentTimeMillis();
        TextView result = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleTextView() {

        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate title text view exists in this layout, so null is returned.
        return null;
    }

    @Override
    public void initImageCallback() {

        long startTime = System.currentTimeMillis();
        // Wraps the news_single_img container in a MediaImageView and installs it as the image
        // callback. The result of getBannerContainer must therefore already be findable at this
        // point.
        setCallback(new MediaImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {

        long startTime = System.currentTimeMillis();
        // The action role resolves to news_title.
        TextView result = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132112L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
