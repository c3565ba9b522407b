/*
 * Volley ExecutorDelivery that hands parsed responses and errors to the executor passed in, not to
 * a Handler.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;

import java.util.concurrent.Executor;

/** Volley's response delivery that posts results on the given executor. */
public class ExecutorResponseDelivery extends ExecutorDelivery {

    public ExecutorResponseDelivery(Executor executor) {
        super(executor);
    }
}
