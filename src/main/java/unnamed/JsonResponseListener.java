/*
 * Callback contract with one method that receives a JSONObject response.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onResponse2(JSONObject jsonObject);
}
