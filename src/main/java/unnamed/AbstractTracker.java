/*
 * Base for trackers that queue named events with JSON properties in a PeriodicFlusher and send
 * JSON bodies to the server by POST. The flusher is given this tracker, which as a
 * JsonResponseListener posts any JSON object it receives in onResponse2, tagged with
 * getEndpoint(). reportEvent and flush only delegate to the flusher. Every request is built
 * through createRequest. Its cache listener records a cached response into the same flusher, so
 * the queue and the network path share one PeriodicFlusher per tracker. Subclasses supply only the
 * endpoint.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class AbstractTracker extends BaseRequester implements JsonResponseListener, EventReporter5 {

    /**
     * One queue per tracker, created in the constructor and reached from the static accessor and
     * from the cache listener in createRequest.
     */
    private final PeriodicFlusher eventQueue;

    public AbstractTracker(Context context) {
        super(context);
        // Built after super(context), so the inherited context is already set, and handed this
        // tracker as its listener.
        eventQueue = new PeriodicFlusher(this);
    }

    /**
     * Used as the request tag in onResponse2, so each subclass labels its own POSTs.
     */
    public abstract String getEndpoint();

    @Override
    public final void reportEvent(String eventName, JSONObject properties) {
        long _st = System.currentTimeMillis();
        eventQueue.reportEvent(eventName, properties);
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void flush() {
        long _st = System.currentTimeMillis();
        eventQueue.flush();
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static accessor that lets the anonymous cache listener in createRequest reach the enclosing
     * tracker's private queue.
     */
    public static PeriodicFlusher getEventQueue(AbstractTracker tracker) {
        long _st = System.currentTimeMillis();
        PeriodicFlusher result = tracker.eventQueue;
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037131472L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public final String getServerUrl() {
        long _st = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Returns a builder preset with the inherited context and the cache listener. Callers still
     * add tag, body, method and their own listeners before build().
     */
    public final JsonObjectApiRequest.Builder createRequest() {
        long _st = System.currentTimeMillis();
        JsonObjectApiRequest.Builder result = new JsonObjectApiRequest.Builder(context)
                .setCacheListener(new RequestCallbacks.SuccessListener() {
                    public void handleResponse(JSONObject response) {
                        long _st = System.currentTimeMillis();
                        // A response served from cache is fed back into the event queue instead of
                        // only being logged.
                        AbstractTracker.getEventQueue(AbstractTracker.this).recordObject(response);
                        long _t = System.currentTimeMillis()-_st;
                        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    @Override
                    public void onResponse(Object response) {
                        long _st = System.currentTimeMillis();
                        // Casts the untyped Volley callback argument. A response that is not a
                        // JSONObject would throw ClassCastException here.
                        handleResponse((JSONObject) response);
                        long _t = System.currentTimeMillis()-_st;
                        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037131472L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public void onResponse2(JSONObject response) {
        long _st = System.currentTimeMillis();
        createRequest()
                .setTag(getEndpoint())
                .setBody(response)
                .setMethod(Request.Method.POST)
                .setResponseListener(new RequestCallbacks.SuccessListener() {
                    public void handleResponse(JSONObject response) {
                        long _st = System.currentTimeMillis();
                        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long _t = System.currentTimeMillis()-_st;
                        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    @Override
                    public void onResponse(Object response) {
                        long _st = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long _t = System.currentTimeMillis()-_st;
                        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long _st = System.currentTimeMillis();
                        // Appends the Volley error message, which is null when the error carries
                        // none, to the logged text.
                        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long _t = System.currentTimeMillis()-_st;
                        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build()
                .sendPlain();
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037131471L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
