/*
 * Passes the method, URL and both listeners unchanged to Volley's StringRequest, which delivers
 * the body as a String.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A plain Volley request whose answer is the response text. */
public class VolleyRequest extends StringRequest {

    public VolleyRequest(int method, String url, Response.Listener<String> listener,
                         Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }
}
