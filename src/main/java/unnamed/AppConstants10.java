/*
 * Holds fixed values: a debug switch that is off, a report code, and three tag strings that
 * StringDecoder builds when the class is initialized.
 */
package unnamed;

public final class AppConstants10 {
    public static final boolean DEBUG_ENABLED = false;
    public static final int REPORT_CODE = 30042;

    public static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TAG_SUFFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String TAG_NAME = StringDecoder.decode(new byte[]{},
            new byte[]{});
}
