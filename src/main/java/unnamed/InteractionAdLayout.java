/*
 * Supplies the views of an interstitial ad layout to the roles AbstractBannerView asks for. It
 * gives R.layout.yg_sdk_interction_style_2 as the layout and finds each role by ID inside
 * bannerContainer. Role names and view IDs do not match one to one: the title role gets the close
 * button, getRootView and getTitleTextView both get R.id.btn, getDescView gets R.id.title and
 * getActionView gets R.id.des. getIconView always returns null and getImageStyle always returns 1.
 * Each getter wraps its lookup in an elapsed-time check that prints only above a fixed threshold.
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
 * <pre>
 * desc   : 插屏广告样式view
 * </pre>
 */

public class InteractionAdLayout extends AbstractBannerView {

    public InteractionAdLayout(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        // findViewById searches inside bannerContainer and gives null if the layout has no view
        // with this ID.
        View result = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getIconView() {
        // This style has no icon view, so the method always returns null and callers must handle a
        // missing icon.
        long startTime = System.currentTimeMillis();
        // none from style
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The image role is filled by the ad tag view, not by a separate picture view.
        ImageView result = bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleView3() {
        long startTime = System.currentTimeMillis();
        // getTitleView3 maps to the countdown text view.
        TextView result = bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns an inner container found inside bannerContainer, not bannerContainer itself.
        ViewGroup result = bannerContainer.findViewById(R.id.banner_container_inner);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_2;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // Finds the same R.id.btn view that getTitleTextView returns, so both roles point to one
        // view.
        View result = bannerContainer.findViewById(R.id.btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        // The style value is the constant 1; no lookup is done.
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description role is filled by the view with ID R.id.title.
        TextView result = bannerContainer.findViewById(R.id.title);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        // The ad logo role maps to the little_icon view.
        ImageView result = bannerContainer.findViewById(R.id.little_icon);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // Assigns the R.id.btn view, the same view that getRootView returns, to a TextView.
        TextView result = bannerContainer.findViewById(R.id.btn);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action role is filled by the view with ID R.id.des.
        TextView result = bannerContainer.findViewById(R.id.des);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132103L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
