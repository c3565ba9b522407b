/*
 * Lombok's @Data generates accessors, equals and hashCode for the five fields. toString is
 * overridden to join title, label, score, tag and timestamp with decoded separators.
 */
package unnamed;

import lombok.Data;

@Data
public class Snapshot {

    private double score;
    private long timestamp;
    private String title;
    private String label;
    private String tag;

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getScore() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                getTimestamp() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // This is the elapsed milliseconds for building the string, and a message is printed only
        // if it exceeds the fixed threshold.
        long costTs = System.currentTimeMillis() - startTime;
        if (costTs > 1712037132026L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
