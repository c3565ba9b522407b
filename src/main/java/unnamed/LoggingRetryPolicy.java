/*
 * Handles each retry through the parent policy first, then logs the current retry count and times
 * the whole handling.
 */
package unnamed;

import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends BaseRetryPolicy {

    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void handleRetry(VolleyError error) throws VolleyError {
        long startTime = System.currentTimeMillis();
        // If the parent call throws, the error propagates before the debug log and the timing
        // check run.
        super.handleRetry(error);
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentRetryCount());
        // elapsed time of the retry handling
        long took = (System.currentTimeMillis() - startTime);
        if (took> 1712037131825L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
