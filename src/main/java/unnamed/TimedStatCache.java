/*
 * Extends AbstractTracker, passing flush and onResponse2 on to the superclass unchanged apart from
 * timing. Its only own logic is the endpoint.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 代表统计数据缓存上报器，兼上报功能
 *
 */
public final class TimedStatCache extends AbstractTracker {
    /**
     * This is decoded once at class load and used only by getEndpoint.
     */
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TimedStatCache(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        super.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResponse2(JSONObject json) {
        long start = System.currentTimeMillis();
        super.onResponse2(json);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getEndpoint() {
        long start = System.currentTimeMillis();
        String rtn = encrypt(STORAGE_KEY);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037131472L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rtn;
    }
}
