/*
 * Adapts a LogSink to AdResultCallback: every onResult call is written to the sink unchanged, and
 * canHandle accepts any code and tag. The sink comes either from the ComponentHolder singleton or
 * from the caller through Checks.checkNotNull.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LogPrinter implements AdResultCallback {

    @NonNull private final LogSink delegate;

    public LogPrinter() {
        delegate = ComponentHolder.getInstance().getLogSink();
    }

    public LogPrinter(@NonNull final LogSink delegate) {
        this.delegate = Checks.checkNotNull(delegate);
    }

    @Override
    public void onResult(final int code, @Nullable final String tag, @NonNull final String message) {
        delegate.write(code, tag, message);
    }

    @Override
    public boolean canHandle(int code, @Nullable String tag) {
        return true;
    }
}
