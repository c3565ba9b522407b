/*
 * Shows an alert with the given text as its message and one OK button, and returns it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/** Tells the user that a new version of the privacy policy applies, with what changed. */
public class PrivacyPolicyVChangeDialog {

    public static AlertDialog show(Activity activity, String content) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_policy_changed_title)
                .setMessage(content)
                .setPositiveButton(R.string.privacy_policy_ok, null)
                .create();
        dialog.show();
        return dialog;
    }
}
