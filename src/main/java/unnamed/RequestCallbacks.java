/*
 * Holds only static factories and listener interfaces; the class itself has no instances.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley's {@link Response} under the name the code uses: its listeners, and the parsed result a request
 * hands back ({@link #success}, {@link #error}).
 */
public final class RequestCallbacks {

    private RequestCallbacks() {
    }

    /**
     * SuccessListener and Listener add nothing to Volley's Listener, so either one takes
     * onResponse.
     */
    public interface SuccessListener<T> extends Response.Listener<T> {
    }

    public interface Listener<T> extends Response.Listener<T> {
    }

    public interface ErrorListener extends Response.ErrorListener {

        /**
         * onError forwards to onErrorResponse, so implementers write onErrorResponse and callers
         * may use either name.
         */
        default void onError(VolleyError error) {
            onErrorResponse(error);
        }
    }

    public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
        return Response.success(result, cacheEntry);
    }

    public static <T> Response<T> error(VolleyError error) {
        return Response.error(error);
    }
}
