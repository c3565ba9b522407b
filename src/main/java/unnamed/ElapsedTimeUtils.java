/*
 * Formats a millisecond span as days, hours, minutes and seconds joined by decoded separators.
 * formatDurationBetween passes end minus start into the same formatter.
 */
package unnamed;

import java.util.Date;

public class ElapsedTimeUtils {
    private ElapsedTimeUtils() {}

    /**
     * 将毫秒时长格式化为天、小时、分钟和秒的形式
     */
    public static String formatDuration(long millis) {
        // Each unit is the remainder below the next larger unit divided by the unit's own size.
        // For example, 90,061,000 ms gives 1, 1, 1, 1, and sub-second remainders are dropped.
        // Negative input truncates toward zero: -1000 gives seconds -1 and zeros elsewhere.
        long days = millis / (1000 * 60 * 60 * 24);
        long hours = (millis % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
        long seconds = (millis % (1000 * 60)) / 1000;

        return days + StringDecoder.decode(new byte[]{}, new byte[]{}) + hours
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + minutes
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 格式化两个Date对象之间的时间差
     */
    public static String formatDurationBetween(Date startDate, Date endDate) {
        long diffMillis = endDate.getTime() - startDate.getTime();
        return formatDuration(diffMillis);
    }
}
