/*
 * A memory cache backed by a map from keys to Reference objects. createReference decides whether
 * the garbage collector may reclaim each bitmap. get and remove return null both for a missing key
 * and for a reference that has been cleared.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * 内存缓存基类：按 key 保存位图的引用，引用的种类由子类决定
 */
public abstract class MemoryBitmapCache implements BitmapCache {

    private final Map<String, Reference<Bitmap>> references = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    @Override
    public Bitmap get(String key) {
        Reference<Bitmap> reference = references.get(key);
        return reference == null ? null : reference.get();
    }

    @Override
    public boolean put(String key, Bitmap value) {
        references.put(key, createReference(value));
        // Always returns true; this base class applies no size limit.
        return true;
    }

    @Override
    public Bitmap remove(String key) {
        Reference<Bitmap> reference = references.remove(key);
        return reference == null ? null : reference.get();
    }

    @Override
    public Collection<String> keys() {
        // Iterating a synchronizedMap's key set requires holding the map's lock, so a copy is made
        // under it and callers get a snapshot.
        synchronized (references) {
            return new HashSet<String>(references.keySet());
        }
    }

    @Override
    public void clear() {
        references.clear();
    }

    protected abstract Reference<Bitmap> createReference(Bitmap value);
}
