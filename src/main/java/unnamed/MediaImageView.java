/*
 * Renders one ad's media into a caller-supplied container and resizes the layout to match its
 * shape. onResult is the entry point: if the ad has its own view, that view is moved into the
 * container and resized once layout runs, using adjustLayoutHeight (videoMode 0) or
 * fitHeightToRatio (videoMode 1). Otherwise an ImageView is built with the configured corners, the
 * first image URL is fetched through the image loader, and applyBitmap sizes the container on the
 * container's thread. imageUrl, loadCount, layoutPending and pendingCount are shared between the
 * load callbacks and the deferred layout listeners.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MediaImageView extends AbstractAspectRatio {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Value 1 is the style that applyBitmap and adjustLayoutHeight treat specially, so new
     * instances start with that behaviour.
     */
    public static final int DEFAULT_STYLE = 1;
    public ViewGroup container;
    @ImageStyle
    private int imageStyle = DEFAULT_STYLE;

    /**
     * onResult reads this only for ad-supplied views: 0 selects adjustLayoutHeight, 1 selects
     * fitHeightToRatio, and any other value leaves the view at its added size.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Set by onResult before the first request, because requestImage reads the field rather than
     * taking the URL as a parameter.
     */
    private String imageUrl;
    /**
     * Set once the first deferred layout listener is registered, so later applyBitmap calls made
     * while the container width is still 0 add no second listener.
     */
    private boolean layoutPending = false;
    /**
     * Incremented by the deferred layout listener; only the call that reads 0 recomputes, so the
     * bitmap is re-applied at most once even if the listener fires more than once.
     */
    private final AtomicInteger pendingCount = new AtomicInteger(0);

    private boolean autoCircle; //自动圆角
    private boolean customCorner; //自定义圆角
    private int cornerRadius; //同时设置四个圆角大小
    private int cornerTopLeft; // 左上角圆角大小
    private int cornerTopRight; // 右上角圆角大小
    private int cornerBottomLeft; // 左下角圆角大小
    private int cornerBottomRight; // 右下圆角大小

    private int loadCount; // 图片加载次数, 避免无限次数加载重试

    /**
     * Plain ImageView with no rounding, since cornerRadius becomes -1 and customCorner stays
     * false.
     */
    public MediaImageView(ViewGroup container){
        this(container, false);
    }

    /**
     * Only the first call that reaches this method issues a request; every later call is dropped.
     * onResult's first request skips this method, so a failed load gets exactly one retry.
     */
    private void loadImage(BaseImageLoadListener listener) {
        loadCount ++; // 加载计数
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCount);
        if(loadCount > 1) {
            Logger5.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestImage(listener);
    }

    /**
     * Static bridge to the private retry-counted load; a load made here uses up the single allowed
     * attempt.
     */
    public static void performLoad(MediaImageView mediaImageView, BaseImageLoadListener listener){
        mediaImageView.loadImage(listener);
    }

    public static int getImageStyle(MediaImageView mediaImageView){
        return mediaImageView.imageStyle;
    }

    /**
     * Does nothing when no URL has been set; the bitmap comes back only through the listener, not
     * directly into a view.
     */
    private void requestImage(ImageLoadingListener listener) {
        if(!TextUtils.isEmpty(imageUrl))
            ImageLoader.getInstance().loadImage(imageUrl, AdSdkHelper.getConfig(), listener);
    }

    public static AtomicInteger getPendingCount(MediaImageView mediaImageView){
        return mediaImageView.pendingCount;
    }

    public MediaImageView(ViewGroup container, boolean autoCircle){
        this(container, autoCircle, -1);
    }
    public MediaImageView(ViewGroup container, int cornerRadius){
        this(container, false, cornerRadius);
    }
    /**
     * A cornerRadius of 0 or less means no uniform rounding; createImageView rounds only when it
     * is above 0.
     */
    public MediaImageView(ViewGroup container, boolean autoCircle, int cornerRadius){
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadCount = 0;
    }

    /**
     * The arguments go top-left, bottom-left, bottom-right, top-right, unlike the top-left,
     * top-right, bottom-left, bottom-right order passed to setCusCorner, so callers must follow
     * this signature.
     */
    public MediaImageView(
            ViewGroup container,
            int cornerTopLeft,
            int cornerBottomLeft,
            int cornerBottomRight,
            int cornerTopRight
    ) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.cornerBottomRight = cornerBottomRight;
        this.loadCount = 0;
    }

    public void setImageStyle(@ImageStyle int imageStyle){
        this.imageStyle = imageStyle;
    }

    /**
     * Only the first matching option applies: autoCircle wins over a positive cornerRadius, which
     * wins over the four custom corners.
     */
    public ImageView createImageView(){
        ImageView imageView;
        if(autoCircle) {
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setAutoCircle(true); //设置圆角
        } else if(cornerRadius > 0){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(cornerRadius); //设置圆角
        } else if (customCorner){
            imageView = new RoundImageView(container.getContext());
            ((RoundImageView) imageView).setCusCorner(
                    cornerTopLeft,
                    cornerTopRight,
                    cornerBottomLeft,
                    cornerBottomRight
            ); //设置圆角
        } else {
            imageView = new ImageView(container.getContext());
        }
        // CENTER_CROP is the default; applyBitmap switches to FIT_XY when it sizes the container
        // to the image's own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Waits for a global layout pass with non-zero size. It then sizes the media to the container
     * width, using 16:9 for portrait media and the media's own ratio for landscape media.
     */
    public void fitHeightToRatio(View view) {
        // 等待视图布局完成后获取宽高
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // For a MediaViewLayout the inner media view is measured and resized instead of
                // the wrapper.
                View targetView = view;
                if (view instanceof MediaViewLayout){
                    targetView = ((MediaViewLayout) view).getMediaView();
                }
                int width = targetView.getWidth();  // 获取视图的宽度
                int height = targetView.getHeight(); // 获取视图的高度

                // While either size is 0 nothing is changed, and the listener stays registered for
                // the next layout pass.
                if (width != 0 && height != 0) {
                    // 计算长宽比
                    double aspectRatio = (double) width / height;
                    // Portrait example: media 540x960 (ratio 0.5625) in a 1080-wide container
                    // gives height 1080/1.7777778 = 607 and width 607*0.5625 = 341, so the media
                    // becomes 341x607.
                    double minAspectRatio = 1.7777778f;
                    boolean isVertical = true;
                    if(height < width){
                        isVertical = false;
                        minAspectRatio = aspectRatio;
                    }

                    // 根据比例调整父容器高度
                    int parentWidth = container.getWidth();  // 获取父容器宽度
                    int parentHeight = container.getHeight();
                    int newHeight = (int) ((float) parentWidth / minAspectRatio); // 计算新的高度
                    int newWidth = (int)((float) newHeight * aspectRatio);
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + width +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + parentWidth +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight);
                    // The comparison is against the container's current size, but the new size is
                    // written to the target view. The listener is removed only after a change is
                    // applied, so it keeps running on every layout while the sizes match.
                    if(newHeight != parentHeight || newWidth != parentWidth) {
                        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                        targetView.getLayoutParams().height = newHeight;
                        if(newWidth != 0) {
                            targetView.getLayoutParams().width = newWidth;
                        }
                        // The background colour is set only on portrait media, which is narrower
                        // than the container.
                        if (isVertical) {
                            view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        MediaImageView.this.container.requestLayout();

                        // 移除监听器，避免重复调用
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                }
            }
        });
    }

    public void setVideoMode(@VideoMode int videoMode){
        this.videoMode = videoMode;
    }

    /**
     * If the container or data is null nothing happens; an ad with neither a view nor any image
     * URL is also skipped.
     */
    @Override
    public void onResult(BaseAdView<?> data) {
        if(container == null || data == null) return;
        View view = data.getAdView();
        if(view == null) {
            List<String> images = data.getImageUrls();
            if(images == null || images.size() == 0) return;
            // 加载图片
            ImageView imageView = createImageView();
            // Both callbacks capture imageView, the view created above, so a retry delivers its
            // bitmap to the same view.
            BaseImageLoadListener listener = new BaseImageLoadListener() {

                private void applyLoadedBitmap(Bitmap loadedImg, ImageView imageView) {
                    applyBitmap(loadedImg, imageView);
                }

                // Goes through loadImage, so a second failure stops the retries instead of
                // looping.
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // 重试加载
                    MediaImageView.this.loadImage(this);
                }
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImg) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Posting to the container makes applyBitmap run on that view's message queue,
                    // where it may safely touch views and layout params.
                    MediaImageView.this.container.post(() -> applyLoadedBitmap(loadedImg, imageView));
                }
            };
            // Only the first URL is used; any other URLs in the list are ignored.
            imageUrl = images.get(0);
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);
            requestImage(listener);
            // The view is added at full size right away, before the bitmap arrives, so applyBitmap
            // can later size the container around it.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }else {
            // The view is detached from any earlier parent first, because Android's addView throws
            // if the child already has one.
            ViewUtils.removeFromParent(view);
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            if(videoMode == 0) {
                adjustLayoutHeight(view);
            } else if(videoMode == 1){
                fitHeightToRatio(view);
            }
        }
    }

    /**
     * Once the container has a width, its height is set from the bitmap; before that, one layout
     * listener is registered to retry. The bitmap is set on the view in both cases.
     */
    public void applyBitmap(Bitmap loadedImg, ImageView imageView){
        Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int loadedWidth = loadedImg.getWidth();
        int loadedHeight = loadedImg.getHeight();

        // 获取父容器宽度
        int containerWidth = container.getWidth();
        // Worked example for width 1080: the 16:9 default is 607. A 1000x500 image (ratio 2) gives
        // height 540 with FIT_XY.
        if(containerWidth != 0){
            // 计算高度， 默认使用16:9的比例
            int containerHeight = (int) (containerWidth / 1.7777778f);
            double aspectRatio = (double) loadedWidth / loadedHeight;
            int newHeight = containerHeight;
            // Under style 1, an image of ratio 0.8 or less (for example 600x1000 = 0.6) keeps the
            // 16:9 height and stays CENTER_CROP.
            if(imageStyle == 1 && aspectRatio <= 0.8) {
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);
            }else {
                newHeight = (int) (containerWidth / aspectRatio); // 根据图片自动调整高度
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
            }
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadedHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);


            // The height is always written to the layout params, even when requestLayout is
            // skipped below.
            container.getLayoutParams().height = newHeight;

            // This compares with the 16:9 default, not with the container's current height.
            if(containerHeight != newHeight){
                Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                container.requestLayout();
            }
        } else if(layoutPending == false){ // 等待布局完成后重新计算
            Logger5.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            layoutPending = true;
            View.OnLayoutChangeListener listener = new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            left + StringDecoder.decode(new byte[]{}, new byte[]{}) + top + StringDecoder.decode(new byte[]{}, new byte[]{}) + right +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                    imageView.removeOnLayoutChangeListener(this); //移除监听
                    // getAndIncrement lets only the first firing re-enter applyBitmap. If the
                    // width is still 0 there, layoutPending blocks a new listener and only the
                    // bitmap is set.
                    int i = getPendingCount(MediaImageView.this).getAndIncrement();
                    if(i == 0 ){
                        MediaImageView.this.applyBitmap(loadedImg, imageView);
                    }
                }
            };
            imageView.addOnLayoutChangeListener(listener);
        }
        imageView.setImageBitmap(loadedImg);
    }

    /**
     * Runs once, on the first global layout pass, because the listener removes itself first. Only
     * the container's height is changed.
     */
    public void adjustLayoutHeight(View view) {
        // 等待视图布局完成后获取宽高
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除监听器，避免重复调用
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int width = view.getWidth();  // 获取视图的宽度
                int height = view.getHeight(); // 获取视图的高度

                // 计算长宽比
                double aspectRatio = (double) width / height;
                // Outside style 1, landscape uses 9/16, so width 1080 gives height 1920; portrait
                // uses the view's own ratio. Under style 1, landscape uses its own ratio and
                // portrait uses 16:9, so width 1080 gives 607.
                double minAspectRatio;
                if(MediaImageView.this.getImageStyle(MediaImageView.this) != 1){
                    if(height < width){
                        minAspectRatio = 9 / 16.0;
                    } else {
                        minAspectRatio = aspectRatio;
                    }
                }else {
                    if(height < width){
                        minAspectRatio = aspectRatio;
                    } else {
                        minAspectRatio = 1.7777778f;
                    }
                }

                // 根据比例调整父容器高度
                int parentWidth = container.getWidth();  // 获取父容器宽度
                int parentHeight = container.getHeight();
                int newHeight = (int) ((float) parentWidth / minAspectRatio); // 计算新的高度
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height);
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + parentWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight);
                // requestLayout runs only when the new height differs from the container's current
                // height.
                if(newHeight != parentHeight) {
                    Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + parentHeight + StringDecoder.decode(new byte[]{}, new byte[]{}) + newHeight);
                    container.getLayoutParams().height = newHeight;

                    // 请求container重新布局
                    MediaImageView.this.container.requestLayout();
                }
            }
        });
    }
}
