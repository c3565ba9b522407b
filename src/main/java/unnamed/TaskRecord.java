/*
 * Records an AdPositionConfig together with its source string and the wall-clock time of creation.
 * Outside the class, the static factory is the only way to build one, and it returns null for a
 * null config or an empty source, so each instance holds a non-empty taskId. The getters return
 * stored fields, each wrapped in the same elapsed-time print check.
 */
package unnamed;

import android.text.TextUtils;

public class TaskRecord {
    public final AdPositionConfig source;
    private final long createdAt;
    private final String taskId;

    /**
     * taskId keeps the value getSource() returned at construction time, separate from the config
     * object that is also kept.
     */
    private TaskRecord(AdPositionConfig source, long createdAt) {
        this.createdAt = createdAt;
        this.taskId = source.getSource();
        this.source = source;
    }

    public static TaskRecord create(AdPositionConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1712037131935L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else if (TextUtils.isEmpty(config.getSource())) {
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1712037131935L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            // createdAt comes from a fresh clock read taken after the checks, not from startTime.
            TaskRecord record = new TaskRecord(config, System.currentTimeMillis());
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1712037131935L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return record;
        }
    }

    public String getTaskId() {
        long startTime = System.currentTimeMillis();
        String id = this.taskId;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037131935L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return id;
    }

    /**
     * Milliseconds since the epoch, read from System.currentTimeMillis when the record was
     * created.
     */
    public long getCreatedAt() {
        long startTime = System.currentTimeMillis();
        long created = this.createdAt;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037131935L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return created;
    }
}
