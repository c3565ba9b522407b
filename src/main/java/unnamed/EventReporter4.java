/*
 * Forwards an event to the component manager's event provider only when its name is in
 * allowedEvents; any other name is dropped without notice.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class EventReporter4 implements EventReporter {

    private static final List<String> allowedEvents = Arrays.asList(new String[]{});

    @Override
    public void report(Context context, String s, JSONObject jsonObject) {
        if (allowedEvents.contains(s)) {
            ComponentManager.Companion.getInstance().getEventProvider().onEvent(s, jsonObject);
        }
    }
}
