/*
 * Volley JSON request whose body is the JSON text and whose answer is parsed into a JSONObject.
 * Delivery passes through two overridable steps: deliverResponse calls onResponse, which calls
 * deliverPayload, which hands the value to the listener. A subclass can intercept or replace the
 * answer at either step.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;

import org.json.JSONObject;

/**
 * A JSON request (Volley's JsonObjectRequest with hooks): the body is the JSON text, the answer is parsed as a
 * JSONObject unless a subclass parses it otherwise, and each parsed answer passes {@link #onResponse} and
 * {@link #deliverPayload} on its way to the listener.
 */
public class BaseRequest<T> extends JsonRequest<T> {

    public BaseRequest(int method, String url, JSONObject jsonRequest, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, jsonRequest == null ? null : jsonRequest.toString(), listener, errorListener);
    }

    public BaseRequest(String url, JSONObject jsonRequest, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        // No body means GET, and a body means POST.
        this(jsonRequest == null ? Method.GET : Method.POST, url, jsonRequest, listener, errorListener);
    }

    public BaseRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
    }

    public void applyRetryPolicy(com.android.volley.RetryPolicy retryPolicy) {
        setRetryPolicy(retryPolicy);
    }

    @Override
    protected void deliverResponse(T response) {
        onResponse(response);
    }

    public void onResponse(Object response) {
        deliverPayload(response);
    }

    @SuppressWarnings("unchecked")
    public void deliverPayload(Object response) {
        // The cast is unchecked, so a value replaced along the way must still be a T for the
        // listener.
        super.deliverResponse((T) response);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers and falls back to Volley's UTF-8
            // protocol charset.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, PROTOCOL_CHARSET));
            return Response.success((T) new JSONObject(json), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Non-JSON text or an unknown charset becomes a ParseError for the error listener.
            return Response.error(new ParseError(e));
        }
    }
}
