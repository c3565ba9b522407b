package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sink for log records.
 */
public interface LogSink {

    /**
     * Writes a log record.
     */
    void write(int level, @Nullable String channel, @NonNull String msg);
}
