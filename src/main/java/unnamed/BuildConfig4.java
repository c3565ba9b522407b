/*
 * Holds fixed build constants for the library. DEBUG is parsed from the literal "false", so it is
 * false at runtime.
 */
package unnamed;

public final class BuildConfig4 {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "ren.yale.android.cachewebviewlib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.1";
}
