/*
 * Binds one fixed native-ad layout to the view slots that AdViewBase asks for. Every slot is
 * looked up by id inside bannerContainer. The icon, logo, title text and title slots always return
 * null, so callers must handle null for those. Every method wraps its body in a timer whose
 * finally block prints the elapsed milliseconds only when they pass a fixed limit. The returned
 * value is never changed by the timer.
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

public class NativeAdViewBinder extends AdViewBase {

    public NativeAdViewBinder(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        // The layout resource inflated for this style. All ids looked up below must exist in it,
        // or findViewById returns null.
        long startTime = System.currentTimeMillis(); try { return R.layout.yg_sdk_native_ad_style_17; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @NonNull
    @Override
    public View getRootView() {
        // The root is the whole bannerContainer, not the inner advanced_view_container returned by
        // getBannerContainer.
        long startTime = System.currentTimeMillis(); try { return bannerContainer; } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        // May return null when the layout has no fl_shake_group view, as the annotation allows.
        long startTime = System.currentTimeMillis(); try { return bannerContainer.findViewById(R.id.fl_shake_group); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public ViewGroup getBannerContainer() {
        // Returns the inner container, not bannerContainer itself. initImageCallback builds its
        // image callback on this view.
        long startTime = System.currentTimeMillis(); try { return bannerContainer.findViewById(R.id.advanced_view_container); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public ImageView getImageView() {
        // The image slot is filled by the view with id ad_tag.
        long startTime = System.currentTimeMillis(); try { return bannerContainer.findViewById(R.id.ad_tag); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132108L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis(); try {
            // This layout has no icon slot, so null is returned on every call.
            return null;
        } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis(); try {
            // No ad logo view in this layout, so the result is null on every call.
            return null;
        } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis(); try {
            // No title text slot in this layout, so null is returned on every call.
            return null;
        } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis(); try {
            // The title view slot is also left empty here and returns null.
            return null;
        } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public TextView getDescView() {
        // The description slot is served by the view whose id is sceneadsdk_default_ad_title.
        long startTime = System.currentTimeMillis(); try { return bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132108L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public TextView getActionView() {
        // The action slot is served by the ad_subtitle text view.
        long startTime = System.currentTimeMillis(); try { return bannerContainer.findViewById(R.id.ad_subtitle); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }

    @Override
    public void initImageCallback() {
        // Depends on getBannerContainer finding advanced_view_container. If the layout is not
        // inflated yet, MediaImageView receives whatever findViewById yields, possibly null.
        long startTime = System.currentTimeMillis(); try { setCallback(new MediaImageView(getBannerContainer())); } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132109L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }
}
