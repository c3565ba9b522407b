/*
 * Immutable once built: all four fields are final, so a result cannot change after the constructor
 * stores them.
 */
package unnamed;

/** The outcome of a typed API call: the parsed data, or the error code and message. */
public class Response2<T> {

    public final boolean success;
    public final T data;
    public final int code;
    public final String message;

    public Response2(boolean success, T data, int code, String message) {
        this.success = success;
        this.data = data;
        this.code = code;
        this.message = message;
    }
}
