/*
 * Supplies the views for a native ad template to the AdViewBase machinery. Every getter either
 * looks up a child of the inherited bannerContainer or returns null where this template has no
 * such slot: icon, image, description and title text. The title view is the close_btn child, the
 * action view is the news_title text, and the banner container is the news_single_img child.
 * initImageCallback wraps that news_single_img container in a MediaImageView.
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
 * Native ad view backed by layout style 23.
 */
public class NewsBannerAdView extends AdViewBase {


    public NewsBannerAdView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public View getTitleView() {
        long start06Sm = System.currentTimeMillis();
        // findViewById returns null when the container has no close_btn child, so callers must
        // handle a null title view.
        View view = bannerContainer.findViewById(R.id.close_btn);
        long end06Sm = System.currentTimeMillis() - start06Sm;
        // Diagnostic output that prints only when the elapsed time exceeds the fixed threshold.
        if (end06Sm > 1712037132110L) {
            System.out.println(end06Sm + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        View result = view;
        return result;
    }

    @Override
    public ImageView getIconView() {
        long start06Sn = System.currentTimeMillis();
        long end06Sn = System.currentTimeMillis() - start06Sn;
        if (end06Sn > 1712037132110L) {
            System.out.println(end06Sn + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This template supplies no icon view, so callers receive null.
        ImageView result = null;
        return result;
    }

    @Override
    public ImageView getImageView() {
        long start06So = System.currentTimeMillis();
        long end06So = System.currentTimeMillis() - start06So;
        if (end06So > 1712037132110L) {
            System.out.println(end06So + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate image view either; media goes to the banner container through
        // initImageCallback.
        ImageView result = null;
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long start06Sp = System.currentTimeMillis();
        // The cast requires news_single_img to be a ViewGroup in the inflated views; any other
        // view type throws ClassCastException.
        ViewGroup viewGroup = (ViewGroup) bannerContainer.findViewById(R.id.news_single_img);
        long end06Sp = System.currentTimeMillis() - start06Sp;
        if (end06Sp > 1712037132110L) {
            System.out.println(end06Sp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        ViewGroup result = viewGroup;
        return result;
    }

    @Override
    public int getLayoutId() {
        long start06Sq = System.currentTimeMillis();
        // Fixed template id. The ids the other getters look up must exist under bannerContainer
        // for those getters to return non-null.
        int yg_sdk_native_ad_style_23 = R.layout.yg_sdk_native_ad_style_23;
        long end06Sq = System.currentTimeMillis() - start06Sq;
        if (end06Sq > 1712037132110L) {
            System.out.println(end06Sq + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return yg_sdk_native_ad_style_23;
    }

    @NonNull
    @Override
    public View getRootView() {
        long start06Sr = System.currentTimeMillis();
        // Returns the whole container field, not a child, so the root covers every view the other
        // getters find.
        ViewGroup result = bannerContainer;
        long end06Sr = System.currentTimeMillis() - start06Sr;
        if (end06Sr > 1712037132110L) {
            System.out.println(end06Sr + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public TextView getDescView() {
        long start06Ss = System.currentTimeMillis();
        long end06Ss = System.currentTimeMillis() - start06Ss;
        if (end06Ss > 1712037132110L) {
            System.out.println(end06Ss + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No description slot in this template, so callers receive null.
        TextView result = null;
        return result;
    }

    @Override
    public TextView getTitleTextView() {
        long start06St = System.currentTimeMillis();
        long end06St = System.currentTimeMillis() - start06St;
        if (end06St > 1712037132110L) {
            System.out.println(end06St + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No title text slot either; the title role goes to close_btn through getTitleView.
        TextView result = null;
        return result;
    }

    @Override
    public void initImageCallback() {
        long start06Su = System.currentTimeMillis();
        // Goes through getBannerContainer, so the callback target is the news_single_img child,
        // not the root container.
        setCallback(new MediaImageView(getBannerContainer(), true));
        long end06Su = System.currentTimeMillis() - start06Su;
        if (end06Su > 1712037132110L) {
            System.out.println(end06Su + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long start06Sv = System.currentTimeMillis();
        // The action role is taken by the template's news_title text element.
        TextView news_title = (TextView) bannerContainer.findViewById(R.id.news_title);
        long end06Sv = System.currentTimeMillis() - start06Sv;
        if (end06Sv > 1712037132110L) {
            System.out.println(end06Sv + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        TextView result = news_title;
        return result;
    }
}
