/*
 * Holds a single float ratio for subclasses; the AdLoadCallback2 price callback overwrites it, so
 * the last reported price becomes the ratio.
 */
package unnamed;

/**
 * 持有宽高比的基类
 */
public abstract class AbstractAspectRatio implements AdLoadCallback2 {

    /** 默认宽高比 16:9 */
    public static final float DEFAULT_ASPECT_RATIO = 16f / 9f;
    /**
     * Public and mutable; it starts at 0, not DEFAULT_ASPECT_RATIO, until a price arrives.
     */
    public float aspectRatio;

    @Override
    public void onPriceUpdated(float price) {
        long startTime = System.currentTimeMillis();
        aspectRatio = price;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1712037132097L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
