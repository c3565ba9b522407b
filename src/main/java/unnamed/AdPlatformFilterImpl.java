/*
 * Reports whether a position config item's ad platform has been switched off in a key-value store.
 * accept reads the item's platform and passes it to isPlatformDisabled, which looks up the
 * upper-cased platform name as a boolean flag. A disabled result is logged as a block of warnings
 * naming the platform and ad id. accept returns true when the platform is disabled.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilterImpl implements PositionFilter {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdPlatformFilterImpl() {
    }

    private boolean isPlatformDisabled(String adPlatform) {
        long start0308u = System.currentTimeMillis();
        // A null or empty platform is never treated as disabled, so items without a platform pass
        // through with no store lookup.
        if (TextUtils.isEmpty(adPlatform)) {
            long end0308u = System.currentTimeMillis() - start0308u;
            // Diagnostic output that prints only when the elapsed time exceeds the fixed
            // threshold.
            if(end0308u > 1712037131974L) {
                System.out.println(end0308u + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }else{
            // The stored flag defaults to true when the key is absent, so a platform counts as
            // disabled only when its upper-cased name was stored as false. Stored keys must be
            // upper-case to match.
            boolean disabled = !MMKVHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(adPlatform.toUpperCase(), true);
            long end0308v = System.currentTimeMillis() - start0308u;
            if(end0308v > 1712037131974L) {
                System.out.println(end0308v + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return disabled;
        }
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem item) {
        long start0308x = System.currentTimeMillis();
        String adPlatform = item.getAdPlatform();
        boolean disabled = this.isPlatformDisabled(adPlatform);
        if (disabled) {
            Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId();
            Logger5.warn(TAG, message);
            Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger5.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end0308x = System.currentTimeMillis() - start0308x;
        if(end0308x > 1712037131974L) {
            System.out.println(end0308x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the disabled flag itself, so true means the item's platform is switched off.
        return disabled;
    }
}
