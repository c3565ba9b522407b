/*
 * Wires app bar scroll state to a callback when a screen's root is a CoordinatorLayout. Nested
 * scrolling on the refresh layout's coordinator is turned off first. Then each AppBarLayout among
 * the root's direct children reports, on every offset change, whether it is fully expanded and
 * whether it is fully collapsed.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class CoordinatorScrollHelper {

    public static void setup(View root, final RefreshLayoutState refreshLayoutState,
                             final ScrollStateCallback scrollStateCallback) {
        // Any Throwable from the lookup, cast or listener setup is swallowed, so setup never fails
        // its caller but may leave listeners only partly attached.
        try {
            if (root instanceof CoordinatorLayout) {
                refreshLayoutState.getCoordinatorLayout().setEnableNestedScroll(false);
                ViewGroup rootViewGroup = (ViewGroup) root;
                attachAppBarListeners(rootViewGroup, scrollStateCallback);
            }
        } catch (Throwable t) {
        }
    }

    private static void attachAppBarListeners(ViewGroup viewGroup,
                                              final ScrollStateCallback scrollStateCallback) {
        // Checks only direct children, from last to first, so an AppBarLayout nested deeper is
        // never found.
        for (int i = viewGroup.getChildCount()-1 ; i >= 0 ; i--) {
            View child = viewGroup.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child)
                        .addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int vertical) {
                        // Offset 0 means fully expanded and -getTotalScrollRange() fully
                        // collapsed. With a range of 200, offset -200 gives top false and bottom
                        // true, and with a range of 0 both are true.
                        boolean topReached = vertical>=0;
                        boolean bottomReached = vertical+appBarLayout.getTotalScrollRange()<=0;
                        scrollStateCallback.onAppBarOffset(topReached, bottomReached);
                    }
                });
            }
        }
    }
}
