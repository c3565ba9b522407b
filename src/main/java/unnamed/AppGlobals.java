/*
 * Eager singleton exposing the process Application through an Environment object, which asks the
 * utility library each time instead of caching the Application.
 */
package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * 全局运行环境：当前进程的 Application
 */
public class AppGlobals {

    private static final AppGlobals INSTANCE = new AppGlobals();

    private final Environment environment = new Environment();

    public static AppGlobals getInstance() {
        return INSTANCE;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public static class Environment {
        public Application getApplication() {
            return Utils.getApp();
        }
    }
}
