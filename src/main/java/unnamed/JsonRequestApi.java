/*
 * Sends signed POST requests through the connection builder inherited from BaseRequester. Each
 * request method gets a URL from DeviceInfoBuilder.buildSignature, built from the channel, a
 * decoded string and an endpoint constant. It may fill a JSONObject with two caller values under
 * decoded keys, then chains setUrl, setParams, the listeners and POST before calling build and
 * sendSigned. Responses reach the caller's listeners, except in requestWithParams, whose own
 * listeners discard both success and error.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestApi extends BaseRequester {

    /**
     * Decoded once when the class initializes and shared by every instance.
     */
    private static final String ENDPOINT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ENDPOINT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ENDPOINT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String ENDPOINT_FOUR = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestApi(Context context) {
        super(context);
    }

    public void requestJson(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The result of buildSignature is used directly as the request URL, here combined with
        // ENDPOINT_TWO.
        String signature = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannel(), StringDecoder.decode(new byte[]{},
                new byte[]{}), ENDPOINT_TWO);
        // Passes null params, so unlike the other two methods this POST carries no caller values.
        createConnection().setUrl(signature).setParams(null)
                .setResponseListener(listener).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build().sendSigned();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131620L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestJsonWithParams(String value, String extra, RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Under org.json rules, putting a null value removes the key instead of storing it. If
        // value or extra is null, the request goes out without that key.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        String signature = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), ENDPOINT_THREE);
        createConnection().setUrl(signature).setParams(params).setResponseListener(listener).setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build().sendSigned();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131620L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void requestWithParams(final String value, final String extra) {
        long startTime = System.currentTimeMillis();
        // Here the signed URL, built with ENDPOINT_FOUR, is made before the params.
        final String signature = DeviceInfoBuilder.buildSignature(DeviceInfoBuilder.getChannel(), StringDecoder.decode(new byte[]{}, new byte[]{}), ENDPOINT_FOUR);
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extra);
        } catch (JSONException e) {
        }
        // The raw listener type means onResponse receives an Object. It casts that to JSONObject
        // and passes it to handleResponse, which discards it.
        createConnection().setUrl(signature).setParams(params).setResponseListener(new RequestCallbacks.SuccessListener() {
            public void handleResponse(JSONObject response) {
                long startTime = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - startTime > 1712037131620L) {
                    System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object obj) {
                long startTime = System.currentTimeMillis();
                handleResponse((JSONObject) obj);
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - startTime > 1712037131620L) {
                    System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setErrorListener(new RequestCallbacks.ErrorListener() {
            // Errors are discarded too, so the caller of requestWithParams never learns the
            // outcome.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                long startTime = System.currentTimeMillis();
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis - startTime > 1712037131620L) {
                    System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }).setMethod(Request.Method.POST).build().sendSigned();
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131620L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        // Decoded again on every call rather than held in a constant.
        String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - startTime > 1712037131620L) {
            System.out.println(currentTimeMillis - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }
}
