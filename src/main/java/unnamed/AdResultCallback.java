package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AdResultCallback {

  /**
   * Receives one result; code may be null, while msg is declared non-null.
   */
  void onResult(int source, @Nullable String code, @NonNull String msg);

  boolean canHandle(final int source, @Nullable final String code);
}
