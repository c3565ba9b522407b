/*
 * Lazily creates one shared wrapper around a JsonApiClient bound to the application context from
 * SdkBootstrap, and forwards JSON requests to it. Null listeners are replaced by no-op lambdas
 * before delegation, so the client always receives non-null callbacks. postJson goes through
 * postEncryptedJson and ignores both the response and any error.
 */
package unnamed;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestHelper {
    /**
     * volatile is needed for double-checked locking, so other threads see a fully built instance
     * before they skip the lock.
     */
    private static volatile JsonRequestHelper instance;
    private JsonApiClient requester;

    private JsonRequestHelper() {
        requester = new JsonApiClient(SdkBootstrap.getAppContext());
    }

    public static JsonRequestHelper getInstance() {
        if (instance == null) {
            synchronized (JsonRequestHelper.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating an instance.
                if (instance == null) {
                    instance = new JsonRequestHelper();
                }
            }
        }
        return instance;
    }

    public void requestJson(JSONObject requestData, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        RequestCallbacks.SuccessListener<JSONObject> finalSuccess = (successListener != null) ? successListener : (response) -> {
        };
        RequestCallbacks.ErrorListener finalError = (errorListener != null) ? errorListener : (error) -> {
        };
        requester.postJson(requestData, finalSuccess, finalError);
    }

    public void postJson(String url, JSONObject data) {
        requester.postEncryptedJson(url, data, new RequestCallbacks.SuccessListener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        }, new RequestCallbacks.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    public void requestJsonAsync(JSONObject requestData, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) {
        RequestCallbacks.SuccessListener<JSONObject> finalSuccess = (successListener != null) ? successListener : (response) -> {
        };
        RequestCallbacks.ErrorListener finalError = (errorListener != null) ? errorListener : (error) -> {
        };
        // Null handling matches requestJson; the only difference is the delegation to
        // postJsonWithFlag.
        requester.postJsonWithFlag(requestData, finalSuccess, finalError);
    }
}
