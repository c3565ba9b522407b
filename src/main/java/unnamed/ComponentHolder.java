/*
 * Formats each log call into a boxed block: a top border, an optional thread line, a few caller
 * stack frames, the message, then a bottom border. Every line goes separately to the
 * EventListener2 output with the same level and tag. Instances come only from the Builder.
 * getInstance lazily keeps one default instance built with the builder's defaults.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志排版：加边框、线程信息与调用栈，按 4000 字节分段后交给输出端（默认 logcat）
 */
public class ComponentHolder implements LogSink {

    private static final int CHUNK_SIZE = 4000;
    /**
     * Number of stack frames always skipped before the caller frames start; methodOffset adds to
     * it for wrappers that sit between the caller and write.
     */
    private static final int MIN_STACK_OFFSET = 5;
    private static final String TOP_BORDER = "┌────────────────────────────────────────────────────────";
    private static final String MIDDLE_BORDER = "├┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄┄";
    private static final String BOTTOM_BORDER = "└────────────────────────────────────────────────────────";
    private static final String LEFT_BORDER = "│ ";

    private static ComponentHolder defaultHolder;

    private final int methodCount;
    private final int methodOffset;
    private final boolean showThreadInfo;
    @NonNull
    private final EventListener2 output;
    @Nullable
    private final String tag;

    private ComponentHolder(Builder builder) {
        methodCount = builder.methodCount;
        methodOffset = builder.methodOffset;
        showThreadInfo = builder.showThreadInfo;
        // The builder's output is null by default, so AndroidLogger is used unless code in the
        // package sets that field.
        output = builder.output == null ? new AndroidLogger() : builder.output;
        tag = builder.tag;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static synchronized ComponentHolder getInstance() {
        if (defaultHolder == null) {
            defaultHolder = builder().build();
        }
        return defaultHolder;
    }

    public LogSink getLogSink() {
        return this;
    }

    @Override
    public void write(int level, @Nullable String channel, @NonNull String msg) {
        String logTag = formatTag(channel);
        output.onEvent(level, logTag, TOP_BORDER);
        if (showThreadInfo) {
            output.onEvent(level, logTag, LEFT_BORDER + "Thread: " + Thread.currentThread().getName());
        }
        if (methodCount > 0) {
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            int first = MIN_STACK_OFFSET + methodOffset;
            // A separator goes above the frame section when a thread line sits above it or at
            // least one frame exists.
            if (showThreadInfo || first < trace.length) {
                output.onEvent(level, logTag, MIDDLE_BORDER);
            }
            // Walks from the outermost wanted frame down to the nearest, so the direct caller
            // prints last. Example: methodCount 2, offset 0 and 20 frames print index 6, then
            // index 5.
            for (int i = Math.min(trace.length - 1, first + methodCount - 1); i >= first; i--) {
                StackTraceElement e = trace[i];
                output.onEvent(level, logTag, LEFT_BORDER + e.getClassName() + "." + e.getMethodName()
                        + " (" + e.getFileName() + ":" + e.getLineNumber() + ")");
            }
        }
        // Separates the header from the message whenever a thread line or a frame section was
        // requested.
        if (showThreadInfo || methodCount > 0) {
            output.onEvent(level, logTag, MIDDLE_BORDER);
        }
        byte[] bytes = msg.getBytes();
        if (bytes.length <= CHUNK_SIZE) {
            writeLines(level, logTag, msg);
        } else {
            // Messages over 4000 bytes are cut at fixed byte offsets: 9000 bytes go out as chunks
            // of 4000, 4000 and 1000.
            for (int i = 0; i < bytes.length; i += CHUNK_SIZE) {
                int count = Math.min(bytes.length - i, CHUNK_SIZE);
                writeLines(level, logTag, new String(bytes, i, count));
            }
        }
        output.onEvent(level, logTag, BOTTOM_BORDER);
    }

    private void writeLines(int level, String logTag, String chunk) {
        // Each chunk is split on the platform line separator so every line gets its own left
        // border; String.split drops trailing empty lines.
        for (String line : chunk.split(System.getProperty("line.separator"))) {
            output.onEvent(level, logTag, LEFT_BORDER + line);
        }
    }

    private String formatTag(@Nullable String channel) {
        // Returns "tag-channel" only when both are set and differ; otherwise it returns the plain
        // tag, which may be null.
        if (channel != null && !channel.isEmpty() && tag != null && !tag.equals(channel)) {
            return tag + "-" + channel;
        }
        return tag;
    }

    public static class Builder {
        int methodCount = 2;
        int methodOffset = 0;
        boolean showThreadInfo = true;
        EventListener2 output;
        String tag = "PRETTY_LOGGER";

        public Builder methodCount(int count) {
            methodCount = count;
            return this;
        }

        public Builder methodOffset(int offset) {
            methodOffset = offset;
            return this;
        }

        public Builder showThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public ComponentHolder build() {
            return new ComponentHolder(this);
        }
    }
}
