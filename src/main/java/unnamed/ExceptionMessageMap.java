/*
 * Maps exception classes to message resource ids. put adds pairs in chained calls; get walks the
 * throwable and then its causes, asking find for the most specific registered supertype of each
 * one.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 异常类型到提示文字资源ID的映射
 */
public class ExceptionMessageMap {

    public final Map<Class<? extends Throwable>, Integer> throwableToMsgIdMap = new HashMap<>();

    public ExceptionMessageMap put(Class<? extends Throwable> clazz, int msgId) {
        throwableToMsgIdMap.put(clazz, msgId);
        return this;
    }

    /**
     * 找异常本身或其原因链上第一个有映射的，按最近的父类匹配
     */
    public Integer get(Throwable throwable) {
        Throwable current = throwable;
        // Caps the walk at 20 links so a cyclic or very long cause chain ends, with get then
        // returning null.
        int depth = 20;
        while (current != null && depth-- > 0) {
            Integer id = find(current.getClass());
            if (id != null) {
                return id;
            }
            current = current.getCause();
        }
        return null;
    }

    private Integer find(Class<? extends Throwable> clazz) {
        Class<?> closest = null;
        Integer id = null;
        for (Map.Entry<Class<? extends Throwable>, Integer> entry : throwableToMsgIdMap.entrySet()) {
            Class<?> candidate = entry.getKey();
            // Keeps a key only if it is a supertype of clazz and a subtype of the best match so
            // far: with Exception and IOException both put, FileNotFoundException gets the
            // IOException id.
            if (candidate.isAssignableFrom(clazz) && (closest == null || closest.isAssignableFrom(candidate))) {
                closest = candidate;
                id = entry.getValue();
            }
        }
        return id;
    }
}
