/*
 * Callback contract through which a finished AdRequest2 is handed back.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdResultListener {

    void onResult2(@NonNull AdRequest2 request);
}
