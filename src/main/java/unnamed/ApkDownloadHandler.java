/*
 * Shows a non-cancelable horizontal progress dialog while an APK download runs and returns a
 * DownloadCallback that drives it. Progress events move the bar, and success or failure dismisses
 * it. A failure then opens a retry prompt whose buttons call execute() again or, depending on
 * request.isForced(), exit the app or just close the prompt.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class ApkDownloadHandler extends AdLoadTask3 {
    @Override
    public DownloadCallback createAd(UpdateInfo options, Activity context) {
        // Built on the activity passed in, and neither back press nor an outside touch closes it,
        // so it stays up until onDownloaded or onFailure dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogHelper.showDialog(progressDialog);
        return new DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onDownloaded(File apkFile) {
                DialogHelper.dismissDialog(progressDialog);
            }

            @Override
            public void onProgress(long progress, long total) {
                // Scales bytes to the 0..100 range set by setMax: 512 of 2048 gives 0.25 * 100 =
                // 25. If total is 0, the float division gives infinity or NaN, which the int cast
                // turns into Integer.MAX_VALUE or 0.
                progressDialog.setProgress((int) (progress * 1.0F / total * 100.0F));
            }

            @Override
            public void onFailure(Throwable error) {
                DialogHelper.dismissDialog(progressDialog);
                showDialog();
            }
        };
    }
    private void showDialog() {
        // The prompt is built on the activity ActivityTracker3 reports as on top, not on the
        // createAd context, and the user can cancel it only when request.isForced() is false.
        new AlertDialog.Builder(ActivityTracker3.getInstance().getTopActivity()).setCancelable(!request.isForced()).setTitle("")
                .setMessage("\u662f\u5426\u91cd\u65b0\u4e0b\u8f7d\uff1f").setNeutralButton(request.isForced() ? "" : "", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                if (request.isForced()) {
                    ActivityTracker3.getInstance().exitApp();
                }else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                execute();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }
}
