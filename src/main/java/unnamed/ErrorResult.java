/*
 * Carries the Throwable of a failed operation and whether that operation may be retried. It also
 * has a separate value slot, required by ResultHolder2, that starts null and has no link to the
 * error.
 */
package unnamed;

public class ErrorResult implements ResultHolder2 {
    public final Throwable error;
    public final boolean retryable;
    private Object value;

    public ErrorResult(Throwable error) {
        this.error = error;
        // With only one argument, the error is marked as not retryable.
        this.retryable = false;
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    public Throwable getError() {
        return this.error;
    }

    public boolean isRetryable() {
        return this.retryable;
    }

    @Override
    public void setValue(Object value) {
        this.value = value;
    }

    public ErrorResult(Throwable error, boolean retryable) {
        this.error = error;
        this.retryable = retryable;
    }
}
