/*
 * One shared map of page states keyed by URL; clear empties it under the instance lock.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 离线网页的页面状态（按网址），clear 清空
 */
public class WebStateManager {

    private static final WebStateManager instance = new WebStateManager();

    private final Map<String, String> states = new HashMap<>();

    public static WebStateManager getInstance() {
        return instance;
    }

    public synchronized void clear() {
        states.clear();
    }
}
