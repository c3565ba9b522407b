/*
 * View-state checker that forwards to a delegate when one is set. Otherwise it falls back to
 * scroll tests at the anchor point; the inclusive flag affects only the interactive (scroll-down)
 * test.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class DelegatingFilter implements ViewStateChecker {
    public PointF anchor;
    public ViewStateChecker delegate;
    public boolean inclusive = true;

    @Override
    public boolean isViewAvailable(View view) {
        return delegate != null ? delegate.isViewAvailable(view) : ViewScrollUtils2.canScrollUpAt(view, anchor);
    }

    @Override
    public boolean isViewInteractive(View view) {
        return delegate != null ? delegate.isViewInteractive(view) : ViewScrollUtils2.canScrollDownAt(view, anchor, inclusive);
    }
}
