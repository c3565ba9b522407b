/*
 * Sends a JSON body through Volley and turns each reply into a success or error callback, based on
 * status fields in a nested object of the reply. parseNetworkResponse decodes the raw bytes into a
 * JSONObject with cache headers. deliverResponse then reads the nested status and sub-code,
 * forwarding to the success listener or building a CommonServerError through createServerError.
 * Both constructors keep the URL and the serialized body, so debug logs and ReportLogger calls can
 * pair each reply with its request. The cacheEnabled flag, turned on by create, picks between two
 * prefixes in getCacheKey.
 */
package unnamed;

import com.android.volley.Response;

import com.android.volley.NetworkResponse;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicJsonRequest extends BaseRequest<JSONObject> {
    public static final int REQUEST_TYPE = 1;
    private String url;
    /**
     * Serialized body, kept as text for logging and error reports; it is "{}" when no body was
     * given.
     */
    private String requestBody;
    /**
     * Chooses the cache key prefix; it stays false unless create or setCacheEnabled turns it on.
     */
    private boolean cacheEnabled = false;

    /**
     * Called from both constructors, so every instance gets a policy built from 10000, 0 and 0.0F.
     */
    private void applyRetryPolicy() {
        setRetryPolicy(new RetryPolicy(10000, 0, 0.0F)); // 设置重试策略
    }

    /**
     * The caller's body, possibly null, reaches the superclass before the empty-object
     * substitution, so only requestBody sees the substituted object.
     */
    public BasicJsonRequest(int method, String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, body, listener, errorListener);
        this.url = url;
        if (body == null) body = new JSONObject();
        this.requestBody = body.toString();

        applyRetryPolicy();
    }

    /**
     * Same steps as the other constructor, but it takes no method argument and also logs the body
     * text through AdLog.
     */
    public BasicJsonRequest(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(url, body, listener, errorListener);
        this.url = url;
        if (body == null) body = new JSONObject();
        this.requestBody = body.toString();
        AdLog.logInfo(body.toString());
        applyRetryPolicy();
    }

    /**
     * Differs from the constructor only in turning caching on, which selects the first prefix in
     * getCacheKey.
     */
    public static BasicJsonRequest create(String url, JSONObject body, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        BasicJsonRequest request = new BasicJsonRequest(url, body, listener, errorListener);
        request.setCacheEnabled(true);
        return request;
    }


    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    /**
     * Decodes the bytes to text, parses them and attaches cache entry data from the headers; any
     * failure, including invalid JSON, comes back as a ParseError response instead of a thrown
     * exception.
     */
    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse networkResponse) {
        try {
            String text = FileUtils5.decodeBytesToText(networkResponse.data);
            return RequestCallbacks.success(new JSONObject(text), HeaderParser.parseCacheHeaders(networkResponse));
        } catch (Exception e) {
            return RequestCallbacks.error(new ParseError(e));
        }
    }

    /**
     * A reply counts as a success only when the nested object holds status 1 and sub-code 0. A
     * missing sub-code defaults to 0, but a missing status also reads as 0 and is treated as an
     * error; for example, status 1 with sub-code 2 goes to createServerError. A missing nested
     * object makes getJSONObject throw, and the reply is delivered as a ParseError.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        try {
            AdLog.logInfo(response.toString());
            if (DebugConfig.isDebug()) {
                String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                message = "\n" + message;
            }
            JSONObject inner = response.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int statusCode = inner.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int subCode = inner.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            //成功回调
            if (statusCode == 1 && subCode == 0) {
                super.deliverResponse(response);
            } else {
                // 服务端codeMsg
                super.deliverError(createServerError(url, requestBody, response, inner, statusCode));
            }
            // In debug builds, reads a number from the top-level reply and logs it with the URL
            // when it is above 500.
            if (DebugConfig.isDebug()) {
                int costValue = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (costValue > 500) Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + costValue + "   " + url);
            }
            // Reached after either outcome, so ReportLogger receives every reply whose nested
            // object was found, success or not.
            ReportLogger.getInstance().logIfLarge(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    /**
     * Reads an error code and message from the nested object; error code 4 also shows the message
     * as a toast on the application context. The returned error carries the given status, that
     * code and that message, and the whole reply goes to ReportLogger.logJson with the URL and
     * body.
     */
    public static CommonServerError createServerError(String url, String requestBody, JSONObject response, JSONObject inner, int status) {
        int errorCode;
        String message;
        errorCode = inner.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        message = inner.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (errorCode == 4) ToastHelper.showToast(AppUtils4.getApplication(), message);
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + inner.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        if (DebugConfig.isDebug()) Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + url);
        ReportLogger.getInstance().logJson(url, requestBody, response);
        return error;
    }

    /**
     * Hands the error to the listener first, then in debug builds writes a formatted line with the
     * URL, body and error text to ReportLogger.
     */
    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
        if (DebugConfig.isDebug()) {
            String message = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String withNewline = "\n" + message;
            ReportLogger.getInstance().writeLog(url, message);
        }
    }


    /**
     * Both branches append getUrl() to a decoded prefix; only the prefix depends on cacheEnabled.
     */
    @Override
    public String getCacheKey() {
        if (cacheEnabled) return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
        else return StringDecoder.decode(new byte[]{}, new byte[]{}) + getUrl();
    }
}
