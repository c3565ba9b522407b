/*
 * Periodic task whose four lifecycle hooks contain only self-timing. In each hook, two clock reads
 * surround no work, and their difference is printed with a decoded suffix only when it exceeds a
 * fixed threshold.
 */
package unnamed;

public class AdTimingTask extends PeriodicTask {

    @Override
    public void onCreate() {
        // With nothing between the two reads, cost is just the delay between consecutive clock
        // calls.
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1712037131508L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
