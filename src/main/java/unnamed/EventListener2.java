/*
 * Callback contract receiving an integer id, optional content and a non-null attachment string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface EventListener2 {
    void onEvent(int id, @Nullable String content, @NonNull String attachment);
}
