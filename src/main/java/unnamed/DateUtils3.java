/*
 * Static helpers that convert between Date, epoch seconds and two text forms: the local pattern
 * yyyy-MM-dd HH:mm:ss and an HTTP-style GMT form. Parse failures return null instead of throwing.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils3 {

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * True only when both dates are non-null and date1 is strictly later; equal times give false.
     */
    public static boolean isDateAfter(Date date1, Date date2) {
        return date1 != null && date2 != null
                && date1.getTime() - date2.getTime() > 0;
    }

    /**
     * 获取当前时间字符串(yyyy-MM-dd HH:mm:ss)
     *
     * @return String 当前时间字符串
     */
    public static String nowAsString() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        return format.format(new Date());
    }

    /**
     * long转Date
     *
     * @param time 秒值
     * @return Date 日期对象
     */
    public static Date fromEpochSeconds(Long time) {
        // Multiplies by 1000 because the input is in seconds. A null argument fails on unboxing,
        // is caught, and yields null.
        try {
            return new Date(time * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 根据字符串获取日期
     * 字符串类型为 秒值 : 1699577472
     * 字符串类型为 时间 : Sun, 10 Mar 2024 09:54:32 GMT
     *
     * @param timeText 时间字符串
     * @return Date 日期对象
     */
    public static Date parseDateString(String timeText) {
        Date realDate = null;
        String GMT = "GMT";
        // timeText must not be null. Text without "GMT" is read as epoch seconds, so "1699577472"
        // becomes 1699577472000 ms, while non-numeric text returns null.
        if (timeText.indexOf(GMT) < 0) {
            try {
                realDate = new Date(Long.valueOf(timeText) * 1000);
            } catch (Exception e) {
                return null;
            }
        } else {
            String NORMAL_DATE_PATTERN = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";
            // Locale.US makes English day and month names match whatever the device locale is. A
            // parse failure leaves the result null.
            SimpleDateFormat format = new SimpleDateFormat(NORMAL_DATE_PATTERN, Locale.US);
            try {
                realDate = format.parse(timeText.trim());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return realDate;
    }

    /**
     * 根据字符串返回日期
     *
     * @param timeText 时间字符串
     * @return Date 日期对象
     */
    public static Date parseStandardDate(String timeText) {
        Date realDate = null;
        // Uses the default locale and time zone. Text that does not match the pattern yields null.
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        try {
            realDate = format.parse(timeText);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return realDate;
    }
}
