/*
 * Supplies the view lookups for a plain interstitial ad built on layout yg_sdk_interction_style_1.
 * Each getter overridden from AbstractBannerView finds one child of bannerContainer by id, while
 * getIconView and getAdLogoView return null. initImageCallback installs an ImageContainerBinder
 * over the big-image group and the small-image row. When the binder receives an ad, it shows
 * either one large image or up to three thumbnails, depending on how many image URLs the ad
 * carries.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

/**
 * 纯插屏广告
 */
public class NaiveInteractionAdView extends AbstractBannerView {

    // 最多显示的小图数量
    private static final int MAX_IMAGE_COUNT = 3;

    public NaiveInteractionAdView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public View getTitleView() {
        long startTime = System.currentTimeMillis();
        // This returns the close button, not a title. findViewById yields null if bannerContainer
        // holds no view with that id.
        View view = bannerContainer.findViewById(R.id.naive_interction_ad_close_btn);
        // 耗时统计：阈值远大于实际耗时，输出不会触发
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getIconView() {
        long startTime = System.currentTimeMillis();
        // No icon view exists in this style; the method always returns null.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        // The tag id is cast to ImageView; any other view type under that id throws
        // ClassCastException here.
        ImageView view = (ImageView) bannerContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleView3() {
        long startTime = System.currentTimeMillis();
        // The countdown text view serves this slot.
        TextView view = (TextView) bannerContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The big-image group serves as the banner container. initImageCallback hands this same
        // group to the binder for single-image display.
        ViewGroup group = (ViewGroup) bannerContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.yg_sdk_interction_style_1;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @NonNull
    @Override
    public View getRootView() {
        long startTime = System.currentTimeMillis();
        // The title image view is returned as the root view, despite the @NonNull annotation on a
        // plain findViewById result.
        View view = bannerContainer.findViewById(R.id.interction_title_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        // The description slot is filled by the title text view.
        TextView view = (TextView) bannerContainer.findViewById(R.id.naive_interction_title_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getAdLogoView() {
        long startTime = System.currentTimeMillis();
        // No ad logo view exists in this style; null is always returned.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getTitleTextView() {
        long startTime = System.currentTimeMillis();
        // The title text slot is filled by the click button's text view.
        TextView view = (TextView) bannerContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public void initImageCallback() {
        long startTime = System.currentTimeMillis();
        // Both views are looked up at this moment, so this must run once bannerContainer holds the
        // layout's views; otherwise the binder receives nulls.
        setCallback(new NaiveInteractionAdView.ImageContainerBinder(getBannerContainer(), (LinearLayout) bannerContainer.findViewById(R.id.naive_interction_little_img_container)));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public TextView getActionView() {
        long startTime = System.currentTimeMillis();
        // The action slot is filled by the subtitle text view.
        TextView view = (TextView) bannerContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 图集广告图片加载回调
     */
    public static class ImageContainerBinder extends AbstractAspectRatio {

        /**
         * Display options are read once from AdSdkHelper.getConfig() at construction and reused
         * for every thumbnail request.
         */
        private DisplayOptions imageOptions;
        private ViewGroup container;
        private LinearLayout imageContainer;

        public ImageContainerBinder(ViewGroup container, LinearLayout imageContainer) {
            this.imageOptions = AdSdkHelper.getConfig();
            this.container = container;
            this.imageContainer = imageContainer;
        }

        private void bindSingleImage(BaseAdView<?> adView) {
            long startTime = System.currentTimeMillis();
            // A MediaImageView wraps the big-image group with style 1 and fills it from the ad;
            // the group is made visible afterwards.
            MediaImageView mediaView = new MediaImageView(container);
            mediaView.setImageStyle(1);
            mediaView.onResult(adView);
            ViewUtils.show(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void bindImageList(BaseAdView<?> adView) {
            long startTime = System.currentTimeMillis();
            final LinearLayout container = imageContainer;
            // Without a thumbnail row there is nowhere to place images, so nothing is shown or
            // made visible.
            if (container == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1712037132101L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first stops thumbnails from an earlier ad from piling up when the same
            // binder is reused.
            container.removeAllViews();
            List<String> urlList = adView.getImageUrls();
            // Only the first MAX_IMAGE_COUNT positions are examined, and empty URLs among them are
            // skipped, not replaced. For example, URLs [a, "", c, d] give count 3 and show only a
            // and c.
            final int count = Math.min(urlList.size(), MAX_IMAGE_COUNT);
            for (int i = 0; i < count; i++) {
                final String url = urlList.get(i);
                if (!TextUtils.isEmpty(url)) {
                    ImageView iv = new ImageView(imageContainer.getContext());
                    iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iv.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                    // The view is added before its params are read, because addView gives it
                    // default LinearLayout.LayoutParams; a fresh ImageView has none, so the cast
                    // and field writes would fail on null.
                    container.addView(iv);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Each thumbnail fills the row's height. Its width and its start and end
                    // margins are the values 104, 2.5 and 2, each converted by
                    // FloatConverter.floatToInt.
                    layoutParams.width = FloatConverter.floatToInt(104f);
                    layoutParams.setMargins(FloatConverter.floatToInt(2.5f), 0, FloatConverter.floatToInt(2f), 0);
                    iv.setLayoutParams(layoutParams);
                    // The image is requested for this URL into the new view with the options
                    // captured at construction.
                    ImageLoader.getInstance().displayImage(url, iv, imageOptions);
                }
            }
            ViewUtils.show(container);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onResult(BaseAdView<?> iAdView) {
            long startTime = System.currentTimeMillis();
            if (iAdView != null) {
                List<String> imageUrls = iAdView.getImageUrls();
                // A null list, or one with zero or one URL, goes to the single big image. Two or
                // more go to the thumbnail row: two URLs give two thumbnails, and five give at
                // most three.
                if (imageUrls == null || imageUrls.size() <= 1) {
                    bindSingleImage(iAdView);
                } else {
                    bindImageList(iAdView);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
