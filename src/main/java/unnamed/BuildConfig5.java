/*
 * Holds fixed build constants for a release build with debugging off, version name 1.0 and version
 * code 1.
 */
package unnamed;

public final class BuildConfig5 {
  public static final boolean DEBUG = false;
  public static final String VERSION_NAME = "1.0";
  public static final String BUILD_TYPE = "release";
  public static final String DEFAULT_TAG = "";
  public static final String LIBRARY_PACKAGE = "org.lzh.framework.updatepluginlib";
  public static final int VERSION_CODE = 1;
}
