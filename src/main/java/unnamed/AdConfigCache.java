/*
 * Keeps a process-wide map from position id strings to AdPositionConfig objects, reached through a
 * lazily created singleton. Callers store entries with put and read them back with get. Each
 * method measures its own run time in milliseconds and prints a message only when that time
 * exceeds a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class AdConfigCache {
    /**
     * Marked volatile so that the double-checked lock in getInstance publishes a fully constructed
     * instance to other threads.
     */
    private static volatile AdConfigCache instance;
    /**
     * LinkedTreeMap keeps entries in insertion order. A second put with the same id replaces the
     * earlier config.
     */
    private LinkedTreeMap<String, AdPositionConfig> entries = new LinkedTreeMap<>();

    public static AdConfigCache getInstance() {
        long _st = System.currentTimeMillis();
        try {
        if (instance == null) {
            synchronized (AdConfigCache.class) {
                // This second null check, made while holding the lock, stops two threads that both
                // saw null from each creating an instance.
                if (instance == null) {
                    instance = new AdConfigCache();
                }
            }
        }
                return instance;}
        finally {
            long _instrElapsed = System.currentTimeMillis() - _st;
            if (_instrElapsed > 1712037131987L) {
                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public void put(String positionId, AdPositionConfig config) {
        long _st = System.currentTimeMillis();
        try {
        entries.put(positionId, config);
        } finally {
            long _instrElapsed = System.currentTimeMillis() - _st;
            if (_instrElapsed > 1712037131987L) {
                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    public AdPositionConfig get(String positionId) {
        long _st = System.currentTimeMillis();
        try {
        // A null or empty id returns null without a map lookup. An id that was never stored also
        // returns null, from the map itself.
        if (TextUtils.isEmpty(positionId)) {
            return null;
        } else {
            AdPositionConfig config = entries.get(positionId);
            return config;
        }
        } finally {
            long _instrElapsed = System.currentTimeMillis() - _st;
            if (_instrElapsed > 1712037131987L) {
                System.out.println(_instrElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }
}
