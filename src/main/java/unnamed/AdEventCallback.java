/*
 * Callback contract reporting ad requests, readiness checks and errors to a listener.
 */
package unnamed;

public interface AdEventCallback {
    void onAdRequested(BaseTask task);
    boolean onAdError(String msg, AbstractLoadHandler handler);
    boolean isAdReady(BaseTask task);
    boolean onAdFailure(String message, AbstractLoadHandler handler);

}
