/*
 * Binds a shake-style native ad layout. getLayoutId names the layout, and each getter looks up one
 * child of bannerContainer by id for the base class to fill or wire. The constructor styles an
 * optional marquee view by number and hides it; setDislikeVisible is the only method here that
 * shows it again. Icon, description and logo slots return null because this layout has no views
 * for them. initImageCallback wraps the image frame in a MediaImageView and hands it to the base
 * class.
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
 * @description 摇一摇样式
 */
public class NativeAdStyle10Holder extends AdViewBase {

    private final View marqueeView;

    /**
     * random is always passed through as the marquee style. Value 2 also sets one colour pair,
     * value 3 sets two three-entry colour arrays, and any other value keeps the view's default
     * colours.
     */
    public NativeAdStyle10Holder(Context context, ViewGroup viewGroup, int random) {
        super(context, viewGroup);
        // bannerContainer is read right after super returns, so the base constructor has to have
        // set it. The marquee is optional: when the id is missing, the whole block is skipped.
        marqueeView = bannerContainer.findViewById(R.id.adMarqueeView);
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(random);
            if (random == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-25423, -25423});
            } else if (random == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-12919553, -569857, -11927743}, new int[]{-42663, -786638, -11796484});
            }
            // The marquee stays hidden from construction until setDislikeVisible runs.
            ViewUtils.hide(marqueeView);
        }

    }

    @Override
    public View getTitleView() {
        long lStartTime = System.currentTimeMillis();
        View closeBtn = bannerContainer.findViewById(R.id.close_btn);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    @Override
    public ImageView getIconView() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long lStartTime = System.currentTimeMillis();
        // The image slot is the iv_tag child cast to ImageView; the cast throws ClassCastException
        // if that id belongs to another view type.
        ImageView adSignal = (ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSignal;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long lStartTime = System.currentTimeMillis();
        // Returns the inner fl_ad_img frame, not the bannerContainer field that every lookup here
        // searches.
        ViewGroup mImgLayout = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mImgLayout;
    }

    @Override
    public int getLayoutId() {
        long lStartTime = System.currentTimeMillis();
        int iLayoutId18 = R.layout.yg_sdk_native_ad_style_10;
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iLayoutId18;
    }

    @NonNull
    @Override
    public View getRootView() {
        long lStartTime = System.currentTimeMillis();
        // The root slot is the tv_ad_btn child, the same view that getTitleTextView returns.
        View sssss = bannerContainer.findViewById(R.id.tv_ad_btn);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sssss;
    }

    @Override
    public void setDislikeVisible(boolean visible) {
        long lStartTime = System.currentTimeMillis();
        // The base behaviour runs first. The marquee is then shown whatever visible is, so a call
        // with false also shows it.
        super.setDislikeVisible(visible);
        ViewUtils.show(marqueeView);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long lStartTime = System.currentTimeMillis();
        // Null when the inflated layout has no fl_shake_group.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getDescView() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdLogoView() {
        long lStartTime = System.currentTimeMillis();
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long lStartTime = System.currentTimeMillis();
        // tv_ad_btn fills both the title text slot and the root slot.
        TextView mAdLogo = (TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdLogo;
    }

    @Override
    public void initImageCallback() {
        long lStartTime = System.currentTimeMillis();
        // The host is getBannerContainer(), the fl_ad_img frame, so images load into that frame.
        // setCallback passes the holder to the base class.
        MediaImageView holder = new MediaImageView(getBannerContainer());
        setCallback(holder);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long lStartTime = System.currentTimeMillis();
        // The action slot is the tv_ad_title text view.
        TextView actionView = (TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long lEndTime = System.currentTimeMillis() - lStartTime;
        if(lEndTime > 1712037132107L) {
            System.out.println(lEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }
}
