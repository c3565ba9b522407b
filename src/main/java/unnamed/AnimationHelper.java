/*
 * Static helpers that build or start view animations for the caller. Some methods start an
 * animation on the given view right away, namely the pop, the shake and the height change. Others
 * return an AnimationSet that the caller must attach and start. The scene-transition helper
 * returns an options Bundle instead of animating anything. The class cannot be instantiated, and
 * the three interpolator fields are shared by every call.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.IntEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class AnimationHelper {

    /**
     * One instance of each interpolator is reused across all animations. The overshoot uses
     * tension 4, which overshoots further than the default.
     */
    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    public AnimationHelper() {
        // Throws on construction so the helpers can only be used statically.
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs the first animator from 0 to 360 over 250 ms with acceleration. After it ends, the two
     * overshoot animators play together from 0.2 to 1 over another 250 ms, about 500 ms in total.
     * The listener is attached only to the last animator, so it fires once the whole sequence
     * finishes.
     */
    public static void playPopAnimation(TextView view, AnimatorListenerAdapter listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0f, 360f);
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(accelerateInterpolator);

        ObjectAnimator popAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        popAnimator.setDuration(250);
        popAnimator.setInterpolator(overshootInterpolator);

        ObjectAnimator finalPopAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2f, 1f);
        finalPopAnimator.setDuration(250);
        finalPopAnimator.setInterpolator(overshootInterpolator);
        finalPopAnimator.addListener(listener);

        animatorSet.play(popAnimator).with(finalPopAnimator).after(objectAnimator);
        animatorSet.start();
    }

    /**
     * Fades alpha from 1 to 0 over 100 ms while shrinking to 80% around the view's center over 150
     * ms. The returned set is not started.
     */
    public static AnimationSet createFadeScaleOut(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        ScaleAnimation scaleAnim = new ScaleAnimation(1, 0.8f, 1, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        alphaAnim.setDuration(100);
        scaleAnim.setDuration(150);

        animationSet.addAnimation(alphaAnim);
        animationSet.addAnimation(scaleAnim);

        animationSet.setInterpolator(new OvershootInterpolator());

        return animationSet;
    }

    /**
     * A null view gives an empty shared-element list, and the returned Bundle then carries a scene
     * transition with no shared elements.
     */
    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        List<Pair> pairs = new ArrayList<>();
        if (view != null) {
            pairs.add(Pair.create(view, transitionName));
        }
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity,
                pairs.toArray(new Pair[pairs.size()])).toBundle();
    }

    /**
     * Moves the view 5 px left and back. A repeat count of 3 in REVERSE mode gives four 100 ms
     * passes, 400 ms in total, ending where it started.
     */
    public static void shake(View view) {
        TranslateAnimation shake = new TranslateAnimation(0, -5, 0, 0);
        shake.setInterpolator(new OvershootInterpolator());
        shake.setDuration(100);
        shake.setRepeatCount(3);
        shake.setRepeatMode(Animation.REVERSE);

        view.startAnimation(shake);
    }


    /**
     * Slides the view down by its own full height over 250 ms, from offset 0% to 100% of its
     * height.
     */
    public static AnimationSet createSlideDownOut(Context context) {
        AnimationSet as = new AnimationSet(context, null);
        TranslateAnimation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        slideOut.setDuration(250);
        as.addAnimation(slideOut);
        return as;
    }

    /**
     * Animates layout height from the view's current height to endHeight by mapping integer steps
     * 1..100 to a fraction of 0.01..1.0. For example, start 200, end 0 and step 50 give fraction
     * 0.5 and a height of 100. The start height is captured at call time, so an unlaid-out view
     * starts from 0. The view must already have LayoutParams.
     */
    public static void animateHeight(final View view, final int endHeight, long duration, Animator.AnimatorListener listener) {
        final int startHeight = view.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(1, 100);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = ((Integer) animation.getAnimatedValue()) / ((float) 100);
                IntEvaluator intEvaluator = new IntEvaluator();
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, startHeight, endHeight);
                // Changing the height in LayoutParams alone does not resize the view, so
                // requestLayout is needed for each frame to take effect.
                view.requestLayout();
            }
        });
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.setDuration(duration).start();
    }

    /**
     * Scales from 50% to full size around the center over 3000 ms with a bounce. setFillAfter
     * keeps the final scale once the animation ends.
     */
    public static AnimationSet createBounceScaleIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnim = new ScaleAnimation(0.5f, 1, 0.5f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnim.setDuration(3000);
        scaleAnim.setFillAfter(true);
        scaleAnim.setFillBefore(false);

        scaleAnim.setInterpolator(new BounceInterpolator());

        animationSet.addAnimation(scaleAnim);

        return animationSet;
    }

    /**
     * Slides the view up from one full height below its position to its final place over 250 ms.
     */
    public static AnimationSet createSlideUpIn(Context context) {
        AnimationSet as = new AnimationSet(context, null);
        TranslateAnimation slideIn = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideIn.setDuration(250);
        as.addAnimation(slideIn);
        return as;
    }

    /**
     * Fades in over 100 ms while growing from 80% to full size around the center over 150 ms, with
     * a bounce interpolator set on the whole set.
     */
    public static AnimationSet createScaleFadeIn(Context context) {
        AnimationSet animationSet = new AnimationSet(context, null);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        ScaleAnimation scaleAnim = new ScaleAnimation(0.8f, 1, 0.8f, 1,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        alphaAnimation.setDuration(100);
        scaleAnim.setDuration(150);

        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnim);

        animationSet.setInterpolator(new BounceInterpolator());

        return animationSet;
    }
}
