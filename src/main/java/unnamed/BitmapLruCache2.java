/*
 * Bitmap cache built on LruBitmapCache that keeps a side map from each stored bitmap to its byte
 * size. The map is filled only when the superclass accepts a put, and it is trimmed on remove,
 * clear and eviction. This lets nextEvictionCandidate choose the largest tracked bitmap. Values
 * are held through weak references.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public  class BitmapLruCache2 extends LruBitmapCache {

    /**
     * Synchronized wrapper; iterating it still needs an explicit lock on the map, as
     * nextEvictionCandidate takes.
     */
    private final Map<Bitmap, Integer> sizes = Collections.synchronizedMap(new HashMap<Bitmap, Integer>());


    public BitmapLruCache2(int maxSize) {
        super(maxSize);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            sizes.put(value, sizeOf(value));
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Example: 100 rows of 400 bytes each count as 40000 bytes.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void clear() {
        sizes.clear();
        super.clear();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap nextEvictionCandidate() {
        Bitmap eldestValue = null;
        Set<Map.Entry<Bitmap, Integer>> entries = sizes.entrySet();
        synchronized (sizes) {
            Integer eldestSize = null;
            for (Map.Entry<Bitmap, Integer> entry : entries) {
                if (eldestValue == null) {
                    eldestValue = entry.getKey();
                    eldestSize = entry.getValue();
                } else {
                    Integer size = entry.getValue();
                    // The comparison is strictly greater, so among equal sizes the first entry
                    // iterated wins; the result is the largest bitmap, not the oldest.
                    if (size > eldestSize) {
                        eldestValue = entry.getKey();
                        eldestSize = size;
                    }
                }
            }
        }
        // With an empty map the candidate is null, and removing null is a no-op.
        sizes.remove(eldestValue);
        return eldestValue;
    }

    @Override
    public Bitmap remove(String key) {
        // Read before super.remove so the bitmap is still available to drop from sizes.
        Bitmap value = super.get(key);
        if (value != null) {
            sizes.remove(value);
        }
        return super.remove(key);
    }

}
