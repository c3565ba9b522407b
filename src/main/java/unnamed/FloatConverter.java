/*
 * Thin static wrappers around DisplayUtils2 unit conversions; each returns the converted int
 * unchanged.
 */
package unnamed;

public class FloatConverter {

    public static int floatToInt(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Returns DisplayUtils2.dp2px of the argument.
        int px2dp = DisplayUtils2.dp2px(dpValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037132044L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px2dp;
    }

    public static int floatToIntRound(float dpValue) {
        long startTime = System.currentTimeMillis();
        // Passes the argument to DisplayUtils2.px2dp and returns its result.
        int px2dp = DisplayUtils2.px2dp(dpValue);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed  > 1712037132044L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px2dp;
    }
}
