/*
 * Binds the slots of AdViewBase to views found by id inside bannerContainer for the
 * yg_sdk_native_ad_style_1 layout. Each getter runs a fresh findViewById and returns what it
 * finds, or null when the id is absent; getIconView returns null in every case. Several slots map
 * to views whose ids differ from the getter names, such as the title slot returning the close
 * button. The id in each method, not the method's name, decides which view is bound.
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

public class NativeAdLayout2 extends AdViewBase {

    public NativeAdLayout2(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public View getTitleView() {
        long sss = System.currentTimeMillis();
        // The title slot is the view with id close_btn.
        View closeIv = bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return closeIv;
    }

    @Override
    public ImageView getIconView() {
        // This layout has no icon view, so callers of this slot receive null.
        long sss = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    @Override
    public ImageView getImageView() {
        long sss = System.currentTimeMillis();
        // The image slot is the ad_tag view.
        ImageView imgView = bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imgView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long sss = System.currentTimeMillis();
        // The local variable shadows the field, and the lookup searches the field's view hierarchy
        // for advanced_view_container.
        ViewGroup bannerContainer = this.bannerContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bannerContainer;
    }

    @Override
    public int getLayoutId() {
        long sss = System.currentTimeMillis();
        // Layout resource that is expected to contain the ids looked up by the other getters.
        int i1 = R.layout.yg_sdk_native_ad_style_1;
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i1;
    }

    @NonNull
    @Override
    public View getRootView() {
        long sss = System.currentTimeMillis();
        // The root view is the default_btn text view obtained through getTitleTextView, not the
        // container itself.
        TextView titleTextView = getTitleTextView();
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return titleTextView;
    }

    @Override
    public TextView getTitleView2() {
        long sss = System.currentTimeMillis();
        // The second title slot is the discount_tag text view.
        TextView discountTv = bannerContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return discountTv;
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long sss = System.currentTimeMillis();
        // Looks up fl_shake_group; the nullable annotation reflects that the lookup may find
        // nothing.
        ViewGroup shakeContainer = bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return shakeContainer;
    }

    @Override
    public TextView getDescView() {
        long sss = System.currentTimeMillis();
        // The description slot reads sceneadsdk_default_ad_title.
        TextView contentTv = bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return contentTv;
    }

    @Override
    public ImageView getAdLogoView() {
        long sss = System.currentTimeMillis();
        // The ad logo slot is the ad_icon image view.
        ImageView adLogoImageView = bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adLogoImageView;
    }

    @Override
    public TextView getTitleTextView() {
        long sss = System.currentTimeMillis();
        // Looks up default_btn, which getRootView also returns.
        TextView actionTv1 = bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return actionTv1;
    }

    @Override
    public void initImageCallback() {
        long sss = System.currentTimeMillis();
        // Media images are hosted in advanced_view_container, so this depends on
        // getBannerContainer finding that view; each call creates a new MediaImageView.
        setCallback(new MediaImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public TextView getActionView() {
        long sss = System.currentTimeMillis();
        // The action slot is the ad_subtitle text view.
        TextView actionTv = bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132107L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return actionTv;
    }
}
