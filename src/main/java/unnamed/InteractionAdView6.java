/*
 * Binds one interaction ad layout to the view slots that AbstractBannerView asks for. getLayoutId
 * names the layout resource. Each view getter searches bannerContainer for a child by resource id
 * at call time, with nothing cached, so results depend on that container already holding the
 * inflated layout. Slot names and ids do not always match: getTitleView returns the close button,
 * for example. The id in each getter, not the method name, decides which widget fills a slot.
 * setNativeDate runs the base binding first and then loads the icon slot.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView6 extends AbstractBannerView {


    public InteractionAdView6(Context context, ViewGroup container) {
        super(context, container);
    }

    /**
     * Resolves naive_interction_ad_close_btn, a close-button id, for the title slot, and yields
     * null if the container holds no such id.
     */
    @Override
    public View getTitleView() {
        long start = System.currentTimeMillis();
        View result=bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The icon slot is the banner_2 image. The cast throws ClassCastException if that id names a
     * view that is not an ImageView. setNativeDate reads this slot to load the icon.
     */
    @Override
    public ImageView getIconView() {
        long start = System.currentTimeMillis();
        ImageView result=(ImageView) bannerContainer.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The image slot resolves the native_interction_ad_tag view, with the same ImageView cast rule
     * as the icon slot.
     */
    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        ImageView result=(ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves the countdown text view, native_interction_countdown_text, as a TextView.
     */
    @Override
    public TextView getTitleView3() {
        long start = System.currentTimeMillis();
        TextView result=(TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up banner_container as a descendant of bannerContainer, or the field itself if it
     * carries that id, so the returned group may be a different object from the field.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result=(ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The only getter with no view lookup. It returns the fixed yg_sdk_interction_style_4 layout
     * resource, whose ids the other getters search for.
     */
    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int result = R.layout.yg_sdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The root slot returns the btn view, which is the same widget getTitleTextView returns, so
     * both slots point at one view.
     */
    @NonNull
    @Override
    public View getRootView() {
        long start = System.currentTimeMillis();
        View result=bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns 1, and reads no view or ad data.
     */
    @Override
    public int getImageStyle() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * The description slot resolves the view whose id is title.
     */
    @Override
    public TextView getDescView() {
        long start = System.currentTimeMillis();
        TextView result=(TextView) bannerContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The ad logo slot resolves little_icon as an ImageView.
     */
    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        ImageView result=(ImageView) bannerContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns btn cast to TextView. If btn is not a TextView, this throws, while getRootView does
     * not because it skips the cast.
     */
    @Override
    public TextView getTitleTextView() {
        long start = System.currentTimeMillis();
        TextView result=(TextView) bannerContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The action slot resolves des as a TextView.
     */
    @Override
    public TextView getActionView() {
        long start = System.currentTimeMillis();
        TextView result=(TextView) bannerContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the base binding before the icon, so the icon step runs on whatever state
     * super.setNativeDate leaves. Each call wraps the icon view in a new ImageViewTarget2 and
     * passes it the whole ad through onResult. When the layout has no banner_2 view, the icon step
     * is skipped.
     */
    @Override
    public void setNativeDate(BaseAdView<?> bAdView) {
        long start = System.currentTimeMillis();
        super.setNativeDate(bAdView);
        ImageView iconView = getIconView();
        if (iconView != null) {
            ImageViewTarget2 imageViewTarget = new ImageViewTarget2(iconView);
            imageViewTarget.onResult(bAdView);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132104L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
