/*
 * Holds an integer code and a message for a failed request. It is built either directly or from a
 * Volley error by fromVolleyError. Both fields are mutable through setters and read through
 * getters, with no validation of either value.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * @Description 返回错误
 */
public class ApiError {
    /**
     * Server-provided error code, or -1 when fromVolleyError received anything other than a
     * YGServerError.
     */
    private int code;
    private String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Only a YGServerError carries a server code, so its getErrorCode value and the Volley message
     * are copied. Any other VolleyError, including a null argument because instanceof is false for
     * null, yields code -1 with an empty message. A code of -1 therefore marks errors that are not
     * YGServerError instances.
     */
    public static ApiError fromVolleyError(VolleyError error){
        long sss = System.currentTimeMillis();
        if (error instanceof YGServerError){
            YGServerError ygServerError = (YGServerError) error;
            ApiError apiError = new ApiError(ygServerError.getErrorCode(), error.getMessage());
            long elapsed = System.currentTimeMillis() - sss;
            if (elapsed > 1712037132329L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return apiError;
        }
        ApiError apiError = new ApiError(-1, "");
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132329L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return apiError;
    }

    public void setCode(int code) {
        long sss = System.currentTimeMillis();
        this.code = code;
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132329L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setMessage(String message) {
        long sss = System.currentTimeMillis();
        this.message = message;
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132329L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public int getCode() {
        long sss = System.currentTimeMillis();
        int code1 = this.code;
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132329L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code1;
    }

    public String getMessage() {
        long sss = System.currentTimeMillis();
        String message = this.message;
        long elapsed = System.currentTimeMillis() - sss;
        if (elapsed > 1712037132329L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return message;
    }
}
