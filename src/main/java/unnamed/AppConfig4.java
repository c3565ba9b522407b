/*
 * Compile-time constants are inlined into callers, so changing a value here needs those callers
 * recompiled.
 */
package unnamed;

public final class AppConfig4 {
    public static final boolean DEBUG_MODE = false;
    public static final String VERSION_NAME = "1.0";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String CHANNEL = "";
    public static final int VERSION_CODE = 1;
}
