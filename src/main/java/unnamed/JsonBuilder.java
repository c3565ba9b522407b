/*
 * Extends JSONObject only to add a put that returns the same object, so calls can be chained.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object built field by field; putObject nests another builder under a key.
 */
public class JsonBuilder extends JSONObject {

    public JsonBuilder putObject(String key, JsonBuilder value) throws JSONException {
        put(key, value);
        return this;
    }
}
