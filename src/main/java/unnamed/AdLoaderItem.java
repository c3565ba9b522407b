/*
 * Wraps an AdLoader so that loaders can be sorted by price. compareTo casts its argument and
 * delegates to comparePrice, which ranks higher ecpm first. toString builds a one-line description
 * from the loader's position id, session id, ad type, source type and priority.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * Comparable is used raw, so compareTo receives Object, and passing anything other than an
 * AdLoaderItem throws ClassCastException.
 */
public class AdLoaderItem implements Comparable {
    public final AdLoader loader;

    public AdLoaderItem(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // The closing brace is appended as a char, which string concatenation turns into "}".
        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSessionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getPriority() + '}';
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037131989L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    // Orders by descending ecpm; only the same loader compares as equal.
    public int comparePrice(AdLoaderItem adLoaderItem) {
        long currentTimeMillis = System.currentTimeMillis();
        // Compares references rather than values, so two wrappers around the same loader give 0
        // without their ecpm being read.
        if (this.loader == adLoaderItem.loader) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1712037131989L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double ecpm = this.loader.getEcpm();
        double otherEcpm = adLoaderItem.loader.getEcpm();
        // Returning -1 for the higher price puts it earlier in an ascending sort; for example,
        // ecpm 3.5 against 2.0 gives -1, so the 3.5 loader comes first.
        if (ecpm > otherEcpm) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1712037131989L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpm < otherEcpm) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1712037131989L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        } else {
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1712037131989L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // For distinct loaders with equal ecpm, such as 2.0 against 2.0, the result is 1
            // whichever side is compared first.
            return 1;
        }
    }

    @Override
    public int compareTo(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        int comparePrice = comparePrice((AdLoaderItem) obj);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037131989L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return comparePrice;
    }
}
