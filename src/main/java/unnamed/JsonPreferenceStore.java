/*
 * Keeps one JSON object as a string under a fixed key in a named PrefsStore. saveJson writes it
 * and loadJson reads it back.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 *     desc   :简单的json存储
 * </pre>
 */
public class JsonPreferenceStore {
    private final PrefsStore preferences;

    public JsonPreferenceStore() {
        preferences = new PrefsStore(SdkBootstrap.getAppContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void saveJson(JSONObject user) {
        preferences.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), user.toString());
    }

    public JSONObject loadJson() {
        String userJsonString = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When nothing is stored, the result is an empty object. Stored text that fails to parse
        // gives null, so callers must handle both cases.
        if (TextUtils.isEmpty(userJsonString)) {
            return new JSONObject();
        } else {
            try {
                return new JSONObject(userJsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
