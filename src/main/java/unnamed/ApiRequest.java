/*
 * Builds and sends JSON requests through a Volley RequestQueue. A Builder collects the URL,
 * method, params, listeners, retry settings and queue, and build() copies them into an ApiRequest.
 * sendPlain or sendSigned then calls buildBody to make a body string from device JSON, a
 * timestamp, a converted string and a signature, and buildParams to wrap either the array or the
 * object params. createRequest puts both into a JsonApiRequest whose callbacks go through
 * handleResponse or handleError before reaching the caller's listeners. Every method also times
 * itself.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest {

    /**
     * Log tag passed to every Logger5.verbose call in this class.
     */
    public static final String TAG = StringDecoder.decode(
            new byte[]{}, new byte[]{});

    @NonNull
    public String url;
    /**
     * build() replaces a null with a new empty JSONObject, but the constructor can be reached
     * without build(), which is why the logging below still null-checks it.
     */
    public JSONObject params;
    /**
     * May be null. buildParams uses it only when it is non-null and non-empty, and createRequest
     * logs it in place of params whenever it is non-null.
     */
    public JSONArray arrayParams;
    public RequestCallbacks.SuccessListener<JSONObject> responseListener;
    public RequestCallbacks.ErrorListener errorListener;
    public Context context;
    /**
     * Null means createRequest installs a new RetryPolicy(10000, 1, 1.0F) for that request.
     */
    public RetryPolicy retryPolicy;
    /**
     * sendPlain and sendSigned call add on this without a null check; newBuilder fills it from
     * RequestQueueManager.getCachedQueue.
     */
    public RequestQueue requestQueue;
    /**
     * A Volley Request.Method constant; the Builder starts it at POST.
     */
    public int method;
    /**
     * Passed unchanged into each JsonApiRequest; the Builder starts it at 0.
     */
    public int retryCount;

    /**
     * Copies each builder field through the Builder's static getters. The JSONObject and JSONArray
     * references are shared with the builder, not copied, so later edits to those objects show up
     * here.
     */
    public ApiRequest(Builder builder) {
        this.params = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.responseListener = Builder.getResponseListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.retryCount = Builder.getRetryCount(builder);
    }

    /**
     * Usual entry point: takes the cached queue for this context and hands it to Builder.create.
     * Callers must still set a url before build().
     */
    public static Builder newBuilder(Context context) {
        long begin = System.currentTimeMillis();
        Builder builder = Builder.create(context, RequestQueueManager.getCachedQueue(context));
        long elapsed = System.currentTimeMillis() - begin;
        // Elapsed milliseconds are compared with a fixed threshold and printed to standard output
        // only when they exceed it; the same check ends most methods below.
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return builder;
    }

    /**
     * Volley error callback installed by createRequest. requestBody is the exact string built for
     * that send, captured by the lambda. It logs the request details first, then forwards the
     * error, so the log always comes before listener code runs.
     */
    private void handleError(String requestBody, VolleyError error) {
        long begin = System.currentTimeMillis();
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + method);
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + url);
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (params != null ? params.toString() : ""));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBody);
        // A null error logs an empty string instead of throwing on getMessage.
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        (error != null ? error.getMessage() : ""));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Without an error listener the failure is only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Volley success callback installed by createRequest. It logs method, url, params, the
     * captured body and the response, then hands the response to responseListener.
     */
    private void handleResponse(String requestBody, JSONObject response) {
        long start = System.currentTimeMillis();
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + method);
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + url);
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        (params != null ? params.toString() : ""));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + requestBody);
        // A null response is logged as an empty string instead of throwing.
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) +
                        (response != null ? response.toString() : ""));
        Logger5.verbose(TAG,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // Without a response listener the response is only logged.
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the Volley request but does not queue it; sendPlain and sendSigned add it to
     * requestQueue. Both lambdas capture requestBody, so the later callbacks log the body that was
     * actually sent.
     */
    public Request<?> createRequest(String requestBody, JSONObject paramsJson) {
        long begin = System.currentTimeMillis();
        Request<JSONObject> request = new JsonApiRequest(method, url, paramsJson,
                requestBody,
                response -> handleResponse(requestBody, response),
                error -> handleError(requestBody, error),
                retryCount);
        // A builder policy is reused as is. Otherwise each call makes a fresh default, so two
        // requests never share a default policy object.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0F));
        }
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + method);
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + url);
        // Any non-null array is logged here, including an empty one, though buildParams wraps
        // params when the array is empty.
        if (arrayParams != null) {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + arrayParams.toString());
        } else {
            Logger5.verbose(TAG, StringDecoder.decode(new byte[]{},
                    new byte[]{}) +
                    (params != null ? params.toString() : ""));
        }
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}) + requestBody);
        Logger5.verbose(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return request;
    }

    /**
     * Runs buildBody(false), then buildParams, then createRequest, then adds the result to the
     * queue. A JSONException from building the body is caught and printed, so nothing is queued
     * and neither listener is called.
     */
    public final void sendPlain() {
        long begin = System.currentTimeMillis();
        try {
            String requestBody = buildBody(false);
            JSONObject body = buildParams();
            Request<?> req = createRequest(requestBody, body);
            // Throws if requestQueue is null, and that exception is not caught here.
            requestQueue.add(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same steps as sendPlain. The only difference is buildBody(true), which selects
     * Convert.toSignedString for the embedded string.
     */
    public final void sendSigned() {
        long begin = System.currentTimeMillis();

        try {
            String requestBody = buildBody(true);
            JSONObject body = buildParams();

            Request<?> req = createRequest(requestBody, body);


            requestQueue.add(req);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the body in a fixed order: device JSON, then a timestamp, then a string made by
     * Convert from the object as it stands, stored under a second key, then
     * JsonSigner.addSignature, then toString. Reordering changes what each step sees: the
     * converted string covers the timestamp but not itself, and the signature step sees both added
     * fields.
     */
    public String buildBody(boolean isSigned) throws JSONException {
        long begin = System.currentTimeMillis();

        JSONObject base = DeviceInfoBuilder.buildDeviceJson(context);
        // The clock is read on each call, so two sends of one ApiRequest produce different bodies.
        base.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), System.currentTimeMillis());

        // isSigned picks only between the two Convert methods; everything else in the body is
        // built the same way.
        String flightNo = isSigned
                ? Convert.toSignedString(base)
                : Convert.toPlainString(base);

        base.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), flightNo);

        // Runs after both puts, so whatever it adds is computed over the timestamp and the
        // converted string too.
        JsonSigner.addSignature(base);

        // The serialized object becomes the requestBody string passed to createRequest and to both
        // callbacks.
        String out = base.toString();
        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return out;
    }

    /**
     * Picks the payload wrapper. With arrayParams [1,2], wrapArray(arrayParams) is used. With
     * arrayParams null or [], wrapObject(params) is used, and params is an empty object if none
     * was set before build().
     */
    public JSONObject buildParams() {
        long begin = System.currentTimeMillis();

        // non-empty array params take precedence over object params
        JSONObject result = arrayParams != null && arrayParams.length() > 0
                ? DeviceInfoBuilder.wrapArray(arrayParams)
                : DeviceInfoBuilder.wrapObject(params);

        long elapsed = System.currentTimeMillis() - begin;
        if (elapsed > 1712037132312L + 2) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Mutable collector for ApiRequest settings. Its constructor is private, so create, which
     * newBuilder calls, is the way in. Unset fields stay null except method (POST) and retryCount
     * (0).
     */
    public static class Builder {
        private String url;
        private JSONObject params;
        private JSONArray arrayParams;
        private RequestCallbacks.SuccessListener<JSONObject> responseListener;
        private RequestCallbacks.ErrorListener errorListener;
        private Context context;
        private RetryPolicy retryPolicy;
        private int method = Request.Method.POST;
        private int retryCount = 0;
        private RequestQueue requestQueue;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The static get* methods let the ApiRequest constructor read the private fields; each
         * returns its field unchanged.
         */
        public static JSONObject getParams(Builder builder) {
            long begin = System.currentTimeMillis();
            JSONObject result = builder.params;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public static Context getContext(Builder builder) {
            long begin = System.currentTimeMillis();
            Context result = builder.context;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long begin = System.currentTimeMillis();
            JSONArray result = builder.arrayParams;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public static int getMethod(Builder builder) {
            long begin = System.currentTimeMillis();
            int result = builder.method;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        /**
         * Stores whatever queue is given, null included; a missing queue only shows up when a send
         * method calls add.
         */
        public static Builder create(Context context, RequestQueue requestQueue) {
            long begin = System.currentTimeMillis();
            Builder b = new Builder(context);
            b.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return b;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long begin = System.currentTimeMillis();
            RequestQueue result = builder.requestQueue;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }

        public static int getRetryCount(Builder builder) {
            long begin = System.currentTimeMillis();
            int result = builder.retryCount;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        }


        /**
         * Returns the raw SuccessListener type, so assigning it to the typed field in the
         * ApiRequest constructor is an unchecked conversion.
         */
        public static RequestCallbacks.SuccessListener getResponseListener(Builder builder) {
            long begin = System.currentTimeMillis();
            RequestCallbacks.SuccessListener<JSONObject> l = builder.responseListener;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return l;
        }

        public static RequestCallbacks.ErrorListener getErrorListener(Builder builder) {
            long begin = System.currentTimeMillis();
            RequestCallbacks.ErrorListener l = builder.errorListener;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return l;
        }

        public static String getUrl(Builder builder) {
            long begin = System.currentTimeMillis();
            String url = builder.url;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return url;
        }

        public static RetryPolicy getRetryPolicy(Builder builder) {
            long begin = System.currentTimeMillis();
            RetryPolicy policy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return policy;
        }

        /**
         * Each setter stores its argument and returns this for chaining; calling a setter again
         * overwrites the earlier value.
         */
        public Builder setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            long begin = System.currentTimeMillis();
            this.errorListener = errorListener;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * No range check; a negative or large value reaches JsonApiRequest unchanged.
         */
        public Builder setRetryCount(int retryCount) {
            long begin = System.currentTimeMillis();
            this.retryCount = retryCount;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        public Builder setUrl(String url) {
            long begin = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * A non-empty array set here replaces params as the payload in buildParams, even when
         * params is also set.
         */
        public Builder setArrayParams(JSONArray params) {
            long begin = System.currentTimeMillis();
            this.arrayParams = params;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Passing null restores the per-request default chosen in createRequest.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long begin = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Expects a Volley Request.Method constant; other ints are passed on unchecked.
         */
        public Builder setMethod(int method) {
            long begin = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Null is allowed; build() replaces it with an empty JSONObject.
         */
        public Builder setParams(JSONObject params) {
            long begin = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }

        /**
         * Defaults params before checking url, so a build that throws still leaves an empty params
         * object on this builder. A builder can be built more than once, and every ApiRequest
         * built from it shares the same params and arrayParams objects.
         */
        public ApiRequest build() {
            long begin = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            // A missing url throws IllegalArgumentException; the timing check still runs before
            // the throw.
            if (url == null) {
                IllegalArgumentException e = new IllegalArgumentException(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                long elapsed = System.currentTimeMillis() - begin;
                if (elapsed > 1712037132312L + 2) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw e;
            }
            ApiRequest r = new ApiRequest(this);
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return r;
        }


        /**
         * The listener is invoked from handleResponse after the response is logged.
         */
        public Builder setResponseListener(RequestCallbacks.SuccessListener<JSONObject> successListener) {
            long begin = System.currentTimeMillis();
            this.responseListener = successListener;
            long elapsed = System.currentTimeMillis() - begin;
            if (elapsed > 1712037132312L + 2) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return this;
        }
    }
}
