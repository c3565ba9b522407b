/*
 * Wraps another BitmapCache and drops entries older than a fixed age, checked only when an entry
 * is read. put stamps accepted writes in a synchronized map, get evicts stale entries from both
 * maps, and remove and clear keep the two in step.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BitmapExpiryCache implements BitmapCache {

    private final BitmapCache delegate;
    private final long        maxAgeMillis;

    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<>());

    public BitmapExpiryCache(BitmapCache delegate, long maxAgeSeconds) {
        this.delegate = delegate;
        // Seconds become milliseconds here, e.g. 60 gives 60000.
        this.maxAgeMillis = maxAgeSeconds * 1000L;
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        boolean res = delegate.put(key, bitmap);
        // Only writes the delegate accepted get a timestamp; keys with no timestamp never expire.
        if (res) {
            timestamps.put(key, System.currentTimeMillis());
        }
        return res;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long timestamp = timestamps.get(key);
        if (timestamp != null) {
            long now = System.currentTimeMillis();
            // Strictly greater: with a limit of 60000, an age of exactly 60000 ms is still
            // returned, while 60001 is evicted.
            if ((now - timestamp) > maxAgeMillis) {
                delegate.remove(key);
                timestamps.remove(key);
            }
        }
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        // Expired entries stay listed until a get evicts them.
        return delegate.keys();
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }
}
