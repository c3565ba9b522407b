/*
 * Three more entry points onto ToastUtils2: makeText returns makeToast's toast, while
 * showToast(context, text) and show both call the three-argument showToast with false.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具，同 ToastUtils2
 */
public class ToastHelper extends ToastUtils2 {

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return makeToast(context, text, duration);
    }

    public static void showToast(Context context, String text) {
        showToast(context, text, false);
    }

    public static void show(Context context, String text) {
        showToast(context, text, false);
    }
}
