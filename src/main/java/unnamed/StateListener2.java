/*
 * Callback for moving between the idle, loading and error states, and for retrying.
 */
package unnamed;

public interface StateListener2 {
    int STATE_IDLE = 0;
    int STATE_LOADING = 1;
    int STATE_ERROR = 2;
    void onStateChanged(int newState);
    void onRetry();
}
