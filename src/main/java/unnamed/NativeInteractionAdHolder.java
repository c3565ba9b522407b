/*
 * Supplies the views of one ad layout to AbstractBannerView by looking each one up under the
 * inherited bannerContainer by resource id. getLayoutId names that layout, and the view getters
 * search bannerContainer, so they return null until it holds views with those ids. Several getters
 * map to ids that differ from their names, so the id each returns is what the base class actually
 * receives. Every method times its own body and prints the elapsed milliseconds with a decoded
 * suffix when they pass a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeInteractionAdHolder extends AbstractBannerView {

    public NativeInteractionAdHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        // getTitleView returns the close button view, not a title.
        View ret = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getIconView() {
        // This layout gives no icon view, so callers always get null here.
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if the view with this id is not an ImageView. The
        // same holds for the other casting getters below.
        ImageView ret = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleView3() {
        long startTime = System.currentTimeMillis();
        // The countdown text is exposed as the third title view.
        TextView ret = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the nested view with id banner_container found under the bannerContainer field,
        // not the field itself.
        ViewGroup ret = (ViewGroup) bannerContainer.findViewById(R.id.banner_container);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Returns only the layout resource id. No inflation happens in this method.
        int ret = R.layout.yg_sdk_interction_style_3;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // getRootView returns the btn view, which getTitleTextView also returns as a TextView, so
        // both getters hand out the same view.
        View ret = bannerContainer.findViewById(R.id.btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports image style 1 for this layout.
        return 1;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description view is the view with id title, while getTitleView points at the close
        // button.
        TextView ret = (TextView) bannerContainer.findViewById(R.id.title);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        // The ad logo comes from the little_icon view.
        ImageView ret = (ImageView) bannerContainer.findViewById(R.id.little_icon);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        TextView ret = (TextView) bannerContainer.findViewById(R.id.btn);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action view is the view with id des, while btn serves as both the title text and the
        // root view.
        TextView ret = (TextView) bannerContainer.findViewById(R.id.des);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1712037132104L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
