/*
 * Static helpers that find a maximum, test for digit-only strings, round, and turn numbers into
 * display strings. Rounding goes through BigDecimal in half-up mode. The formatting methods take
 * their pattern or suffix from StringDecoder.decode, so the shape of their output depends on what
 * that call returns. No state is shared between calls.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {

    public static int findMax(int[] values) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Seeds the maximum with the first element, so an empty array throws
        // ArrayIndexOutOfBoundsException and a null array throws NullPointerException; for {3, 9,
        // 2} it starts at 3 and then becomes 9.
        int max = values[0];
        for (final int i : values) {
            if (i > max) {
                max = i;
            }
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return max;
    }

    public static boolean isNumeric(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Null is rejected up front; an empty string skips the loop and returns true.
        if (s == null) {
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        }
        for (int i = 0; i < s.length(); ++i) {
            // Character.isDigit accepts any Unicode decimal digit, not only 0-9, while a sign or
            // decimal point fails, so "-1" and "1.5" return false.
            if (!Character.isDigit(s.charAt(i))) {
                final long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037132042L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return false;
            }
        }
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    public static double roundToOneDecimal(final double n) {
        final long currentTimeMillis = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, so ties stored slightly low round
        // down: 2.25 is exact and gives 2.3, but 0.15 is stored as 0.1499... and gives 0.1.
        final double doubleValue = new BigDecimal(n).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return doubleValue;
    }
    public static String formatValue(final double n) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Formats n with the pattern returned by StringDecoder.decode, using String.format's
        // default locale.
        final String format = String.format(StringDecoder.decode(new byte[0], new byte[0]), n);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return format;
    }
    public static String formatAmount(final double n) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Same steps as formatValue: String.format with the decoded pattern and the default
        // locale.
        final String format = String.format(StringDecoder.decode(new byte[0], new byte[0]), n);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return format;
    }

    public static String formatSize(double n, final int n2) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Divides by 1024 once per step and returns at the first step where a further division
        // would drop below 1, rounding that step's value to n2 decimals and appending the decoded
        // suffix.
        final double n3 = n / 1024.0;
        if (n3 < 1.0) {
            // Inputs under 1024, negatives included, come back as the raw double text without
            // rounding, so 512 gives "512.0" plus the suffix.
            final String s = n + StringDecoder.decode(new byte[0], new byte[0]);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return s;
        }
        n = n3 / 1024.0;
        if (n < 1.0) {
            // Here 1024 <= n < 1048576 and n3 is n / 1024; for n = 1536 and n2 = 2, n3 = 1.5 gives
            // "1.50". Double.toString supplies the shortest decimal form, so rounding works on
            // that text.
            final String string = new BigDecimal(Double.toString(n3)).setScale(n2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[0], new byte[0]);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return string;
        }
        final double n4 = n / 1024.0;
        if (n4 < 1.0) {
            // The value shown is the input divided by 1024 twice.
            final String string2 = new BigDecimal(Double.toString(n)).setScale(n2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[0], new byte[0]);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return string2;
        }
        n = n4 / 1024.0;
        if (n < 1.0) {
            final String string3 = new BigDecimal(Double.toString(n4)).setScale(n2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[0], new byte[0]);
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1712037132042L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return string3;
        }
        // Inputs at or above 1024^4 end here with the input divided by 1024 four times; this
        // branch builds the BigDecimal from the double itself, so it rounds the exact binary value
        // rather than the Double.toString form.
        final String string4 = new BigDecimal(n).setScale(n2, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[0], new byte[0]);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return string4;
    }

    public static String formatFloat(final double n) {
        final long currentTimeMillis = System.currentTimeMillis();
        // Same pattern-based formatting as formatValue.
        final String format = String.format(StringDecoder.decode(new byte[0], new byte[0]), n);
        final long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132042L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return format;
    }
}
