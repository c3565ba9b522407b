/*
 * Stateless numeric helpers that check digit strings, round values and turn doubles into display
 * text. File sizes are scaled by repeated division by 1024 and rounded half-up through BigDecimal,
 * and the format patterns and unit suffixes come from StringDecoder.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * An empty array throws ArrayIndexOutOfBoundsException because arr[0] is read before the loop.
     */
    public static int maxOf(final int[] arr) {
        int max = arr[0];
        for (int d : arr) {
            if (d > max) {
                max = d;
            }
        }
        return max;
    }

    /**
     * An empty string returns true because the loop never runs. Signs and decimal points return
     * false, while Character.isDigit also accepts non-ASCII Unicode digits.
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static double roundOneDecimal(double num) {
        // Going through Double.toString keeps the short decimal form. For 0.15 it gives "0.15",
        // which rounds to 0.2, whereas the exact binary value 0.1499… would round to 0.1.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(num));
        double result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        return result;
    }

    public static String formatFixed(double bytes) {
        return String.format(StringDecoder.decode(new byte[]{-31,-82,61,83,-56,82,-88,5,22}, new byte[]{-53,-2,73,-93,79,108,-118,96}), bytes);
    }

    public static String formatGrouped(double bytes) {
        return String.format(StringDecoder.decode(new byte[]{-5,97,-127,-99,49,65,-99,-3,11}, new byte[]{-97,17,-16,-12,91,43,-11,-124}), bytes);
    }

    /**
     * Each step divides by 1024, and the first quotient below 1 picks the unit. For 1536, the
     * first division gives 1.5 and fails, the second gives about 0.0015 and passes, so 1536/1024 =
     * 1.5 is scaled to fractionDigits. Inputs below 1024 are returned unrounded with their suffix.
     */
    public static String formatFileSize(double fileSize, int fractionDigits) {
        double result = fileSize;
        result = result / 1024;
        if (result < 1) {
            return fileSize + StringDecoder.decode(new byte[]{42,55}, new byte[]{40,-101});
        }
        result /= 1024;
        if (result < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSize / 1024));
            return bigDecimal.setScale(fractionDigits, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{37,-45}, new byte[]{96,-123});
        }
        result /= 1024;
        if (result < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSize / 1024 / 1024));
            return bigDecimal.setScale(fractionDigits, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{-49,-23}, new byte[]{-121,-17});
        }
        result /= 1024;
        if (result < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(fileSize / 1024 / 1024 / 1024));
            return bigDecimal.setScale(fractionDigits, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + StringDecoder.decode(new byte[]{-23,66}, new byte[]{-83,103});
        }
        // result has now been divided by 1024 four times, so every larger size lands in this last
        // unit.
        BigDecimal bigDecimal = new BigDecimal(Double.toString(result));
        return bigDecimal.setScale(fractionDigits, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + StringDecoder.decode(new byte[]{75,-103}, new byte[]{34,-8});
    }
    public static String formatAsIs(final double bytes) {
        return String.format(StringDecoder.decode(new byte[]{110,82}, new byte[]{67,-84}), bytes);

    }
}
