package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 事件上报
 *
 */

public interface EventReporter {
    /**
     * 事件上报
     *
     * @param context 上下文
     * @param event   事件Id
     * @param extra   附加参数
     */
    void report(Context context, String event, JSONObject extra);

}
