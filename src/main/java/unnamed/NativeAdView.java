/*
 * Maps a native ad layout onto the slots that AdViewBase reads. getLayoutId picks the layout
 * resource, and every view getter looks up a child of bannerContainer by id on each call,
 * returning null when that id is absent. The icon slot is always empty, and the root and
 * title-text slots share tv_ad_btn. initImageCallback hands the media frame found by
 * getBannerContainer to a MediaImageView, so the callback wraps whatever that lookup returns at
 * that moment, null included.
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

public class NativeAdView extends AdViewBase {
    public NativeAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * The title slot resolves close_btn, a close-button id.
     */
    @Override
    public View getTitleView() {
        long start = System.currentTimeMillis();
        View result=bannerContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Performs no lookup and always returns null, so callers never get an icon view from this
     * layout.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * The image slot resolves iv_tag. The cast throws ClassCastException if that id is not an
     * ImageView.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result=(ImageView) bannerContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the fl_ad_img frame, which initImageCallback also uses to build its MediaImageView.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result=(ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the fixed yg_sdk_native_ad_style_5 layout resource. The ids in the other getters are
     * searched for under the container that holds this layout.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_native_ad_style_5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The root slot resolves tv_ad_btn, the same view that getTitleTextView returns.
     */
    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        View result=bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The shake slot resolves fl_shake_group and is marked nullable because the lookup yields null
     * when that id is absent.
     */
    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result=(ViewGroup) bannerContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The description slot resolves tv_ad_icon_name as a TextView.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView result=(TextView) bannerContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The ad logo slot resolves iv_ad_icon as an ImageView.
     */
    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        ImageView result=(ImageView) bannerContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Casts tv_ad_btn to TextView, unlike getRootView, which returns the same view as a plain
     * View.
     */
    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        TextView result=(TextView) bannerContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls getBannerContainer at the moment of the call, so running this before the layout sits
     * in bannerContainer passes null to MediaImageView. Each call builds a new MediaImageView.
     */
    @Override
    public void initImageCallback() {
        long start = System.currentTimeMillis();
        setCallback(new MediaImageView(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The action slot resolves tv_ad_title as a TextView.
     */
    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        TextView result=(TextView) bannerContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132113L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
