/*
 * Eases animation progress with a gentle start over the first eighth of input, then an exponential
 * approach that flattens toward 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public class ExponentialInterpolator implements Interpolator {//钝化效果
    private final static float TENSION = 8.f;
    /**
     * Dividing by the curve at 1 makes input 1 map to 1; OFFSET adds the remainder to positive
     * results.
     */
    private final static float SCALE = 1/ (exponentialEase(1.f));
    private final static float OFFSET = 1.f - SCALE * (exponentialEase(1.f));

    private static float exponentialEase(float t) {
        t *= TENSION;
        return t<1 ? t-(1-(float) Math.exp(-t))
                       : (1-(float) Math.exp(1-t))*.63212055f+.36787945f;
    }

    @Override
    public float getInterpolation(float input) {

        float t = (SCALE * exponentialEase(input));
        return (t > 0 ? t + OFFSET : t);
    }
}
