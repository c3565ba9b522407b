/*
 * Leaves the whole IMainBusinessService contract to subclasses and adds one helper. The statistics
 * SDK merges super properties into every later track call, and null data is skipped.
 */
package com.syvetor.basis.componentprovider.main;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/** Base of a main business whose properties go with every statistics event. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    /** Registers the properties as the statistics SDK's super properties. */
    protected void handleSensorProperties(JSONObject data) {
        if (data != null) {
            SensorsDataAPI.sharedInstance().registerSuperProperties(data);
        }
    }
}
