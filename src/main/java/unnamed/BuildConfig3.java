package unnamed;

/**
 * Holds fixed build values: a release build with debugging off, empty version and flavor names,
 * and a default index of -1.
 */
public final class BuildConfig3{
    public static final boolean DEBUG = false;
    public static final String VERSION_NAME = "";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.orhanobut.logger";//包名
    public static final int DEFAULT_INDEX = -1;
}
