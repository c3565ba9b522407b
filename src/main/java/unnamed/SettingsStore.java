/*
 * Singleton PreferenceStore that keeps id sets, a token and a timestamp in PrefsHelper-backed
 * preferences, plus one on/off flag in memory. saveKeys and removeAll use the cache prefs.
 * contains2, remove, getToken and clear use the ad prefs. All of them get the application from
 * AppUtils4. The instance lives in InstanceHolder and is created when that holder class is first
 * used.
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore implements PreferenceStore {
    /**
     * Held in memory only, so values are lost when the process restarts. isEnabled reports true
     * until setEnabled stores a value.
     */
    private Map<String, Boolean> flags = new HashMap();

    /**
     * Returns defaultValue both for a missing key and for a key mapped to null.
     */
    private boolean getFlag(String key, boolean defaultValue) {
        if (!this.flags.containsKey(key)) {
            return defaultValue;
        }
        return this.flags.get(key) == null ? defaultValue : this.flags.get(key).booleanValue();
    }

    public static SettingsStore getInstance() {
        return InstanceHolder.get();
    }

    @Override
    public boolean contains2(String id) {
        return PrefsHelper.getAdPrefs(AppUtils4.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet()).contains(id);
    }

    @Override
    public String getToken() {
        return PrefsHelper.getAdPrefs(AppUtils4.getApplication()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    @Override
    public void clear() {
        PrefsHelper appPrefs = PrefsHelper.getAdPrefs(AppUtils4.getApplication());
        // Writes the current time from LogConfig, formatted with DateStyle.YYYY_MM_DD_HH_MM_SS,
        // under one key. Nothing is removed.
        appPrefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil.formatDate(new Date(LogConfig.getInstance().getTimeMillis()), DateStyle.YYYY_MM_DD_HH_MM_SS));
        appPrefs.applyEdits();
    }

    @Override
    public void setEnabled(boolean enable) {
        this.flags.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.valueOf(enable));
    }

    @Override
    public void saveKeys(Set<String> reports) {
        // A null set is ignored, and the stored set is left as it was.
        if (reports == null) {
            return;
        }
        PrefsHelper cache = PrefsHelper.getCachePrefs(AppUtils4.getApplication());
        cache.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), reports);
        cache.applyEdits();
    }

    @Override
    public void remove(String id) {
        // Adds id to the stored set and writes the set back. Nothing is deleted.
        PrefsHelper appPrefs = PrefsHelper.getAdPrefs(AppUtils4.getApplication());
        Set<String> reports = appPrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        reports.add(id);
        appPrefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), reports);
        appPrefs.applyEdits();
    }

    @Override
    public int removeAll(Set<String> removeIds) {
        // Changes the caller's removeIds, keeping only ids absent from the cached set, and returns
        // how many remain. For example, removeIds {a,b,c} with cache {b} becomes {a,c}, and the
        // method returns 2. A null argument returns 0.
        Set<String> reports = PrefsHelper.getCachePrefs(AppUtils4.getApplication()).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet());
        if (removeIds != null) {
            removeIds.removeAll(reports);
            return removeIds.size();
        }
        return 0;
    }

    @Override
    public boolean isEnabled() {
        return getFlag(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * Private, so the only instance is the one held by InstanceHolder.
     */
    private SettingsStore() {
    }

    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is initialized. The JVM runs that class initialization once,
         * even when threads race.
         */
        private static final SettingsStore INSTANCE = new SettingsStore();

        private InstanceHolder() {
        }

        public static SettingsStore get() {
            return INSTANCE;
        }
    }
}
