/*
 * Wraps another BitmapCache so that put first removes a stored key the comparator treats as equal
 * to the new key, then stores the bitmap under the new key. All other calls pass straight through
 * to the wrapped cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

public class BitmapKeyCache implements BitmapCache {
    private final BitmapCache cache;
    private final Comparator<String> keyComparator;

    public BitmapKeyCache(BitmapCache cache, Comparator<String> keyComparator) {
        this.cache = cache;
        this.keyComparator = keyComparator;
    }

    @Override
    public boolean put(String key, Bitmap value) {
        // Only the first key that compares as 0 is removed. The scan holds the wrapped cache's
        // monitor, and the put itself runs after the monitor is released.
        synchronized (cache) {
            for (String cachedKey : cache.keys()) {
                if (keyComparator.compare(key,cachedKey) == 0) {
                    cache.remove(cachedKey);
                    break;
                }
            }
        }
        return cache.put(key,value);
    }

    @Override
    public void clear() {
        cache.clear();
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public Collection<String> keys() {
        return cache.keys();
    }

    @Override
    public Bitmap remove(String key) {
        return cache.remove(key);
    }
}
