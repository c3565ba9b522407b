/*
 * Shows messages through one shared Toast, created on first use from the application context and
 * reused by changing its text, so repeated calls update one toast instead of creating many.
 * Display work runs through ApplicationExecutor.execute, and on API level 25 each created toast is
 * passed to SafeToast.hookHandler. The makeToast variants build separate toasts that are not
 * cached.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtils2 {

    private static Toast cachedToast;
    public static Toast getCachedToast() {
        return cachedToast;
    }

    /**
     * 显示toast
     */
    public static void showToast(final Context context, final String strText, final boolean isLong) {
        ApplicationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The duration is fixed by whichever call creates the toast first. Later isLong
                // values are ignored because the cached toast is reused.
                if (getCachedToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCachedToast() == null) {
                            // The application context keeps the long-lived cached toast from
                            // holding on to an activity.
                            cachedToast = Toast.makeText(context.getApplicationContext(), "", isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                            if (Build.VERSION.SDK_INT == 25) {
                                SafeToast.hookHandler(getCachedToast());
                            }
                        }
                    }
                }
                getCachedToast().setText(strText);
                getCachedToast().show();
            }
        }, false);
    }

    public static Toast makeToastFromResource(Context context, @StringRes int resId, int duration) {
        Toast result = makeToast(context, context.getResources().getText(resId), duration);
        return result;
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        Toast result = Toast.makeText(context, text, duration);
        if (Build.VERSION.SDK_INT == 25) {
            SafeToast.hookHandler(result);
        }
        return result;
    }

    /**
     * Replaces the shared toast that later show calls use. Passing null makes the next call create
     * a fresh one.
     */
    public static Toast setCachedToast(Toast toast) {
        cachedToast = toast;
        return toast;
    }

    public static void showShortToast(final Context context, final String strText) {
        ApplicationExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (getCachedToast() == null) {
                    synchronized (ToastUtils2.class) {
                        if (getCachedToast() == null) {
                            // A toast created here is LENGTH_LONG despite the method name, and it
                            // stays long for later showToast calls as well.
                            cachedToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                            if (Build.VERSION.SDK_INT == 25) {
                                SafeToast.hookHandler(getCachedToast());
                            }
                        }
                    }
                }
                getCachedToast().setText(strText);
                getCachedToast().show();
            }
        }, false);
    }
}
