/*
 * Holds fixed compile-time values: a false debug flag, version and build-type strings, a package
 * name and a config version.
 */
package unnamed;

public final class AdConstants7 {

    public static final boolean DEBUG = false;

    public static final String VERSION = "1.0";

    public static final String BUILD_TYPE = "release";

    public static final String EMPTY = "";

    public static final String PACKAGE_NAME = "com.scwang.smartrefresh.horizontal";

    public static final int CONFIG_VERSION = 1;
}
