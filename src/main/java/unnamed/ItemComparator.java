/*
 * Orders AdLoaderSnapshot items by price for raw Comparator callers such as sorting routines. Both
 * arguments are cast, and the price pair is handed to the inherited compare2.
 */
package unnamed;

import java.util.Comparator;

public class ItemComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long totalStart = System.currentTimeMillis();
        int result = compareItems((AdLoaderSnapshot) o1, (AdLoaderSnapshot) o2);
        long totalCost = System.currentTimeMillis() - totalStart;
        if (totalCost > 1712037131811L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The same instance yields 0 without any price comparison. Otherwise the result is whatever
     * compare2 returns, so distinct items with equal prices also rest on compare2. A null argument
     * throws NullPointerException at the price read, before the identity check.
     */
    public int compareItems(AdLoaderSnapshot i1, AdLoaderSnapshot i2) {
        long totalStart = System.currentTimeMillis();
        double price1 = i1.price;
        double price2 = i2.price;
        if (i1 == i2) {
            long totalCost = System.currentTimeMillis() - totalStart;
            if (totalCost > 1712037131811L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        } else {
            int result = compare2(price1, price2);
            long totalCost = System.currentTimeMillis() - totalStart;
            if (totalCost > 1712037131811L) System.out.println(totalCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }
}
