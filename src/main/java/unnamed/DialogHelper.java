/*
 * Shows and dismisses a Dialog only while the Activity behind its context is still usable. Both
 * public methods first find that Activity by unwrapping the dialog's context, then decide from its
 * state whether to act.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;

public class DialogHelper {
    /**
     * Follows ContextThemeWrapper base contexts until it reaches an Activity. Returns null as soon
     * as it meets a context that is neither an Activity nor a wrapper.
     */
    private static Activity getActivityFromDialog(Dialog dialog) {
        Activity activity = null;

        Context context;
        for (context = dialog.getContext();
             !(context instanceof Activity);
             context = ((ContextThemeWrapper) context).getBaseContext()) {
            if (!(context instanceof ContextThemeWrapper)) {
                break;
            }
        }

        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return activity;
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null) {
            if (!dialog.isShowing()) {
                Activity activity = getActivityFromDialog(dialog);
                if (MainThreadHelper.isActivityAlive(activity)) {
                    dialog.show();
                } else {
                    // Only the show path logs a refusal; dismissDialog skips silently.
                    PluginLogger.logDebug("Dialog shown failed:%s", "The Dialog bind's Activity was recycled or finished!");
                }
            }
        }
    }

    /**
     * Unlike showDialog, this checks only for null and isFinishing, so a null Activity leaves the
     * dialog showing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            Activity activity = getActivityFromDialog(dialog);
            if (activity != null && !activity.isFinishing()) {
                dialog.dismiss();
            }
        }
    }
}
