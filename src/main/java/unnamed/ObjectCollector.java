/*
 * Accumulates objects into one ArrayList, either one at a time or spread out of an array,
 * collection, iterable or iterator, and copies them out with toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollector {
    private final ArrayList<Object> items;

    public ObjectCollector(int initialCapacity) {
        items = new ArrayList<>(initialCapacity);
    }

    public void add(Object obj) {
        items.add(obj);
    }

    public int size() {
        return items.size();
    }

    public Object[] toArray(Object[] objArr) {
        return items.toArray(objArr);
    }

    /**
     * Checks run in order: Object[] first, then Collection before Iterable so collections use the
     * bulk addAll, then Iterator, which is drained and left exhausted. Null and empty arrays add
     * nothing, while primitive arrays and other types throw UnsupportedOperationException naming
     * the class.
     */
    public void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length > 0) {
                ArrayList<Object> arrayList = items;
                arrayList.ensureCapacity(arrayList.size() + objArr.length);
                Collections.addAll(items, objArr);
                return;
            }
            return;
        }
        if (obj instanceof Collection) {
            items.addAll((Collection) obj);
            return;
        }
        if (obj instanceof Iterable) {
            for (Object item : (Iterable) obj) {
                items.add(item);
            }
            return;
        }
        if (obj instanceof Iterator) {
            Iterator<?> iterator = (Iterator<?>) obj;
            while (iterator.hasNext()) {
                items.add(iterator.next());
            }
            return;
        }
        throw new UnsupportedOperationException("" + obj.getClass());
    }
}
