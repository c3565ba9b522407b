/*
 * Packs four frequency settings into one JSON object and dispatches it as a single analytics event
 * through the tracker for the SDK's app context.
 */
package unnamed;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands the request-frequency settings of the global ad config (AdConfig2.FrequencyConfig) to the
 * statistics pipeline as one event, as AdConfigManager2 does after each config sync.
 */
public final class AnalyticsFacade {

    static final String EVENT_FREQ_CONFIG = "ad_freq_config";

    private AnalyticsFacade() {
    }

    public static void reportList(int freqTime, int freqAdIdCeil, int fillSkipRate, List<String> fillAudience) {
        JSONObject json = new JSONObject();
        try {
            json.put("freqTime", freqTime);
            json.put("freqAdIdCeil", freqAdIdCeil);
            json.put("fillSkipRate", fillSkipRate);
            // A null audience becomes an empty array, so the event carries an empty list rather
            // than null.
            json.put("fillAudience", fillAudience == null ? new JSONArray() : new JSONArray(fillAudience));
        } catch (JSONException e) {
            // A failed put is only printed; the event is still sent with whatever fields were
            // added.
            e.printStackTrace();
        }
        EventTracker2.getInstance(SdkBootstrap.getAppContext()).dispatchEvent(EVENT_FREQ_CONFIG, json);
    }
}
