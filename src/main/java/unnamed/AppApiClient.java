/*
 * Builds JSON requests to a backend and queues them. Each public request method derives a URL,
 * starts from the full device-info object from DeviceInfoBuilder2, adds its own fields, wraps the
 * payload and adds a cacheable GzipJsonRequest to RequestQueue2. URLs come from one of two
 * schemes: buildSignedParamWithChannel with a fixed value and getEndpoint, or buildSignedParam
 * with getChannelId, a fixed value and getVendorId. Each method returns an ApiCall for the queued
 * request, and results arrive through the supplied success and error listeners. getInstance lazily
 * creates one shared client.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class AppApiClient extends ApiClientBase {

    /**
     * Shared client, created on the first getInstance call; the constructor is public, so other
     * instances can still be created directly.
     */
    private static AppApiClient instance;

    /**
     * Hands the application from AppUtils4 to ApiClientBase; the context field the request methods
     * read is not declared here, so it comes from ApiClientBase.
     */
    public AppApiClient() {
        super(AppUtils4.getApplication());
    }

    /**
     * synchronized makes concurrent first calls create only one instance.
     */
    public static synchronized AppApiClient getInstance() {
        if (instance == null) {
            instance = new AppApiClient();
        }
        return instance;
    }

    /**
     * Sends only the device-info object, using the channel-and-endpoint URL scheme; the request it
     * builds is the same as requestSimple's.
     */
    public ApiCall requestWithoutParams(final RequestCallbacks.SuccessListener<JSONObject> success,
                                        final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eid = getEndpoint();
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(
                cid, eid, DebugConfig.isDebug());

        // Each method adds its extra keys to this object before it is wrapped, so added fields
        // travel alongside the device info.
        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        // The payload wrapping uses the same DebugConfig.isDebug flag as the URL builder, so URL
        // and body always follow the same mode.
        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                success, error);
        // Every request method marks its request as cacheable.
        req.setShouldCache(true);
        // The request is queued before ApiCall.create, so the returned handle refers to a request
        // that is already in flight.
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Adds pendingReward.userId to the device info; a null pendingReward throws before anything is
     * queued.
     */
    public ApiCall requestWithUserInfo(AdResult pendingReward,
                                       final RequestCallbacks.SuccessListener<JSONObject> success,
                                       final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eid = getEndpoint();
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(
                cid, eid, DebugConfig.isDebug());

        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        // JSONObject.put can throw JSONException, which propagates through the method's throws
        // clause.
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.userId);

        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                success, error);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Copies seven AdResult fields, each under its own key; if any of them holds a null reference,
     * org.json's put removes that key instead of storing a value.
     */
    public ApiCall requestWithAllUserFields(AdResult pendingReward,
                                            final RequestCallbacks.SuccessListener<JSONObject> success,
                                            final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eid = getEndpoint();
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(
                cid, eid, DebugConfig.isDebug());

        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.adId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.adType);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.adTitle);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.userId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.adCode);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.adSource);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingReward.adExtra);

        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                success, error);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Builds the same request as requestWithoutParams: same URL scheme, device info only.
     */
    public ApiCall requestSimple(final RequestCallbacks.SuccessListener<JSONObject> success,
                                 final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eid = getEndpoint();
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(
                cid, eid, DebugConfig.isDebug());

        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                success, error);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Uses the channel-id-and-vendor URL scheme and adds up to three fields. Code is sent only
     * when positive, so 0 or -1 is left out. openGaid is sent only when neither null nor empty.
     * The session id is always sent.
     */
    public ApiCall requestWithDeviceInfo(final RequestCallbacks.SuccessListener<JSONObject> success,
                                         final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug());
        String pid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String vendorId = getVendorId();
        String url = DeviceInfoBuilder2.buildSignedParam(cid, pid, vendorId, DebugConfig.isDebug());

        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);

        int code = ConfigManager.getInstance().getCode();
        if (code > 0) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        }

        String openGaid = ComponentManager.Companion.getInstance().getAccountProvider().getOpenGaid();
        if (!TextUtils.isEmpty(openGaid)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), openGaid);
        }

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigManager.getInstance().getSessionId());

        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                response -> {
                    try {
                        response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cid);
                    } catch (JSONException e) {
                        // ignore
                    }
                    success.onResponse(response);
                }, error);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Adds the Alipay open id and user id from aliAuth to the device info; aliAuth must be
     * non-null.
     */
    public ApiCall requestWithAlipayAuth(AlipayAuthBean aliAuth,
                                         final RequestCallbacks.SuccessListener<JSONObject> success,
                                         final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String eid = getEndpoint();
        String url = DeviceInfoBuilder2.buildSignedParamWithChannel(
                cid, eid, DebugConfig.isDebug());

        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliAuth.aliOpenId);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aliAuth.aliUserId);

        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                success, error);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Uses the channel-id-and-vendor URL scheme and always sends verifyCode. Unlike the
     * positive-only check in requestWithDeviceInfo, 0 or a negative value is sent as given.
     */
    public ApiCall requestWithCode(int verifyCode,
                                   final RequestCallbacks.SuccessListener<JSONObject> success,
                                   final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug());
        String pid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String vendorId = getVendorId();
        String url = DeviceInfoBuilder2.buildSignedParam(cid, pid, vendorId, DebugConfig.isDebug());

        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), verifyCode);

        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                success, error);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Uses the channel-id-and-vendor URL scheme with device info only.
     */
    public ApiCall requestSigned(final RequestCallbacks.SuccessListener<JSONObject> success,
                                 final RequestCallbacks.ErrorListener error) throws Exception {
        String cid = DeviceInfoBuilder2.getChannelId(DebugConfig.isDebug());
        String pid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String vendorId = getVendorId();
        String url = DeviceInfoBuilder2.buildSignedParam(cid, pid, vendorId, DebugConfig.isDebug());

        JSONObject data = DeviceInfoBuilder2.buildFullDeviceInfo(context);
        GzipJsonRequest req = new GzipJsonRequest(url,
                DeviceInfoBuilder2.wrapJsonPayload(data, DebugConfig.isDebug()),
                success, error);
        req.setShouldCache(true);
        RequestQueue2.add(req);
        return ApiCall.create(req);
    }

    /**
     * Returns a fixed string that the channel-scheme request methods pass to the URL builder as
     * the endpoint.
     */
    public String getEndpoint() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Overrides ApiClientBase's getBaseUrl with a fixed string; nothing in this class calls it
     * directly.
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
