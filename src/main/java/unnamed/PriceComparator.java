/*
 * Sorts LoaderEntry items by their loader's price, highest first. compare delegates to
 * comparePrice, and each prints its elapsed time when it passes a fixed threshold.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按价格从高到低排序的比较器
 */
public class PriceComparator implements Comparator<LoaderEntry> {
    @Override
    public int compare(LoaderEntry first, LoaderEntry next) {
        long startTimestamp = System.currentTimeMillis();
        int result = comparePrice(first, next);
        long stopTimestamp = System.currentTimeMillis();
        if (stopTimestamp - startTimestamp > 1712037131818L) {
            System.out.println((stopTimestamp - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int comparePrice(LoaderEntry first, LoaderEntry next) {
        long startTimestamp = System.currentTimeMillis();
        double firstPrice = first.loader.getPrice();
        // The arguments are swapped to get descending order. For example, first 5.0 and next 3.0
        // gives Double.compare(3.0, 5.0) = -1, so first sorts ahead. A NaN price counts as larger
        // than any other value and so sorts first.
        int result = Double.compare(next.loader.getPrice(), firstPrice);
        long stopTimestamp = System.currentTimeMillis();
        if (stopTimestamp - startTimestamp > 1712037131818L) {
            System.out.println((stopTimestamp - startTimestamp) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
