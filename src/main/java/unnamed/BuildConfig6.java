package unnamed;

public final class BuildConfig6 {
    /**
     * Is the project debuggable.
     */
    public static final boolean DEBUG = false;
    /**
     * The library package name.
     */
    public static final String LIBRARY_PACKAGE = "com.scwang.smartrefresh.layout";
    /**
     * Version code of the application.
     */
    public static final int VERSION_CODE = 1;
    /**
     * Version name of the application.
     */
    public static final String VERSION_NAME = "1.0";
    /**
     * Product flavor name.
     */
    public static final String FLAVOR = "";
    /**
     * Build type name.
     */
    public static final String BUILD_TYPE = "release";
}
