/*
 * Sends a JSON body as a signed POST request through the connection builder inherited from
 * BaseRequester. sendRequest derives the target URL with encryptWithKey, hands both callbacks to
 * the built request and dispatches it with sendSigned. getServerUrl overrides the BaseRequester
 * method with a value from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;

import org.json.JSONObject;

public class JsonRequestClient extends BaseRequester {
    private final String text = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonRequestClient(Context context) {
        super(context);
    }

    public void sendRequest(@NonNull JSONObject dataJson,
                            RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The request URL is not a plain constant: it is the output of encryptWithKey applied to
        // two decoded strings, so changing the endpoint means changing those inputs.
        String encryptDataStr = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // dataJson becomes the request parameters as passed, and results reach the caller only
        // through listener and errorListener, since sendRequest returns nothing.
        ApiRequest netRequest = createConnection().setUrl(encryptDataStr).setParams(dataJson).setResponseListener(listener)
                .setErrorListener(errorListener).setMethod(Request.Method.POST).build();
        netRequest.sendSigned();
        long thisCost = System.currentTimeMillis() - startTime;
        if (thisCost > 1712037131479L) {
            System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendLegacyRequest(int eventCode, String userSn, String deviceType, String time, String extraJsonStr,
                                  RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        long thisCost = System.currentTimeMillis() - startTime;
        if (thisCost > 1712037131479L) {
            System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long thisCost = System.currentTimeMillis() - startTime;
        if (thisCost > 1712037131479L) {
            System.out.println(thisCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

}
