/*
 * A plain subclass that passes its timeout, retry count and backoff straight to
 * LoggingRetryPolicy.
 */
package unnamed;

/** The request retry policy under the name ApiRequest and the JSON clients use: a {@link LoggingRetryPolicy}. */
public class RetryPolicy extends LoggingRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
