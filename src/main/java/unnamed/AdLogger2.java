/*
 * Declares a tagged logging contract: level methods that take a tag and varargs message parts, an
 * error variant that also takes a Throwable, a raw entry with an explicit int level, and setters
 * for level, prefix and tag, plus extra sinks. setTag returns an AdLogger2, so calls can be
 * chained.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdLogger2 {
    void verbose(@NonNull String tag, @Nullable Object... msg);

    void debugLog(@NonNull String tag, @Nullable Object... msg);

    void info(@NonNull String tag, @Nullable Object... msg);

    /**
     * Unlike the other level methods, this takes a single message and no tag.
     */
    void d(@Nullable Object msg);

    void warn(@NonNull String tag, @Nullable Object... msg);

    void logError(@Nullable Throwable e, @NonNull String tag, @Nullable Object... msg);

    void logEvent(@NonNull String tag, @Nullable Object... msg);

    void trace(@NonNull String tag, @Nullable Object... msg);

    void addSink(@NonNull AdResultCallback sink);

    void setLevel(@Nullable String level);

    void setPrefix(@Nullable String prefix);

    AdLogger2 setTag(@Nullable String tag);

    void flush();

    /**
     * The caller picks the level as an int, and tag, message and throwable may each be null.
     */
    void logRaw(int default_level, @Nullable String tag, @Nullable String msg,
            @Nullable Throwable throwable);
}
