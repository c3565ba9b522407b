/*
 * Static facade that forwards every call to one AdLogger2 held in a static field, starting as a
 * DefaultLogger. Each method reads the field at call time, so setLogger redirects all later calls.
 * Sinks from setPrinter and values from setTag and setFilterTag are applied to the logger current
 * at that moment, so a later setLogger leaves them behind and configuration has to be repeated on
 * the new logger.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Static logging facade that delegates to a replaceable {@link AdLogger2}.
 */
public final     class     AppLog {
    /**
     * These values equal android.util.Log's priority constants (VERBOSE 2 up to ASSERT 7) and are
     * meant for the level argument of logWithLevel.
     */
    public static final int VERBOSE = 2;
    public static final int DEBUG   = 3;
    public static final int INFO    = 4;
    public static final int WARN    = 5;
    public static final int ERROR   = 6;
    public static final int ASSERT  = 7;

    private AppLog() {
    }

    /**
     * Not final so setLogger can replace it; every static method below goes through this single
     * reference.
     */
    @NonNull
    private static AdLogger2 logger = new DefaultLogger();

    /**
     * Adds the printer as a sink on the current logger only, after passing it through
     * Checks.checkNotNull.
     */
    public static void setPrinter(@NonNull AdResultCallback printer) {
        logger.addSink(Checks.checkNotNull(printer));
    }

    public static void logError(@Nullable final Throwable cause,
                                @NonNull String message,
                                @Nullable Object... objects) {
        logger.logError(cause, message, objects);
    }

    public static void setTag(@Nullable String wtf) {
        logger.setPrefix(wtf);
    }

    public static void logMessage(@NonNull String message, @Nullable Object... args) {
        logger.debugLog(message, args);
    }

    public static void logVerbose(@NonNull String message, @Nullable Object... args) {
        logger.trace(message, args);
    }

    public static void logDebug(@Nullable Object obj) {
        logger.d(obj);
    }

    public static void logWithLevel(int level, @Nullable String category, @Nullable String message, @Nullable Throwable detail) {
        logger.logRaw(level, category, message, detail);
    }

    public static void logAssert(@NonNull String message, @Nullable Object... args) {
        logger.warn(message, args);
    }

    public static void clearLogNodes() {
        logger.flush();
    }

    public static void setFilterTag(@Nullable String level) {
        logger.setLevel(level);
    }

    /**
     * Returns whatever the current logger's setTag returns; AppLog's own logger field is not
     * changed.
     */
    public static AdLogger2 getTagLogger(@Nullable String tag) {
        return logger.setTag(tag);
    }

    public static void logJson(@NonNull String content, @Nullable Object... args) {
        logger.logEvent(content, args);
    }

    public static void setLogger(@NonNull AdLogger2 customLogger) {
        // The replacement is passed through Checks.checkNotNull before it becomes the target of
        // every later call.
        logger = Checks.checkNotNull(customLogger);
    }

    /**
     * Logs an error message without a throwable.
     */
    public static void logNoThrowable(@NonNull String message, @Nullable Object... args) {
        // Uses the same delegate call as logError with a null cause, so only the message and args
        // are logged.
        logger.logError(null, message, args);
    }

    public static void logFatal(@NonNull String message, @Nullable Object... args) {
        logger.info(message, args);
    }

}
