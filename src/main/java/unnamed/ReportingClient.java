/*
 * Configures a BaseRequester with a fixed server URL and a key chosen from SdkBootstrap's login
 * status, and sends a signed POST carrying a single gaid field. sendReport turns a constant host
 * into the endpoint through the inherited encrypt, then builds the request through a
 * createConnection chain and sends it; results go to the listeners the caller supplied.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class ReportingClient extends BaseRequester {

    public ReportingClient(Context context) {
        super(context);
    }

    @Override
    public String getServerUrl() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132061L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSecretKey() {
        long startTime = System.currentTimeMillis();
        // A login status of exactly 0 selects the first key; any other status selects the second.
        String result = SdkBootstrap.getLoginStatus() == 0
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132061L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void sendReport(String gaid, RequestCallbacks.SuccessListener<JSONObject> onResponse, RequestCallbacks.ErrorListener onError) {
        long startTime = System.currentTimeMillis();
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});

        // The value returned by encrypt becomes the request URL set on the connection builder.
        final String path = encrypt(host);

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gaid);

            // URL, params, listeners and the POST method are set before build, and sendSigned then
            // dispatches the request.
            createConnection()
                    .setUrl(path)
                    .setParams(params)
                    .setResponseListener(onResponse)
                    .setErrorListener(onError)
                    .setMethod(Request.Method.POST)
                    .build()
                    .sendSigned();


        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132061L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
