/*
 * Base for startup steps: subclasses receive the Application through the constructor and implement
 * init.
 */
package unnamed;

import android.app.Application;

public abstract class AppInitializer {
    public Application application;

    public AppInitializer(Application application) {
        this.application = application;
    }
    public abstract void init();
}
