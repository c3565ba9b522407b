/*
 * Orders two doubles from largest to smallest.
 */
package unnamed;

public class DoubleComparator {

    public int compare2(double d1, double d2) {
        long _st = System.currentTimeMillis();
        int result;
        if (d1 == d2) {
            long _t = System.currentTimeMillis()-_st;
            if(_t>1712037131811L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }
        // Larger first, so compare2(3, 1) is -1. NaN on either side yields 1, since both == and >
        // are false.
        result = d1 > d2 ? -1 : 1;
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037131811L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
}
