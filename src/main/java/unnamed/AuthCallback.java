/*
 * Callbacks for an operation's success, failure, progress and completion.
 */
package unnamed;

public interface AuthCallback {
    void onSuccess(String message);
    void onFailure(String error);
    void onProgress(int current);
    void onComplete();
}
