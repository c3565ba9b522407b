/*
 * Sends the user account requests as signed POSTs. Each public method builds a JSON body and goes
 * through the private post, which gets a url from DeviceInfoBuilder.buildSignature over the
 * channel, a decoded string and the endpoint. It then sends the request on a connection from
 * BaseRequester. Endpoints are decoded once, when the class loads.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** The user's account requests: device login, user info, WeChat login/binding fields, and keyed queries. */
public class RequestClient extends BaseRequester {

    private static final String LOGIN_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String USER_INFO_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String BIND_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String QUERY_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RequestClient(Context context) {
        super(context);
    }

    /** Logs the device's user in. */
    public void postRequest(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        // The body is an empty JSON object.
        post(LOGIN_ENDPOINT, new JSONObject(), listener, errorListener);
    }

    public void fetchUserInfo(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        post(USER_INFO_ENDPOINT, new JSONObject(), listener, errorListener);
    }

    /** Sends a WeChat profile (avatar, name, open id, union id) to log in or bind with. */
    public void postFields(String source, String state, String label, String code,
                           RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        // A failure while putting fields is printed, and the request is still sent with whatever
        // fields were put.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), source);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        post(BIND_ENDPOINT, params, listener, errorListener);
    }

    public void postMap(Map<String, String> values, RequestCallbacks.SuccessListener<JSONObject> listener,
                        RequestCallbacks.ErrorListener errorListener) {
        // Each map entry becomes one field of the JSON body.
        post(QUERY_ENDPOINT, new JSONObject(values), listener, errorListener);
    }

    private void post(String endpoint, JSONObject params, RequestCallbacks.SuccessListener<JSONObject> listener,
                      RequestCallbacks.ErrorListener errorListener) {
        // The endpoint, the channel and a decoded string go into DeviceInfoBuilder.buildSignature,
        // and its result is the url posted to.
        String url = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), endpoint);
        // The request is built as a POST and sent with sendSigned; its success and error go to the
        // given listeners.
        createConnection().setUrl(url).setParams(params).setResponseListener(listener).setErrorListener(errorListener)
                .setMethod(METHOD_POST).build().sendSigned();
    }

    @Override
    public String getServerUrl() {
        // Gives BaseRequester a decoded server url.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
