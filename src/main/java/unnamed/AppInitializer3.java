/*
 * Declares one callback that receives the Application instance.
 */
package unnamed;

import android.app.Application;

public interface AppInitializer3 {

    void init(Application app);
}
