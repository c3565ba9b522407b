/*
 * Builds and sends the SDK's account-service HTTP requests, each carrying device information
 * gathered by DeviceInfoBuilder2. One lazily created instance is shared, bound to the application
 * context through the ApiClientBase constructor. reportStatus posts JSON through ApiRequest2. The
 * fetch, report and check methods instead build a GzipJsonRequest, mark it secure, add it to
 * RequestQueue2 and return an ApiCall that wraps it. Every URL comes from a signing helper given
 * an endpoint fragment and getBaseUrl(), and every result reaches the caller only through the
 * supplied success and error listeners.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class AccountApiClient extends ApiClientBase {

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed client.
     */
    private static volatile AccountApiClient instance;

    private AccountApiClient() {
        // The client holds the application context rather than an activity, so the long-lived
        // singleton keeps no short-lived screen alive.
        super(AppUtils4.getApplication());
    }

    public static AccountApiClient getInstance() {
        // The first null check skips the lock once the client exists. The second check, inside the
        // lock, stops two threads that both saw null from each building a client.
        if (instance == null) {
            synchronized (AccountApiClient.class) {
                if (instance == null) {
                    instance = new AccountApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the okhttp Call made by ApiRequest2; reportStatus, its only caller here, ignores it.
     */
    private Call postRequest(final String url, final JSONObject jsonObject, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        return ApiRequest2.postJson(url, jsonObject, listener, errorListener);
    }

    /**
     * Sends a boolean and an int on top of the full device info. The boolean is sent as a number,
     * so flag true becomes 1 and false becomes 0. This method goes through postRequest rather than
     * RequestQueue2, so it returns nothing to cancel or track.
     */
    public void reportStatus(boolean flag, int request, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener)
            throws Exception {
        // The channel id depends on the debug flag, and the same flag is passed on to the signing
        // step and the payload wrapper.
        String channelId = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug());
        final String url = DeviceInfoBuilder2.buildSignedParam(channelId, StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        final JSONObject jsonObject = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 1 : 0);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), request);
        // The body is passed through wrapJsonPayload before posting, as the queued requests below
        // also do.
        postRequest(url, DeviceInfoBuilder2.wrapJsonPayload(jsonObject, DebugConfig.isDebug()), listener, errorListener);
    }

    /**
     * The URL embeds the device IMEI between two fixed fragments. The request body is null, so no
     * JSON built here is sent.
     */
    public ApiCall fetchConfig(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener)
            throws Exception {
        final String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoBuilder2.getImei(AppUtils4.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        GzipJsonRequest request = new GzipJsonRequest(url, null, listener, errorListener);
        request.setSecure(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }

    /**
     * Supplies the host string to ApiClientBase.
     */
    @Override
    public String getHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Starts from the full device info and adds optional fields inside a try block. If any step
     * throws, the stack trace is printed and the request is still sent with whatever fields were
     * added before the failure.
     */
    public ApiCall fetchUserInfo(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener)
            throws Exception {
        final String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        final JSONObject jsonObject = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        try {
            String deviceId = DeviceUtils.getDeviceId(context);
            // The device id is added only when non-empty. Its bytes are encrypted by CryptoUtil
            // with mode 3, then Base64 encoded with flag 2 (NO_WRAP, so no line breaks), and
            // turned into a String using a decoded charset name.
            if (!TextUtils.isEmpty(deviceId)) {
                byte[] data = CryptoUtil.encrypt(deviceId.getBytes(), 3);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new String(Base64.encode(data, 2), StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            ComponentManager.Companion componentManager = ComponentManager.Companion;
            String userId = componentManager.getInstance().getUserProvider().getUserId();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsManager.getInstance().isSpFlagSet());
            // The app provider's prepare() runs after the user id and first preference flag are
            // stored, so the last three preference reads happen after it.
            componentManager.getInstance().getAppProvider().prepare();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsManager.getInstance().isFlagActive());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsManager.getInstance().isOptionEnabled());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PrefsManager.getInstance().isExtraEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoBuilder2.wrapJsonPayload(jsonObject, DebugConfig.isDebug()), listener, errorListener);
        request.setSecure(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }

    public ApiCall reportEvent(String s, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener)
            throws Exception {
        final String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        final JSONObject jsonObject = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoBuilder2.wrapJsonPayload(jsonObject, DebugConfig.isDebug()), listener, errorListener);
        request.setSecure(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }

    /**
     * Uses buildWrappedDeviceInfo with false instead of the full device info, and adds no fields
     * of its own.
     */
    public ApiCall fetchNotice(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener)
            throws Exception {
        final String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        final JSONObject jsonObject = DeviceInfoBuilder2.buildWrappedDeviceInfo(context, false);
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoBuilder2.wrapJsonPayload(jsonObject, DebugConfig.isDebug()), listener, errorListener);
        request.setSecure(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }

    public ApiCall checkVersion(int versionCode, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener)
            throws Exception {
        // This device id comes from AppUtils4, not from the DeviceUtils call used in
        // fetchUserInfo, and is sent unencrypted alongside the caller's versionCode.
        final String deviceId = AppUtils4.getDeviceId();
        final String url = DeviceInfoBuilder2.buildSignedParamWithChannel(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(), DebugConfig.isDebug());
        final JSONObject jsonObject = DeviceInfoBuilder2.buildWrappedDeviceInfo(context, false);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), versionCode);
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoBuilder2.wrapJsonPayload(jsonObject, DebugConfig.isDebug()), listener, errorListener);
        request.setSecure(true);
        RequestQueue2.add(request);
        return ApiCall.create(request);
    }
}
