/*
 * Shows a short Toast describing a request failure and reports whether the failure was a Volley
 * error. Every public entry point funnels into showErrorMessage, which picks the text: the server
 * message for StarbabaServerError, a fixed text per Volley error subtype otherwise, the caller's
 * hint for non-Volley errors, and a fallback text when that choice is null or blank. The Toast is
 * shown directly on the main thread and posted to it from any other thread.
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
import com.syvetor.basis.net.StarbabaServerError;

/**
 *  ErrorToast.java
 *  Toast帮助类-处理网络请求错误提示
 *  处理Volley等网络请求错误的统一提示逻辑，支持显示自定义错误信息或解析错误类型。
 *
 * */
public class ErrorToast {
    
    /**
     * 显示请求错误提示
     * 
     * @param context 上下文
     * @param error 错误对象
     * @return 是否为网络请求错误
     */
    public static boolean showError(Context context, Exception error) {
        // No hint is passed, so a non-Volley error gets only the fallback text.
        return showErrorMessage(context, error, null);
    }
    
    /**
     * 显示请求错误提示
     * 
     * @param context 上下文
     * @param result 服务器返回的结果对象, 如果是错误对象，也会显示
     * @return 是否为网络请求错误
     */
    public static boolean showErrorObject(Context context, Object result) {
        // A result that is not an Exception, such as a parsed response, leaves error null; that
        // still shows the fallback Toast and returns false.
        Exception error = null;
        if (result != null && result instanceof Exception) {
            error = (Exception) result;
        }
        return showErrorMessage(context, error, null);
    }

    /**
     * 显示请求错误提示
     * 
     * @param context 上下文
     * @param error 错误对象
     * @param hint 额外提示信息
     * @return 是否为网络请求错误
     */
    public static boolean showErrorMessage(Context context, Exception error, String hint) {
        // 参数验证
        if (context == null) {
            // No Toast is shown and false is returned even when the error is a Volley error.
            return false;
        }
        
        String info = hint;
        boolean success = false;
        
        // 处理Volley错误
        if (error != null && error instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) error;
            // The return value reflects only the error type, not whether a Toast appeared.
            success = true;
            
            if(volleyError instanceof StarbabaServerError){
                StarbabaServerError starbabaServerError = (StarbabaServerError) volleyError;
                // The server message may be null or blank, in which case the fallback text below
                // replaces it.
                info = starbabaServerError.getMessage();
            }else{
                // 根据错误类型提供不同的提示信息
                if (volleyError instanceof TimeoutError) {
                    info = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (volleyError instanceof ServerError) {
                    info = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (volleyError instanceof ParseError) {
                    info = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (volleyError instanceof NetworkError) {
                    info = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (volleyError instanceof AuthFailureError) {
                    info = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    // Any VolleyError subtype not matched above ends here.
                    info = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        }
        
        // 确保提示信息不为空
        if (info == null || TextUtils.isEmpty(info.trim())) {
            // Also replaces a whitespace-only hint or server message, so the Toast never shows
            // blank text.
            info = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        
        // 显示Toast
        // 检查是否在主线程,线程中先切主线程再显示 
        if(Looper.myLooper() == Looper.getMainLooper()){
            ToastHelper.makeText(context, info, Toast.LENGTH_SHORT).show();
        }else{
            // Copied into a final local so the anonymous Runnable can capture it.
            final String text = info;
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (context != null) {
                        ToastHelper.makeText(context, text, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        return success;
    }
}
