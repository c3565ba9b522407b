/*
 * Formats log calls and fans them out to registered sinks. Every level method funnels through log,
 * which takes a one-shot per-thread tag and applies String.format only when arguments are given.
 * logRaw then attaches any stack trace and hands the text to each sink whose canHandle accepts the
 * priority and tag. The sink list and dispatch share the logger's lock.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * AppLog 的默认实现：格式化消息后分发给每个接受该级别与标签的输出端
 */
public class DefaultLogger implements AdLogger2 {

    /**
     * Tag for the next call on this thread only: log reads and clears it, so after setTag two
     * calls in a row tag just the first.
     */
    private final ThreadLocal<String> localTag = new ThreadLocal<>();
    private final List<AdResultCallback> sinks = new ArrayList<>();

    @Override
    public AdLogger2 setTag(@Nullable String tag) {
        // A null tag keeps any tag already pending on this thread.
        if (tag != null) {
            localTag.set(tag);
        }
        return this;
    }

    @Override
    public void verbose(@NonNull String message, @Nullable Object... args) {
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void trace(@NonNull String message, @Nullable Object... args) {
        // Logs at VERBOSE, exactly as verbose does.
        log(Log.VERBOSE, null, message, args);
    }

    @Override
    public void debugLog(@NonNull String message, @Nullable Object... args) {
        log(Log.DEBUG, null, message, args);
    }

    @Override
    public void d(@Nullable Object object) {
        // Called with no varargs, so args arrives as an empty array and the text never passes
        // through String.format.
        log(Log.DEBUG, null, String.valueOf(object));
    }

    @Override
    public void info(@NonNull String message, @Nullable Object... args) {
        log(Log.INFO, null, message, args);
    }

    @Override
    public void warn(@NonNull String message, @Nullable Object... args) {
        log(Log.WARN, null, message, args);
    }

    @Override
    public void logError(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        log(Log.ERROR, throwable, message, args);
    }

    /** JSON 内容，能解析时缩进排版 */
    @Override
    public void logEvent(@NonNull String json, @Nullable Object... args) {
        String text = json;
        try {
            // Pretty-printing is best effort: a parse failure or a null result logs the original
            // JSON instead.
            text = JsonFormatter.format(json);
        } catch (Exception ignored) {
        }
        log(Log.DEBUG, null, text == null ? json : text);
    }

    @Override
    public void setLevel(@Nullable String text) {
        // setLevel and setPrefix only log their text, at DEBUG and ASSERT respectively, putting a
        // marker in place of null.
        log(Log.DEBUG, null, text == null ? "Empty/Null" : text);
    }

    @Override
    public void setPrefix(@Nullable String message) {
        log(Log.ASSERT, null, message == null ? "Empty/Null" : message);
    }

    @Override
    public synchronized void logRaw(int priority, @Nullable String tag, @Nullable String message,
                                    @Nullable Throwable throwable) {
        if (throwable != null) {
            // With a throwable the text becomes "message : stacktrace", or only the stack trace
            // when message is null.
            message = (message == null ? "" : message + " : ") + Log.getStackTraceString(throwable);
        }
        // Sinks never receive null or an empty string.
        if (message == null || message.isEmpty()) {
            message = "Empty/NULL log message";
        }
        // Sinks run in registration order while the lock is held, so a slow sink delays every
        // other logging thread.
        for (AdResultCallback sink : sinks) {
            if (sink.canHandle(priority, tag)) {
                sink.onResult(priority, tag, message);
            }
        }
    }

    @Override
    public synchronized void flush() {
        // Removes every sink; later logs go nowhere until addSink is called again.
        sinks.clear();
    }

    @Override
    public synchronized void addSink(@NonNull AdResultCallback sink) {
        sinks.add(Checks.checkNotNull(sink));
    }

    private synchronized void log(int priority, @Nullable Throwable throwable, @NonNull String message,
                                  @Nullable Object... args) {
        String tag = localTag.get();
        localTag.remove();
        // Example: ("%d items", 3) yields "3 items"; with no args a literal % in the message is
        // passed on unchanged.
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        logRaw(priority, tag, text, throwable);
    }
}
