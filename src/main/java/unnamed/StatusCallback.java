/*
 * Callback that receives a loading flag together with a message when the status changes.
 */
package unnamed;

public interface StatusCallback {
    void onStatusChanged(boolean isLoading, String msg);
}
