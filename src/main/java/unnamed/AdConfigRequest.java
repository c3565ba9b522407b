/*
 * Builds and sends signed ad-configuration requests through the connection builder inherited from
 * BaseRequester. requestConfig and requestConfigFallback form their URLs the same way, by passing
 * a decoded path through encryptSecondary, and differ only in HTTP method: POST for requestConfig
 * and GET for requestConfigFallback. Results reach callers only through the success and error
 * listeners they pass in, because neither method returns a value. getServerUrl supplies the parent
 * class with its server address.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONObject;

public class AdConfigRequest extends BaseRequester {
    private final String endpoint = StringDecoder.decode(new byte[]{},new byte[]{});

    public AdConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getServerUrl() {
        long _st = System.currentTimeMillis();
        try {
        String _instrReturnStr = StringDecoder.decode(new byte[]{},new byte[]{});
                return _instrReturnStr;}
        finally {
            long _instrElapsed = System.currentTimeMillis() - _st;
            if (_instrElapsed > 1712037131819L) {
                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public void requestConfig(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long _st = System.currentTimeMillis();
        // The path is transformed by encryptSecondary before use, so the builder never receives
        // the raw decoded path.
        String url = encryptSecondary(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The URL, listeners and method are all set before build(), and sendSigned is then called
        // on the built result.
        createConnection()
                .setUrl(url)
                .setResponseListener(success)
                .setErrorListener(error)
                .setMethod(Request.Method.POST)
                .build()
                .sendSigned();
        // This timing check is not in a finally block, so it is skipped if building or sending
        // throws.
        long _instrElapsed = System.currentTimeMillis() - _st;
        if (_instrElapsed > 1712037131819L) {
            System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void requestConfigFallback(RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error) {
        long _st = System.currentTimeMillis();
        // Follows the same chain as requestConfig, differing only in using GET instead of POST.
        String url = encryptSecondary(StringDecoder.decode(new byte[]{},new byte[]{}));
        createConnection()
                .setUrl(url)
                .setResponseListener(success)
                .setErrorListener(error)
                .setMethod(Request.Method.GET)
                .build()
                .sendSigned();
        long _instrElapsed = System.currentTimeMillis() - _st;
        if (_instrElapsed > 1712037131819L) {
            System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
