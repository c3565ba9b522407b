/*
 * Builds the update prompt as an AlertDialog from values supplied by the inherited listener. The
 * message is the update content, three blank lines, then the version name. Which buttons appear
 * depends on the listener's isIgnore and isForced flags. Each button runs one inherited action,
 * dismisses the dialog through DialogHelper, and then reports the click to Sensors Data tracking.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class UpdateDialog extends DialogController3 {
    @Override
    public Dialog createDialog(Activity activity) {
        StringBuilder builder1 = new StringBuilder();
        builder1.append(listener.getUpdateContent());
        builder1.append("\n\n\n");
        builder1.append(listener.getVersionName());
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(builder1.toString())
                .setTitle("你有新版本需要更新")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // All three listeners follow the same order: the inherited action first,
                        // then dismissal, then the tracking call with the dialog and the button
                        // index.
                        showDialog();
                        DialogHelper.dismissDialog((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });

        // The neutral button is added only when ignoring is allowed and the update is not forced.
        // For example, isIgnore true with isForced true shows only the positive button.
        if (listener.isIgnore()) {
            if (!listener.isForced()) {
                builder.setNeutralButton("", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        show();
                        DialogHelper.dismissDialog((Dialog) dialog);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
            }
        }

        // A forced update gets no negative button and, from the check above, no neutral one
        // either, so the positive button is the only way to leave.
        if (!listener.isForced()) {
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(DialogInterface dialog, int which) {
                    stop();
                    DialogHelper.dismissDialog((Dialog) dialog);
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }
            });
        }

        // The back key and outside touches cannot dismiss the dialog, so it closes only through
        // one of its buttons.
        builder.setCancelable(false);
        return builder.create();
    }

}
