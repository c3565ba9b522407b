/*
 * Implements Volley's RetryPolicy so the request queue can ask for the current timeout and whether
 * to try again. retry hands each failure to handleRetry, which updates the shared count and
 * timeout. Once the allowed retries are used up, handleRetry rethrows the error.
 */
package unnamed;

import com.android.volley.VolleyError;

/** Volley-style retry policy: a timeout that grows by the multiplier on each retry, up to maxNumRetries. */
public class BaseRetryPolicy implements com.android.volley.RetryPolicy {

    private int currentTimeoutMs;
    private int currentRetryCount;
    private final int maxNumRetries;
    private final float backoffMultiplier;

    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        this.currentTimeoutMs = initialTimeoutMs;
        this.maxNumRetries = maxNumRetries;
        this.backoffMultiplier = backoffMultiplier;
    }

    @Override
    public int getCurrentTimeout() {
        return currentTimeoutMs;
    }

    @Override
    public int getCurrentRetryCount() {
        return currentRetryCount;
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        handleRetry(error);
    }

    /**
     * Each call adds timeout × multiplier to the timeout, truncated to int. Example: 1000 ms with
     * multiplier 1.0 becomes 2000 ms. With maxNumRetries 1, the second call grows the timeout to
     * 4000, pushes the count to 2 and throws.
     */
    public void handleRetry(VolleyError error) throws VolleyError {
        currentRetryCount++;
        currentTimeoutMs += (int) (currentTimeoutMs * backoffMultiplier);
        if (currentRetryCount > maxNumRetries) {
            throw error;
        }
    }
}
