/*
 * Sends config and event data to a server through one lazily created singleton that wraps a
 * JsonRequester2 built from the first caller's context. report passes an event name and JSON
 * payload straight to the requester. sendRequest posts ModeType(1) on the EventBus, wraps the
 * config string in a JSON body and posts it. When the requester calls back, success posts
 * ModeType(2) and failure posts ModeType(3), so listeners see a start signal followed by an end
 * signal. Every method times itself and prints the elapsed time only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigReporter {
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{}
    );
    /**
     * volatile, so the double-checked creation in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile ConfigReporter instance;
    private JsonRequester2 reporter;
    private Context appContext;

    private ConfigReporter(Context context) {
        // Keeps the application context, which lives as long as the process, rather than the
        // caller's context.
        this.appContext = context.getApplicationContext();
        this.reporter = new JsonRequester2(context);
    }

    /**
     * Checks once without the lock, then again under the class lock, so only the first caller
     * constructs the instance and later calls skip synchronization. The context passed on any
     * later call is ignored.
     */
    public static ConfigReporter getInstance(Context context) {// 通用的单例实现，外套null检查
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ConfigReporter.class) {
                // A construction failure is rethrown unchanged after the timing check, and
                // instance stays null, so a later call tries again.
                try {
                    if (instance == null) {
                        instance = new ConfigReporter(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131829L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        // Reads the volatile field once into a local, so the value returned is the one already
        // published.
        ConfigReporter r = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Forwards action and data as given to the requester's sendEvent; nothing here checks them for
     * null.
     */
    public void report(String action, JSONObject data) {
        long startTime = System.currentTimeMillis();
        reporter.sendEvent(action, data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(String configJson) {
        long startTime = System.currentTimeMillis();
        // Posted before the body is built, so if put fails below, listeners receive the start
        // signal with no success or error signal after it.
        EventBus.getInstance().post(new ModeType(1));

        try {
            // The body has a single field whose value is the raw config string, not parsed JSON.
            JSONObject reqParam = new JSONObject();
            reqParam.put(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ), configJson);
            reporter.postJson(reqParam, new RequestCallbacks.SuccessListener() {
                @Override
                public void onResponse(Object response) {
                    long startTime = System.currentTimeMillis();
                    // The response is cast to JSONObject; any other type throws ClassCastException
                    // before ModeType(2) is posted.
                    this.handleSuccess((JSONObject) response);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131829L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }

                // Ignores the response content and only signals success.
                public void handleSuccess(JSONObject response) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getInstance().post(new ModeType(2));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131829L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            }, new RequestCallbacks.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long startTime = System.currentTimeMillis();
                    EventBus.getInstance().post(new ModeType(3));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131829L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        } catch (JSONException ex) {
            // Only a JSONException from put is caught here; it is logged and its stack trace
            // printed.
            Logger5.errorThrowable(TAG, ex);
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131829L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
