/*
 * Static pass-throughs that hand a tag and message to the inherited Logger5 info or error call.
 */
package unnamed;

/**
 * 广告日志，同 Logger5
 */
public class AdLogger extends Logger5 {

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }
}
