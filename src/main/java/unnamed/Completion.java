/*
 * A callback type with one method, onComplete, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Completion {

    void onComplete();
}
