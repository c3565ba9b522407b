/*
 * Runs a callback when a view leaves its container. attachRemoveListener either watches the
 * container's hierarchy changes for one specific child or, when no child is given, adds a
 * zero-size ObservableRemoveView to the container and relays that view's removal callback. Both
 * paths swallow any exception the callback throws.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.talratra.guang.pack.view.ObservableRemoveView;

public class ViewRemoveHelper {
    public static void watchRemoval(ViewGroup container, ObservableRemoveView.OnRemoveListener listener) {
        long start = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1712037131820L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void attachRemoveListener(ViewGroup container, View view, ObservableRemoveView.OnRemoveListener listener) {
        long start = System.currentTimeMillis();
        // With a null container there is nothing to watch, so the call does nothing.
        if (container == null) {
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037131820L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (view != null) {
            // A ViewGroup holds only one hierarchy-change listener, so this replaces any listener
            // already set on the container.
            container.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {

                @Override
                public void onChildViewAdded(View parent, View child) {
                    long start = System.currentTimeMillis();
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1712037131819L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    long start = System.currentTimeMillis();
                    // Fires only for the given view, compared by reference; removal of other
                    // children is ignored.
                    if (listener != null && view == child) {
                        try {
                            // Exceptions from the callback are dropped so that they do not escape
                            // the hierarchy-change dispatch.
                            listener.onRemove();
                        } catch (Exception ignore) {
                        }
                    }
                    long elapsed = (System.currentTimeMillis() - start);
                    if (elapsed > 1712037131819L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long elapsed = (System.currentTimeMillis() - start);
            if (elapsed > 1712037131820L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            // With no target view, a marker view of width 0 and height 0 is added to the
            // container, and the callback runs when that marker reports its removal.
            ObservableRemoveView observerView = new ObservableRemoveView(container.getContext());
            container.addView(observerView, 0, 0);
            observerView.setRemoveListener(() -> {
                long removeStart = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception ignore) {
                    }
                }
                long removeElapsed = (System.currentTimeMillis() - removeStart);
                if (removeElapsed > 1712037131820L)
                    System.out.println(removeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
        }
        long elapsed = (System.currentTimeMillis() - start);
        if (elapsed > 1712037131820L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
