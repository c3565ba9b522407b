/*
 * AdSource whose load reports an ad's eCPM instead of loading content. For ad types 6 and 4, it
 * passes the ad's eCPM to RevenueTracker.applyDecimal. The callback logs the ad unit id and the
 * resulting BigDecimal, then passes the decimal's string to errorListener.onError. A null ad or
 * any other type gives no callback. setErrorListener stores nothing, so only the listener given to
 * load is ever called.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class PriceBidStrategy implements AdSource {
    /**
     * Tag used for the two debugChunked log lines in the eCPM callback.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public int getType() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037132029L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Fixed source type 7.
        return 7;
    }

    @Override
    public void load(final AdLoader ad, final AdSource.ErrorListener errorListener) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // A null ad returns without calling the listener.
        if (ad == null) {
            long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
            if (jCurrentTimeMillis2 > 1712037132029L) {
                System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        int adType = ad.getAdType();
        // Only types 6 and 4 report a value; any other type finishes without a callback.
        if (adType == 6 || adType == 4) {
            RevenueTracker.getInstance().applyDecimal(ad.getEcpm(), (BigDecimal bigDecimal) -> {
                long jCurrentTimeMillis3 = System.currentTimeMillis();
                String adUnitId = ad.getCodeId();
                DebugLogger.debugChunked(PriceBidStrategy.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
                DebugLogger.debugChunked(PriceBidStrategy.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + bigDecimal.toString());
                // The eCPM goes to the caller as a string through the error channel. For example,
                // a BigDecimal of 1.25 arrives as "1.25".
                errorListener.onError(bigDecimal.toString());
                long jCurrentTimeMillis4 = System.currentTimeMillis() - jCurrentTimeMillis3;
                if (jCurrentTimeMillis4 > 1712037132029L) {
                    System.out.println(jCurrentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis3 > 1712037132029L) {
            System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setErrorListener(AdSource.ErrorListener errorListener) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1712037132029L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
