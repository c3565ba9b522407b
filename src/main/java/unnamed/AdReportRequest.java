/*
 * Builds report requests that send a GET to the builder's URL through Volley and pass the outcome
 * to the listeners held by the BaseJsonRequest parent. create supplies a Builder tied to the
 * cached request queue, and build2 and createAdRequest turn that builder into a request, refusing
 * one without a URL. When createRequest is asked for a Volley request, both lambdas capture the
 * method name so onSuccess and onError can log it before handing the response or error on. Most
 * methods time themselves and print the elapsed milliseconds only when they exceed a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public final class AdReportRequest extends BaseJsonRequest<AdReportRequest, String> {
    public static class Builder extends BaseJsonRequest.RequestBuilder2 {
        public Builder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * Delegates to createAdRequest, so a missing URL makes this throw IllegalArgumentException
         * as well.
         */
        @Override
        public BaseJsonRequest build2() {
            long last = System.currentTimeMillis();
            AdReportRequest result = createAdRequest();
            long cost = System.currentTimeMillis() - last;
            // The elapsed time is in milliseconds and is printed only when this one call took
            // longer than the constant.
            if (cost > 1712037132313L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Fails fast when no URL was set, so no request without a target is built; the exception
         * is created first so the timing print still runs before it is thrown.
         */
        public AdReportRequest createAdRequest() {
            long last = System.currentTimeMillis();
            if (url == null) {
                IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long cost = System.currentTimeMillis() - last;
                if (cost > 1712037132313L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }
            AdReportRequest result = new AdReportRequest(this);
            long cost = System.currentTimeMillis() - last;
            if (cost > 1712037132313L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public AdReportRequest(BaseJsonRequest.RequestBuilder2<AdReportRequest, String> builder) {
        super(builder);
    }
    
    /**
     * Each call returns a new Builder, but its queue comes from RequestQueueManager.getCachedQueue
     * for the given context rather than a queue made here.
     */
    public static BaseJsonRequest.RequestBuilder2<AdReportRequest, String> create(Context context) {
        long last = System.currentTimeMillis();
        Builder result = new Builder(context, RequestQueueManager.getCachedQueue(context));
        long cost = System.currentTimeMillis() - last;
        if (cost > 1712037132313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Logs the retry count, URL, params, method and error message only when AdLogger is enabled,
     * writing an empty string for null params or a null error; the error listener is called
     * whether logging is on or not, and skipped when none is set.
     */
    private void onError(String method, VolleyError error) {
        long last = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(error != null ? error.getMessage() : "").toString());
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorListener != null) {
            errorListener.onError(error);
        }
        long cost = System.currentTimeMillis() - last;
        if (cost > 1712037132313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Success path of the same shape as onError: the raw response is logged (empty when null) and
     * then passed unchanged to the listener, if one is set.
     */
    private void onSuccess(String method, String response) {
        long last = System.currentTimeMillis();
        if (AdLogger.isEnabled()) {
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(response != null ? response : "").toString());
            AdLogger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (listener != null) {
            listener.onResponse(response);
        }
        long cost = System.currentTimeMillis() - last;
        if (cost > 1712037132313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Builds a GET to url; the method name is used only by the two callbacks for logging, and the
     * request is returned without being added to a queue here.
     */
    @Override
    public Request<?> createRequest(String method, JSONObject params) {
        long last = System.currentTimeMillis();
        RequestCallbacks.SuccessListener<String> succListener = response -> onSuccess(method, response);
        RequestCallbacks.ErrorListener errListener = error -> onError(method, error);
        VolleyRequest result = new VolleyRequest(Request.Method.GET, url, succListener, errListener);
        long cost = System.currentTimeMillis() - last;
        if (cost > 1712037132313L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
