package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class PrefsHelper {
    private static volatile PrefsHelper instance;
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    
    private static void commitInBackground(SharedPreferences.Editor editor) {
        ThreadUtils2.runAsync(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }
    
    public static PrefsHelper getAdPrefs(Context context) {
        return create(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }
    
    public static PrefsHelper getCachePrefs(Context context) {
        return create(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }
    
    // Opens the preference files without changing their contents.
    public static void preloadAll() {
        getConfigPrefs(AppUtils4.getApplication());
        getAdPrefs(AppUtils4.getApplication());
        getCachePrefs(AppUtils4.getApplication());
    }
    
    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }
    
    public static void clearEverything(Context context) {
        getAdPrefs(context).clear2();
        getCachePrefs(context).clear2();
        getConfigPrefs(context).clear2();
        MmkvProvider.getInstance().clearAll();
        clearWebStorage();
    }
    
    public static PrefsHelper create(Context context, String prefsName, int mode) {
        if (context == null) {
            return null;
        }
        try {
            PrefsHelper helper = new PrefsHelper();
            helper.prefs = context.getSharedPreferences(prefsName, mode);
            helper.editor = helper.prefs.edit();
            return helper;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    private PrefsHelper() {
    }
    
    public static PrefsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (PrefsHelper.class) {
                if (instance == null) {
                    instance = create(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                }
            }
        }
        return instance;
    }

    public static PrefsHelper getStatPrefs(Context context) {
        return create(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public static PrefsHelper getConfigPrefs(Context context) {
        return create(context, StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    public boolean commit2() {
        return editor != null ? editor.commit() : false;
    }

    @TargetApi(11)
    public void putStringSet(String key, Set<String> values) {
        if (editor != null) {
            editor.putStringSet(key, values);
        }
    }

    @SuppressLint("CommitPrefEdits")
    public void ensureEditor() {
        if (editor == null && prefs != null) {
            editor = prefs.edit();
        }
    }

    public void putString(String key, String value) {
        if (editor != null) {
            editor.putString(key, value);
        }
    }

    public boolean contains(String key) {
        if (prefs == null || key == null) {
            return false;
        }
        return prefs.contains(key);
    }

    public void putFloat(String key, float value) {
        if (editor != null) {
            editor.putFloat(key, value);
        }
    }

    public void clear2() {
        if (editor != null) {
            editor.clear().commit();
            return;
        }
        if (prefs != null) {
            editor = prefs.edit();
            editor.clear().commit();
        }
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void putLong(String key, long value) {
        if (editor != null) {
            editor.putLong(key, value);
        }
    }

    public String getString(String key, String def) {
        String result = prefs != null ? prefs.getString(key, def) : def;
        return result;
    }

    public int getInt(String key, int def) {
        try {
            int result = prefs != null ? prefs.getInt(key, def) : def;
            return result;
        } catch (ClassCastException hiddenKey) {
            // the hidden keys read as one empty key here, under which another setting may keep another type
            return def;
        }
    }

    @TargetApi(11)
    public Set<String> getStringSet(String key, Set<String> defaultValues) {
        return prefs != null ? prefs.getStringSet(key, defaultValues) : defaultValues;
    }

    public void remove2(String key) {
        prefs.edit().remove(key).commit();
    }

    public float getFloat(String key, float def) {
        float result = prefs != null ? prefs.getFloat(key, def) : def;
        return result;
    }

    public long getLong(String key, long def) {
        long result = prefs != null ? prefs.getLong(key, def) : def;
        return result;
    }

    public void putBoolean(String key, boolean value) {
        if (editor != null) {
            editor.putBoolean(key, value);
        }
    }

    public boolean getBoolean(String key, boolean def) {
        try {
            boolean result = prefs != null ? prefs.getBoolean(key, def) : def;
            return result;
        } catch (ClassCastException hiddenKey) {
            // the hidden keys read as one empty key here, under which another setting may keep a number
            return def;
        }
    }

    public Map<String, ?> getAll() {
        return prefs.getAll();
    }

    public void applyEdits() {
        if (editor != null) {
            commitInBackground(editor);
        }
    }

    public void putInt(String key, int value) {
        if (editor != null) {
            editor.putInt(key, value);
        }
    }
}
