/*
 * Singleton that posts JSON to a URL with this app's device info included. sendRequest starts from
 * the full device-info object and copies the caller's keys over it, so the caller's value wins
 * when a key appears in both. The result is wrapped by wrapJsonPayload with the sandbox flag and
 * sent through ApiRequest2.postJson, and the OkHttp Call it returns is passed back.
 */
package unnamed;

import com.android.volley.RequestQueue;

import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONObject;

public class NetworkRequestManager {
    private static final NetworkRequestManager INSTANCE = new NetworkRequestManager();
    /**
     * Built once, when the class is initialized, from the application context.
     */
    public RequestQueue requestQueue = RequestQueues.getNetworkQueue(AppUtils4.getApplication());

    public static NetworkRequestManager getInstance() {
        return INSTANCE;
    }

    // Merges the JSON body in str2 over the device info before posting it to url str
    public Call sendRequest(String str, String str2, RequestCallbacks.SuccessListener<JSONObject> successListener, RequestCallbacks.ErrorListener errorListener) throws Exception {
        JSONObject jSONObjectBuildFullDeviceInfo = DeviceInfoBuilder2.buildFullDeviceInfo(AppUtils4.getApplication());
        try {
            JSONObject jSONObject = new JSONObject(str2);
            Iterator<String> itKeys = jSONObject.keys();
            while (itKeys.hasNext()) {
                String next = itKeys.next();
                jSONObjectBuildFullDeviceInfo.put(next, jSONObject.get(next));
            }
        } catch (Exception unused) {
        }
        return ApiRequest2.postJson(str, DeviceInfoBuilder2.wrapJsonPayload(jSONObjectBuildFullDeviceInfo, DebugConfig.isSandbox()), successListener, errorListener);
    }
}
