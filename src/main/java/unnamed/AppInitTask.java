/*
 * Runs at app initialization by having the component manager's status component initialize itself;
 * the Application is handed to the parent class.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitTask extends AppInitializer {
    public AppInitTask(Application app) {
        super(app);
    }

    @Override
    public void init() {
        ComponentManager.Companion.getInstance().getStatusComponent().initialize();
    }
}
