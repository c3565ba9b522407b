/*
 * Offers a link-opening entry point and two Intent helpers. handleResponse leaves the whole
 * decision to SecurityCheckChain.runChecks. putJsonExtra and putExtras copy values into an
 * Intent's extras and return quietly on null inputs instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * 打开页面的Intent参数，以及按责任链打开一个链接
 */
public class IntentHelper {

    /** 按责任链（SecurityCheckChain）处理链接，返回是否已打开 */
    public static boolean handleResponse(Context context, String uri) {
        return SecurityCheckChain.runChecks(context, uri);
    }

    /** 把JSON的每个字段放进Intent参数 */
    public static void putJsonExtra(Intent intent, JSONObject json) {
        if (intent == null || json == null) {
            return;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            // Booleans, Integers and Longs keep their type as extras. Any other non-null value,
            // such as a Double, a nested object or an array, is stored as its toString text, so
            // readers must use getStringExtra for those keys.
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else if (value instanceof Long) {
                intent.putExtra(key, (Long) value);
            } else if (value != null && value != JSONObject.NULL) {
                intent.putExtra(key, value.toString());
            }
        }
    }

    public static void putExtras(Intent intent, String key, String value) {
        // A null key is ignored, but a null value is still put under its key.
        if (intent != null && key != null) {
            intent.putExtra(key, value);
        }
    }
}
