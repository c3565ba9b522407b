/*
 * Shows a confirm-or-cancel alert, runs the matching runnable on a button click and returns the
 * dialog.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Asks the user to confirm withdrawing consent to the privacy policy. */
public class RevokePrivacyPolicyDialog {

    public static AlertDialog show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        // The alert stays cancelable, so closing it with back runs neither runnable.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_revoke_title)
                .setMessage(R.string.privacy_revoke_message)
                .setPositiveButton(R.string.privacy_revoke_confirm, (d, which) -> onConfirm.run())
                .setNegativeButton(R.string.privacy_cancel, (d, which) -> onCancel.run())
                .create();
        dialog.show();
        return dialog;
    }
}
