/*
 * Single-result callback; T is the type of value the call delivers.
 */
package unnamed;

/** Receives one result of a typed API call. */
public interface Callback2<T> {

    void onResult(T result);
}
