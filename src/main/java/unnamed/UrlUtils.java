/*
 * Merges query parameters into a URL string. It appends keys whose current value is absent or
 * empty through Uri.Builder, and rewrites keys that have a value in place with a regex
 * replacement. Each step times itself and prints the elapsed milliseconds only when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

public class UrlUtils {

    // Replaces parameters already present in the url and appends the missing ones.
    public static String addQueryParams(String url, Map<String, String> queryParams) {
        long startTime=System.currentTimeMillis();
        Uri uri = Uri.parse(url);
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            String key = param.getKey();
            // A key present with an empty value also counts as missing. For example, "x?a=" with
            // {a: "2"} becomes "x?a=&a=2".
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                params.put(key, param.getValue());
            }else {
                // The presence check above uses the URI parsed once from the incoming url, while
                // url itself changes with each replacement.
                url = replaceQueryParam(url, key, param.getValue());
            }
        }
        if (params.size() > 0) {
            // Parses again so the appends build on the already-replaced string.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.appendQueryParameter(param.getKey(), param.getValue());
            }
            url = builder.toString();
        }

        long elapsed = (System.currentTimeMillis() - startTime) ;
        if(elapsed>1712037132042L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    private static String replaceQueryParam(String originalUrl, String key, String value) {
        long startTime=System.currentTimeMillis();
        // Only the value is encoded; the key goes into the new parameter as it is.
        String newParam = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + Uri.encode(value);
        // An empty url or key returns the url unchanged.
        if (!TextUtils.isEmpty(originalUrl) && !TextUtils.isEmpty(key)) {
            String regex = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
            // The key is joined into the pattern unquoted, so characters such as '.' act as regex
            // syntax. quoteReplacement keeps '$' and '\' in newParam literal.
            originalUrl = originalUrl.replaceAll(regex, Matcher.quoteReplacement(newParam));
        }
        long elapsed = (System.currentTimeMillis() - startTime) ;
        if(elapsed>1712037132043L){
            System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalUrl;
    }
}
