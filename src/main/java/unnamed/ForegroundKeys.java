/*
 * Defines the property key string for whether the app is in the foreground.
 */
package unnamed;

public class ForegroundKeys {
    /**
     * 应用是否在前台的属性键
     */
    public static final String IS_FOREGROUND_KEY = "is_foreground";
}
