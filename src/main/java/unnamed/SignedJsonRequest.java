/*
 * Makes a Volley JSON request that adds one fixed entry to the params of JsonApiRequest. Its body
 * is the parent's body passed through FileUtils3.gzipCompress. Both constructors only forward
 * their arguments to the matching parent constructor; the second one also forwards networkFlag.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class SignedJsonRequest extends JsonApiRequest {

    public SignedJsonRequest(int method, String url, JSONObject jsonRequest,
                             String token,
                             RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        super(method, url, jsonRequest, token, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long l = System.currentTimeMillis();
        // put writes into the map that the parent returned, so that map must accept additions. The
        // fixed entry replaces any value the parent had under the same key.
        Map<String, String> headers = super.getParams();
        headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132319L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    @Override
    public byte[] getBody() {
        long l = System.currentTimeMillis();
        // The body is built by the parent and compressed again on every call to getBody; no result
        // is stored.
        byte[] bytes = FileUtils3.gzipCompress(super.getBody());
        long l1 = System.currentTimeMillis() - l;
        if (l1 > 1712037132319L) {
            System.out.println(l1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    public SignedJsonRequest(int method, String url, JSONObject jsonRequest, String token,
                             RequestCallbacks.SuccessListener<JSONObject> listener, RequestCallbacks.ErrorListener errorListener,
                             int networkFlag) {
        super(method, url, jsonRequest, token, listener, errorListener, networkFlag);
    }
}
