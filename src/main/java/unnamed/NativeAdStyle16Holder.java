/*
 * Binds a single-image news-style native ad layout. getLayoutId names the layout, and each getter
 * looks up one child of bannerContainer by id for the base class to fill. Icon, description and
 * title text slots return null, and the root is the whole bannerContainer. initImageCallback wraps
 * the news_single_img frame in a MediaImageView with rounded corners, sized from a dimension
 * resource, and passes it to setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle16Holder extends AdViewBase {

    /**
     * Adds nothing beyond the base constructor; all views come from the bannerContainer it
     * provides.
     */
    public NativeAdStyle16Holder(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    @Override
    public View getTitleView() {
        long lStartTime = System.currentTimeMillis();
        View closeBtn = bannerContainer.findViewById(R.id.iv_btn);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getIconView() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long lStartTime = System.currentTimeMillis();
        // The ad_tag child is cast to ImageView for the image slot; the cast throws if that id
        // belongs to another view type.
        ImageView adSignal = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSignal;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long lStartTime = System.currentTimeMillis();
        // Returns the news_single_img frame, which is distinct from the bannerContainer field that
        // every lookup searches.
        ViewGroup mImgLayout = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mImgLayout;
    }

    @Override
    public int getLayoutId() {
        long lStartTime = System.currentTimeMillis();
        int iLayoutId18 = R.layout.yg_sdk_native_ad_style_16;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iLayoutId18;
    }

    @NonNull
    @Override
    public View getRootView() {
        // Returns the bannerContainer field itself rather than a child, so the whole layout acts
        // as the root.
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public TextView getDescView() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageCallback() {
        long lStartTime = System.currentTimeMillis();
        // getDimensionPixelSize turns the corner dimension into whole pixels. That radius and the
        // news_single_img frame define the holder that setCallback passes to the base class.
        MediaImageView holder = new MediaImageView(getBannerContainer(), bannerContainer.getResources().getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner));
        setCallback(holder);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long lStartTime = System.currentTimeMillis();
        // The action slot is the news_title text view.
        TextView actionView = (TextView) bannerContainer.findViewById(R.id.news_title);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132108L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }
}
