/*
 * Static helpers for closing streams quietly, counting decimal digits, comparing values that may
 * be null, checking for empty text, formatting numbers, abbreviating large counts and clamping
 * values.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {
    /**
     * A null argument is ignored. An IOException from close is printed and not rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same digit count as countDigits, but for long values. Zero and negative numbers give 0.
     */
    public static int countDigitsLong(long number) {
        int digits;
        if (number <= 0) {
            digits = 0;
        } else {
            digits = (int) (Math.log10(number) + 1);
        }
        return digits;
    }

    /**
     * Two nulls, or the same reference, are equal. A null first argument with a non-null second
     * gives false.
     */
    public static boolean equalsSafe(Object obj1, Object obj2) {
        boolean isEqual = (obj1 == obj2) || ((obj1 != null) && obj1.equals(obj2));
        return isEqual;
    }

    public static boolean isEmptyText(@Nullable CharSequence cs) {
        boolean result = cs == null || cs.length() == 0;
        return result;
    }

    /**
     * Locale.CHINESE fixes the number format so it does not change with the device locale.
     */
    public static String formatDouble(double value) {
        String result = String.format(Locale.CHINESE, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), value);
        return result;
    }

    /**
     * Returns the plain number when it fits in maxDigits. Otherwise it appends one fixed piece
     * maxDigits times, then a suffix. For example, 12345 with maxDigits 3 has 5 digits, so it
     * becomes three pieces plus the suffix. Zero and negative numbers count 0 digits, so they are
     * never abbreviated.
     */
    public static String abbreviateNumber(int number, int maxDigits) {
        String result;
        if (countDigits(number) > maxDigits) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= maxDigits; i++) {
                sb.append(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            result = sb.append(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            )).toString();
        } else {
            result = String.valueOf(number);
        }
        return result;
    }

    public static String formatFloat(float value) {
        String result = String.format(Locale.CHINESE, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), value);
        return result;
    }

    /**
     * The digit count is floor(log10(n)) + 1. For 999, log10 is about 2.9996, which gives 3. For
     * 1000, log10 is exactly 3, which gives 4.
     */
    public static int countDigits(int number) {
        int digits;
        if (number <= 0) {
            digits = 0;
        } else {
            digits = (int) (Math.log10(number) + 1);
        }
        return digits;
    }

    /**
     * The lower bound is tested first. If min is greater than max, any value below min returns
     * min.
     */
    public static int clampInt(int value, int min, int max) {
        int result;
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        } else {
            result = value;
        }
        return result;
    }

    public static float clampFloat(float value, float min, float max) {
        float result;
        if (value < min) {
            result = min;
        } else if (value > max) {
            result = max;
        } else {
            result = value;
        }
        return result;
    }
}
