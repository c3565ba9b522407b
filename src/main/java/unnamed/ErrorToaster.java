/*
 * Turns an exception into a short toast and reports whether it was a Volley network error.
 * showError and showErrorObject both pass no custom text to showErrorMessage, so the toast text
 * then comes from the error's type or a generic network-error string. showErrorMessage picks the
 * text, falls back when it is blank, and shows the toast on the main thread, posting it there when
 * called from another thread.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.R;
import com.talratra.guang.base.net.YGServerError;

/**
 * 错误弹窗帮助类
 * 用途：显示错误Toast，统一处理网络错误、请求错误等
 * 功能：支持网络错误分类提示
 */
public class ErrorToaster {

    /**
     * 显示错误提示
     * 根据错误类型显示对应的提示文案
     * 
     * @param context 上下文
     * @param error 错误信息
     * @return 是否为网络请求错误
     */
    public static boolean showError(Context context, Exception error) {
        long time = System.currentTimeMillis();
        // With a null message, a non-Volley error still toasts the generic fallback text, while
        // the return value stays false.
        boolean result = showErrorMessage(context, error, null);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132314L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 显示错误对象提示
     * 
     * @param context 上下文
     * @param error 错误对象
     * @return 是否为网络请求错误
     */
    public static boolean showErrorObject(Context context, Object error) {
        long time = System.currentTimeMillis();
        // Anything that is not an Exception, including null, is passed on as null, so the call
        // returns false and toasts the generic network-error text.
        boolean result = showErrorMessage(context, (error == null || !(error instanceof Exception)) ? null : (Exception) error, null);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132314L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 显示错误消息
     * 根据错误类型和自定义消息显示提示
     * 
     * @param context 上下文
     * @param error 错误信息
     * @param message 自定义错误消息
     * @return 是否为网络请求错误
     */
    public static boolean showErrorMessage(final Context context, Exception error, String message) {
        long time = System.currentTimeMillis();
        // Without a context no string resource can be read and no toast made, so nothing is shown
        // and false is returned.
        if (context == null) {
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1712037132314L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean z;
        // Non-Volley errors keep the caller's message and report false; every VolleyError replaces
        // the message and reports true, even when the caller supplied one.
        if (error == null || !(error instanceof VolleyError)) {
            z = false;
        } else if (error instanceof YGServerError) {
            message = error.getMessage();
            z = true;
        } else if (error instanceof TimeoutError) {
            message = context.getString(R.string.yg_sdk_network_error_timeout_tips);
            z = true;
        } else if (error instanceof ServerError) {
            message = context.getString(R.string.yg_sdk_network_error_server_error_tips);
            z = true;
        } else if (error instanceof ParseError) {
            message = context.getString(R.string.yg_sdk_network_error_parse_error_tips);
            z = true;
        } else if (error instanceof NetworkError) {
            message = context.getString(R.string.yg_sdk_net_work_error);
            z = true;
        } else if (error instanceof AuthFailureError) {
            message = context.getString(R.string.yg_sdk_net_work_error);
            z = true;
        } else {
            message = context.getString(R.string.yg_sdk_net_work_error);
            z = true;
        }
        // Blank or whitespace-only text, e.g. a server message of "  ", is replaced by the generic
        // network string so the toast is never empty.
        if (message == null || TextUtils.isEmpty(message.trim())) {
            message = context.getString(R.string.yg_sdk_net_work_error);
        }
        final String str;
        // Toasts are made on the main looper; from a worker thread the toast is posted, so it may
        // appear after this method has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ToastUtils2.makeToast(context, message, Toast.LENGTH_SHORT).show();
        } else {
            // message is reassigned above, so a final copy is needed for the anonymous Runnable to
            // capture.
            str = message;
            TaskExecutor3.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long time = System.currentTimeMillis();
                    if (context != null) {
                        ToastUtils2.makeToast(context, str, Toast.LENGTH_SHORT).show();
                    }
                    long time2 = System.currentTimeMillis() - time;
                    if (time2 > 1712037132313L) {
                        System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132314L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports only whether the error was a VolleyError, not whether the toast was shown.
        return z;
    }
}
