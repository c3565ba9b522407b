/*
 * Sends the two phone-login calls: request asks for an SMS code for a phone number, and
 * requestWithParams logs in with that phone and the received code. Both build a JSON body, sign a
 * URL from the channel and their endpoint, and send a signed POST on a connection from
 * BaseRequester. Results arrive only on the given listeners. Call request first, so the user has a
 * code to pass to the second call.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Phone login requests: the SMS code for a phone, and the login with phone and code. */
public class ApiRequest3 extends BaseRequester {

    /**
     * Both endpoints are resolved once when the class loads and reused by every call.
     */
    private static final String CODE_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String LOGIN_ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest3(Context context) {
        super(context);
    }

    public void request(String phone, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String url = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), CODE_ENDPOINT);
        // Nothing is returned; the outcome arrives only through the listener or the errorListener.
        createConnection().setUrl(url).setParams(params).setResponseListener(listener).setErrorListener(errorListener)
                .setMethod(METHOD_POST).build().sendSigned();
    }

    public void requestWithParams(String phone, String code, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), phone);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String url = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), LOGIN_ENDPOINT);
        createConnection().setUrl(url).setParams(params).setResponseListener(listener).setErrorListener(errorListener)
                .setMethod(METHOD_POST).build().sendSigned();
    }

    @Override
    public String getServerUrl() {
        // Replaces the requester's server URL with this client's own.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
