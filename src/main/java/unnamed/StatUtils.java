/*
 * Helpers for event statistics. createStat turns an event name and JSON payload into a Stat with a
 * fresh session id and the server time. buildStatJson packs a batch of Stats into one upload body,
 * and parseEventNames reads names out of a JSON array. createBackgroundHandler gives each caller
 * its own looper thread. The cache time set by createStat is later subtracted from the server time
 * in buildStatJson to report each event's delay.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Statistics Utils */
public final class StatUtils {

    @NonNull
    public static Handler createHandler(@NonNull String name) {
        long totalStart = System.currentTimeMillis();
        Handler result = createBackgroundHandler(name, null /* callback */);
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Nullable
    public static JSONObject buildStatJson(List<Stat> source, long appId) {
        long totalStart = System.currentTimeMillis();
        // build JSON
        JSONObject jsonBody = new JSONObject();
        JSONArray jsonStat = new JSONArray();
        try {
            // Read once, so every stat in the batch is measured against one server time and
            // carries one shared unique id.
            long serverTime = ServerClock.getServerTime();
            String uniqueId = IdGenerator.uniqueId();
            for (Stat stat : source) {
                // save stat basic information
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);

                // load data
                JSONObject jsonData = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), uniqueId);
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), appId);
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonData);

                // save delay time
                statJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), serverTime - stat.statCacheTime);

                jsonStat.put(statJson);
            }
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonStat);
        } catch (JSONException e) {
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        if (jsonBody.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return jsonBody;
        } else {
            long totalCost = System.currentTimeMillis() - totalStart;
            if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    @NonNull
    public static Stat createStat(String eventName, JSONObject jsonInput) {
        long totalStart = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator.uniqueId();
        stat.eventName = eventName;
        stat.content = jsonInput == null ? "" : jsonInput.toString();
        stat.statCacheTime = ServerClock.getServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stat;
    }

    public static void logError(String msg) {
        long totalStart = System.currentTimeMillis();
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @NonNull
    public static Handler createBackgroundHandler(@NonNull String name, @Nullable Handler.Callback cb) {
        long totalStart = System.currentTimeMillis();
        HandlerThread ht = new HandlerThread(name);
        ht.start();
        Handler result = new Handler(ht.getLooper(), cb);
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Nullable
    public static List<String> parseEventNames(JSONObject object) {
        long totalStart = System.currentTimeMillis();
        if (object == null) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        JSONArray feedButtons = object.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (feedButtons == null || feedButtons.length() == 0) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        List<String> result = new ArrayList<>(feedButtons.length());
        for (int i = 0; i < feedButtons.length(); i++) {
            // A missing field adds an empty string to the list. An element that is not a JSON
            // object makes optJSONObject return null, so the chained optString throws
            // NullPointerException.
            result.add(feedButtons.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131468L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
