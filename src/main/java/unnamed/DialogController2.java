/*
 * Drives a dialog whose host, file and listener must be set through the setters before the other
 * methods run, since those methods dereference them without checks: upload hands the file's
 * absolute path and the listener to the host's ad pool, attachListener passes the listener to the
 * host's options and records its version code as ignored, and show builds the dialog through the
 * subclass.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class DialogController2 {
    public AdLoadBuilder host;
    public File file;
    public UpdateInfo listener;

    public final void setFile(File file) {

        this.file = file;
    }

    public final void setListener(UpdateInfo listener) {

        this.listener = listener;
    }

    public abstract Dialog createDialog(Activity activity);


    public final void upload() {
        host.getAdPool().load(ActivityTracker3.getInstance().getContext(),file.getAbsolutePath(),listener);
    }
    public final void dismiss() {
        if (host.getAdClassOptions() != null) {
            host.getAdClassOptions().dismiss();
        }
    }

    public final void attachListener()  {
        if (host.getAdClassOptions() != null) {
            host.getAdClassOptions().attachListener(listener);
        }
        // The version code is recorded even when the host has no options, so listener must be set
        // before this call.
        IgnoredVersions.addIgnoredVersion(listener.getVersionCode());
    }

    public final void setHost(AdLoadBuilder host) {
        this.host = host;
    }

    private Dialog shown;

    /**
     * 在给定界面上弹出安装提示（已在显示时不重复弹出）
     */
    public final void show(Activity activity) {
        // && binds tighter than ||, so this returns when an earlier dialog is still showing or
        // when the activity is no longer alive.
        if (shown != null && shown.isShowing() || !MainThreadHelper.isActivityAlive(activity)) {
            return;
        }
        shown = createDialog(activity);
        DialogHelper.showDialog(shown);
    }
}
