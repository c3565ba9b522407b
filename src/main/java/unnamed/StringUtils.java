/*
 * Static wrapper that passes a string to StringResolver.resolve and returns whatever it returns;
 * all resolving happens there.
 */
package unnamed;

public class StringUtils {

    public static String resolveString(String src) {
        long s = System.currentTimeMillis();
        String resolve = StringResolver.resolve(src);
        long elapsed = System.currentTimeMillis() - s;
        if (elapsed > 1712037131482L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolve;
    }
}
