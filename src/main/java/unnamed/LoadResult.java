/*
 * Holds the outcome of one load attempt: a LoadStatus, an optional error and two untyped Object
 * values, all set once in the constructor.
 */
package unnamed;

public final class LoadResult {
    public final LoadStatus status;
    public final Throwable error;
    public final Object payload;
    public final Object extra;

    public LoadResult(LoadStatus status, Throwable error, Object payload, Object extra) {
        this.status = status;
        this.error = error;
        this.payload = payload;
        this.extra = extra;
    }
}
