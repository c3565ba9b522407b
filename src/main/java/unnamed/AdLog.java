/*
 * Static shorthands that forward to the inherited Logger5 info calls; logInfo passes a null tag,
 * and logWith also passes the file flag.
 */
package unnamed;

/**
 * 日志，同 Logger5
 */
public class AdLog extends Logger5 {

    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void logInfo(String message) {
        info(null, message);
    }

    public static void logWith(String tag, String message, boolean isWriteToFile) {
        infoWithFile(tag, message, isWriteToFile);
    }
}
