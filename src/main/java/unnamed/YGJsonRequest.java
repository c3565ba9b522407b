/*
 * Builds JSON requests for a Volley queue and turns the server's status-code envelope into success
 * or error callbacks. A caller gets a Builder from newBuilder, sets url and params, and build or
 * create produce a YGJsonRequest. createRequest wraps a JSONObject in a ContentRequest, which
 * sends it as Convert-encoded text and can run the reply bytes through Convert.decode. When the
 * body is delivered, handleBody compares the envelope's code with expectedCode and hands on either
 * a payload string or a YGServerError. An inner listener parses the payload string into a
 * JSONObject and calls handleResponse; failures go to handleError; each of these two logs the
 * request and then calls the caller's listener.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request type whose success value is a JSONObject; the fields it reads (url, params, arrayParams,
 * retryCount, retryPolicy, listener, errorListener, useCompression) come from BaseJsonRequest and
 * its builder.
 */
public final class YGJsonRequest extends BaseJsonRequest<YGJsonRequest, JSONObject> {

    public YGJsonRequest(BaseJsonRequest.RequestBuilder<YGJsonRequest, JSONObject> builder) {
        super(builder);
        // Sets expectedCode to 0 after the base constructor has run, so a reply counts as success
        // only when its code field reads as 0.
        this.expectedCode = 0;
    }

    public static BaseJsonRequest.RequestBuilder<YGJsonRequest, JSONObject> newBuilder(Context context) {
        long currentTimeMillis = System.currentTimeMillis();

        // The builder is tied to the queue that RequestQueueManager.getCachedQueue returns for
        // this context, and built requests use that queue.
        BaseJsonRequest.RequestBuilder<YGJsonRequest, JSONObject> requestBuilder = new Builder(context, RequestQueueManager.getCachedQueue(context));

        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1712037132318L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestBuilder;
    }

