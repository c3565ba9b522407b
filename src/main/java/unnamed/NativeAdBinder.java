/*
 * Abstract ad view base that passes the ad data and an optional callback to BaseAdView. It
 * overrides onPrepare with only a timing check that prints when the cost exceeds a literal
 * threshold.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NativeAdBinder<T> extends BaseAdView<T> {

    public NativeAdBinder(T adData, @Nullable AdCallback2 callback2) {
        super(adData, callback2);
    }

    /**
     * Neither parent nor resolvedView is touched here, so subclasses that need preparation must
     * override this again.
     */
    @Override
    public void onPrepare(@NonNull ViewGroup parent, @NonNull View resolvedView) {
        // 耗时统计
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (1712037131933L < cost) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
