/*
 * A lazily created, process-wide singleton that fetches a global ad configuration through
 * GlobalConfigLoader and delivers it to a LoadCallback as AdConfig2. getInstance builds the
 * instance once with double-checked locking and keeps only the application context of the first
 * Context it is given. fetchData posts a request, receives a raw JSONObject and converts it with
 * fastjson. fetchDataSimple uses requestGlobalConfig, whose listener already receives AdConfig2.
 * Both report failure as the VolleyError message and return before any response arrives.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequester {
    /**
     * volatile so that the unlocked read in getInstance sees a fully constructed object.
     */
    private static volatile JsonRequester instance;
    private static final String emptyText = "";
    private final GlobalConfigLoader requester;

    private JsonRequester(Context context) {
        // Keeping the application context rather than the caller's Context stops the singleton
        // from holding onto an Activity.
        requester = new GlobalConfigLoader(context.getApplicationContext());
    }

    public static JsonRequester getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (JsonRequester.class) {
                try {
                    // The second check inside the lock stops two threads that both saw null from
                    // each creating an instance.
                    if (instance == null) {
                        instance = new JsonRequester(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037131825L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A construction failure is rethrown and leaves instance null, so a later call
                    // tries again.
                    throw e;
                }
            }
        }
        JsonRequester jsonRequester = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequester;
    }

    public void fetchData(final LoadCallback<AdConfig2> loadCallback) {
        long startTime = System.currentTimeMillis();
        this.requester.postGlobalConfig(new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override // com.android.volley.Response.Listener
            public void onResponse(JSONObject jSONObject) {
                long callbackStart = System.currentTimeMillis();
                // Converts by round-tripping through text: toString, then fastjson parseObject
                // maps the fields onto AdConfig2; a parse exception is not caught here, so
                // onSuccess is not reached in that case.
                AdConfig2 adConfig2 = JSON.parseObject(jSONObject.toString(), AdConfig2.class);
                loadCallback.onSuccess(adConfig2);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131825L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override // com.android.volley.Response.ErrorListener
            public void onErrorResponse(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                // getMessage can return null, so onFailure may receive null.
                loadCallback.onFailure(volleyError.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131825L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchDataSimple(final LoadCallback<AdConfig2> loadCallback) {
        long startTime = System.currentTimeMillis();
        // Unlike fetchData, no JSON conversion happens here; the listener type shows
        // requestGlobalConfig delivers AdConfig2 directly.
        this.requester.requestGlobalConfig(new RequestCallbacks.SuccessListener<AdConfig2>() {
            @Override // com.android.volley.Response.Listener
            public void onResponse(AdConfig2 adConfig2) {
                loadCallback.onSuccess(adConfig2);
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override // com.android.volley.Response.ErrorListener
            public void onErrorResponse(VolleyError volleyError) {
                long callbackStart = System.currentTimeMillis();
                loadCallback.onFailure(volleyError.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1712037131825L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131825L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
