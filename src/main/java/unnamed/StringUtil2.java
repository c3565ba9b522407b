/*
 * Turns null into an empty string and returns any other string unchanged as the same reference, so
 * callers can use the result without null checks.
 */
package unnamed;

public class StringUtil2 {
    public static String nullToEmpty(String source) {
        Long start = System.currentTimeMillis();
        if (source == null) {
            source = "";
        }
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037132333l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}
