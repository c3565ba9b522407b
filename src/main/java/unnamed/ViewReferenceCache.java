/*
 * Caches views by string key through weak references, so an entry here does not keep its view from
 * being garbage collected. putView and getView share a plain HashMap with no locking. Once
 * clearAll has run on a non-empty cache, it drops the map, after which puts are ignored and gets
 * return null.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ViewReferenceCache {

    /**
     * Set to null by clearAll, so every method checks for null first.
     */
    private Map<String, WeakReference<? extends View>> viewRefs;

    public ViewReferenceCache() {
        viewRefs = new HashMap<>();
    }

    /**
     * Keeps the current reference when it still points to this same view and replaces it
     * otherwise, which covers a missing key, a collected view or a different view. A null view
     * stores a reference whose get() returns null.
     */
    public <T extends View> void putView(String key, T view) {
        long start = System.currentTimeMillis();
        if (viewRefs == null) {
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131811L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        WeakReference ref = (WeakReference) viewRefs.get(key);
        if (ref == null || ref.get() == null || ref.get() != view) {
            //创建新引用
            ref = new WeakReference(view);
            //替换引用
            viewRefs.put(key, ref);
        }
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131811L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for an unknown key, for a view already collected, or after the map was dropped,
     * so callers must handle all three cases.
     */
    public View getView(String key) {
        long start = System.currentTimeMillis();
        if (viewRefs == null) {
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131811L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        View ret = null;
        WeakReference ref = (WeakReference) viewRefs.get(key);
        if (ref != null) {
            ret = (View) ref.get();
        }
        long elapsedTime = System.currentTimeMillis() - start;
        if (elapsedTime > 1712037131811L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Clears each reference before emptying the map and setting it to null. An already empty map
     * is left in place, so only in that case does the cache stay usable.
     */
    public void clearAll() {
        long start = System.currentTimeMillis();
        if (viewRefs != null && !viewRefs.isEmpty()) {
            Iterator i = viewRefs.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry entry = (Map.Entry) i.next();
                WeakReference ref = (WeakReference) entry.getValue();
                if (ref != null)
                    ref.clear();
            }
            this.viewRefs.clear();
            this.viewRefs = null; // 显式释放
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131811L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsedTime = System.currentTimeMillis() - start;
            if (elapsedTime > 1712037131811L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
