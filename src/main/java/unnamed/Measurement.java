/*
 * Immutable value holding a count, a ratio and a timestamp, all set once in the constructor. Each
 * getter reads its field between two clock readings and prints the elapsed time plus a decoded
 * suffix only when that exceeds a fixed threshold. The field is returned unchanged either way.
 */
package unnamed;

public class Measurement {
    private final int count;
    private final double ratio;
    private final long timestamp;

    /**
     * No validation: any count, ratio (NaN included) or timestamp is stored exactly as given.
     */
    public Measurement(int count, double ratio, long timestamp) {
        this.count = count;
        this.ratio = ratio;
        this.timestamp = timestamp;
    }


    /**
     * The timing check never alters the result; it only decides whether something is printed to
     * standard output.
     */
    public int getCount() {
        long startTime = System.currentTimeMillis();
        int value = this.count;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037132026L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = this.timestamp;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037132026L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }


    public double getRatio() {
        long startTime = System.currentTimeMillis();
        double value = this.ratio;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037132026L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
