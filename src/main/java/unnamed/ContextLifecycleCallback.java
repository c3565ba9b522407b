/*
 * Receives a Context when it is created and again when it is destroyed.
 */
package unnamed;

import android.content.Context;

public interface ContextLifecycleCallback extends AppContextProvider {

    void onContextCreated(Context context);

    void onContextDestroyed(Context context);
}
