/*
 * Null-safe helpers that hide, show or detach a single view, skipping work when the view is
 * already in the requested state.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    public static void hide(View view) {
        // Visibility is set only when it differs, so repeated calls are no-ops.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
    }

    public static void show(View view) {
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void removeFromParent(View v) {
        if (v != null && v.getParent() != null) {
            ((ViewGroup)v.getParent()).removeView(v);
        }
    }
}
