/*
 * Single-method callback through which implementers are told that something has closed.
 */
package unnamed;

public interface CloseListener {
    void onClose();
}
