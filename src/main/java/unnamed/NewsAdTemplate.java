/*
 * Binds one banner ad layout to the AbstractBannerView slots. getLayoutId supplies the layout
 * resource, and the non-null view getters each look up one child of the inherited bannerContainer
 * by resource id. Several slots return null, and getRootView returns the same view as
 * getTitleTextView. initImageCallback builds a MediaImageView over the inner container returned by
 * getBannerContainer and installs it through setCallback, so the image is tied to that inner child
 * rather than to bannerContainer itself.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdTemplate extends AbstractBannerView {

    public NewsAdTemplate(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ids used by the getters below are searched for inside bannerContainer.
        int layoutId = R.layout.yg_sdk_interction_style_14;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }


    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No icon view is provided, so callers must handle null.
        return null;
    }

    @Override
    public View getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Despite the getter's name, the view returned is the one with id close_btn.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView2() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No second title view is provided; the result is always null.
        return null;
    }

    @Override
    public TextView getTitleView3() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No third title view is provided; the result is always null.
        return null;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The description slot is filled by the news_title view; findViewById yields null if that
        // id is absent.
        TextView view = bannerContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The action slot is filled by the news_info view.
        TextView view = bannerContainer.findViewById(R.id.news_info);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad logo slot is filled by the iv_ad_icon view.
        ImageView view = bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the news_single_img child found inside bannerContainer, not the bannerContainer
        // field itself.
        ViewGroup group = bannerContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The cast throws ClassCastException if the ad_tag view is not an ImageView.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The default_btn view serves both as the title text and, through getRootView, as the root
        // view.
        TextView view = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The root view is taken from getTitleTextView, so it is the default_btn text view.
        TextView view = getTitleTextView();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        // The same pixel size is passed as both of the first two MediaImageView sizes; a 12px
        // dimension, for example, gives 12 and 12, followed by 0 and 0.
        int size = bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner);
        // Built over getBannerContainer()'s result, so the image binds to the news_single_img
        // child.
        MediaImageView image = new MediaImageView(getBannerContainer(), size, size, 0, 0);
        image.setImageStyle(1);
        setCallback(image);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132103L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
