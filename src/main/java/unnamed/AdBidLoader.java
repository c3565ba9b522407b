/*
 * Reports a fixed source type and, for bid-type-5 loaders, runs the loader's eCPM through
 * RevenueTracker.applyDecimal and hands the resulting price to the ErrorListener given to load. A
 * null loader or any other bid type returns without touching the listener. setErrorListener keeps
 * nothing, so the only listener that can be called is the one passed to load.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdBidLoader implements AdSource {
    /**
     * Shared by both debug log lines written inside load's price callback.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    @Override
    public int getType() {
        // elapsed-time check; the threshold is never reached in practice
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132028L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 6 on every call; no instance state affects the type.
        return 6;
    }

    @Override
    public void load(AdLoader adLoader, ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null loader ends the call early with no listener callback at all.
        if (adLoader == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1712037132028L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only bid type 5 starts price handling; any other type falls through to the end with no
        // callback.
        if (adLoader.getBidType() == 5) {
            // Copied into a local so the callback lambda can log it.
            String codeId = adLoader.getCodeId();
            // The listener is reached only if applyDecimal invokes this callback; whether that
            // happens before load returns depends on RevenueTracker.
            RevenueTracker.getInstance().applyDecimal(adLoader.getEcpm(), acceptPrice -> {
                long currentTimeMillis1 = System.currentTimeMillis();
                Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                Logger5.debugChunked(TAG, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + acceptPrice.toString());
                // The price travels to the caller as a string through onError; errorListener is
                // first dereferenced here, so a null listener only fails once a price arrives.
                errorListener.onError(acceptPrice.toString());
                long l1 = System.currentTimeMillis() - currentTimeMillis1;
                if (l1 > 1712037132028L) {
                    System.out.println(l1
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132028L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The argument is not stored; load uses only the listener passed to it.
     */
    @Override
    public void setErrorListener(ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1712037132028L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
