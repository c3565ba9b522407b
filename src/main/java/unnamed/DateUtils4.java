/*
 * Formats dates and millisecond times, and compares them against a decoded threshold date, reusing
 * SimpleDateFormat instances per pattern. getFormat keeps a map from pattern to a ThreadLocal, so
 * each thread gets its own formatter, since SimpleDateFormat is not thread-safe. Each public
 * formatting method ends in format or formatMillis. Both fall back to DEFAULT_PATTERN for an empty
 * pattern, and both return an empty string when no formatter can be built or formatting throws.
 * The two threshold checks parse the decoded date with DEFAULT_PATTERN and return false on a
 * ParseException.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils4 {
    public static final String DATE_FORMAT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String DEFAULT_PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Entries are keyed by pattern alone. A cached wrapper builds every thread's formatter with
     * the locale passed when it was created, so a later call with the same pattern and another
     * locale still gets that first locale.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();

    /**
     * Uses DEFAULT_PATTERN and the default locale, by way of formatWithPattern.
     */
    public static String formatDate(Date date) {
        long tag = System.currentTimeMillis();
        String threshold = formatWithPattern(date, DEFAULT_PATTERN);
        long cost = System.currentTimeMillis() - tag;
        // prints only when the call took longer than the fixed threshold
        if (cost > 1712037132125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return threshold;
    }

    /**
     * synchronized guards the shared HashMap. The formatter returned belongs to the calling
     * thread, so callers use it outside the lock.
     */
    private static synchronized SimpleDateFormat getFormat(final String pattern, final Locale locale) {
        long tag = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> formatWrapper = formatCache.get(pattern);
        if (formatWrapper == null) {
            formatWrapper = new ThreadLocal<SimpleDateFormat>() {

                // The SimpleDateFormat constructor throws for an invalid pattern. That exception
                // is swallowed here and null is returned. A null locale falls back to
                // Locale.getDefault().
                public SimpleDateFormat createFormat() {
                    long tag = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        format = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long cost = System.currentTimeMillis() - tag;
                    if (cost > 1712037132125L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }

                // ThreadLocal calls this on a thread's first get, so each thread builds its own
                // formatter once.
                @Override // java.lang.ThreadLocal
                public SimpleDateFormat initialValue() {
                    long tag = System.currentTimeMillis();
                    SimpleDateFormat format = createFormat();
                    long cost = System.currentTimeMillis() - tag;
                    if (cost > 1712037132125L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return format;
                }
            };
            // only cache the wrapper when the pattern produced a usable format
            if (formatWrapper.get() != null) {
                formatCache.put(pattern, formatWrapper);
            }
        }
        // This is null for an invalid pattern. Because such a wrapper is never cached, every later
        // call with that pattern builds a new wrapper and tries again.
        SimpleDateFormat format = formatWrapper.get();
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1712037132125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    /**
     * True only when date is strictly after the parsed threshold. A ParseException gives false.
     */
    public static boolean isAfterThreshold(Date date) {
        long tag = System.currentTimeMillis();
        try {
            boolean after = date.after(getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1712037132125L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return after;
        } catch (ParseException e) {
            long cost2 = System.currentTimeMillis() - tag;
            if (cost2 > 1712037132125L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns true when millis is strictly later than the parsed threshold. For example, with the
     * threshold at 1000 ms, millis 1500 gives true, and millis 1000 or 900 gives false.
     */
    public static boolean isBeforeThreshold(long millis) {
        long tag = System.currentTimeMillis();
        try {
            Date thresholdDate = getFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean z = false;
            // z stays false when parsing gives null or when the threshold is at or after millis.
            if (!(thresholdDate == null || thresholdDate.getTime() >= millis)) {
                z = true;
            }
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1712037132125L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        } catch (ParseException e) {
            long cost2 = System.currentTimeMillis() - tag;
            if (cost2 > 1712037132125L) {
                System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * A null or empty pattern becomes DEFAULT_PATTERN. A null locale is handled in getFormat by
     * using the default locale.
     */
    public static String format(Date date, String pattern, Locale locale) {
        long tag = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }
        // Starts empty so that an IllegalArgumentException from SimpleDateFormat.format still
        // returns "".
        String formattedDate = "";
        SimpleDateFormat mSdf = getFormat(pattern, locale);
        if (mSdf == null) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1712037132125L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            formattedDate = mSdf.format(date);
        } catch (IllegalArgumentException e) {
        }
        long cost2 = System.currentTimeMillis() - tag;
        if (cost2 > 1712037132125L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedDate;
    }

    public static String formatWithLocale(Date date, Locale locale) {
        long tag = System.currentTimeMillis();
        String formattedDate = format(date, DEFAULT_PATTERN, locale);
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1712037132125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedDate;
    }

    public static String formatWithPattern(Date date, String pattern) {
        long tag = System.currentTimeMillis();
        String formattedDate = format(date, pattern, Locale.getDefault());
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1712037132125L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedDate;
    }

    /**
     * The time is boxed to Long because DateFormat.format(Object) accepts a Number as epoch
     * milliseconds. The empty-pattern and empty-result fallbacks match format.
     */
    public static String formatMillis(long time, String pattern) {
        long tag = System.currentTimeMillis();
        SimpleDateFormat mSdf = getFormat(TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern, Locale.getDefault());
        String formattedDate = "";
        if (mSdf == null) {
            long cost = System.currentTimeMillis() - tag;
            if (cost > 1712037132125L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        try {
            formattedDate = mSdf.format(Long.valueOf(time));
        } catch (IllegalArgumentException e) {
        }
        long cost2 = System.currentTimeMillis() - tag;
        if (cost2 > 1712037132125L) {
            System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return formattedDate;
    }
}
