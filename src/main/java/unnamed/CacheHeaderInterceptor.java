/*
 * Rewrites responses in an OkHttp chain based on a value the request carried in one header, read
 * before the request proceeds. The value is compared with the ordinals of GZCacheType. The
 * GZ_REVIEW_FORCE ordinal strips two headers from the response and sets a third. A match with the
 * NORMAL ordinal returns the response as it is, and any other value, or none, returns a rebuilt
 * copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {



    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String  cacheHeader =request.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));



        Response response = chain.proceed(request);

        // Matching compares the exact decimal text of each constant's ordinal, so reordering
        // GZCacheType changes which header value selects each branch.
        if (TextUtils.isEmpty(cacheHeader) || !String.valueOf(
                GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheHeader)) {
            // Only the NORMAL ordinal returns the original response object; an empty header or an
            // unmatched value takes the rebuilt copy, which carries the same headers and body.
            if (TextUtils.isEmpty(cacheHeader) || !String.valueOf(
                    GZCacheType.NORMAL.ordinal()).equals(
                    cacheHeader)) {
                return response.newBuilder().build();
            }
            return response;

        }
        // Removing first and then calling header() leaves exactly one value under the set name,
        // because header() replaces any existing values of that name.
        return response.newBuilder()
                .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).build();

    }
}
