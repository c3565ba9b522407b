/*
 * Builds a non-cancelable Dialog over the current top activity, lets the subclass fill the
 * inflated layout through initDialog, then shows it. The instance keeps the last dialog for
 * isShowing and dismiss, and listens to its own dismissal.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;

/** Base of the anti-addiction dialogs: shows its layout over the top activity and hands the view to initDialog. */
public abstract class BaseAntiDialog implements DialogInterface.OnDismissListener {

    protected Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View view);

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        // With no top activity, or a dialog already up, show returns without building another.
        if (activity == null || isShowing()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(getLayoutId());
        dialog.setOnDismissListener(this);
        // Runs after setContentView, so the decor view already contains the layout.
        initDialog(dialog.getWindow().getDecorView());
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }
}
