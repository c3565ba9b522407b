/*
 * Static helpers that turn epoch milliseconds and Date objects into text and back with
 * SimpleDateFormat patterns from StringDecoder, and that count days between instants. Each call
 * builds its own SimpleDateFormat, so no formatter is shared across threads. Two helpers format
 * the clock value from LogConfig instead of the device clock.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {
    /**
     * 计算两个时间戳按日历日相差的天数
     *
     * @param beginTime
     * @param endTime
     * @return 起始时间和终止时间距几天
     */
    public static long daysBetween(long beginTime, long endTime) {
        // Both instants are cut back to local midnight first, so only the calendar date counts:
        // 23:00 one day to 01:00 the next gives 1, not 0.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(beginTime));
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(new Date(endTime));
        cal1.set(Calendar.HOUR_OF_DAY, 0);
        cal1.set(Calendar.MINUTE, 0);
        cal1.set(Calendar.SECOND, 0);
        cal1.set(Calendar.MILLISECOND, 0);

        // Rounding rather than truncating absorbs days that are 23 or 25 hours long at clock
        // changes: a 23-hour gap is 0.958 days and rounds to 1.
        long between_days = Math.round((cal1.getTime().getTime()
                - cal.getTime().getTime()) / 86400000d);

        // The sign is dropped, so argument order does not matter.
        return Math.abs(between_days);
    }

    /**
     * 把Date格式化成字符串
     *
     * @param date
     * @return
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String str = sdf.format(date);
        return str;
    }

    /**
     * 格式化当前时间
     *
     * @return
     */
    public static String formatNow() {
        Date myDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatDate = sdf.format(myDate);
        return formatDate;
    }

    /**
     * 把Date格式化成字符串
     *
     * @param timeDate
     * @return
     */
    public static String formatDateTime(Date timeDate) {
        SimpleDateFormat dateTimeFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateTime = dateTimeFormat.format(timeDate);
        return dateTime;
    }

    /**
     * 将String型时间解析为毫秒数
     *
     * @param dateTimeStamp
     * @return
     */
    public static long parseTimestamp(String dateTimeStamp) {
        SimpleDateFormat convertFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The parse starts at offset 0 of the text.
        long time = convertFormat.parse(dateTimeStamp, new ParsePosition(0)).getTime();
        return time;
    }

    /**
     * 获取当前小时内的分钟数
     *
     * @return
     */
    public static String minutesIntoDay(long day) {
        long millisInDay = 86400000;
        // Subtracting whole days leaves the time of day counted from epoch midnight, which is UTC,
        // not local time; a negative input keeps its sign through Java's remainder.
        long msdays = day - ((day / millisInDay) * millisInDay);
        long millisInHour = 3600000;
        long hoursInDay = msdays;
        msdays = hoursInDay - ((hoursInDay / millisInHour) * millisInHour);
        // Worked case: 90061000 ms leaves 3661000 after whole days, 61000 after whole hours, and
        // 61000 / 60000 gives "1".
        long minsInDay = msdays / (1000 * 60);

        return minsInDay + "";
    }

    /**
     * 格式化LogConfig提供的当前时间
     */
    public static String formatServerNow() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Formats LogConfig's clock value rather than System.currentTimeMillis().
        long stime = LogConfig.getInstance().getCurrentTime();
        String formatDate = sdf.format(stime);
        return formatDate;
    }

    /**
     * 获取当前时间
     */
    public static String formatCurrentTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatDate = sdf.format(date);
        return formatDate;
    }

    /**
     * 计算两个日期相差的天数
     */
    public static int daysBetweenDates(Date smdate, Date bdate) {
        // Raw millisecond difference, integer-divided, so partial days are truncated toward zero
        // and the sign is kept: 47 hours gives 1, and an earlier bdate gives a negative count.
        return (int) ((bdate.getTime() - smdate.getTime()) / (1000 * 60 * 60 * 24));
    }

    /**
     * 把时间戳格式化成字符串
     *
     * @param timeIpl
     * @return
     */
    public static String formatMillis(long timeIpl) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String formatDate = sdf.format(new Date(timeIpl));
        return formatDate;
    }

    /**
     * 判断两时间戳格式化后是否相同
     *
     * @param timeStamp1
     * @param timeStamp2
     * @return
     */
    public static boolean isSameDay(long timeStamp1, long timeStamp2) {
        SimpleDateFormat dateFormatter = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The result is true exactly when both instants give the same text under the decoded
        // pattern, so how fine the comparison is depends on that pattern.
        String strDate1 = dateFormatter.format(timeStamp1);
        String strDate2 = dateFormatter.format(timeStamp2);
        if (strDate1.equals(strDate2)) {
            return true;
        }
        return false;
    }

    /**
     * 把字符串解析成Date
     *
     * @param date
     */
    public static Date parseDate(String date) {
        SimpleDateFormat convertFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // SimpleDateFormat.parse with a ParsePosition returns null instead of throwing when the
        // text does not match.
        Date targetDate = convertFormat.parse(date, new ParsePosition(0));
        return targetDate;
    }

    /**
     * 格式化LogConfig提供的当前时间
     *
     * @return
     */
    public static String formatServerTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long stime = LogConfig.getInstance().getCurrentTime();
        return sdf.format(stime);
    }

    /**
     * 获取当前时间
     *
     * @return
     */
    public static String formatNowFull() {
        Date myDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(myDate);
    }

    /**
     * 把时间毫秒数格式化成字符串
     *
     * @param timeIpl
     * @return
     */
    public static String formatMillisFull(long timeIpl) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(timeIpl));
    }
}
