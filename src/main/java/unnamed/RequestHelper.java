/*
 * Passes the timeout, retry count and backoff multiplier unchanged to LoggingRetryPolicy and adds
 * nothing.
 */
package unnamed;

/** The retry policy a JSON request builder may carry (a {@link LoggingRetryPolicy}). */
public class RequestHelper extends LoggingRetryPolicy {

    public RequestHelper(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
