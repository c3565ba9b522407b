/*
 * Builds Android view animations: one method runs a two-phase property-animator sequence on a
 * TextView, several factories return unstarted AnimationSet objects for fade, scale and slide
 * effects, another tweens a view's layout height frame by frame, another runs a short horizontal
 * shake, and the last packs shared-element transition options into a Bundle. The factory results
 * do nothing until a caller hands them to a view, while the other methods start their animation
 * right away. The three static interpolators are shared by every call that uses them instead of
 * being created per animation.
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

/**
 * 各种动画帮助类
 * <p/>
 */
public class AnimationHelper2 {

    private static BounceInterpolator bounceInterpolator = new BounceInterpolator();
    private static AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    /**
     * A tension of 4 makes the overshoot past the end value stronger than the class default of 2
     * before it settles back.
     */
    private static OvershootInterpolator overshootInterpolator = new OvershootInterpolator(4);

    /**
     * Throws on any construction, so the class is used only through its static methods; a subclass
     * constructor would throw as well.
     */
    public AnimationHelper2() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void playCombinedAnimator(TextView view, AnimatorListenerAdapter listenerAdapter) {
        long startTime = System.currentTimeMillis();
        AnimatorSet animatorSet = new AnimatorSet();
        // Each property name is decoded at run time and must name a float property with a setter
        // on the view, since ObjectAnimator looks the setter up by name; this first phase sweeps
        // its property from 0 to 360 over 250 ms while speeding up.
        ObjectAnimator leadingAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0F, 360F);
        leadingAnimator.setDuration(250);
        leadingAnimator.setInterpolator(accelerateInterpolator);
        // The main and paired animators both take their properties from 0.2 to 1, overshoot past 1
        // and settle back.
        ObjectAnimator mainAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1);
        mainAnimator.setDuration(250);
        mainAnimator.setInterpolator(overshootInterpolator);
        ObjectAnimator pairedAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.2F, 1);
        pairedAnimator.setInterpolator(overshootInterpolator);
        pairedAnimator.setDuration(250);
        // The listener sits on the paired animator only, not on the set, so its start callback
        // fires when the second phase begins at about 250 ms and its end callback at about 500 ms.
        pairedAnimator.addListener(listenerAdapter);
        // Main and paired start together once the leading animator ends, giving a total run of
        // about 500 ms.
        animatorSet.play(mainAnimator).with(pairedAnimator).after(leadingAnimator);
        animatorSet.start();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*缩小并透明消失*/
    public static AnimationSet createFadeScaleOut(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        // Shrinks from full size to 80% on both axes around the view's center, the pivots being
        // 0.5 of its own width and height.
        ScaleAnimation scaleDown = new ScaleAnimation(1.0f, 0.8f,
                1.0f, 0.8f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        // The fade ends at 100 ms while the scale runs to 150 ms, so the set lasts 150 ms and the
        // view keeps shrinking for 50 ms after it is fully transparent; no fill-after is set, so
        // the view shows again at full alpha and size once the set ends unless the caller hides
        // it.
        fadeOut.setDuration(100);
        scaleDown.setDuration(150);

        animationSet.addAnimation(fadeOut);
        animationSet.addAnimation(scaleDown);
        // Set on the whole set, which by default shares its interpolator with its children, so
        // both the fade and the scale follow the overshoot curve.
        animationSet.setInterpolator(new OvershootInterpolator());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 弹跳动画
     */
    public static AnimationSet createBounceScaleIn(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
        // Grows from half size to full size around the view's center over 3000 ms.
        ScaleAnimation scaleInAnimation = new ScaleAnimation(0.5f, 1.0f,
                0.5f, 1.0f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleInAnimation.setDuration(3000);
        scaleInAnimation.setFillAfter(true);
        scaleInAnimation.setFillBefore(false);
        scaleInAnimation.setInterpolator(new BounceInterpolator());//添加弹跳效果

        animationSet.addAnimation(scaleInAnimation);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    public static AnimationSet createSlideUpAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Y moves from one full view height below its place up to its place while X stays put; for
        // a 200 px tall view the start offset is 200 px, brought back to 0 in 250 ms.
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideUp.setDuration(250);

        animationSet.addAnimation(slideUp);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animationSet;
    }

    public static AnimationSet createSlideDownAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        // Y moves from the view's place to one own height lower, so the view slides out of its
        // bounds; with no fill-after it jumps back when the set ends.
        TranslateAnimation slideDown = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        slideDown.setDuration(250);

        animationSet.addAnimation(slideDown);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return animationSet;
    }

    public static AnimationSet createPopInAnimation(Context context) {
        long startTime = System.currentTimeMillis();
        AnimationSet animationSet = new AnimationSet(context, null);
        AlphaAnimation fadeIn = new AlphaAnimation(0.0f,
                1.0f);
        // Grows from 80% to full size around the center while the fade brings alpha from 0 to 1;
        // the set-level bounce curve below applies to both.
        ScaleAnimation scaleDown = new ScaleAnimation(0.8f, 1.0f,
                0.8f, 1.0f,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        fadeIn.setDuration(100);
        scaleDown.setDuration(150);

        animationSet.addAnimation(fadeIn);
        animationSet.addAnimation(scaleDown);
        animationSet.setInterpolator(new BounceInterpolator());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animationSet;
    }

    /**
     * 把 view 的高度从当前高度动画过渡到目标高度
     */
    public static void animateViewHeight(View view, final int targetHeight,
                                         long duration, final Animator.AnimatorListener animatorListener) {
        long startTime = System.currentTimeMillis();
        // The start height is read once, before the animator runs, and every frame interpolates
        // from it, so height changes made elsewhere during the animation are overwritten.
        int currentHeight = view.getHeight();
        // Animates an integer from 1 to 100 and divides it by 100 to get a fraction; for example
        // from 0 to 400 px, value 1 gives 4 px, value 50 gives 200 px and value 100 lands exactly
        // on 400.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                long startTime = System.currentTimeMillis();
                float fraction = ((Integer) animation.getAnimatedValue()) / 100f;
                IntEvaluator intEvaluator = new IntEvaluator();
                // Writes straight into the view's layout params, so the view must already have
                // params when the first frame runs, otherwise this throws.
                view.getLayoutParams().height = intEvaluator.evaluate(fraction, currentHeight, targetHeight);
                // Changing the params field alone does not re-measure the view; requestLayout
                // makes the new height take effect on the next layout pass.
                view.requestLayout();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1712037132298L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // The listener is optional; null simply skips it.
        if (animatorListener != null) {
            valueAnimator.addListener(animatorListener);
        }
        valueAnimator.setDuration(duration).start();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void shakeView(View view) {
        long startTime = System.currentTimeMillis();
        // Moves the view from its place to 5 pixels left; these are absolute pixels, not scaled by
        // density or view size.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
        translateAnimation.setInterpolator(new OvershootInterpolator());
        translateAnimation.setDuration(100);
        // Three repeats make four 100 ms passes; with REVERSE they go left, back, left, back, so
        // the shake takes about 400 ms and ends at the original position.
        translateAnimation.setRepeatCount(3);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(translateAnimation);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Bundle makeSceneTransitionBundle(Activity activity, View view, String transitionName) {
        long startTime = System.currentTimeMillis();
        List<Pair<View, String>> items = new ArrayList<>();
        // A null view yields an empty shared-element array, so the options still request a scene
        // transition but share no element.
        if (view != null) {
            items.add(Pair.create(view, transitionName));
        }
        // The caller passes this Bundle when starting the next activity; the view there must carry
        // the same transition name for the shared element to be matched.
        Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, items.toArray(new Pair[items.size()])).toBundle();
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1712037132298L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundle;
    }
}
