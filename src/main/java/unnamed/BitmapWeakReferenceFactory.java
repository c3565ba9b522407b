/*
 * Makes MemoryBitmapCache hold bitmaps through weak references, so the garbage collector may
 * reclaim them.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class BitmapWeakReferenceFactory extends MemoryBitmapCache {
    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<>(value);
    }
}
