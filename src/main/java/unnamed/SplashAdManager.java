/*
 * Keeps a process-wide singleton of splash-ad state and animates an ad view from full size down to
 * a small box near a bottom corner of its parent. The constructor converts the margins from dp to
 * pixels. Callers set targetWidth, marginTop, defaultWidth, defaultHeight and side before calling
 * animateView. animateView returns an empty container at once and fills and places it when the
 * animation ends. SplashCallback reports the start, with its duration, and the completion.
 */
package unnamed;

import android.animation.Animator;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdManager {
   /**
    * Uses double-checked locking; volatile makes other threads see only a fully constructed
    * instance.
    */
   public static volatile SplashAdManager instance;
   /**
    * The ad object can be collected under memory pressure; reset drops the reference entirely.
    */
   public SoftReference<CSJSplashAd> adRef;
   public int[] location = new int[2];
   public boolean loaded = false;
   public int defaultWidth;
   public int defaultHeight;
   public int bottomMargin;
   public int edgeMargin;
   public int targetWidth;
   /**
    * Serves as the height of the box: it sets the vertical scale and the container's layout
    * height.
    */
   public int marginTop;
   public View adView;
   /**
    * 0 places the box on the left edge, and any other value places it on the right; the default is
    * 1.
    */
   public int side;
   public int durationMs;

   public SplashAdManager() {
      Application application = SdkBootstrap.getAppContext();
      this.edgeMargin = ViewUtils2.dpToPx(application, 16.0F);
      this.bottomMargin = ViewUtils2.dpToPx(application, 100.0F);
      this.side = 1;
      this.durationMs = 300;
   }

   public static SplashAdManager getInstance() {
      if (instance == null) {
         synchronized (SplashAdManager.class) {
            if (instance == null) {
               instance = new SplashAdManager();
            }
         }
      }

      return instance;
   }

   // Shrinks the view towards a bottom corner, then re-hosts it in a container of the target size.
   public ViewGroup animateView(final View view, final ViewGroup parent, final SplashCallback callback) {
      if (view != null && parent != null) {
         final int[] viewLocation = new int[2];
         view.getLocationOnScreen(viewLocation);
         Context context = parent.getContext();
         int viewWidth = view.getWidth();
         int viewHeight = view.getHeight();
         int parentWidth = parent.getWidth();
         int parentHeight = parent.getHeight();
         // Before layout the parent can report a size of zero, so the preset default size is used
         // instead.
         if (parentWidth == 0) {
            parentWidth = this.defaultWidth;
         }

         if (parentHeight == 0) {
            parentHeight = this.defaultHeight;
         }

         // Example: for a 1080x1920 view, targetWidth 300 and marginTop 500, scaleX is about 0.278
         // and scaleY about 0.260.
         float scaleX = (float)this.targetWidth / viewWidth;
         float scaleY = (float)this.marginTop / viewHeight;
         // Example on the right side: parent width 1080, edgeMargin 48 (16dp at density 3) and
         // targetWidth 300 give x = 732.
         final float targetX = this.side == 0 ? (float)this.edgeMargin : (float)(parentWidth - this.edgeMargin - this.targetWidth);
         final float targetY = (float)(parentHeight - this.bottomMargin - this.marginTop);
         // Re-adds the view to parent at its current size, so the x and y animation runs in the
         // parent's coordinates.
         ViewUtils2.removeFromParent(view);
         parent.addView(view, new FrameLayout.LayoutParams(viewWidth, viewHeight));
         final FrameLayout container = new FrameLayout(context);
         // With the pivot at the top-left, the scaled view's top-left corner lands exactly on
         // targetX, targetY.
         view.setPivotX(0.0F);
         view.setPivotY(0.0F);
         // An OvershootInterpolator with tension 0 eases out without going past the target.
         view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0F)).setDuration((long)this.durationMs).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
               SplashCallback listener = callback;
               if (listener != null) {
                  listener.onStart(SplashAdManager.this.durationMs);
               }

            }

            @Override
            public void onAnimationEnd(Animator animator) {
               // Clears the scale and position because the container now supplies the final size
               // and place.
               ViewUtils2.removeFromParent(view);
               view.setScaleX(1.0F);
               view.setScaleY(1.0F);
               view.setX(0.0F);
               view.setY(0.0F);
               int[] parentLocation = new int[2];
               parent.getLocationOnScreen(parentLocation);
               // The container's offset is the target position minus the parent's screen origin
               // plus the view's starting screen position.
               float relativeX = targetX - (float)parentLocation[0];
               float translationX = relativeX + (float)viewLocation[0];
               float translationY = targetY - (float)parentLocation[1] + (float)viewLocation[1];
               container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
               FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(SplashAdManager.this.targetWidth, SplashAdManager.this.marginTop);
               parent.addView(container, params);
               container.setTranslationX(translationX);
               container.setTranslationY(translationY);
               SplashCallback listener = callback;
               if (listener != null) {
                  listener.onComplete();
               }

            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
         });
         // Returned before the animation finishes; it stays empty and detached until
         // onAnimationEnd.
         return container;
      } else {
         // A null view or parent returns null, and no callback is made.
         return null;
      }
   }

   public void reset() {
      this.adRef = null;
      this.adView = null;
   }

   public interface SplashCallback {
      void onComplete();

      void onStart(int durationMs);
   }
}
