/*
 * Orders ad loaders by eCPM for use as a raw Comparator. The Object overload casts both arguments
 * to AdLoader and defers to the typed overload, which maps a null loader to an eCPM of -1.0 and
 * passes the pair to the inherited compare2.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 广告加载器比较器 - 根据eCPM(千次展示收益)对广告加载器进行排序
 */
public class AdLoaderComparator extends DoubleComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long l = System.currentTimeMillis();
        // The casts select the AdLoader overload, so any non-null argument that is not an AdLoader
        // throws ClassCastException here.
        int compare = compare((AdLoader) o1, (AdLoader) o2);
        long t = System.currentTimeMillis() - l;
        if (t > 1712037131811L) {
            System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return compare;
    }

    public int compare(AdLoader adLoader, AdLoader adLoader2) {
        long l = System.currentTimeMillis();
        double d = -1.0d;
        // A null loader counts as eCPM -1.0, so null against a loader at 2.5 becomes
        // compare2(-1.0, 2.5).
        double price = adLoader != null ? adLoader.getEcpm() : -1.0d;
        if (adLoader2 != null) {
            d = adLoader2.getEcpm();
        }
        // The same reference, including two nulls, yields 0 without calling compare2.
        if (adLoader == adLoader2) {
            long t = System.currentTimeMillis() - l;
            if (t > 1712037131811L) {
                System.out.println(t + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
        int compare = compare2(price, d);
        long t2 = System.currentTimeMillis() - l;
        if (t2 > 1712037131811L) {
            System.out.println(t2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return compare;
    }
}
