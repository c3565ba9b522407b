/*
 * Bitmap cache that mirrors the superclass's entries in an access-ordered map so the least
 * recently used bitmap can be found. Successful puts are recorded, gets refresh a key's position,
 * and nextEvictionCandidate pops the oldest entry, while clear and remove keep both stores in
 * step.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends LruBitmapCache {
    private static final int initialCapacity = 10;
    private static final float loadFactor = 1.1f;
    //按访问顺序排列的集合，回收的时候用来找出最少使用的图片,map中key是bitmap的key，value则是bitmap
    private final Map<String, Bitmap> map = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(
            initialCapacity, loadFactor, true));

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }
    //这里put的时候 先调用父类的put，成功后再以当前key放入map
    @Override
    public boolean put(String key, Bitmap value){
        if (super.put(key, value)){
            map.put(key, value);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Size is bytes per row times rows, e.g. 400-byte rows at a height of 100 give 40,000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public void clear() {
        //清空hashmap
        map.clear();
        //清空缓存
        super.clear();
    }

    @Override
    public android.graphics.Bitmap get(String key) {//每次缓存命中的时候把当前key进行移动
        // The result is ignored; the lookup only moves the key to the most recent end of the
        // access-ordered map, and a miss leaves the map unchanged.
        map.get(key);
        return super.get(key);
    }
    //创建一个弱引用
    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public Bitmap nextEvictionCandidate() {//找出最少使用的那个图片
        // Iterating a synchronizedMap view needs a manual lock on the map, otherwise a concurrent
        // put could break the iteration.
        synchronized (map) {
            Bitmap result = null;
            Iterator<Map.Entry<String, Bitmap>> iterator = map.entrySet()
                    .iterator();
            if (iterator.hasNext()) {
                Map.Entry<String, Bitmap>  entry = iterator.next();
                result = entry.getValue();
                iterator.remove();//在LinkedHashMap 中这个被remove的值是在访问order（accessOrder）==true
                // 中最老的值
            }
            // Null when the map is empty.
            return result;
        }
    }

    @Override
    public Bitmap remove(String key) {
        map.remove(key);
        return super.remove(key);
    }
}
