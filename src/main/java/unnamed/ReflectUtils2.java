/*
 * Reads one field of an object by reflection and returns null on any failure.
 */
package unnamed;

import java.lang.reflect.Field;

public class ReflectUtils2 {
    /**
     * getDeclaredField sees only fields declared on cls itself, not inherited ones; obj may be
     * null for a static field. Because any Throwable also gives null, a null result cannot tell a
     * failed read apart from a field that holds null.
     */
    public static Object getFieldValue(Object obj, Class<?> cls, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cls == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > ((long) 1712037131799L)) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object obj2;
        try {
            Field declaredField = cls.getDeclaredField(str);
            // Lets private and other non-public fields be read.
            declaredField.setAccessible(true);
            obj2 = declaredField.get(obj);
        } catch (Throwable th) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > ((long) 1712037131799L)) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > ((long) 1712037131799L)) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj2;
    }
}
