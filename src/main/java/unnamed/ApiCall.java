/*
 * Wraps a queued Volley request so callers can cancel it or check its state without touching
 * Volley types.
 */
package unnamed;

import com.android.volley.Request;

/**
 * The handle an API client hands back for a request it has queued: the caller may cancel it.
 */
public class ApiCall {

    private final Request<?> request;

    private ApiCall(Request<?> request) {
        this.request = request;
    }

    public static ApiCall create(Request<?> request) {
        return new ApiCall(request);
    }

    public void cancel() {
        // Once cancelled, Volley does not deliver the response to the request's listener.
        request.cancel();
    }

    public boolean isCanceled() {
        return request.isCanceled();
    }
}
