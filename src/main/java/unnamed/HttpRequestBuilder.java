/*
 * Collects a request's URL, JSON body, method, caching, retry count and listeners through chained
 * setters; execute then sends it as a Volley JsonObjectRequest. Each failure makes send build and
 * queue a fresh request with one fewer retry left, and the error listener hears of a failure only
 * when none remain. All builders share one request queue, created lazily on the first send.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Builds and sends a JSON request of the ad SDK through Volley.
 */
public class HttpRequestBuilder {
    /**
     * Static and shared by every builder; set once under the class lock in send.
     */
    private static RequestQueue queue;

    private final Context context;
    private String url;
    private JSONObject params;
    /**
     * POST unless setMethod changes it.
     */
    private int method = Request.Method.POST;
    private boolean shouldCache;
    /**
     * Zero by default, so a first failure goes straight to errorListener.
     */
    private int retryCount;
    private RetryPolicy retryPolicy;
    private Response.Listener<JSONObject> successListener;
    private Response.ErrorListener errorListener;

    private HttpRequestBuilder(Context context) {
        this.context = context;
    }

    public static HttpRequestBuilder newBuilder(Context context) {
        return new HttpRequestBuilder(context);
    }

    public HttpRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpRequestBuilder url(String url) {
        return setUrl(url);
    }

    public HttpRequestBuilder setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    public HttpRequestBuilder setMethod(int method) {
        this.method = method;
        return this;
    }

    public HttpRequestBuilder setShouldCache(boolean shouldCache) {
        this.shouldCache = shouldCache;
        return this;
    }

    /** Number of times the request is sent again after a failure. */
    public HttpRequestBuilder setRetry(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public HttpRequestBuilder setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    public HttpRequestBuilder setSuccessListener(Response.Listener<JSONObject> listener) {
        this.successListener = listener;
        return this;
    }

    public HttpRequestBuilder onSuccess(Response.Listener<JSONObject> listener) {
        return setSuccessListener(listener);
    }

    public HttpRequestBuilder setErrorListener(Response.ErrorListener listener) {
        this.errorListener = listener;
        return this;
    }

    public HttpRequestBuilder onError(Response.ErrorListener listener) {
        return setErrorListener(listener);
    }

    /**
     * Returns the same builder; execute works whether or not build was called.
     */
    public HttpRequestBuilder build() {
        return this;
    }

    /** Sends the request; a failed one is sent again up to the retry count. */
    public void execute() {
        send(retryCount);
    }

    private void send(final int retriesLeft) {
        JsonObjectRequest request = new JsonObjectRequest(method, url, params,
                response -> {
                    // A success with no listener set is dropped.
                    if (successListener != null) {
                        successListener.onResponse(response);
                    }
                },
                error -> {
                    // With setRetry(2), a request that always fails is sent three times, and
                    // errorListener is called only after the third failure. Each send may also be
                    // retried inside Volley by its own RetryPolicy.
                    if (retriesLeft > 0) {
                        send(retriesLeft - 1);
                    } else if (errorListener != null) {
                        errorListener.onErrorResponse(error);
                    }
                });
        request.setShouldCache(shouldCache);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        }
        // The class lock stops two first sends on different threads from each creating a queue.
        synchronized (HttpRequestBuilder.class) {
            if (queue == null) {
                // Uses the application context, so the static queue is not tied to the Context
                // given to newBuilder.
                queue = RequestQueues.getNetworkQueue(context.getApplicationContext());
            }
        }
        queue.add(request);
    }
}
