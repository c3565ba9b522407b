/*
 * Holds a label and a duration, both set once in the constructor. No setters exist, so both
 * getters return the constructed values unchanged.
 */
package unnamed;

public class TimedLabel {
    private long duration;
    private String label;

    /**
     * Takes the label first, then the duration. Neither is checked, so null labels and negative
     * durations are stored as given.
     */
    public TimedLabel(String label, long duration){
        this.label = label;
        this.duration = duration;
    }

    public long getDuration() {
        long start = System.currentTimeMillis();
        long result = duration;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = label;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1712037132009L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
