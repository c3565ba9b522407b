/*
 * Static helpers that take a JSON request, read a key and optional value from it, and act on a
 * named MMKV store using a decoded key prefix. Reads and existence checks fall back to
 * PrefsHelper, while writes and removals touch only MMKV.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

/**
 * 键值对存储
 */
public class SettingStore {

    /**
     * Name of the MMKV instance that each method looks up from MmkvProvider.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取存储的值
     */
    public static String getString(JSONObject json) {
        // optString returns an empty string when the field is absent, so a missing key still
        // produces a lookup.
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String value = "";
        MMKV kvStore = MmkvProvider.getInstance().getMmkv(storeName);
        if (kvStore != null) {
            // If the store is unavailable, value stays empty and is compared with the default
            // below.
            value = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defValue);
        }
        // A result equal to the default is treated as not found, including a stored value that
        // happens to equal it. The lookup then moves to PrefsHelper under the same prefixed key.
        if (defValue.equals(value)) {
            return PrefsHelper.getInstance(AppUtils4.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, defValue);
        }
        return value;
    }

    /**
     * 保存键值
     */
    public static boolean putValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV kvStore = MmkvProvider.getInstance().getMmkv(storeName);
        if (kvStore != null) {
            // Returns MMKV's encode result; false when the store is unavailable. PrefsHelper is
            // never written here.
            return kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + key, value);
        }
        return false;
    }

    /**
     * 删除
     */
    public static void remove(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV kvStore = MmkvProvider.getInstance().getMmkv(storeName);
        if (kvStore != null) {
            // Only the MMKV entry is removed, so hasValue and getString can still find a copy in
            // PrefsHelper.
            kvStore.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        }
    }

    /**
     * 是否存有该键
     */
    public static boolean hasValue(JSONObject json) {
        String key = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV kvStore = MmkvProvider.getInstance().getMmkv(storeName);
        // MMKV is checked first; PrefsHelper answers whenever MMKV lacks the key or is
        // unavailable.
        if (kvStore != null && kvStore.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}) + key)) {
            return true;
        }
        return PrefsHelper.getInstance(AppUtils4.getApplication()).contains(StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
    }
}
