/*
 * Shows short messages through one lazily created Toast and suppresses repeat shows while its view
 * is attached to a window. The constructor registers the helper as an attach-state listener on the
 * toast's view when one exists. The attach and detach callbacks then set and clear the shown flag,
 * which show checks before displaying text.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

public class ToastHelper2 implements View.OnAttachStateChangeListener {
    private static ToastHelper2 instance;
    private final Toast toast;
    /**
     * Set by show and on attach, cleared on detach; while it and attached are both true, show does
     * nothing.
     */
    private boolean shown;
    /**
     * Stays false when the toast has no view; then attach callbacks never arrive and show never
     * suppresses a message.
     */
    private boolean attached = false;

    private ToastHelper2() {
        // Starts with empty text from SdkBootstrap's application context; show replaces the text
        // before each display.
        this.toast = Toast.makeText(SdkBootstrap.getAppContext(), "", Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            view.addOnAttachStateChangeListener(this);
            attached = true;
        }
    }

    public static ToastHelper2 getInstance() {long startTime=System.currentTimeMillis();try {
        // The outer check skips locking once the instance exists; the inner check, inside the
        // lock, stops two threads from both constructing it.
        if (instance == null) {
            synchronized (ToastHelper2.class) {
                if (instance == null) {
                    instance = new ToastHelper2();
                }
            }
        }
        return instance;
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037131504L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}

    public synchronized void show(String msg) {long startTime=System.currentTimeMillis();try {
        // Example: after a show whose view attaches, shown stays true and a second call is ignored
        // until detach clears it; with no view, attached is false and every call shows.
        if (!shown || !attached) {
            shown = true;
            toast.setText(msg);
            toast.show();
        }
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037131504L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}

    @Override
    public void onViewAttachedToWindow(View v) {long startTime=System.currentTimeMillis();try {
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        shown = true;
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037131504L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}

    @Override
    public void onViewDetachedFromWindow(View v) {long startTime=System.currentTimeMillis();try {
        Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing the flag on detach lets the next show call display again.
        shown = false;
    } finally {
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1712037131504L) System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }}
}
