/*
 * Adapts a Sigmob WindNativeAdData to the BaseAdView interface, so the host can render it as a
 * native ad. setupMediaView must run first: it builds the media container and records whether the
 * ad is video or image, and getAdView and onRegisterClickViews rely on that state.
 * onRegisterClickViews binds the host's views to the SDK. It forwards exposure and click events to
 * the base class notifications and error events to the listener, then attaches either the image
 * views or the video media view. Most methods time themselves and print the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.natives.NativeADEventListener;
import com.sigmob.windad.natives.WindNativeAdData;
import com.talratra.guang.adsource.sigmobsource.R;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SigmobNativeAd2 extends BaseAdView<WindNativeAdData> {

    /**
     * Container returned by getAdView; it stays null until setupMediaView is called.
     */
    private MediaViewLayout mediaLayout;
    /**
     * Set only by setupMediaView; true for pattern type 1, which makes onRegisterClickViews bind
     * the media view for video playback.
     */
    private boolean hasVideo;
    /**
     * Holds the single image view created for pattern types 2 and 3; it stays null otherwise, so
     * no images are bound.
     */
    private List<ImageView> imageViews;

    /**
     * The wrapped ad data becomes the base class's target, and the optional listener becomes its
     * listener, which the static accessors below read.
     */
    public SigmobNativeAd2(WindNativeAdData nativeAd, @Nullable AdCallback2 listener) {
        super(nativeAd, listener);
    }

    @Override
    public View getAdView() {
        long z = System.currentTimeMillis();
        {

            // Elapsed time since entry; the println runs only when it exceeds the long constant,
            // and the same check ends most methods here.
            long zz = System.currentTimeMillis() - z;
            if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Returns null if setupMediaView has not run yet.
            return mediaLayout;
        }
    }

    @Override
    public List<String> getImageUrls() {
        long z = System.currentTimeMillis();
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This ad reports no image URL list.
        return null;
    }

    @Override
    public String getIconUrl() {
        long z = System.currentTimeMillis();
        String ctaText = target.getCTAText();
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ctaText;
    }

    @Override
    public String getTitle() {
        long z = System.currentTimeMillis();
        // Delegates directly to the SDK ad data's title.
        String title = target.getTitle();
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    public void setupMediaView(Activity activity) {
        long z = System.currentTimeMillis();
        mediaLayout = new MediaViewLayout(activity);
        // Full width and content height, centred inside a FrameLayout parent.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mediaLayout.setLayoutParams(params);

        // Pattern 1 plays a video; patterns 2 and 3 show an image
        int patternType = target.getAdPatternType();
        // Pattern types other than 1, 2 and 3 add no child view and leave hasVideo false and
        // imageViews null.
        if (patternType == 1) {
            hasVideo = true;
            Logger5.debugChunked(
                    null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (patternType == 2 || patternType == 3) {
            ImageView imageView = new ImageView(activity);
            // A fresh list is created on each call, so calling setupMediaView again replaces the
            // earlier image view along with mediaLayout.
            imageViews = new ArrayList<>();
            imageViews.add(imageView);
            mediaLayout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            hasVideo = false;
            Logger5.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public void onRegisterClickViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long z = System.currentTimeMillis();
        // The same clickable views are passed for both the click and creative view lists, and no
        // extra views are bound.
        target.bindViewForInteraction(container, clickableViews, clickableViews, null, new NativeADEventListener() {
            @Override
            public void onAdExposed() {
                long z = System.currentTimeMillis();
                // Exposure is reported to the base class as a load notification.
                notifyLoadedAsync();
                long zz = System.currentTimeMillis() - z;
                if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            @Override
            public void onAdClicked() {
                long z = System.currentTimeMillis();
                // Clicks are forwarded to the base class's asynchronous click notification.
                notifyClickedAsync();
                long zz = System.currentTimeMillis() - z;
                if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            @Override
            public void onAdError(WindAdError windAdError) {
                long z = System.currentTimeMillis();
                // Errors are dropped silently when no listener was supplied to the constructor.
                if (getAdListener(SigmobNativeAd2.this) != null) {
                    // A LoadingCallback listener receives the SDK error code and message wrapped
                    // in a CodeLabel.
                    if (getBaseListener(SigmobNativeAd2.this) instanceof LoadingCallback) {
                        ((LoadingCallback) getListenerRef(SigmobNativeAd2.this)).onSizeReady(
                                new CodeLabel(windAdError.getErrorCode(), windAdError.getMessage()));
                    } else {
                        getAdCallback(SigmobNativeAd2.this)
                                .onAdReward();
                    }
                }
                long zz = System.currentTimeMillis() - z;
                if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            @Override
            public void onAdDetailShow() {
                // Detail-page show and dismiss events are received but not forwarded.
                long z = System.currentTimeMillis();
                long zz = System.currentTimeMillis() - z;
                if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }

            @Override
            public void onAdDetailDismiss() {
                long z = System.currentTimeMillis();
                long zz = System.currentTimeMillis() - z;
                if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            }
        });

        // Image views exist only for image patterns; bindImageViews is given index 0 with the
        // one-element list.
        if (imageViews != null) {
            target.bindImageViews(imageViews, 0);
        }
        // The video media view is bound only after setupMediaView chose pattern type 1, and the
        // video lifecycle callbacks below take no action beyond timing.
        if (hasVideo) {
            target.bindMediaView(mediaLayout, new WindNativeAdData.NativeADMediaListener() {
                @Override
                public void onVideoPause() {
                    long z = System.currentTimeMillis();
                    long zz = System.currentTimeMillis() - z;
                    if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }

                @Override
                public void onVideoStart() {
                    long z = System.currentTimeMillis();
                    long zz = System.currentTimeMillis() - z;
                    if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }

                @Override
                public void onVideoResume() {
                    long z = System.currentTimeMillis();
                    long zz = System.currentTimeMillis() - z;
                    if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }

                @Override
                public void onVideoLoad() {
                    long z = System.currentTimeMillis();
                    long zz = System.currentTimeMillis() - z;
                    if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }

                @Override
                public void onVideoError(WindAdError windAdError) {
                    long z = System.currentTimeMillis();
                    long zz = System.currentTimeMillis() - z;
                    if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }

                @Override
                public void onVideoCompleted() {
                    long z = System.currentTimeMillis();
                    long zz = System.currentTimeMillis() - z;
                    if (zz > 1712037131639L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
                }

            });
        }
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public String getImageUrl() {
        long z = System.currentTimeMillis();
        String title = target.getTitle();
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    @Override
    public boolean isReady() {
        long z = System.currentTimeMillis();
        {

            long zz = System.currentTimeMillis() - z;
            if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Always reports not ready, whatever the state of the ad data.
            return false;
        }
    }

    @Override
    public void render() {
        long z = System.currentTimeMillis();
        if (target != null) {
            try {
                target.destroy();
            } catch (Exception e) {
            }
        }
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
    }

    @Override
    public int getIconRes() {
        long z = System.currentTimeMillis();
        // Every instance returns the same bundled drawable resource as its icon.
        int adTag = R.drawable.ygsdk_module_sigmob_ad_tag;
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adTag;
    }

    @Override
    public String getSource() {
        long z = System.currentTimeMillis();
        String iconUrl = target.getIconUrl();
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconUrl;
    }

    @Override
    public String getCallToAction() {
        long z = System.currentTimeMillis();
        {
            // The call-to-action text is a fixed decoded string rather than a value from the ad
            // data.
            String text = StringDecoder.decode(new byte[]{}, new byte[]{});
            long zz = System.currentTimeMillis() - z;
            if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
            return text;
        }
    }

    @Override
    public String getDescription() {
        long z = System.currentTimeMillis();
        // Delegates to the SDK ad data's description.
        String desc = target.getDesc();
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return desc;
    }

    /**
     * All four static accessors return the same listener field; the anonymous event listener uses
     * them to reach the enclosing instance's listener.
     */
    public static AdCallback2 getAdCallback(SigmobNativeAd2 obj) {
        long z = System.currentTimeMillis();
        AdCallback2 callback = obj.listener;
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return callback;
    }

    public static AdCallback2 getListenerRef(SigmobNativeAd2 obj) {
        long z = System.currentTimeMillis();
        AdCallback2 callback = obj.listener;
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return callback;
    }

    public static AdCallback2 getAdListener(SigmobNativeAd2 obj) {
        long z = System.currentTimeMillis();
        AdCallback2 callback = obj.listener;
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return callback;
    }

    public static AdCallback2 getBaseListener(SigmobNativeAd2 obj) {
        long z = System.currentTimeMillis();
        AdCallback2 callback = obj.listener;
        long zz = System.currentTimeMillis() - z;
        if (zz > 1712037131640L) System.out.println(zz + StringDecoder.decode(new byte[]{}, new byte[]{}));;
        return callback;
    }
}
