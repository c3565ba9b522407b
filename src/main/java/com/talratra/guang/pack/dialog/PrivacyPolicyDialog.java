/*
 * Builds and shows a non-cancelable alert whose two buttons run the agree or disagree callback;
 * the shown dialog is returned so the caller can close it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Asks the user to agree to the privacy policy; it cannot be dismissed without a choice. */
public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public AlertDialog show(Runnable onAgree, Runnable onDisagree) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_title)
                .setMessage(R.string.privacy_policy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_policy_agree, (d, which) -> onAgree.run())
                .setNegativeButton(R.string.privacy_policy_disagree, (d, which) -> onDisagree.run())
                .create();
        dialog.show();
        return dialog;
    }
}
