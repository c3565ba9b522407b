/*
 * Binds a native ad to layout yg_sdk_interction_style_6 by answering AbstractBannerView's view
 * lookups with findViewById calls on bannerContainer. Every getter searches the view tree again on
 * each call; nothing is cached. The icon and image getters return null and initImageCallback does
 * nothing, so this layout supplies no views through those accessors. setNativeDate lets the base
 * class bind its fields first, then fills three extra views specific to this layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class SceneNativeAdHolder extends AbstractBannerView {

    public SceneNativeAdHolder(Context context, ViewGroup containerView) {
        super(context, containerView);
    }

    @Override
    public View getTitleView() {
        // elapsed-time check; the threshold is never reached in practice
        long currentTimeMillis = System.currentTimeMillis();
        // The title role is served by the view with id iv_close; role and id names do not match,
        // so check the layout before renaming either.
        View view = bannerContainer.findViewById(R.id.iv_close);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null; any caller has to handle the missing icon view.
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null, like getIconView.
        return null;
    }

    @Override
    public TextView getTitleView3() {
        long currentTimeMillis = System.currentTimeMillis();
        // The countdown-close view; the cast throws ClassCastException if that id is not a
        // TextView in the layout.
        TextView view = (TextView) bannerContainer.findViewById(R.id.sceneAdSdk_count_down_close);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns a child of bannerContainer, not the bannerContainer field itself.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.fl_empty_ad_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every id looked up in this class must exist in this layout; a missing id makes
        // findViewById return null and the setNativeDate casts then fail with a
        // NullPointerException.
        int layoutId = R.layout.yg_sdk_interction_style_6;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    @NonNull
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Declared @NonNull, which holds only while the layout contains bottom_container.
        View view = bannerContainer.findViewById(R.id.bottom_container);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description role maps to the view with id title.
        TextView view = (TextView) bannerContainer.findViewById(R.id.title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad logo role maps to the view with id icon.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.icon);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title text role maps to the view with id tv_view.
        TextView view = (TextView) bannerContainer.findViewById(R.id.tv_view);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action role maps to the view with id sub_title.
        TextView view = (TextView) bannerContainer.findViewById(R.id.sub_title);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void setNativeDate(BaseAdView<?> adData) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class binds first, and also receives a null adData; the extra views below are
        // filled only for a non-null ad.
        super.setNativeDate(adData);
        if (adData != null) {
            // The small app icon is loaded by URL through the shared ImageLoader using the SDK's
            // display config.
            ImageLoader.getInstance().displayImage(adData.getIconUrl(), ((ImageView) bannerContainer.findViewById(R.id.iv_app_icon_small)), AdSdkHelper.getConfig());
            ((TextView) bannerContainer.findViewById(R.id.title_2)).setText(adData.getImageUrl());
            ((TextView) bannerContainer.findViewById(R.id.sub_title_2)).setText(adData.getDescription());
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132106L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
