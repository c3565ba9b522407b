// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK, not on
// Maven Central): keeps the collection switch, the identified user, the super properties and the tracked
// events in memory; it sends nothing.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private boolean dataCollectEnabled;
    private String distinctId;
    private final JSONObject superProperties = new JSONObject();
    private final List<JSONObject> trackedEvents = new ArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void enableDataCollect() {
        dataCollectEnabled = true;
    }

    public synchronized boolean isDataCollectEnabled() {
        return dataCollectEnabled;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        Iterator<String> keys = properties.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                superProperties.put(key, properties.opt(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public synchronized JSONObject getSuperProperties() {
        return superProperties;
    }

    /** Records the event with the super properties and its own properties. */
    public synchronized void track(String eventName, JSONObject properties) {
        // Holds only the super properties and the given properties, while the SDK's events also
        // carry its preset properties, such as $lib and $os.
        JSONObject event = new JSONObject();
        try {
            event.put("event", eventName);
            JSONObject all = new JSONObject(superProperties.toString());
            if (properties != null) {
                Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    all.put(key, properties.opt(key));
                }
            }
            event.put("properties", all);
        } catch (JSONException ignored) {
        }
        trackedEvents.add(event);
    }

    public synchronized List<JSONObject> getTrackedEvents() {
        return new ArrayList<>(trackedEvents);
    }
}
