/*
 * Supplies the native ad view base class with the child views of one fixed layout, where each
 * getter looks up an id inside bannerContainer. It also adds a marquee view, styled by the
 * constructor's type argument, that starts hidden and is shown when setDislikeVisible runs. The
 * logo, description and icon getters return null, and initImageCallback wraps the image frame in a
 * MediaImageView.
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
import com.talratra.guang.pack.view.AdMarqueeView;

/**
 * 跑马灯样式的原生广告视图
 * 继承 AdViewBase，包含图片、关闭按钮、跑马灯等控件
 */
public class AdMarqueeBannerView extends AdViewBase {

    /**
     * Field initialisers run after the superclass constructor, so this lookup sees bannerContainer
     * as AdViewBase left it; the result is null if the layout lacks the id.
     */
    private final View marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);

    public AdMarqueeBannerView(Context context, ViewGroup group, int type) {
        super(context, group);

        // A null marquee is tolerated, and styling and hiding are then skipped entirely.
        if (marqueeView != null) {
            AdMarqueeView view = (AdMarqueeView) marqueeView;
            // Every type gets the style call, but only 2 and 3 also get colours: two equal values
            // for type 2, and two three-entry arrays for type 3; other types get no colour call.
            view.setAdMarqueeViewStyle(type);
            
            if (type == 2) {
                view.setColors(new int[]{-13312, -13312});
            } else if (type == 3) {
                view.setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
            
            // Hidden here after styling; setDislikeVisible later calls ViewUtils.show on it.
            ViewUtils.hide(marqueeView);
        }
    }

    @Override
    public ImageView getAdLogoView() {
        long l = System.currentTimeMillis();
        // Always returns null, as do getDescView and getIconView.
        ImageView imageView = null;
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getDescView() {
        long l = System.currentTimeMillis();
        TextView imgDescTextView = null;
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imgDescTextView;
    }

    @Override
    @Nullable
    public ViewGroup getShakeContainer() {
        long l = System.currentTimeMillis();
        // May be null when the layout has no fl_shake_group, which the @Nullable annotation
        // allows.
        ViewGroup viewGroup = bannerContainer.findViewById(R.id.fl_shake_group);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconView() {
        long l = System.currentTimeMillis();
        ImageView imageView = null;
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public ImageView getImageView() {
        long l = System.currentTimeMillis();
        // The image getter returns the iv_tag view, not the fl_ad_img frame that
        // getBannerContainer and initImageCallback use.
        ImageView imgTagImageView = bannerContainer.findViewById(R.id.iv_tag);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return imgTagImageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long l = System.currentTimeMillis();
        ViewGroup tagImageFrameLayout = bannerContainer.findViewById(R.id.fl_ad_img);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tagImageFrameLayout;
    }

    @Override
    public void initImageCallback() {
        long l = System.currentTimeMillis();
        // getBannerContainer runs findViewById again on each call; its fl_ad_img frame is what
        // MediaImageView receives here, or null if that id is missing.
        setCallback(new MediaImageView(getBannerContainer()));
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public int getLayoutId() {
        long l = System.currentTimeMillis();
        // Every lookup in this class depends on this layout, so its ids must match the
        // findViewById calls here.
        int i = R.layout.yg_sdk_native_ad_style_11;
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    @Override
    public TextView getActionView() {
        long l = System.currentTimeMillis();
        // The action view comes from the tv_ad_title id.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_title);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getTitleTextView() {
        long l = System.currentTimeMillis();
        // getTitleTextView and getRootView both look up tv_ad_btn, so they return the same view
        // object.
        TextView textView = bannerContainer.findViewById(R.id.tv_ad_btn);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getRootView() {
        long l = System.currentTimeMillis();
        View tagImgView = bannerContainer.findViewById(R.id.tv_ad_btn);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return tagImgView;
    }

    @Override
    public View getTitleView() {
        long l = System.currentTimeMillis();
        // getTitleView returns the view with the close_btn id.
        View closeButton = bannerContainer.findViewById(R.id.close_btn);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return closeButton;
    }

    @Override
    public void setDislikeVisible(boolean visible) {
        long l = System.currentTimeMillis();
        // The base class handles the flag first, and the marquee is then shown whether the flag is
        // true or false.
        super.setDislikeVisible(visible);
        ViewUtils.show(marqueeView);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037132107L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
