/*
 * Has one method that takes no arguments and returns nothing, so implementers only react to the
 * confirm.
 */
package unnamed;

/** Told when the anti-addiction confirm dialog is confirmed. */
public interface ConfirmListener {
    void onConfirm();
}
