/*
 * Builds a non-cancelable alert from the UpdateInfo held in the inherited listener field. The
 * positive button is always present. The neutral button appears only when the update is not forced
 * and isIgnore is true, and the negative button appears only when the update is not forced. For a
 * forced update the positive click clears the dialog's showing flag through reflection instead of
 * dismissing the dialog. Each button reports its click to SensorsDataAutoTrackHelper after its own
 * action.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.lang.reflect.Field;

public class InstallPromptDialog extends DialogController2 {

    /**
     * Reads the inherited listener field through a DialogController2 cast. That field holds the
     * UpdateInfo, and the positive-button handler uses this method to reach it.
     */
    public static UpdateInfo getUpdateInfo(InstallPromptDialog managerEx) {
        return ((DialogController2) managerEx).listener;
    }

    public static void dismissForced(InstallPromptDialog controller, DialogInterface dialogInterface) {
        controller.clearShowingFlag(dialogInterface);
    }

    // Marks the dialog as no longer showing so that a click does not close it
    private void clearShowingFlag(DialogInterface dialogInterface) {
        try {
            // Looks the field up on the direct superclass of the runtime dialog class. If it is
            // not found there, the exception is swallowed below and the call does nothing.
            Field mShowingField = dialogInterface.getClass().getSuperclass().getDeclaredField("mShowing");
            mShowingField.setAccessible(true);
            mShowingField.set(dialogInterface, false);
        } catch (Exception ignored) {
        }
    }

    @Override
    public Dialog createDialog(Activity activity) {
        String message = String.format("", listener.getVersionName(), listener.getUpdateContent());

        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("\u5b89\u88c5\u5305\u5df2\u5c31\u7eea\uff0c\u662f\u5426\u5b89\u88c5\uff1f")
                .setMessage(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override // android.content.DialogInterface.OnClickListener
                    public
                    @SensorsDataInstrumented
                    void onClick(DialogInterface dialogInterface, int n) {
                        // A forced update keeps the dialog on screen and an optional update closes
                        // it. In both cases upload runs afterwards.
                        if (getUpdateInfo(InstallPromptDialog.this).isForced()) {
                            dismissForced(InstallPromptDialog.this, dialogInterface);
                        } else {
                            DialogHelper.dismissDialog((Dialog) dialogInterface);
                        }
                        InstallPromptDialog.this.upload();
                        SensorsDataAutoTrackHelper.trackDialog(dialogInterface, n);
                    }
                });

        // Example: forced=false with ignore=true gives three buttons, forced=false with
        // ignore=false gives two, and forced=true gives only the positive button.
        if (!listener.isForced() && listener.isIgnore()) {
            builder.setNeutralButton("",
                    new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public
                        @SensorsDataInstrumented
                        void onClick(DialogInterface dialogInterface, int which) {
                            InstallPromptDialog.this.attachListener();
                            DialogHelper.dismissDialog((Dialog) dialogInterface);
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                        }
                    });
        }
        if (!listener.isForced()) {
            builder.setNegativeButton("",
                    new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public
                        @SensorsDataInstrumented
                        void onClick(DialogInterface dialogInterface, int which) {
                            InstallPromptDialog.this.dismiss();
                            DialogHelper.dismissDialog((Dialog) dialogInterface);
                            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, which);
                        }
                    });
        }

        AlertDialog dialog = builder.create();
        // Back presses and outside touches cannot close the dialog, so the buttons are the only
        // exit. For a forced update that leaves only the positive button.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
