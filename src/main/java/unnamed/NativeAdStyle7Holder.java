/*
 * Maps the ad layout for style 7 onto the AdViewBase getters. Each getter finds a child of the
 * inherited bannerContainer by id, and only getIconView returns null outright. Several getters
 * pair with ids of other names: the title view is close_btn, the title text is tv_ad_btn, the
 * action view is tv_ad_title and the description is tv_ad_icon_name. The style also exposes a
 * shake container and builds its media callback on the fl_ad_img frame without a corner size.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

/**
 * Unlike the style-19 holder, this one fills almost every lookup and also overrides
 * getShakeContainer.
 */
public class NativeAdStyle7Holder extends AdViewBase {
    /**
     * Passes both arguments to AdViewBase and keeps no fields of its own.
     */
    public NativeAdStyle7Holder(Context context, ViewGroup group) {
        super(context, group);
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        // The image frame fl_ad_img is the container that initImageCallback passes to
        // MediaImageView.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public View getTitleView() {
        long start = System.currentTimeMillis();
        // The title view is the close_btn view, so anything a caller does to the title view acts
        // on that button.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        // Marked @Nullable because findViewById returns null when fl_shake_group is absent from
        // the layout; callers must check before adding views.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        // Tag image from iv_tag, the same id the style-19 holder uses.
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        // The ad logo is the iv_ad_icon image, while getIconView stays null, so icon-like content
        // reaches the layout only through this getter.
        ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Style 7 has no separate icon image, so this always returns null.
        return null;
    }

    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        // Description text goes to the tv_ad_icon_name view.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // Layout resource for style 7, which holds the ids looked up by the other getters.
        int layoutId = R.layout.yg_sdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        // Title text is bound to tv_ad_btn, so the title appears in the view whose id names a
        // button.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageCallback() {
        long start = System.currentTimeMillis();
        // Uses the one-argument MediaImageView constructor, so no corner size is read from
        // resources, unlike style 19.
        MediaImageView mediaView = new MediaImageView(getBannerContainer());
        setCallback(mediaView);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        // The action view is tv_ad_title, the same id that the style-19 holder uses for its
        // description.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
