/*
 * Converts density-independent sizes to pixels and detaches a view from its parent group.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Small view helpers.
 */
public class ViewUtils2 {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for non-negative input. For
     * example, at density 2.625, 10 dp gives 26.25, plus 0.5 is 26.75, which truncates to 26.
     */
    public static int dpToPx(Context context, float dp) {
        long startTime = System.currentTimeMillis();
        int px = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }

    public static void removeFromParent(View view) {
        long startTime = System.currentTimeMillis();
        // A null view, a view with no parent, or a parent that is not a ViewGroup is left as is.
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131684L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
