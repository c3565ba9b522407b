/*
 * A single-method callback, so a lambda can receive each payment result pair.
 */
package unnamed;

import android.util.Pair;

/** Told the result of a WeChat payment: (code, message), code 0 paid, 1 cancelled, 2 failed, 3 not started. */
public interface PayCallback {
    void onResult(Pair<Integer, String> result);
}
