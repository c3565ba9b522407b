/*
 * A callback interface with one method that takes no arguments and returns nothing.
 */
package unnamed;

/** Told when an anti-addiction notice is done with. */
public interface Listener2 {
    void onDone();
}
