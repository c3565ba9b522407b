// Stand-in for the Shuzilm device-identity SDK (cn.shuzilm.core, not served): init with the app's key, settings,
// and a query that answers the device's id through a listener. Here the id is worked out on the device itself
// from the key and ANDROID_ID (no server is asked); before init it answers "" (no id).
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

public final class Main {

    public interface QueryListener {
        void handler(String id);
    }

    private static String key;
    private static final Map<String, String> config = new HashMap<>();

    private Main() {
    }

    public static void init(Context context, String appKey) {
        key = appKey;
    }

    public static void setConfig(String name, String value) {
        config.put(name, value);
    }

    public static void getQueryID(Context context, String channel, String extra, int mode, QueryListener listener) {
        String id = "";
        if (key != null && !key.isEmpty()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            id = sha1(key + ":" + androidId);
        }
        if (listener != null) {
            listener.handler(id);
        }
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
