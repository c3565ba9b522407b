/*
 * Static helpers that build, merge and send JSON parameter sets to EventReporter2.
 * reportDeviceInfo and submitReport pass their parameters to updateParams, while reportAppInfo
 * passes them to track. mergeJsonIgnoreCase and copyAllKeys move keys between two objects; the
 * first also drops target keys that differ from a source key only in case. getManufacturerName
 * normalizes Build.MANUFACTURER against three fixed names, and the two pickValue helpers choose
 * between two ints by whether a flag is 0 or 2.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceJsonHelper {
    public static String getManufacturerName() {
        long currentTimeMillis = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        // A null manufacturer is replaced by a constant; any other value is trimmed before the
        // comparisons.
        String name = manufacturer == null ? StringCipher.decrypt(new byte[]{}, new byte[]{}) : manufacturer.trim();
        try {
            // Empty names skip the comparisons. Otherwise the first case-insensitive match among
            // the three constants replaces the name, and an unmatched name is returned trimmed.
            if (!TextUtils.isEmpty(name)) {
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(name)) {
                    name = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(name)) {
                    name = StringCipher.decrypt(new byte[]{}, new byte[]{});
                } else if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equalsIgnoreCase(name)) {
                    name = StringCipher.decrypt(new byte[]{}, new byte[]{});
                }
            }
        } catch (Exception exception) {
            // keep the name as it is
        }
        // Elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static void mergeJsonIgnoreCase(JSONObject source, JSONObject target) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Iterator<String> targetKeys = target.keys();
                while (targetKeys.hasNext()) {
                    String targetKey = targetKeys.next();
                    // Empty source keys never match, so they remove nothing but are still put
                    // below. For a non-empty key, only the first target key equal to it after
                    // lowercasing is removed, then the scan stops.
                    if (TextUtils.isEmpty(key) || !key.toLowerCase().equals(targetKey.toLowerCase())) continue;
                    target.remove(targetKey);
                    break;
                }
                // The put runs whether or not a match was removed. For example, source {"Foo":1}
                // into target {"foo":0,"bar":2} gives {"bar":2,"Foo":1}, keeping the source's
                // spelling.
                target.put(key, source.get(key));
            }
        }
        catch (Exception exception) {
            // ignore failures while merging
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void submitReport(JSONObject params) {
        long currentTimeMillis = System.currentTimeMillis();
        EventReporter2.getInstance().updateParams(params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportDeviceInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject params = new JSONObject();
        try {
            // The app key goes in under two names and the app id under two more, then come the
            // version code and the platform SDK level.
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), SdkBootstrap.getAppKey());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), SdkBootstrap.getAppKey());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), SdkBootstrap.getAppId());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), SdkBootstrap.getAppId());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppUtils.getAppVersionCode());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
        }
        catch (JSONException jsonException) {
            // A JSONException leaves params partly filled, and the partial object is still passed
            // to updateParams below.
            jsonException.printStackTrace();
        }
        EventReporter2.getInstance().updateParams(params);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns n2 when n is 0 or 2, and n3 otherwise: (1, 5, 7) gives 7 and (2, 5, 7) gives 5.
     */
    public static int pickValueUnlessZeroOrTwo(int n, int n2, int n3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (n != 0 && n != 2) {
            n2 = n3;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return n2;
    }

    public static void reportAppInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject params = new JSONObject();
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), SdkBootstrap.getAppKey());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), SdkBootstrap.getAppId());
            params.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), AppUtils.getAppName());
            // track is reached only if every put succeeded; on a JSONException nothing is sent.
            EventReporter2.getInstance().track(params);
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The mirror of pickValueUnlessZeroOrTwo: (0, 5, 7) gives 7 and (3, 5, 7) gives 5.
     */
    public static int pickValueIfZeroOrTwo(int n, int n2, int n3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (n == 0 || n == 2) {
            n2 = n3;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return n2;
    }

    public static void copyAllKeys(JSONObject source, JSONObject target) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null source leaves the target untouched.
        if (source == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132123L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            Iterator<String> iterator = source.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // Keys are copied with their exact spelling, so equal keys are overwritten but
                // keys differing only in case are both kept. A null target makes put throw, and
                // the catch below swallows it.
                target.put(key, source.get(key));
            }
        }
        catch (Exception exception) {
            // ignore failures while copying
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132123L) {
            System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
