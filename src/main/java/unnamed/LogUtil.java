/*
 * Adds two printf-style warnings on top of Logger5. The tag is the owner's simple class name, or
 * null when no owner is given.
 */
package unnamed;

/**
 * 日志，同 Logger5；另有按格式输出的警告
 */
public class LogUtil extends Logger5 {

    public static void warn(Object owner, String format, Object... args) {
        warn(owner == null ? null : owner.getClass().getSimpleName(), String.format(format, args));
    }

    public static void logWarn(String format, Object... args) {
        warn(null, String.format(format, args));
    }
}
