/*
 * Media image view that pushes a positive aspect ratio onto a RatioLayout container when a result
 * arrives, then runs normal result handling.
 */
package unnamed;

import com.talratra.guang.pack.view.RatioLayout;

public class RatioLayoutHelper extends MediaImageView {
    public RatioLayoutHelper(RatioLayout layout) {
        super(layout);
    }

    @Override
    public void onResult(BaseAdView<?> baseAdView) {
        long currentTimeMillis = System.currentTimeMillis();
        // A zero or negative ratio, or any other container type, leaves the layout unchanged;
        // setting it first means super.onResult sees the new ratio.
        if (aspectRatio > 0.0f && (this.container instanceof RatioLayout)) {
            ((RatioLayout) this.container).setRatio(this.aspectRatio);
        }
        super.onResult(baseAdView);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132098L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
