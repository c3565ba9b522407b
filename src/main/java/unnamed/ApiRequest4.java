/*
 * Sends one POST request to a server endpoint through BaseRequester, and overrides two of its
 * getters. getServerUrl returns a decoded constant, and getSecretKey returns the device channel
 * from DeviceInfoBuilder. sendRequest passes a decoded value through encrypt to get the URL, posts
 * an empty JSON body, and hands results to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiRequest4 extends BaseRequester {
    /**
     * Tag passed to Logger5 when sendRequest fails while building or executing the request.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ApiRequest4(Context context) {
        super(context);
    }

    @Override
    public String getServerUrl() {
        long start = System.currentTimeMillis();
        String serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - start;
        // prints only when the call took longer than the fixed threshold
        if (cost > 1712037131624L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverUrl;
    }

    @Override
    public String getSecretKey() {
        long start = System.currentTimeMillis();
        // The value returned here is the channel DeviceInfoBuilder reports, not a stored key.
        String channel = DeviceInfoBuilder.getChannel();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131624L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public void sendRequest(RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Building or executing the request can throw before any callback runs. Such exceptions
        // are caught here and wrapped in a VolleyError, so a synchronous failure also reaches the
        // caller through errorListener.
        try {
            ((YGJsonRequest) YGJsonRequest.newBuilder(AppUtils4.getApplication()).setUrl(url).setBody(new JSONObject()).setSuccessListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).setRetryPolicy(new RequestRetryPolicy(30000, 1, 1.0f)).build()).execute();
        } catch (Exception e2) {
            Logger5.errorThrowable(logTag, e2);
            e2.printStackTrace();
            // errorListener may be null. In that case a synchronous failure is only logged and
            // printed.
            if (errorListener != null) {
                errorListener.onError(new VolleyError(e2));
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131624L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
