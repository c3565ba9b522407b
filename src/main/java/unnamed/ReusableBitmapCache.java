/*
 * Extends the LRU bitmap cache with a synchronized list of accepted bitmaps in insertion order,
 * from which eviction candidates are taken oldest first; put, remove and clear keep that list in
 * step with the cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class ReusableBitmapCache extends LruBitmapCache {
    private final List<Bitmap> recyclableBitmaps;

    public ReusableBitmapCache(int maxSize) {
        super(maxSize);
        recyclableBitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
    }

    @Override
    public boolean put(String key, Bitmap value) {
        if (super.put(key, value)) {
            recyclableBitmaps.add(value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Size is in bytes, e.g. 400 row bytes times 100 rows counts 40000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void clear() {
        recyclableBitmaps.clear();
        super.clear();
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap nextEvictionCandidate() {
        // Takes the oldest listed bitmap; on an empty list LinkedList.remove(0) throws
        // IndexOutOfBoundsException.
        return recyclableBitmaps.remove(0);
    }

    @Override
    public Bitmap remove(String id) {
        // Looked up before the removal so the same bitmap can also leave the list.
        Bitmap removed = super.get(id);
        if (removed != null) {
            recyclableBitmaps.remove(removed);
        }
        return super.remove(id);
    }
}
