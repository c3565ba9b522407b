/*
 * An AbstractAdLoader that does nothing. It always reports ready, never offers a format for
 * display, blocks no format and loads nothing.
 */
package unnamed;

import android.content.Context;

public class NoOpInitializer extends AbstractAdLoader {
    /**
     * Reports ready whether or not doLoad has ever run.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132000L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return true;
    }

    /**
     * Always false, so this loader never offers any format for display.
     */
    @Override
    public boolean canShow(int format) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132000L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }

    /**
     * Does nothing, so the context and config are ignored.
     */
    @Override
    public void doLoad(Context context, AdConfig3 holder) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132000L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public boolean isBlocked(int format) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132000L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return false;
    }

    /**
     * The identifier is decoded again on every call, not cached in a field.
     */
    @Override
    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037132000L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return result;
    }
}
