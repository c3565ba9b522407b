/*
 * Builds a JSON-object API request on top of ApiRequest, with a nested Builder that fills an
 * ApiRequest.Builder configuration and holds two optional success listeners. The constructor
 * passes that configuration to the superclass and replaces the inherited response listener with a
 * wrapper. Each successful response then reaches the cache listener first, with the object last
 * returned by buildParams, and then the caller's response listener. createRequest turns the stored
 * method, URL, parameters and retry settings into a SignedJsonRequest whose callbacks log the
 * exchange through Logger5 before forwarding. cachedResponse is the state shared between
 * buildParams and the wrapper, so the cache listener is handed null unless buildParams ran on this
 * instance first.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields used below but not declared here (method, url, params, arrayParams, retryCount,
 * retryPolicy, responseListener, errorListener) are inherited from ApiRequest.
 */
public final class JsonObjectApiRequest extends ApiRequest {
    /**
     * The caller's own success listener, kept apart from the inherited responseListener field
     * because the constructor overwrites that field with the delivering wrapper.
     */
    private final RequestCallbacks.SuccessListener<JSONObject> responseListener2;
    /**
     * Optional listener that runs before responseListener2 on each success and receives
     * cachedResponse rather than the network response.
     */
    private final RequestCallbacks.SuccessListener<JSONObject> cacheListener;
    /**
     * Written by buildParams and read by the wrapper; stays null until buildParams has run, and
     * each later call replaces it.
     */
    private JSONObject cachedResponse;

    /**
     * Most setters forward to the ApiRequest.Builder in config, while the two success listeners
     * are held here because the superclass constructor receives only config.
     */
    public static class Builder {
        private final ApiRequest.Builder config;
        private RequestCallbacks.SuccessListener<JSONObject> responseListener;
        private RequestCallbacks.SuccessListener<JSONObject> cacheListener;

        /**
         * Starts the configuration from ApiRequest.newBuilder with the given Android Context.
         */
        public Builder(Context context) {
            config = ApiRequest.newBuilder(context);
        }

