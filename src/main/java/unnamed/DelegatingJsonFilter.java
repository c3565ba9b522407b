/*
 * Forwards accept to a filter fixed at construction; a null delegate makes every call return false
 * without being consulted, so such an instance accepts nothing.
 */
package unnamed;

import org.json.JSONObject;

public class DelegatingJsonFilter implements JsonFilter {

    private final JsonFilter delegate;

    public DelegatingJsonFilter(JsonFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(String key, JSONObject value) {
        long startTime = System.currentTimeMillis();
        boolean result = delegate != null && delegate.accept(key, value);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1712037131477L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }
}
