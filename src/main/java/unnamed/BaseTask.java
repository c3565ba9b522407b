/*
 * Base for keyed tasks: stores an immutable key and an optional Runnable, and the two-argument
 * constructor additionally logs a warning when logOrder is true.
 */
package unnamed;

public abstract class BaseTask {
    /** 任务key。 */
    public final String key;
    public BaseTask(String key) {
        this.key = key;
    }

    public BaseTask(String key, boolean logOrder) {
        this.key = key;
        if (logOrder) {
            LogUtil.warn(this, "do not handle ORDER any more, %s", key);
        }
    }

    /** 任务key。 */

    public final String getKey() {
        return key;
    }

    public Runnable runnable = null;


}
