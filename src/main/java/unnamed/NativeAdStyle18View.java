/*
 * Supplies AdViewBase's view accessors for the yg_sdk_native_ad_style_18 layout, resolving each
 * view by id under the inherited bannerContainer. The icon, title and ad-logo accessors return
 * null. The text view behind getActionView also serves as getTitleTextView. getBannerContainer
 * returns the fl_ad_img child rather than the container itself, getRootView returns the container
 * field, and initImageCallback hands that child, wrapped in a MediaImageView, to setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle18View extends AdViewBase {

    public NativeAdStyle18View(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public ImageView getIconView() {
        long __d = System.currentTimeMillis();
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long __d = System.currentTimeMillis();
        // The image view is the iv_tag view; findViewById yields null if bannerContainer has no
        // view with that id.
        ImageView view = bannerContainer.findViewById(R.id.iv_tag);
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long __d = System.currentTimeMillis();
        // Returns the fl_ad_img child rather than the bannerContainer field, so this accessor and
        // getRootView refer to different views.
        ViewGroup group = bannerContainer.findViewById(R.id.fl_ad_img);
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public int getLayoutId() {
        long __d = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_native_ad_style_18;
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return layoutId;
    }

    @Override
    public View getTitleView() {
        long __d = System.currentTimeMillis();
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    @NonNull
    public View getRootView() {
        long __d = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return group;
    }

    @Override
    public TextView getDescView() {
        long __d = System.currentTimeMillis();
        // The description is read from tv_ad_icon_name, so the id name and the role differ here.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_icon_name);
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }


    @Override
    public ImageView getAdLogoView() {
        long __d = System.currentTimeMillis();
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public TextView getActionView() {
        long __d = System.currentTimeMillis();
        // tv_ad_title backs the action view. getTitleTextView returns this same instance, so text
        // set through either accessor lands in one TextView.
        TextView view = bannerContainer.findViewById(R.id.tv_ad_title);
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long __d = System.currentTimeMillis();
        // The action text view doubles as the title
        TextView view = getActionView();
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    @Override
    public void initImageCallback() {
        long __d = System.currentTimeMillis();
        // Calls getBannerContainer again, so the fl_ad_img lookup is repeated here, and the
        // MediaImageView wraps that child, not the root view.
        setCallback(new MediaImageView(getBannerContainer()));
        if((System.currentTimeMillis()-__d)>1712037132109L) System.out.println(System.currentTimeMillis()-__d+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
