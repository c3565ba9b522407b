/*
 * Static date helpers that build a new SimpleDateFormat on every call, since that class is not
 * thread-safe. Formatting uses the default time zone and locale.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.syvetor.basis.utils.date.DateStyle;

/**
 * 日期工具：按天格式化与相隔天数
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, DateStyle style) {
        return new SimpleDateFormat(style.getValue(), Locale.getDefault()).format(date);
    }

    /** 两个按天格式化的日期相隔的天数（first - second），无法解析时为 0 */
    public static int daysBetween(String first, String second) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(DAY_PATTERN, Locale.getDefault());
            // Parsing both days in UTC puts them an exact number of 24-hour days apart, so a
            // daylight-saving shift cannot cut a day off the count. A first day nine days after
            // the second gives 9; the reverse gives -9.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            long diff = format.parse(first).getTime() - format.parse(second).getTime();
            return (int) TimeUnit.MILLISECONDS.toDays(diff);
        } catch (ParseException e) {
            return 0;
        }
    }
}
