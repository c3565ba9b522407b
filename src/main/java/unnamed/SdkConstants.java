/*
 * Compile-time build settings; these static final primitive and String literals are inlined into
 * every class that reads them.
 */
package unnamed;

public final class SdkConstants {
    public static final boolean DEBUG_MODE = false;

    public static final String BUILD_TYPE = "release";
    public static final String SDK_JAR_NAME = "1.0.0.12.jar";
    public static final String VERSION_SUFFIX = "";
    public static final String VIVO_IDENTIFIER_PACKAGE = "com.vivo.identifier";

    public static final int SDK_VERSION_CODE = 13;
}
