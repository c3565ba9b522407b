/*
 * Keeps no state; recordError hands the info straight to ErrorReporter.reportObject.
 */
package unnamed;

/**
 * Records what the ad core counts and the errors it meets.
 */
public class AdCapRecorder {

    /** Records an error of the strategy cache. */
    public static void recordError(ErrorInfo info) {
        ErrorReporter.reportObject(info);
    }
}
