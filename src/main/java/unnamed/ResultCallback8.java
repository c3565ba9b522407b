/*
 * Delivers a TokenWrapper on success or a message string on failure.
 */
package unnamed;

public interface ResultCallback8 {
    void onSuccess(TokenWrapper token);

    void onFailure(String message);
}
