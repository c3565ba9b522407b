/*
 * log forwards tag and message to the inherited Logger5.debug.
 */
package unnamed;

/**
 * 调试日志，同 Logger5
 */
public class DebugLogger extends Logger5 {

    public static void log(String tag, String message) {
        debug(tag, message);
    }
}
