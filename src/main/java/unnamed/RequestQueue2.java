/*
 * Adds a request to the default queue of the application from AppUtils4 and returns what that
 * queue's add returns.
 */
package unnamed;

import com.android.volley.Request;

/**
 * The app's shared request queue ({@link RequestQueueManager#getDefaultQueue}), for the API clients.
 */
public class RequestQueue2 {

    public static <T> Request<T> add(Request<T> request) {
        return RequestQueueManager.getDefaultQueue(AppUtils4.getApplication()).add(request);
    }
}
