/*
 * Wraps a ViewHolderContract, forwarding getTitleView3 and setTitleColor to it and printing the
 * elapsed milliseconds of each call when they exceed a fixed threshold.
 */
package unnamed;

import android.widget.TextView;

public class TimingDelegate extends NativeAdViewWrapper implements ViewHolderContract {

    /**
     * Holds the same holder that is passed to the superclass; both overrides forward to it.
     */
    public final ViewHolderContract delegate3;

    public TimingDelegate(ViewHolderContract holder) {
        super(holder);
        this.delegate3 = holder;
    }

    @Override
    public TextView getTitleView3() {
        long start = System.currentTimeMillis();
        // Only the delegate call falls between the two time readings, so the measured cost is the
        // delegate's own work.
        TextView titleView = delegate3.getTitleView3();
        long cost = System.currentTimeMillis() - start;
        // report the call's duration when it exceeds the threshold
        if (cost > 1712037131740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public void setTitleColor(int color) {
        long start = System.currentTimeMillis();
        delegate3.setTitleColor(color);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1712037131740L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
