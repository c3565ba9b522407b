/*
 * An eagerly created singleton that forwards each logEvent call unchanged to AdLogger.debug.
 */
package unnamed;

/**
 * 广告事件日志：把限频等统计过程写入广告日志
 */
public class AdEventDispatcher {

    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();

    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void logEvent(String tag, String message) {
        AdLogger.debug(tag, message);
    }
}
