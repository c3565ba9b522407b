/*
 * Contract for a store of string keys: saveKeys adds a set, remove and removeAll drop entries,
 * removeAll returning an int. It also carries an enabled flag, a token getter, four key constants
 * read through StringDecoder, and a static helper that clears the shared cache prefs.
 */
package unnamed;

import java.util.Set;

public interface PreferenceStore {
    String FIRST_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String SECOND_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    String THIRD_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    String FOURTH_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    boolean contains2(String key);

    String getToken();

    void clear();

    void setEnabled(boolean enabled);

    void saveKeys(Set<String> keys);

    void remove(String key);

    int removeAll(Set<String> keys);

    boolean isEnabled();

    /** 清掉缓存里存下的已上报id（saveKeys 所写） */
    static void clearAll() {
        PrefsHelper cache = PrefsHelper.getCachePrefs(AppUtils4.getApplication());
        // Skips silently when getCachePrefs returns null for the application.
        if (cache != null) {
            cache.clear2();
        }
    }
}
