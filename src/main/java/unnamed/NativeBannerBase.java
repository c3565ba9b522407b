/*
 * Renders one ad's data into an inflated native banner template. The constructor inflates the
 * layout from getLayoutId() without attaching it to the parent, and it may install an image
 * callback. bindParams can supply fallback texts. setNativeDate fills the text, image and logo
 * views, optionally adds a shake layer, and then hands the container and click views to the ad
 * object. View lookups such as getDescView or getActionView come from the concrete template. The
 * getters here that return null (second title, shake container, logo) keep those features off
 * unless overridden. Call bindParams and the setters before setNativeDate, because they are read
 * while the views are filled.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 处理原生模板的公共逻辑
 */
public abstract class NativeBannerBase implements AdNativeView {

    public static final boolean DEBUG = false;
    public static final boolean TRACE_ENABLED = true;

    /**
     * Receives onResult(data) from setNativeDate after the texts and image are set.
     * initImageCallback sets it when the template has an icon view, and setCallback replaces it.
     */
    public AdLoadCallback2 callback;

    /**
     * Only compared with 51 in setNativeDate, to decide whether a shake overlay is added when
     * there is no shake container.
     */
    private int adType;

    /**
     * Checked in setNativeDate; with the default false, every shake-layer step is skipped.
     */
    private boolean shakeEnabled;

    /**
     * Root of the inflated template. It is inflated with attachToRoot false, so it has no parent
     * until something adds it.
     */
    public ViewGroup bannerContainer;

    private Context appContext;

    /**
     * paused is written by setDislikeVisible, and showDislike is written by setLogoVisible.
     */
    public boolean paused, showDislike;

    /**
     * 文案为空且 primaryText 也为空时显示的文本
     */
    private String fallbackText;
    /**
     * 文案为空时优先显示的文本
     */
    private String primaryText;

    /**
     * Written by setCloseVisible with the requested visibility value.
     */
    public boolean hidden;

