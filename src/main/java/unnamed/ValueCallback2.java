/*
 * Generic callback that delivers a single value of type T.
 */
package unnamed;

public interface ValueCallback2<T> {

    void onValue(T t);
}
