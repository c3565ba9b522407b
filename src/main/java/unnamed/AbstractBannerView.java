/*
 * Base banner view that hooks a countdown onto a title text view and binds an ad so that tapping
 * the close view removes the banner. The constructor runs the base setup first. It then calls
 * initView, which wraps the view from getTitleView3 in a CountdownTextView and stores it as the
 * listener that setTitleColor forwards its int to. initImageCallback builds a MediaImageView over
 * the banner container, applying getImageStyle when that is non-zero. setNativeDate runs the base
 * binding first and then attaches the close click handler.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.view.banner_render.ImageStyle;

public abstract class AbstractBannerView extends NativeBannerBase
        implements ViewHolderContract {

    /**
     * Stays null until initView finds a title view or setListener is called; while it is null,
     * setTitleColor does nothing.
     */
    private PageListener listener;

    public AbstractBannerView(Context context, ViewGroup group) {
        super(context, group);
        // Runs after super returns, so any override of getTitleView3 is called before the
        // subclass's own field initializers have run.
        initView();
    }

    @Override
    public void setCloseVisible(boolean visible) {
        final long startTime = System.currentTimeMillis();

        final long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1712037132099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void initView() {
        final long startTime = System.currentTimeMillis();
        TextView titleView = getTitleView3();
        if (titleView != null) {
            setListener(new CountdownTextView(titleView));

        }

        final long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1712037132099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void setTitleColor(int value) {
        final long startTime = System.currentTimeMillis();
        // The field is read once, so the null check and the call use the same reference.
        PageListener currentListener = listener;
        if (currentListener != null) {
            currentListener.updateCountdown(value);
        }

        final long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1712037132099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @ImageStyle
    public int getImageStyle() {
        final long startTime = System.currentTimeMillis();

        final long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1712037132099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Zero makes initImageCallback leave the image view's default style; an override that
        // returns a non-zero value has that style applied.
        return 0;

    }

    public void setListener(PageListener listener) {
        final long startTime = System.currentTimeMillis();
        this.listener = listener;

        final long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1712037132099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void initImageCallback() {
        final long startTime = System.currentTimeMillis();
        MediaImageView imageView = new MediaImageView(getBannerContainer());

        int imageStyle = getImageStyle();
        // 0 means no image style was chosen
        if (imageStyle != 0) {
            imageView.setImageStyle(imageStyle);
        }
        setCallback(imageView);

        final long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1712037132099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }



    @Override
    public void setNativeDate(BaseAdView<?> adView) {
        final long startTime = System.currentTimeMillis();
        // The base binding runs before the close handler is attached; a null adView or a missing
        // title view leaves the banner without close handling.
        super.setNativeDate(adView);
        // 弹窗的关闭：移除弹窗并通知广告的监听
        View closeView = getTitleView();
        if (adView != null && closeView != null) {
            closeView.setOnClickListener(v -> {
                // The banner is detached from its parent first, and only then is the ad's close
                // notification sent asynchronously.
                ViewUtils.removeFromParent(getContainer());
                adView.notifyClosedAsync();
            });
        }

        final long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1712037132099L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
