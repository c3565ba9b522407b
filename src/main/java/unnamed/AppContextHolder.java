/*
 * Keeps one process-wide Application in a static field. init must run before getContext, which
 * returns that application's context. Each method reports its elapsed time only past a fixed
 * limit.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static Application application;


    /**
     * 返回全局 Application Context
     */
    public static Context getContext() {
        long startTime = System.currentTimeMillis(); try {
            // Calling getContext before init stored an application throws IllegalStateException
            // instead of returning null.
            if (application == null) {
                RuntimeException exception = new IllegalStateException(StringFog.decrypt(new byte[]{}, new byte[]{}));
                throw exception;
            }
            return application.getApplicationContext();
        } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132298L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }


    /**
     * 初始化
     */
    public static void init(Application app) {
        long startTime = System.currentTimeMillis(); try {
            // The field is assigned before any other step, so getContext can succeed afterwards.
            application = app;
            StorageConstants.StorageDirs storageDirs = null;
            storageDirs.refreshRootDir(application);
        } finally { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1712037132298L) { System.out.println(elapsed+StringFog.decrypt(new byte[]{}, new byte[]{})); } }
    }
}
