/*
 * Adapts one banner layout to the AdViewBase contract. It names the layout resource and looks up
 * the close button, image container and title views inside the bannerContainer inherited from the
 * base class. Slots this layout lacks (icon, image, ad logo, title text and action) return null,
 * so callers of those getters must tolerate null. initImageCallback wraps the image container in a
 * MediaImageView and passes it to setCallback, so the layout must already be in bannerContainer
 * before it runs.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class BannerAdViewHolder extends AdViewBase {
    public BannerAdViewHolder(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public View getTitleView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The title slot is filled by the close button view, looked up again on every call. It is
        // null if the layout has no view with that id.
        View root = bannerContainer.findViewById(R.id.close_btn);
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public ImageView getIconView() {
        long currentTimeMillis = System.currentTimeMillis();
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long currentTimeMillis = System.currentTimeMillis();
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws ClassCastException if the image_container view is not a ViewGroup, and returns
        // null if the id is absent.
        ViewGroup root = (ViewGroup) bannerContainer.findViewById(R.id.image_container);
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public int getLayoutId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class code fetches this resource id, and the other getters assume bannerContainer
        // holds this layout's views.
        int resID = R.layout.yg_sdk_video_home_list_ad_item;
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resID;
    }

    @NonNull
    @Override
    public View getRootView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns the whole container rather than a child view, matching the NonNull contract.
        ViewGroup root = bannerContainer;
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return root;
    }

    @Override
    public TextView getDescView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The view with id title is handed out as the description slot, while getTitleTextView
        // returns null.
        TextView textView = (TextView) bannerContainer.findViewById(R.id.title);
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdLogoView() {
        long currentTimeMillis = System.currentTimeMillis();
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void initImageCallback() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each call builds a new MediaImageView around the current image container and registers
        // it as the callback.
        MediaImageView imageView = new MediaImageView(getBannerContainer());
        setCallback(imageView);
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long currentTimeMillis = System.currentTimeMillis();
        long totals = System.currentTimeMillis() - currentTimeMillis;
        if (totals > 1712037132114L) {
            System.out.println(totals + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
