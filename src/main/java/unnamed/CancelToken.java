/*
 * A shared cancellation flag; it is volatile so that a write on one thread is seen by readers on
 * other threads.
 */
package unnamed;

public class CancelToken {
    public volatile boolean cancelled;
}
