/*
 * Contract for reporting named events with JSON data, plus a flush call.
 */
package unnamed;

import org.json.JSONObject;

public interface EventReporter5 {
    void reportEvent(String name, JSONObject data);

    void flush();
}
