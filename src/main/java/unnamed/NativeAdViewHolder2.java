/*
 * Binds a native ad layout to the AdViewBase accessors, each of which looks up one view by id
 * inside bannerContainer. It also styles an optional marquee view when the layout has one. The
 * accessor-to-id mapping is fixed here; for example, getTitleTextView and getRootView both return
 * the tv_ad_btn view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class NativeAdViewHolder2 extends AdViewBase {

    private final View adMarqueeView;

    public NativeAdViewHolder2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        // bannerContainer comes from the superclass and is read right after super returns. The
        // marquee is optional, so a layout without it skips the styling.
        adMarqueeView = this.bannerContainer.findViewById(R.id.adMarqueeView);
        if (adMarqueeView != null) {
            ((AdMarqueeView) adMarqueeView).setAdMarqueeViewStyle(3);
            ((AdMarqueeView) adMarqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
        }
    }

    @Override
    public ImageView getAdLogoView() {
        return bannerContainer.findViewById(R.id.tv_ad_icon);
    }

    @Override
    public TextView getActionView() {
        return bannerContainer.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getTitleTextView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void initImageCallback() {

    }

    @Override
    public TextView getDescView() {
        return bannerContainer.findViewById(R.id.tv_ad_title);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer.findViewById(R.id.fl_ad_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_28;
    }

    @Override
    public View getTitleView() {
        return bannerContainer.findViewById(R.id.close_btn);
    }

    @Override
    public ImageView getIconView() {
        // This layout has no icon view, so callers receive null.
        return null;
    }

    @Override
    public ImageView getImageView() {
        return bannerContainer.findViewById(R.id.iv_tag);
    }

    @NonNull
    @Override
    public View getRootView() {
        return bannerContainer.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public void setDislikeVisible(boolean dislikeVisible) {
        super.setDislikeVisible(dislikeVisible);
        // The marquee is shown whatever flag is passed in.
        ViewUtils.show(adMarqueeView);
    }
}