    /**
     * Keeps the application context rather than the given one. getLayoutId() and getIconView() are
     * called here, before any subclass field initializers run, so overrides must not rely on
     * subclass fields. The parent is used only to build layout params for the inflated root.
     */
    public NativeBannerBase(Context context, ViewGroup parent) {
        appContext = context.getApplicationContext();
        bannerContainer = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), parent, false);
        initImageCallback();
    }

    /**
     * Text for the description view: the data's getImageUrl() value, unless it is null or empty,
     * in which case pickFallbackText() decides. The result can still be null.
     */
    private String resolveTitle(BaseAdView<?> data) {
        long start = System.currentTimeMillis();
        String imageUrl = data.getImageUrl();

        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = pickFallbackText();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrl;
    }

    /**
     * Returns primaryText unless it is null or empty, otherwise fallbackText. For example, primary
     * "" and fallback "Ad" yield "Ad". Both are null if bindParams never ran with a non-empty map.
     */
    private String pickFallbackText() {
        long start = System.currentTimeMillis();
        String text = TextUtils.isEmpty(primaryText) ? fallbackText : primaryText;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Overlays the shake layer on the banner container as a sibling view. The listener is needed
     * because the container's measured size and position are only known after layout.
     */
    private void showShakeLayer() {
        long start = System.currentTimeMillis();
        Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        final ViewGroup container = getBannerContainer();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long layoutStart = System.currentTimeMillis();
                // Removed first so the overlay is added once, not again on every later layout
                // pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Requires the container to sit in a ViewGroup parent by its first layout, because
                // the layer is added to that parent and not to the container.
                ViewGroup parent = (ViewGroup) container.getParent();
                View layer = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // Matches the container's measured size, for example 1080 by 300 pixels, then
                // copies its x and y so the layer covers it exactly.
                parent.addView(layer, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                layer.setX(container.getX());
                layer.setY(container.getY());
                long layoutElapsed = System.currentTimeMillis() - layoutStart;
                if (layoutElapsed > 1712037132099L) {
                    System.out.println(layoutElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same fallback rule as resolveTitle, but it starts from getDescription(). Its result goes to
     * the action view.
     */
    private String resolveDescription(BaseAdView<?> data) {
        long start = System.currentTimeMillis();
        String description = data.getDescription();
        if (TextUtils.isEmpty(description)) {
            description = pickFallbackText();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    /**
     * Takes effect only at the next setNativeDate call; a layer that is already shown is not
     * removed here.
     */
    public void setShakeEnabled(boolean b) {
        long start = System.currentTimeMillis();
        shakeEnabled = b;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCloseVisible(boolean visible) {
        long start = System.currentTimeMillis();
        hidden = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cast is unchecked. If a caller expects a ViewGroup subtype that the container is not,
     * the ClassCastException appears at the call site.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewGroup> T getContainer() {
        long start = System.currentTimeMillis();
        ViewGroup group = bannerContainer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return (T) group;
    }

    /**
     * A null or empty map leaves both texts unchanged. Otherwise both are overwritten, and a key
     * the map lacks sets that text to null.
     */
    public void bindParams(Map<String, String> params) {
        long start = System.currentTimeMillis();
        if (params != null && params.size() > 0) {
            primaryText = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            fallbackText = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryText + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackText);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setCallback(AdLoadCallback2 callback) {
        long start = System.currentTimeMillis();
        this.callback = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = this.appContext;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Like setShakeEnabled, this is only read during setNativeDate, so set it beforehand.
     */
    public void setAdType(int adType) {
        long start = System.currentTimeMillis();
        this.adType = adType;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects, in a fixed order, the title, banner container, logo, description, action and root
     * views, and skips null ones. Duplicates are kept, so if getRootView returns the banner
     * container, that view appears twice.
     */
    public List<View> collectClickViews() {
        long start = System.currentTimeMillis();
        List<View> views = new ArrayList<>();

        addIfNotNull(views, getTitleTextView());
        addIfNotNull(views, getBannerContainer());

        addIfNotNull(views, getAdLogoView());
        addIfNotNull(views, getDescView());
        addIfNotNull(views, getActionView());

        addIfNotNull(views, getRootView());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return views;
    }


    /**
     * 标题2, 仅部分模板有
     */
    public TextView getTitleView2() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public AdLoadCallback2 getCallback() {
        long start = System.currentTimeMillis();
        AdLoadCallback2 current = callback;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    @Override
    public void setDislikeVisible(boolean visible) {
        long start = System.currentTimeMillis();
        paused = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addIfNotNull(List<View> views, View view) {
        long start = System.currentTimeMillis();
        if (view != null) views.add(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLogoVisible(boolean visible) {
        long start = System.currentTimeMillis();
        showDislike = visible;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, so setNativeDate falls back to the adType check. A template that
     * overrides this gets the shake layer inflated directly inside the returned container.
     */
    @Nullable
    public ViewGroup getShakeContainer() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Null by default, which makes setNativeDate skip the logo step and leaves the logo out of the
     * click views.
     */
    @Override
    public ImageView getAdLogoView() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Runs from the constructor. When the template has an icon view, it wraps that view in
     * ImageViewTarget2 and installs it as callback, so setNativeDate later passes the data to it.
     * Without an icon view, the callback stays null until setCallback is called.
     */
    public void initImageCallback() {
        long start = System.currentTimeMillis();

        // registerImageCallback
        ImageView imageView = getIconView();
        if (imageView != null) {
            setCallback(new ImageViewTarget2(imageView));
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null data only logs and returns. Otherwise each view the template provides is filled, and
     * views it returns null for are skipped. The ad object is wired to the container last.
     */
    @Override
    public void setNativeDate(BaseAdView<?> data) {
        long start = System.currentTimeMillis();
        Logger5.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (data == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1712037132100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        TextView descView = getDescView();
        if (descView != null) {

            // The description view shows the getImageUrl() text with fallback, while the action
            // view later shows getDescription() with fallback.
            String titleText = resolveTitle(data);
            descView.setText(titleText);
        }

        TextView titleView2 = getTitleView2();
        if (titleView2 != null) {
            String display = data.getCacheKey();
            // GONE rather than INVISIBLE, so an empty second title takes no space.
            if (TextUtils.isEmpty(display)) {
                titleView2.setVisibility(View.GONE);
            } else {
                titleView2.setVisibility(View.VISIBLE);
                titleView2.setText(display);
            }
        }

        // 加载或显示 ImageView
        if (data.getIconRes() != 0) {
            ImageView imageView = getImageView();
            if (imageView != null) {
                imageView.setImageResource(data.getIconRes());
            }
            ViewUtils.show(imageView);
        } else if (!TextUtils.isEmpty(data.getSubtitle())) {
            ImageView imageView = getImageView();
            if (imageView != null) {
                ImageLoader.getInstance().loadImage(data.getSubtitle(), imageView, AdSdkHelper.getConfig());
            }
            ViewUtils.show(imageView);
        } else {
            ViewUtils.hide(getImageView());
        }

        TextView titleView = getTitleTextView();
        if (titleView != null) {
            // The title view shows getIconUrl() as plain text, with no fallback.
            titleView.setText(data.getIconUrl());
        }

        TextView descView1 = getActionView();
        if (descView1 != null) {
            descView1.setText(resolveDescription(data));
        }

        // Runs after the texts and image are set, and before the shake layer and logo.
        if (callback != null) {
            callback.onResult(data);
        }

        // With a shake container, the layer is inflated into it and attached at once. Without one,
        // the overlay is used only for adType 51, and other types get no shake layer.
        if (shakeEnabled) {
            ViewGroup container = getShakeContainer();
            if (container != null) {
                LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, container, true);
            } else {
                if (adType == 51) {
                    showShakeLayer();
                }
            }
        }

        ImageView logoView = getAdLogoView();
        if (logoView != null) {

            // The logo source is getSource(), or else the first entry of getImageUrls(). Only a
            // null source hides the logo, and INVISIBLE keeps its space in the layout.
            String source = data.getSource();
            if (TextUtils.isEmpty(source)) {
                List<String> images = data.getImageUrls();
                if (images != null && images.size() > 0) {
                    source = images.get(0);
                }
            }

            if (source != null) {
                logoView.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(source, logoView, AdSdkHelper.getConfig());
            } else {
                logoView.setVisibility(View.INVISIBLE);
            }

        }

        ViewGroup bannerContainer = getBannerContainer();
        // Stores the layout id and this renderer on the container under those two tag keys.
        bannerContainer.setTag(R.id.tag_layout_id, this.getLayoutId());
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> views = collectClickViews();
        ViewGroup wrapView = getContainer();

        // The ad object gets this renderer as its callback before showAd receives the banner
        // container and the wrapper. Here both are the same bannerContainer unless
        // getBannerContainer is overridden. Click views are registered only after showing.
        data.setCallback(this);
        data.showAd(bannerContainer, wrapView);

        data.registerClickViews(bannerContainer, views);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132100L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
