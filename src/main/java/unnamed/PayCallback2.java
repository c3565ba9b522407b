/*
 * Splits a payment's outcome into success and a failure carrying a code and a message.
 */
package unnamed;

/** Result of a payment. */
public interface PayCallback2 {
    void onSuccess();

    void onFailure(int code, String message);
}
