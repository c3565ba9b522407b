/*
 * Passes its three settings straight up through RetryPolicy to LoggingRetryPolicy, adding no
 * behavior.
 */
package unnamed;

/** The request retry policy under the name the config and JSON-object requests use: a {@link LoggingRetryPolicy}. */
public class RequestRetryPolicy extends RetryPolicy {

    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
