/*
 * Builds the full-screen splash ad layout on top of AdViewBase, giving the base class the child
 * views it finds under bannerContainer. setNativeDate wires a circular countdown around the close
 * button: a three-second animator whose end clicks that button. The countdown starts only after
 * showOtherLayout has posted layoutBackground to run once the container has been measured. The
 * loaded ad image also feeds a blurred copy into a background view, which layoutBackground shows
 * only for containers taller than 16:9. cancelAnimator detaches and stops the countdown so it can
 * no longer close the ad.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdView extends AdViewBase {

    /**
     * Ring that draws countdown progress around the close button; assigned in setNativeDate and
     * null before it.
     */
    private CircleProgressView2 progressView;
    /**
     * Close button; the countdown ends by calling performClick on it, and getTitleView returns it.
     */
    private View closeButton;
    /**
     * Receives the blurred ad bitmap; shown or hidden by layoutBackground and by the image
     * callback.
     */
    private ImageView bgImage;
    /**
     * Countdown from 0 to 1; set to null by cancelAnimator, after which layoutBackground starts
     * nothing.
     */
    private ValueAnimator animator;

    public SplashAdView(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public @NonNull
    View getRootView() {
        long s = System.currentTimeMillis();
        // Same view that showOtherLayout makes visible; findViewById yields null if the inflated
        // layout lacks this id.
        View rootView = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rootView;
    }

    @Override
    public int getLayoutId() {
        long s = System.currentTimeMillis();
        int integer = R.layout.yg_sdk_splash_style_layout_1;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return integer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long s = System.currentTimeMillis();
        // Holds the ad image; initImageCallback builds its image callback on it, and
        // showOtherLayout posts through it so work runs after layout.
        ViewGroup viewById = (ViewGroup) bannerContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public ImageView getImageView() {
        long s = System.currentTimeMillis();
        ImageView viewById = (ImageView) bannerContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public ImageView getIconView() {
        long s = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always returns null; this layout supplies no icon view.
        return null;
    }

    @Override
    public View getTitleView() {
        long s = System.currentTimeMillis();
        // Returns the close button, which stays null until setNativeDate has looked it up, so an
        // earlier call yields null.
        View view = closeButton;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getTitleTextView() {
        long s = System.currentTimeMillis();
        TextView textView = (TextView) bannerContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdLogoView() {
        long s = System.currentTimeMillis();
        ImageView viewById = (ImageView) bannerContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public TextView getActionView() {
        long s = System.currentTimeMillis();
        TextView viewById = (TextView) bannerContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public TextView getDescView() {
        long s = System.currentTimeMillis();
        TextView viewById = (TextView) bannerContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewById;
    }

    @Override
    public void initImageCallback() {
        long s = System.currentTimeMillis();
        // applyBitmap first lets MediaImageView handle the bitmap as usual, then derives the
        // blurred background from the same source bitmap.
        MediaImageView mediaImageView = new MediaImageView(getBannerContainer()) {
            @Override
            public void applyBitmap(Bitmap srcBitmap, ImageView targetView) {
                long s = System.currentTimeMillis();
                super.applyBitmap(srcBitmap, targetView);
                Bitmap blurBitmap = SplashAdView.this.blurBitmap(targetView.getContext(), srcBitmap);
                if (blurBitmap != null) {
                    // CENTER_CROP fills the whole background view, cropping edges where the aspect
                    // ratios differ; bgImage must already be set by setNativeDate.
                    SplashAdView.getBgImage(SplashAdView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    SplashAdView.getBgImage(SplashAdView.this).setImageBitmap(blurBitmap);
                } else {
                    // On blur failure the background is hidden rather than left showing whatever
                    // it held.
                    ViewUtils.hide(SplashAdView.getBgImage(SplashAdView.this));
                }
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1712037132114L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        mediaImageView.setImageStyle(1);
        setCallback(mediaImageView);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a blurred, tinted copy of src at the same size, or null if any step throws,
     * including a null src or context. The finally block destroys RenderScript on both paths, so
     * its native context is released even when the blur fails.
     */
    public Bitmap blurBitmap(Context context, Bitmap src) {
        long s = System.currentTimeMillis();
        Bitmap outBitmap = null;
        RenderScript rs = null;
        try {
            // ARGB_8888 stores four bytes per pixel, matching the U8_4 element the blur script is
            // created with.
            outBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
            rs = RenderScript.create(context.getApplicationContext());
            Allocation overlayAlloc = Allocation.createFromBitmap(rs, src);
            Allocation outAlloc = Allocation.createFromBitmap(rs, outBitmap);
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            // The radius is in pixels; ScriptIntrinsicBlur accepts values above 0 up to 25, so 5
            // gives a moderate blur.
            blur.setRadius(5f);
            blur.setInput(overlayAlloc);
            // forEach writes the blurred pixels only into outAlloc; copyTo is still needed to move
            // them back into outBitmap.
            blur.forEach(outAlloc);
            outAlloc.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            // drawColor blends with source-over, laying the parsed color across the whole blurred
            // image; a string Color.parseColor rejects throws and is caught below, giving null.
            canvas.drawColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return outBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            if (rs != null) {
                rs.destroy();
            }
            long elapsed = System.currentTimeMillis() - s;
            if (elapsed > 1712037132115L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Looks up the countdown views, styles the ring, builds the auto-close animator, calls the
     * base implementation, then shows the layout that later starts the countdown. progressView and
     * closeButton are used directly, so both ids must exist in the inflated layout.
     */
    @Override
    public void setNativeDate(final BaseAdView<?> baseView) {
        long s = System.currentTimeMillis();
        progressView = (CircleProgressView2) bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeButton = bannerContainer.findViewById(R.id.close_btn);
        bgImage = (ImageView) bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);
        Context context = progressView.getContext();
        // getDimensionPixelOffset truncates to whole pixels; the same width sets both the ring
        // stroke and the button margins.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);
        progressView.setProcessColor(ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth((float) width);

        ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke on every side keeps the button inside the ring: a 6 px stroke gives
            // a 3 px margin, and odd widths round down, so 7 px also gives 3.
            int margin = (int) (width / 2F);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            // Setting the params again requests a new layout so the margins take effect.
            closeButton.setLayoutParams(layoutParams);
        }

        // The animated value is passed straight to the ring as its progress fraction.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long s = System.currentTimeMillis();
                final float value = (Float) animation.getAnimatedValue();
                SplashAdView.getProgressView(SplashAdView.this).updateProcess(value);
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1712037132115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
                long s = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1712037132115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                long s = System.currentTimeMillis();
                // Runs the button's own click handler, the same as a user tap; cancel also reports
                // this end event, which is why cancelAnimator removes listeners first.
                SplashAdView.getCloseButton(SplashAdView.this).performClick();
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1712037132115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                long s = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1712037132115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                long s = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1712037132115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The animator is only built here; layoutBackground starts it.
        animator.setDuration(TimeUnit.SECONDS.toMillis(3));
        // The base implementation runs after the animator exists but before the ring receives it
        // and before the countdown can start.
        super.setNativeDate(baseView);
        progressView.setAnimator(animator);
        showOtherLayout();
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the secondary layout visible, then defers layoutBackground with post so it runs later
     * on the UI thread, by which time the pending layout has normally produced measured sizes.
     */
    public void showOtherLayout() {
        long s = System.currentTimeMillis();
        final ViewGroup cv = getBannerContainer();
        View view = bannerContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        view.setVisibility(View.VISIBLE);
        cv.post(new Runnable() {
            @Override
            public void run() {
                long s = System.currentTimeMillis();
                layoutBackground();
                long elapsed = System.currentTimeMillis() - s;
                if (elapsed > 1712037132115L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the background's visibility from the container's measured aspect ratio and then starts
     * the countdown; reached through the post in showOtherLayout.
     */
    public void layoutBackground() {
        long s = System.currentTimeMillis();
        if (bannerContainer != null) {
            // Float division: 1080×2340 gives about 2.17 and shows the background, while 1080×1920
            // gives the 16:9 value itself, which is not greater, so it is hidden. A measured width
            // of 0 gives Infinity and shows it, or NaN when the height is 0 too, which fails the
            // test and hides it.
            float heightPerWidthRatio = 1f * bannerContainer.getMeasuredHeight() / bannerContainer.getMeasuredWidth();
            // show the blurred background only when the container is taller than 16:9
            if (heightPerWidthRatio > 1.77777778F) {
                ViewUtils.show(bgImage);
            } else {
                ViewUtils.hide(bgImage);
            }
        }
        // After cancelAnimator the field is null, so a post that runs late no longer starts the
        // countdown.
        if (animator != null) {
            animator.start();
        }
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stops the countdown for good without triggering the auto-close; further calls find null and
     * do nothing.
     */
    public void cancelAnimator() {
        long s = System.currentTimeMillis();
        if (animator != null) {
            // Listeners go first because cancel also delivers onAnimationEnd, which would
            // otherwise click the close button.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static readers of the private fields, used by the anonymous listeners and image callback
     * above; each returns null until setNativeDate has run.
     */
    public static View getCloseButton(SplashAdView splashAdView) {
        long s = System.currentTimeMillis();
        View view = splashAdView.closeButton;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public static CircleProgressView2 getProgressView(SplashAdView splashAdView) {
        long s = System.currentTimeMillis();
        CircleProgressView2 progressView = splashAdView.progressView;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return progressView;
    }

    /**
     * Read by the image callback, which gets null if a bitmap arrives before setNativeDate.
     */
    public static ImageView getBgImage(SplashAdView splashAdView) {
        long s = System.currentTimeMillis();
        ImageView bgImage = splashAdView.bgImage;
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037132115L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bgImage;
    }
}
