/*
 * Integer codes for ad actions, a native ad type, a retry limit and two error codes, inherited
 * unqualified by implementers.
 */
package unnamed;

public interface AdConstants6 {
    public static final int ACTION_EXPOSE = 7;
    public static final int ACTION_CLICK = 6;
    public static final int TYPE_NATIVE_AD = 5;
    public static final int MAX_RETRY_COUNT = 10;
    public static final int ERROR_AD_NOT_READY = 10029;
    public static final int ERROR_AD_LOAD_FAILED = 10030;
}
