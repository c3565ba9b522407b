/*
 * Exposes Volley's HttpHeaderParser.parseCacheHeaders under two extra names, parseHeaders and
 * parse, which both return the same cache entry.
 */
package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/** Volley's HttpHeaderParser under the names the requests call. */
public class HeaderParser extends HttpHeaderParser {

    public static Cache.Entry parseHeaders(NetworkResponse response) {
        return parseCacheHeaders(response);
    }

    public static Cache.Entry parse(NetworkResponse response) {
        return parseCacheHeaders(response);
    }
}
