/*
 * Builds a ProgressDialog for the given context and makes it non-cancelable. Back presses and
 * outside touches then do not dismiss it, so the caller must dismiss it itself.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

/**
 * 创建Dialog的工厂类
 */
public class DialogFactory {

    public static AlertDialog createProgressDialog(Context context) {
        long start = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(context);
        dialog.setCancelable(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131454L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
