/*
 * Shows an alert with a caller-given title and text whose two buttons run onConfirm or onCancel,
 * and returns the shown dialog.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Explains why a permission is needed, with a button that goes on (to the settings) and one that cancels. */
public class PermissionTipDialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(String title, String tips, Runnable onConfirm, Runnable onCancel) {
        // The dialog stays cancelable, so closing it with back runs neither runnable.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(tips)
                .setPositiveButton(R.string.permission_tip_go, (d, which) -> onConfirm.run())
                .setNegativeButton(R.string.privacy_cancel, (d, which) -> onCancel.run())
                .create();
        dialog.show();
        return dialog;
    }
}
