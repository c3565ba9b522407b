/*
 * Single-method callback that hands a true or false result back to its caller.
 */
package unnamed;

public interface BooleanCallback {
    void onResult(boolean result);
}
