/*
 * Supplies the views for a native-ad layout without a banner: the layout resource
 * yg_sdk_native_ad_style_no_banner, and lookups by id inside the inherited bannerContainer. Each
 * method wraps its work in a millisecond timer and prints the elapsed time only when it exceeds a
 * fixed threshold. The id each getter looks up is not the one its name suggests, so check the id,
 * not the method name, when changing the layout; getRootView, for example, returns the same view
 * as getTitleTextView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/**
 * 无横幅样式的原生广告布局
 **/
public class NativeAdLayout extends AdViewBase {

    public NativeAdLayout(Context context, ViewGroup viewGroup){
        super(context,viewGroup);
    }

    /**
     * Returns the close_btn view; findViewById gives null if the container holds no view with that
     * id.
     */
    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        View view = bannerContainer.findViewById(R.id.close_btn);
        // Elapsed is the wall-clock milliseconds spent on the lookup; every method in this class
        // repeats the same timing pattern.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * This layout has no icon view: the method always returns null, so callers must handle a
     * missing icon.
     */
    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the ad_tag view as the image view.
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns the inherited container unchanged, so the timing here measures only a field read.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The layout resource for this style; every id used by the getters in this class must exist in
     * it.
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_no_banner;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Delegates to getTitleTextView, so the root is the btn view rather than a containing layout.
     */
    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        TextView view = getTitleTextView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The description comes from the title view.
     */
    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The ad logo comes from the icon view.
     */
    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        ImageView view = bannerContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


    /**
     * The title text comes from the btn view, and getRootView reuses this result.
     */
    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
    /**
     * Does nothing apart from the timing block, so this layout sets up no image callback.
     */
    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The action view is the sub_title text view.
     */
    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        TextView view = bannerContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;

    }

    /**
     * Only adds timing around the inherited setNativeDate, and any binding of ad data happens
     * there.
     */
    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(adView);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132114L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
