/*
 * Implements a URI handler that does no work: handleUri times an empty interval, may print if the
 * threshold is passed, and always returns false.
 */
package unnamed;

import android.content.Context;

public class TimedInterceptor extends BaseUriHandler {
    @Override
    public boolean handleUri(Context context, String baseUrl) {
        long startTime = System.currentTimeMillis();

        long costTs = System.currentTimeMillis() - startTime;
        if (costTs > 1712037132031L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
