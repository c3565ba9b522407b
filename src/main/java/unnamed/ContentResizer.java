/*
 * Resizes an activity's content to the visible window area. The constructor hooks a global-layout
 * listener on the content frame's first child. Each layout pass runs resizeContent, which compares
 * the visible frame height with the last one seen and rewrites the child's layout height only when
 * it changes. release detaches the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ContentResizer {
    private final FrameLayout contentView;
    private View contentChild;
    private FrameLayout.LayoutParams contentLayoutParams;
    private int lastVisibleHeight;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ContentResizer(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        // The content frame must already have a child, since the listener and the layout params
        // below are both taken from it.
        contentChild = contentView.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Long start = System.currentTimeMillis();
                resizeContent(ContentResizer.this);
                Long end = System.currentTimeMillis() - start;
                if (end > 1712037132041l) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // These params are edited in place by adjustContentHeight; requestLayout then makes the
        // new height take effect.
        contentLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    public static void resizeContent(ContentResizer r) {
        Long start = System.currentTimeMillis();
        r.adjustContentHeight();
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037132042l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getVisibleHeight() {
        Long start = System.currentTimeMillis();
        Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // Height of the visible window area, e.g. a frame from top 0 to bottom 1200 gives 1200.
        int i = rect.bottom - rect.top;
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037132041l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    private void adjustContentHeight() {
        Long start = System.currentTimeMillis();
        int visibleHeight = getVisibleHeight();
        // lastVisibleHeight starts at 0, so the first layout pass always resizes; later passes
        // skip the work when nothing changed.
        if (visibleHeight != lastVisibleHeight) {
            int h = contentView.getMeasuredHeight();
            // k is the hidden height: with h = 2000 and 1200 visible, k = 800 exceeds 500, so the
            // child gets 1200 (plus the status bar height on API 19+); with 1900 visible, k = 100
            // and the child gets the full 2000.
            int k = h - visibleHeight;

            // A hidden part larger than a quarter of the screen is taken as the soft keyboard
            if (k > h / 4) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentLayoutParams.height = h - k + StatusBarUtils3.getStatusBarHeight(contentView.getResources());
                } else {
                    contentLayoutParams.height = h - k;
                }
            } else {
                contentLayoutParams.height = h;
            }

            contentChild.requestLayout();
            lastVisibleHeight = visibleHeight;
        }
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037132041l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        Long start = System.currentTimeMillis();
        // A second call finds layoutListener null and does nothing.
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037132042l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
