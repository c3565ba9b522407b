/*
 * Single-method callback that receives one result of type T.
 */
package unnamed;

public interface ResultCallback5<T> {

    void onResult(T data);
}
