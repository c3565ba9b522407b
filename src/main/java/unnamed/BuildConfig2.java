/*
 * Build-time constants for a release build: debugging off, an empty flavor, the package name,
 * version name "1.0", and -1 as UNKNOWN_VERSION.
 */
package unnamed;

public final class BuildConfig2 {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final String PACKAGE_NAME = "com.liulishuo.filedownloader";
  @Deprecated
  public static final String LEGACY_PACKAGE = "com.liulishuo.filedownloader";
  public static final int UNKNOWN_VERSION = -1;
  public static final String VERSION_NAME = "1.0";
}
