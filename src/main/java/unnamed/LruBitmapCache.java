/*
 * Adds a byte budget on top of MemoryBitmapCache by tracking admitted bitmaps in a synchronized
 * list with an atomic running size. put asks the subclass for sizes and eviction candidates until
 * the new bitmap fits, and remove and clear keep the list and total in step with the base cache.
 * Every put also stores the bitmap in the base cache.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class LruBitmapCache extends MemoryBitmapCache {
    private static final int MAX_SIZE_BYTES = 16 * 1024 * 1024;
    /**
     * Works out to 16 and is used only in the warning text. A larger limit is still accepted.
     */
    private static final int WARN_SIZE_MB = MAX_SIZE_BYTES / (1024 * 1024);

    private final int maxSize;
    private final AtomicInteger currentSize;
    private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<>());

    public LruBitmapCache(int maxSizeBytes) {
        maxSize = maxSizeBytes;
        currentSize = new AtomicInteger();
        if (maxSizeBytes > MAX_SIZE_BYTES) {
            LogUtil.logWarn("You set too large memory cache size (more than %1$d Mb)", WARN_SIZE_MB);
        }
    }

    @Override
    public boolean put(String key, Bitmap value) {
        int newSize = sizeOf(value);
        int maxSize = getMaxSize();
        int curSize = currentSize.get();

        boolean putSuccessfully = false;
        // A bitmap whose size equals or exceeds the limit is never tracked. It still goes to the
        // base cache, but put returns false.
        if (newSize < maxSize) {
            // Example: with a 10 MB limit, 8 MB tracked and a 3 MB bitmap, candidates are dropped
            // until the tracked total is 7 MB or less. Evicted bitmaps leave only the list and the
            // total, and their entries stay in the base cache.
            while (curSize + newSize > maxSize) {
                Bitmap eliminatedBitmap = nextEvictionCandidate();
                if (bitmaps.remove(eliminatedBitmap)) {
                    int eliminatedSize = sizeOf(eliminatedBitmap);
                    curSize = currentSize.addAndGet(-eliminatedSize);
                }
            }

            bitmaps.add(value);
            currentSize.addAndGet(newSize);
            putSuccessfully = true;
        }
        // Always stored in the base cache, even when over the size limit
        super.put(key, value);
        return putSuccessfully;
    }

    @Override
    public void clear() {
        bitmaps.clear();
        currentSize.set(0);
        super.clear();
    }

    /**
     * Returns max cache limit (in bytes)
     */
    public int getMaxSize() {
        return maxSize;
    }

    @Override
    public Bitmap remove(String key) {
        // Fetches the value before removing it so that its size can be subtracted from the total,
        // but only if it was tracked.
        Bitmap value = super.get(key);
        if (value != null) {
            if (bitmaps.remove(value)) {
                currentSize.addAndGet(-sizeOf(value));
            }
        }
        return super.remove(key);
    }

    /**
     * Returns a bitmap size in bytes according to the implemented logic in subclasses
     */
    public abstract int sizeOf(Bitmap value);

    /**
     * Returns the next bitmap for elimination according to the implemented logic in subclasses
     */
    public abstract Bitmap nextEvictionCandidate();
}
