/*
 * Lazily created singleton that writes one string under a fixed key in SharedStorePrefs and reads
 * it back, passing an empty string as the default.
 */
package unnamed;

/**
 * 用于缓存一个key的sharepreference操作
 */
public class PreferenceHolder {

    private static volatile PreferenceHolder instance;
    private static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private PreferenceHolder() {
    }

    /**
     * 线程安全的单例模式
     */
    public static PreferenceHolder getInstance() {
        // Double-checked locking: volatile makes the unlocked first read see a fully built
        // instance.
        if (instance == null) {
            synchronized (PreferenceHolder.class) {
                if (instance == null) {
                    instance = new PreferenceHolder();
                }
            }
        }
        return instance;
    }

    public void setValue(String value) {
        SharedStorePrefs.getInstance().putString(storageKey, value);
    }

    public String getValue() {
        return SharedStorePrefs.getInstance().getString(storageKey, "");
    }

}
