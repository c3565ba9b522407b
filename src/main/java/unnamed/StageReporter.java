/*
 * Turns each permission-screen step into one statistics event with a single property, sent through
 * SensorsDataAPI's shared instance. Stages go under permission_stage with the letter C or F,
 * choices under permission_choice keyed by the letter C or E, and leaving under permission_consent
 * as flag.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the stages of the permission screen (which permissions were asked, what the user chose, and that
 * the screen was left) to the statistics SDK.
 */
public final class StageReporter {

    static final String EVENT_STAGE = "permission_stage";
    static final String EVENT_CHOICE = "permission_choice";
    static final String EVENT_CONSENT = "permission_consent";

    private StageReporter() {
    }

    /** The storage permission is asked. */
    public static void reportStageC() {
        report(EVENT_STAGE, "stage", "C");
    }

    /** The phone-state permission is asked. */
    public static void reportStageF() {
        report(EVENT_STAGE, "stage", "F");
    }

    /** The storage permission was granted or not. */
    public static void reportChoiceC(boolean granted) {
        report(EVENT_CHOICE, "C", granted);
    }

    /** The phone-state permission was granted or not. */
    public static void reportChoiceE(boolean granted) {
        report(EVENT_CHOICE, "E", granted);
    }

    /** The permission screen was left. */
    public static void reportConsentFlag(boolean flag) {
        report(EVENT_CONSENT, "flag", flag);
    }

    private static void report(String event, String key, Object value) {
        JSONObject properties = new JSONObject();
        try {
            // The keys are fixed strings and the values are strings or booleans, so put is not
            // expected to throw; the event is tracked either way, with empty properties if it did.
            properties.put(key, value);
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track(event, properties);
    }
}
