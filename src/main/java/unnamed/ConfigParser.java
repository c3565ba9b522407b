/*
 * Converts JSON configuration into plain data objects. parseConfig takes raw text and fills a
 * ConfigResponse with three string lists. parseSettings and parseDetails take an already parsed
 * JSONObject and both run the same populate step, which fills the shared position fields and a
 * nested NotificationState through parseOptions; parseDetails then reads its own web launch fields
 * on top. Absent keys fall back to the default given in each opt call, and every list goes through
 * parseStringList, which drops empty entries. When SdkBootstrap reports debug mode, each public
 * parser logs its result serialized with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigParser {

    /**
     * Returns null only for null or empty text; otherwise it always returns a response. If the
     * text is not valid JSON, the JSONException is caught and printed, and the response comes back
     * with its list fields untouched, so they keep whatever ConfigResponse starts with.
     */
    public static ConfigResponse parseConfig(String data) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(data)) {
            long elapsed = System.currentTimeMillis() - startTime;
            // Timing check: the elapsed milliseconds are printed only when they exceed this fixed
            // threshold; most methods in both files end with the same pattern.
            if (elapsed > 1712037132049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConfigResponse response = new ConfigResponse();
        try {
            JSONObject json = new JSONObject(data);
            // optJSONArray yields null for a missing or non-array value, and parseStringList turns
            // that into an empty list, so these three fields are never null once parsing succeeds.
            response.ids = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            response.names = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            response.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Logging comes after the try block, so a response left partly filled by a parse error is
        // still logged.
        if (SdkBootstrap.isDebugEnabled()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(response));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Returns null when the nested object is absent, which leaves the caller's strategy field null
     * rather than holding a default instance. Otherwise a missing flag reads as false and a
     * missing timestamp as 0.
     */
    private static NotificationState parseOptions(JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        NotificationState options = new NotificationState();
        options.flag = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        options.timestamp = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return options;
    }

    /**
     * Always returns a new mutable list and never null. Entries keep their array order and empty
     * strings are skipped, so ["a", "", "b"] gives [a, b], and a null or empty array gives [].
     */
    private static List<String> parseStringList(JSONArray jsonArray) {
        long startTime = System.currentTimeMillis();
        List<String> list = new ArrayList<String>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String temp = jsonArray.optString(i);
                if (!TextUtils.isEmpty(temp)) {
                    list.add(temp);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Always returns a new object. When json is null, populate returns at once, so the result
     * holds only the constructor defaults but is still logged and returned.
     */
    public static AdPositionConfig2 parseSettings(JSONObject json) {
        long startTime = System.currentTimeMillis();
        AdPositionConfig2 settings = new AdPositionConfig2();
        populate(settings, json);
        if (SdkBootstrap.isDebugEnabled()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(settings));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * With a null json nothing is read, and a default instance is logged and returned. Otherwise
     * the WebLaunchConfig is first passed to the same populate step as parseSettings, and the
     * fields below are then read from the same object.
     */
    public static WebLaunchConfig parseDetails(JSONObject json) {
        long startTime = System.currentTimeMillis();
        WebLaunchConfig details = new WebLaunchConfig();
        if (json != null) {
            populate(details, json);
            details.closeOnBack = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            details.shareText = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            details.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            details.userAgent = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            details.payload = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            details.showToolbar = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            details.cacheEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // The timeout is assigned only when its key exists, so a missing key keeps the value
            // the object already holds instead of being overwritten with 0.
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                details.timeoutMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            }
            details.fullScreen = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            details.title = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            details.description3 = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Like every list here, hostList is empty rather than null when the key is missing.
            details.hostList = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            details.url = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            details.channel = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (SdkBootstrap.isDebugEnabled()) {
            Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(details));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return details;
    }

    /**
     * Mutates settings in place and leaves it untouched when json is null. Missing keys give ""
     * for the strings, true for enabled, 0 for priority and expireMillis, 1 for weight, and false
     * for strict and preload.
     */
    private static void populate(AdPositionConfig2 settings, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132049L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.positionKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        settings.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        settings.priority = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        settings.weight = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // strategy stays null when the nested object is missing or is not a JSON object, because
        // parseOptions returns null for it.
        settings.strategy = parseOptions(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        settings.strict = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        settings.description = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        settings.preload = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        settings.aliases = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        settings.expireMillis = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132049L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