        /**
         * Forwarded to config; createRequest logs the inherited arrayParams in preference to
         * params whenever arrayParams is non-null.
         */
        public Builder setArrayBody(JSONArray arrayBody) {
            long start = System.currentTimeMillis(); config.setArrayParams(arrayBody);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Each call creates a new request from the builder's current state, so repeated calls
         * yield requests sharing the same config object and listeners.
         */
        public JsonObjectApiRequest build() {
            long start = System.currentTimeMillis(); JsonObjectApiRequest request = new JsonObjectApiRequest(this);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return request;
        }

        /**
         * Becomes responseListener2 in the built request and is called after the cache listener;
         * if null, only the cache listener, when present, runs.
         */
        public Builder setResponseListener(RequestCallbacks.SuccessListener<JSONObject> responseListener) {
            long start = System.currentTimeMillis(); this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * When this stays null, the wrapper skips the cache step and goes straight to the response
         * listener.
         */
        public Builder setCacheListener(RequestCallbacks.SuccessListener<JSONObject> cacheListener) {
            long start = System.currentTimeMillis(); this.cacheListener = cacheListener;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Forwarded to config; createRequest passes the resulting retryCount into
         * SignedJsonRequest.
         */
        public Builder setRetryCount(int retryCount) {
            long start = System.currentTimeMillis(); config.setRetryCount(retryCount);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Forwarded to config; handleError calls the resulting errorListener after logging and
         * skips it when null.
         */
        public Builder setErrorListener(RequestCallbacks.ErrorListener errorListener) {
            long start = System.currentTimeMillis(); config.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * A non-null policy set here is applied in createRequest; without one, a
         * RequestRetryPolicy built from fixed values is installed instead.
         */
        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis(); config.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Despite its name, this sets the request URL on config, which createRequest passes to
         * SignedJsonRequest and logs.
         */
        public Builder setTag(String url) {
            long start = System.currentTimeMillis(); config.setUrl(url);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * The method code goes unchanged to config and later to SignedJsonRequest; nothing here
         * checks its value.
         */
        public Builder setMethod(int method) {
            long start = System.currentTimeMillis(); config.setMethod(method);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Sets the object parameters on config; handleResponse and handleError log them, printing
         * an empty string when they are null.
         */
        public Builder setBody(JSONObject params) {
            long start = System.currentTimeMillis(); config.setParams(params);
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * These static accessors let the JsonObjectApiRequest constructor read the builder's
         * private state; they return the stored references themselves.
         */
        public static ApiRequest.Builder getConfig(Builder builder) {
            long start = System.currentTimeMillis(); ApiRequest.Builder config = builder.config;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return config;
        }

        /**
         * Returns a raw type, so the constructor's assignment to SuccessListener<JSONObject> is an
         * unchecked conversion.
         */
        public static RequestCallbacks.SuccessListener getResponseListener(Builder builder) {
            long start = System.currentTimeMillis(); RequestCallbacks.SuccessListener listener = builder.responseListener;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return listener;
        }

        public static RequestCallbacks.SuccessListener getCacheListener(Builder builder) {
            long start = System.currentTimeMillis(); RequestCallbacks.SuccessListener listener = builder.cacheListener;
            long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return listener;
        }
    }

    /**
     * The superclass is built first from config, then the two caller listeners are read from the
     * builder before the inherited responseListener is replaced.
     */
    public JsonObjectApiRequest(Builder builder) {
        super(Builder.getConfig(builder));
        responseListener2 = Builder.getResponseListener(builder);
        cacheListener = Builder.getCacheListener(builder);

        // Hands the built request params to the cache listener first, then the response to the response listener
        responseListener = new RequestCallbacks.SuccessListener<JSONObject>() {
            // onResponse only delegates to deliver; from construction on, the inherited
            // responseListener field points at this wrapper.
            @Override
            public void onResponse(JSONObject response) {
                long start = System.currentTimeMillis(); deliver(response);
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }

            public void deliver(JSONObject response) {
                // Each accessor call reads the field anew, and the cache listener gets the object
                // from the last buildParams, not the response argument.
                long start = System.currentTimeMillis(); if (JsonObjectApiRequest.getCacheListener(JsonObjectApiRequest.this) != null) {
                    JsonObjectApiRequest.getCacheListener(JsonObjectApiRequest.this).onResponse(getCachedResponse(JsonObjectApiRequest.this));
                }

                // Reached whether or not a cache listener exists; a null caller listener makes
                // this step do nothing.
                if (getResponseListener(JsonObjectApiRequest.this) != null) {
                    getResponseListener(JsonObjectApiRequest.this).onResponse(response);
                }
                long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131472L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
            }
        };
    }

    /**
     * Success callback of the SignedJsonRequest built in createRequest: it logs method, URL,
     * parameters, endpoint and response body, then forwards to responseListener, which after
     * construction is the wrapper.
     */
    private void handleResponse(String endpoint, JSONObject response) {
        long start = System.currentTimeMillis(); Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Null parameters or responses are logged as an empty string, so toString is never called
        // on null.
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (responseListener != null) {
            responseListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131473L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Error counterpart of handleResponse: it logs the same request details plus the VolleyError
     * message, which is empty when error is null, and then hands the error on.
     */
    private void handleError(String endpoint, VolleyError error) {
        long start = System.currentTimeMillis(); Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, the error is only logged and goes no further.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131473L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The params argument goes to SignedJsonRequest, while the log lines below print the
     * instance's own arrayParams or params, which need not be the same object.
     */
    @Override
    public Request<?> createRequest(String endpoint, JSONObject params) {
        // Both lambdas capture endpoint so that handleResponse and handleError can log which
        // endpoint answered.
        long start = System.currentTimeMillis(); Request<JSONObject> request = new SignedJsonRequest(method, url, params, endpoint, response -> handleResponse(endpoint, response), error -> handleError(endpoint, error), retryCount);
        // A retry policy supplied through the builder takes precedence over the built-in default.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new RequestRetryPolicy(30000, 0, 1f));
        }

        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // Array parameters are logged when present; otherwise the object parameters are logged, or
        // an empty string when those are null too.
        if (arrayParams != null){
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        }else {
            Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }

        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + endpoint);
        Logger5.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131473L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return request;
    }

    /**
     * Keeps the superclass result before returning it, so the wrapper can later pass that same
     * object to the cache listener.
     */
    @Override
    public JSONObject buildParams() {
        long start = System.currentTimeMillis(); cachedResponse = super.buildParams();
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131473L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return cachedResponse;
    }


    /**
     * Reads responseListener2, not the inherited responseListener; the wrapper calls this, and
     * reading the inherited field would only lead back to the wrapper.
     */
    public static RequestCallbacks.SuccessListener getResponseListener(JsonObjectApiRequest request) {
        long start = System.currentTimeMillis(); RequestCallbacks.SuccessListener listener = request.responseListener2;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131473L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Raw-typed accessor the wrapper uses to reach the cache listener.
     */
    public static RequestCallbacks.SuccessListener getCacheListener(JsonObjectApiRequest request) {
        long start = System.currentTimeMillis(); RequestCallbacks.SuccessListener listener = request.cacheListener;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131473L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return listener;
    }

    /**
     * Returns whatever buildParams last stored, or null if it has not run on this request.
     */
    public static JSONObject getCachedResponse(JsonObjectApiRequest request) {
        long start = System.currentTimeMillis(); JSONObject cached = request.cachedResponse;
        long elapsed = System.currentTimeMillis() - start; if (elapsed > 1712037131473L) {System.out.println( elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return cached;
    }
}
