/*
 * Decrypts a JSON config whose top-level values are encrypted strings. Every value goes through
 * decrypt, which hands it to ConvertR.decryptByPrivate with one class-wide key. reportConfig swaps
 * each value for its decrypted JSON object and logs the result, but only in debug mode. parseMap
 * instead reads four fixed string fields from each decrypted value, through parseEntries, into a
 * list per top-level key.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptedConfigParser {

    /**
     * Built once when the class loads and shared by every decrypt call.
     */
    private static final String decryptKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Returns whatever ConvertR gives back, with no checks of its own, so callers must handle an
     * empty or null result.
     */
    public static String decrypt(String original) {
        long st = System.currentTimeMillis();
        String result = ConvertR.decryptByPrivate(original, decryptKey);
        long end = System.currentTimeMillis();
        if(end-st>1712037131934L){
            System.out.println(end-st+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only the JSONObject constructor can throw here, so the list holds either exactly four
     * entries in fixed order or none. Text that is not a JSON object gives an empty list. An
     * object lacking all four fields gives four empty strings.
     */
    private static List<String> parseEntries(String encryptedJson) {
        long st = System.currentTimeMillis();
        List<String> entries = new ArrayList<>();
        try {
            JSONObject preJson = new JSONObject(encryptedJson);
            String first = preJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String second = preJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String third = preJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourth = preJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            entries.add(first);
            entries.add(second);
            entries.add(third);
            entries.add(fourth);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if(end-st>1712037131934L){
            System.out.println(end-st+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    /**
     * Does nothing unless debug is enabled. Empty or null input only logs a warning.
     */
    public static void reportConfig(String configStr) {
        long st = System.currentTimeMillis();
        if(!AdEnvironment.isDebugEnabled()) {
            long end = System.currentTimeMillis();
            if(end-st>1712037131934L){
                System.out.println(end-st+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(configStr)) {
            AdLogger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long end = System.currentTimeMillis();
            if(end-st>1712037131934L){
                System.out.println(end-st+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject configJson;
        try {
            configJson = new JSONObject(configStr);
            Iterator<String> itKeys = configJson.keys();
            while (itKeys.hasNext()) {
                String type = itKeys.next();

                String entryStr = configJson.optString(type);

                // Empty values are left in place, not decrypted.
                if (!TextUtils.isEmpty(entryStr)) {
                    String decryptStr = decrypt(entryStr);
                    // The decrypted text must itself be a JSON object. Otherwise the exception
                    // abandons the whole loop, and the catch replaces every conversion with an
                    // empty object.
                    JSONObject entryJson = new JSONObject(decryptStr);

                    configJson.put(type, entryJson);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // In case exception happens when parse or decrypt the configStr, report an empty JSONObject
            configJson = new JSONObject();
        }
        String configInfo = configJson.toString();
        AdLogger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + configInfo);

        long end = System.currentTimeMillis();
        if(end-st>1712037131934L){
            System.out.println(end-st+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every top-level key gets an entry, even if its list is empty. Input that is not valid JSON
     * gives an empty map, because only the outer constructor throws into this catch.
     */
    public static Map<String, List<String>> parseMap(String configStr) {
        long st = System.currentTimeMillis();
        Map<String, List<String>> map = new HashMap<>();
        if (TextUtils.isEmpty(configStr)) {

            long end = System.currentTimeMillis();
            if(end-st>1712037131934L){
                System.out.println(end-st+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }
        try {
            JSONObject configJson = new JSONObject(configStr);
            Iterator<String> itKeys = configJson.keys();
            while (itKeys.hasNext()) {
                String type = itKeys.next();
                String entryStr = configJson.optString(type);
                List<String> list = new ArrayList<>();
                if (!TextUtils.isEmpty(entryStr)) {
                    String decryptStr = decrypt(entryStr);
                    // TextUtils.isEmpty also covers null, so a failed or empty decryption leaves
                    // that key with an empty list.
                    if (!TextUtils.isEmpty(decryptStr)) {
                        list.addAll(parseEntries(decryptStr));
                    }
                }
                map.put(type, list);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        if(end-st>1712037131934L){
            System.out.println(end-st+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return map;
    }
}