    /**
     * Makes the actual network request; str becomes the ContentRequest's header value and is also
     * captured by both callbacks, so the success and error logs show the same value that was sent.
     */
    @Override
    public Request<?> createRequest(final String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();

        // The order of arguments matters: retry count, url, body, header value, decode flag,
        // success listener, error listener, then the code that marks success.
        ContentRequest management = new ContentRequest(this.retryCount, this.url, jSONObject, str, this.useCompression, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jSONObject2) {
                handleResponse(str, jSONObject2);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                handleError(str, volleyError);
            }
        }, this.expectedCode);
        // A policy set on the builder wins; otherwise a new default policy (10000, 1, 1.0f) is
        // made for each request, so requests never share one default instance.
        RequestRetryPolicy retryPolicy = this.retryPolicy;
        if (retryPolicy != null) {
            management.setRetryPolicy(retryPolicy);
        } else {
            management.setRetryPolicy(new RequestRetryPolicy(10000, 1, 1.0f));
        }

        // The logged values are only read when logging is on, so toString is not run on params
        // when logging is off.
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // arrayParams is preferred over params here only for the log; the body that is sent is
            // always the jSONObject argument.
            if (this.arrayParams != null) {
                LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
            } else {
                LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132318L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return management;
    }

    /**
     * 请求失败后参数回调
     */
    private void handleError(String token, VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();

        // Logs the request context and the error message; a null error logs an empty message
        // rather than throwing.
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Passes the same VolleyError on unchanged, so the caller can tell a YGServerError (server
        // code mismatch) from a ParseError or a transport failure; without an error listener the
        // failure is only logged.
        RequestCallbacks.ErrorListener errorListener = this.errorListener;
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132318L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 请求成功后参数回调
     */
    private void handleResponse(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();

        // Logs the parsed reply next to the request details; a null reply logs as an empty string.
        if (LogUtils.isEnabled()) {
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.retryCount);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (jSONObject != null ? jSONObject.toString() : ""));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The reply here is the payload string chosen by handleBody, already parsed into a
        // JSONObject by ContentRequest's inner listener.
        RequestCallbacks.SuccessListener<JSONObject> successListener = this.listener;
        if (successListener != null) {
            successListener.onResponse(jSONObject);
        }

        long j = System.currentTimeMillis() - currentTimeMillis;
        if (j > 1712037132318L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Raw-typed builder whose build and create both return a YGJsonRequest checked by create.
     */
    public static class Builder extends BaseJsonRequest.RequestBuilder {
        @Override
        public BaseJsonRequest build() {
            long currentTimeMillis = System.currentTimeMillis();

            // build only delegates, so the null-params default and the url check in create apply
            // on both paths.
            YGJsonRequest create = create();
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1712037132317L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return create;
        }

        public Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        public YGJsonRequest create() {
            long currentTimeMillis = System.currentTimeMillis();
            // Fills in an empty JSONObject when params is missing, so params is never null once
            // create returns.
            if (this.params == null) {
                this.params = new JSONObject();
            }
            // url is required: without it no request is made and an IllegalArgumentException is
            // thrown instead.
            if (this.url != null) {
                YGJsonRequest request = new YGJsonRequest(this);
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1712037132317L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return request;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1712037132317L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }
    }

    /**
     * Volley request that sends an encoded JSON body, adds one header, decodes the reply when
     * asked, and unwraps the server envelope before the success listener sees it.
     */
    public static class ContentRequest extends BaseRequest {
        /**
         * Matches the value the constructor stores before the caller's code replaces it.
         */
        public static final int DEFAULT_CODE = 0;
        /**
         * Value for the single header that getHeaders sends; it may be a re-serialized copy of the
         * token with one key removed.
         */
        private String authToken;
        /**
         * The envelope code that means success; any other code becomes a YGServerError.
         */
        private int expectedCode;
        /**
         * When true, parseNetworkResponse runs the reply bytes through Convert.decode before
         * handleBody sees them.
         */
        private boolean useDecoder;

        public ContentRequest(int i, String str, JSONObject jSONObject, String str2, boolean z, final RequestCallbacks.SuccessListener<JSONObject> listener, final RequestCallbacks.ErrorListener errorListener, int i2) {
            // The base receives the body already encoded; the inner listener turns each payload
            // string into a JSONObject, and text that is not a JSON object goes to the error
            // listener as a VolleyError wrapping the JSONException.
            super(i, str, Convert.encode(jSONObject.toString()), new RequestCallbacks.SuccessListener<String>() {
                @Override
                public void onResponse(String str3) {
                    long currentTimeMillis = System.currentTimeMillis();

                    if (listener != null) {
                        try {
                            listener.onResponse(new JSONObject(str3));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long j = System.currentTimeMillis() - currentTimeMillis;
                    if (j > 1712037132318L) {
                        System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.expectedCode = 0;
            this.useDecoder = z;
            if (LogUtils.isEnabled()) {
                LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(jSONObject.toString()));
            }
            // i2 replaces the 0 stored above; YGJsonRequest passes its own expectedCode, which its
            // constructor fixes at 0.
            this.expectedCode = i2;
            this.authToken = str2;
            // If the token parses as a JSON object holding the key named by the constant, that key
            // is dropped and the shortened object becomes the header value; a token that lacks the
            // key, or is not JSON, is kept exactly as given.
            try {
                JSONObject jSONObject2 = new JSONObject(str2);
                if (jSONObject2.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    jSONObject2.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authToken = jSONObject2.toString();
                }
            } catch (JSONException e) {
                // not JSON: the header value is used as given
            }
        }

        /**
         * Every delivered body is routed through handleBody, so the success listener gets the
         * unwrapped payload and not the whole envelope; a body that is not a String would fail the
         * cast.
         */
        @Override
        public void deliverPayload(Object obj) {
            long currentTimeMillis = System.currentTimeMillis();

            handleBody((String) obj);
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1712037132318L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public void handleBody(String str) {
            long currentTimeMillis = System.currentTimeMillis();

            // Logs the raw reply at info level without the isEnabled check used elsewhere.
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            // A null body, such as an empty reply with decoding on, is not an error: a constant
            // fallback string is delivered in its place.
            if (str == null) {
                super.deliverPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1712037132318L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            try {
                JSONObject jSONObject = new JSONObject(str);
                // optInt gives 0 when the code field is missing or not numeric, so with
                // expectedCode 0 an envelope without a code counts as success.
                int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (optInt == this.expectedCode) {
                    String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A missing or empty payload field, or one equal to the constant, is replaced
                    // by the same fallback string used for a null body.
                    if (optString == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(optString) || "".equals(optString)) {
                        super.deliverPayload(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverPayload(optString);
                    }
                } else {
                    // Mismatch path: with expectedCode 0 and a reply code of 401, a YGServerError
                    // with code 401 and the message field's text goes to the error listener.
                    String optString2 = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError yGServerError = new YGServerError();
                    yGServerError.setErrorCode(optInt);
                    yGServerError.setMessage(optString2);
                    deliverError(yGServerError);
                }
            } catch (Exception e) {
                if (LogUtils.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                parseError.setStackTrace(e.getStackTrace());
                deliverError(parseError);
            }
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1712037132318L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();

            // A non-empty token produces a new map holding only that one header, which replaces
            // the base headers instead of adding to them; a null or empty token falls back to the
            // base headers.
            if (!TextUtils.isEmpty(this.authToken)) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.authToken);
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1712037132318L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return hashMap;
            }
            Map<String, String> headers = super.getHeaders();
            long j2 = System.currentTimeMillis() - currentTimeMillis;
            if (j2 > 1712037132318L) {
                System.out.println(j2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();

            // The content type comes from a fixed constant, so it is the same for every request of
            // this type.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long j = System.currentTimeMillis() - currentTimeMillis;
            if (j > 1712037132318L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
            long currentTimeMillis = System.currentTimeMillis();

            try {
                // Bytes become text with the platform's default charset before any decoding.
                String body = this.useDecoder ? Convert.decode(new String(networkResponse.data)) : new String(networkResponse.data);
                // fall back to the raw body when it cannot be decoded
                if (this.useDecoder && networkResponse.data.length > 0 && body == null) {
                    body = new String(networkResponse.data);
                }

                // The body string is wrapped with the headers that HeaderParser reads from the
                // network response.
                Response<String> success = RequestCallbacks.success(body, HeaderParser.parseHeaders(networkResponse));
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1712037132318L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success;
            } catch (Exception e) {

                // Any exception while building the body string is reported as a ParseError instead
                // of a success response.
                Response<String> error = RequestCallbacks.error(new ParseError(e));
                long j = System.currentTimeMillis() - currentTimeMillis;
                if (j > 1712037132318L) {
                    System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }
    }
}
