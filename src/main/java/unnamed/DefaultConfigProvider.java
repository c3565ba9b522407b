/*
 * Provides a fallback AbstractAdLoader that reports itself ready from construction and loads
 * nothing. It never treats an error code as blocking, allows every show strategy and returns one
 * fixed unit id, so callers can use it whenever no other loader can serve.
 */
package unnamed;

import android.content.Context;

/**
 * <pre>
 *     desc   : 默认加载器，用于兜底
 * </pre>
 */
public class DefaultConfigProvider extends AbstractAdLoader {

    public DefaultConfigProvider() {
        // Marking ready in the constructor means readiness checks pass at once, even though doLoad
        // is never needed to get there.
        markReady(); // 默认一直准备好
    }

    /**
     * Loading has no effect here, so calling it, or skipping it, leaves the loader's state
     * unchanged.
     */
    @Override
    public void doLoad(Context context, AdConfig3 config) {
        // do nothing
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBlocked(int errorCode) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canShow(int showStrategy) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132000L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
