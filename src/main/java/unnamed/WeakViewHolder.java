/*
 * Holds a TextView through a WeakReference, so this PageListener does not keep the view alive.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakViewHolder implements PageListener {
    private WeakReference<TextView> view;

    public WeakViewHolder(TextView textView) {
        // A null view leaves the reference unset, and getView then returns null.
        if (textView != null) {
            view = new WeakReference<>(textView);
        }
    }

    public TextView getView() {
        long start = System.currentTimeMillis();


        // Null both when no view was given and after the view has been garbage collected, so
        // callers must check the result.
        TextView textView = (view == null) ? null : view.get();

        long elapsed = (System.currentTimeMillis() - start);



        if (elapsed > 1712037132098L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return textView;
    }
}
