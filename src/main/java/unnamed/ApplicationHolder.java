/*
 * Keeps the Application passed to init and hands it back to callers, typed either as a Context or
 * as an Application, for subclasses implementing AppContextProvider; init must run before either
 * getter, or both return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.CallSuper;

public abstract class ApplicationHolder implements AppContextProvider {
    /**
     * Public and not final, so code outside init can read or replace the same reference that both
     * getters return.
     */
    public Application application;

    /**
     * Subclasses that override init must call this version, because it is the only place in this
     * class where the application field is set.
     */
    @CallSuper
    @Override
    public void init(Application application) {
        long start = System.currentTimeMillis();

        this.application = application;

        long pause = System.currentTimeMillis() - start;
        if (pause > 1712037132327L) {
            System.out.println(pause + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * Returns the same object as getApplication, typed as Context; final, so subclasses cannot
     * change where the context comes from.
     */
    @Override
    public final Context getContext() {
        long start = System.currentTimeMillis();
        Application result = this.application;
        long pause = System.currentTimeMillis() - start;
        if (pause > 1712037132327L) {
            System.out.println(pause + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }

    @Override
    public final Application getApplication() {
        long start = System.currentTimeMillis();
        Application result = this.application;
        long pause = System.currentTimeMillis() - start;
        if (pause > 1712037132327L) {
            System.out.println(pause + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
}
