/*
 * Reads and writes strings in the app's default PrefsHelper file through one shared instance.
 */
package unnamed;

/**
 * 应用的共享存储（PrefsHelper 默认文件）
 */
public class SharedStorePrefs {

    private static final SharedStorePrefs INSTANCE = new SharedStorePrefs();

    public static SharedStorePrefs getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call rather than cached, so it always uses AppUtils4's current
     * Application.
     */
    private PrefsHelper prefs() {
        return PrefsHelper.getInstance(AppUtils4.getApplication());
    }

    public String getString(String key, String def) {
        return prefs().getString(key, def);
    }

    public void putString(String key, String value) {
        PrefsHelper prefs = prefs();
        prefs.putString(key, value);
        // Each write is committed by itself; there is no batching across calls.
        prefs.commit2();
    }
}
