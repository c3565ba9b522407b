/*
 * Parses the content as a JSON object and reports success only when one string field, whose key
 * StringDecoder supplies, equals an expected value that StringDecoder also supplies.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResultChecker extends BaseUriHandler {
    @Override
    public boolean handleUri(Context context, String content) {
       long startTime = System.currentTimeMillis();
       boolean success = false;
       try {
           JSONObject json = new JSONObject(content);
           String status = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
           if (!TextUtils.isEmpty(status) && status.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
               success = true;
           }
       } catch (Exception e) {
           e.printStackTrace();
       }
       long duration = System.currentTimeMillis() - startTime;
       if (duration > 1712037132031L) {
           System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
       }
       return success;
    }
}
