/*
 * Two log methods, one with a throwable and one without. Default.get creates a fresh
 * AndroidLogger2 tagged EventBus.TAG on every call.
 */
package unnamed;

import java.util.logging.Level;

/**
 * 事件总线的日志接口
 */
public interface Logger4 {

    void log(Level level, String msg);

    void log(Level level, String msg, Throwable throwable);

    class Default {
        public static Logger4 get() {
            return new AndroidLogger2(EventBus.TAG);
        }
    }
}
