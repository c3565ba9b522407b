/*
 * Detects a cycle in a chain of AdLoader objects linked by getNextLoader. A slow pointer moves one
 * link per step and a fast pointer moves two. It returns null when the chain ends. Otherwise it
 * returns a two-element array in which the first loader's getNextLoader is the second and the
 * second lies on the cycle.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoaderCycleFinder {

    public static AdLoader[] findCycle(AdLoader head) {
        long starttime = System.currentTimeMillis();

        // With no head, or a head without a successor, no cycle is possible, so null is returned.
        // Every return path first measures elapsed time against a fixed constant.
        if (head == null || head.getNextLoader() == null) {
            long endtime = System.currentTimeMillis();
            long alltime = endtime - starttime;
            if (alltime > 1712037132128L) {
                System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // prev trails slow by exactly one link, so prev.getNextLoader() is always slow.
        AdLoader prev = head;
        AdLoader slow = head.getNextLoader();
        AdLoader fast = head.getNextLoader().getNextLoader();

        while (fast != null && fast.getNextLoader() != null) {
            // Testing fast's successor catches a meeting one step early. For head→A→B→A, slow is A
            // and fast is B, B links back to A, and the result is {B, A}. A self-linked head gives
            // {head, head}.
            if (fast.getNextLoader() == slow || fast == slow) {
                if (fast.getNextLoader() == slow) {
                    AdLoader[] result = new AdLoader[]{fast, slow};
                    long endtime = System.currentTimeMillis();
                    long alltime = endtime - starttime;
                    if (alltime > 1712037132128L) {
                        System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;

                } else {
                    AdLoader[] result = new AdLoader[]{prev, slow};
                    long endtime = System.currentTimeMillis();
                    long alltime = endtime - starttime;
                    if (alltime > 1712037132128L) {
                        System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));

                    }
                    return result;

                }
            }
            prev = slow;
            slow = slow.getNextLoader();
            fast = fast.getNextLoader().getNextLoader();
        }

        long endtime = System.currentTimeMillis();
        long alltime = endtime - starttime;
        if (alltime > 1712037132128L) {
            System.out.println(alltime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;

    }

}
