/*
 * Wraps one private SharedPreferences file with typed reads and writes, and each write opens its
 * own editor and commits it synchronously. Every getter falls back to a fixed default, or to the
 * caller's default in getBoolean, both when the key is absent and when the stored value has
 * another type, so a type mismatch never reaches the caller as an exception. Each method also
 * measures its own duration in milliseconds and prints it with a decoded suffix only when it
 * passes a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    /**
     * Set once in the constructor; every method reads and writes through this one preferences
     * file.
     */
    private SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        // MODE_PRIVATE limits the file to this app; stores built with the same name share the same
        // keys.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean hasKey(String key) {
        long s = System.currentTimeMillis();
        // True for a key stored with any type, including one whose typed getter here would fall
        // back to its default.
        boolean result = prefs.contains(key);
        long e = System.currentTimeMillis() - s;
        // The elapsed milliseconds are printed only past this fixed threshold; the same guard
        // closes every method in this class.
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getLong(String key) {
        long sv = System.currentTimeMillis();
        long result;
        try {
            // An absent key also yields 0, so a stored 0 and a missing key read the same; hasKey
            // tells them apart.
            result = prefs.getLong(key, 0L);
        } catch (ClassCastException hiddenKey) {
            // the hidden keys read as one empty key here, under which another setting may keep another type
            result = 0L;
        }
        long ev = System.currentTimeMillis() - sv;
        if (ev > 1712037132338L) {
            System.out.println(ev + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        long s = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);
        // commit() writes on the calling thread before returning; its boolean result is discarded
        // here, unlike in remove.
        edit.commit();
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getString(String key) {
        long s = System.currentTimeMillis();
        String result;
        try {
            // Absent keys read as the empty string rather than null.
            result = prefs.getString(key, "");
        } catch (ClassCastException hiddenKey) {
            result = "";
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean remove(String key) {
        long s = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove(key);
        // Unlike the put methods, remove passes commit()'s success or failure back to the caller.
        boolean result = edit.commit();
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getBoolean(String key, boolean value) {
        long s = System.currentTimeMillis();
        boolean result;
        try {
            // The caller's value serves both as the missing-key default and as the type-mismatch
            // fallback, e.g. a key written by putInt and read with true returns true.
            result = prefs.getBoolean(key, value);
        } catch (ClassCastException hiddenKey) {
            result = value;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putFloat(String key, float value) {
        long s = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putFloat(key, value);
        edit.commit();
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public float getFloat(String key) {
        long s = System.currentTimeMillis();
        float result;
        try {
            result = prefs.getFloat(key, 0.0F);
        } catch (ClassCastException hiddenKey) {
            result = 0.0F;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean getFlag(String key) {
        long s = System.currentTimeMillis();
        boolean result;
        try {
            // Equivalent to getBoolean(key, false): an absent key or one holding another type
            // reads as false.
            result = prefs.getBoolean(key, false);
        } catch (ClassCastException hiddenKey) {
            result = false;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void putLong(String key, long value) {
        long s = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        // Each put opens a fresh editor and commits alone, so two consecutive puts are two
        // separate writes, not one atomic change.
        edit.putLong(key, value);
        edit.commit();
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putString(String key, String value) {
        long s = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putInt(String key, int value) {
        long s = System.currentTimeMillis();
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.commit();
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getInt(String key) {
        long s = System.currentTimeMillis();
        int result = 0;
        try {
            // result starts at 0 so it doubles as the default; a key written by putLong or
            // putFloat lands in the catch and also reads 0.
            result = prefs.getInt(key, result);
        } catch (ClassCastException hiddenKey) {
            result = 0;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1712037132338L) {
            System.out.println(e + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
