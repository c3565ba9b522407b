/*
 * Ties an update dialog to a builder's callback: bind stores the builder and its callback, show
 * reports success and records the listener's version code as ignored, stop reports cancellation,
 * and showDialog passes the listener and builder to TaskLauncher.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class DialogController3 {
    private NetworkCallback lifecycle;
    public UpdateInfo listener;
    public AdLoadBuilder handle;

    public void setListener(UpdateInfo listener) {
        this.listener = listener;
    }

    public abstract Dialog createDialog(Activity activity);

    public final void showDialog() {
        TaskLauncher.getInstance().startAdTask(listener, handle);
    }


    public final void show() {
        if (lifecycle != null) lifecycle.onSuccess(listener);
        // Runs even when no callback is bound, so listener must be set before show or
        // getVersionCode fails on null.
        IgnoredVersions.addIgnoredVersion(listener.getVersionCode());
    }

    public final void stop() {
        if (lifecycle != null) lifecycle.onCancel();
    }

    public final void bind(AdLoadBuilder builder) {
        this.handle = builder;
        this.lifecycle = builder.getCallback();
    }
}
