/*
 * Sends an ad request to a backend through one lazily created, shared client. It builds a signed
 * URL and a JSON body of device information plus the ad request fields, then queues a cacheable
 * GzipJsonRequest and returns a handle to it. The caller gets the result or error only through the
 * listeners passed in.
 */
package unnamed;

import org.json.JSONObject;

public class ApiClient extends ApiClientBase {
    private static volatile ApiClient instance;

    public static ApiClient getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // volatile field makes the fully built instance visible to other threads.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    public ApiClient() {
        super(AppUtils4.getApplication());
    }

    @Override
    public String getHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public ApiCall sendRequest(AdRequest adRequest,
                               RequestCallbacks.SuccessListener<JSONObject> successListener,
                               RequestCallbacks.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        // Uses the context inherited from the base class; the ad fields below are added to this
        // same object before it is wrapped.
        JSONObject deviceInfo = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        // Each ad request field goes under a decoded key; a JSONException from put leaves through
        // the throws clause, and nothing is queued.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequest.placementId);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequest.adType);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adRequest.adCount);
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoBuilder2.wrapJsonPayload(deviceInfo, DebugConfig.isDebug()),
                successListener, errorListener);
        request.setShouldCache(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }
}
