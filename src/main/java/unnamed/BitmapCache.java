package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * A cache of bitmaps keyed by string.
 */
public interface BitmapCache {

    public boolean put(String key, Bitmap bitmap);

    public Bitmap get(String key);

    public Bitmap remove(String key);

    public Collection<String> keys();

    public void clear();

}
