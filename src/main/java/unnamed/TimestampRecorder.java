/*
 * Keeps one process-wide map from string keys to the wall-clock milliseconds at which each key was
 * last recorded, so callers can measure elapsed time. getInstance creates the single instance
 * lazily. recordTimestamp and getTimestamp share its concurrent map across threads.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TimestampRecorder {

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * constructed instance.
     */
    private static volatile TimestampRecorder instance;
    private Map<String, Long> timestamps = new ConcurrentHashMap<>();

    public static TimestampRecorder getInstance() {
        long totalStart = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (TimestampRecorder.class) {
                    if (instance == null) {
                        instance = new TimestampRecorder();
                    }
                }
            } catch (Throwable e) {
                long totalCost = System.currentTimeMillis() - totalStart;
                if (totalCost > 1712037131819L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        TimestampRecorder result = instance;
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131819L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Null keys are skipped because ConcurrentHashMap rejects them. Recording a key again
     * overwrites the earlier time.
     */
    public void recordTimestamp(String key) {
        long totalStart = System.currentTimeMillis();
        if (key != null) {
            timestamps.put(key, System.currentTimeMillis());
        }
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131819L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns 0 for a null or never-recorded key, so 0 cannot be told apart from a missing key.
     * For example, a key recorded at 2000 and read back at 5000 lets a caller subtract and get
     * 3000.
     */
    public long getTimestamp(String key) {
        long totalStart = System.currentTimeMillis();
        if (key == null) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if (totalCost > 1712037131819L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        Long timestamp = timestamps.get(key);
        long result = timestamp != null ? timestamp : 0;
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131819L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
