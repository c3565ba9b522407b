/*
 * Estimates server time by pairing a server timestamp with the device's monotonic elapsedRealtime
 * at the moment it was set. getServerTime adds the time elapsed since then, and falls back to the
 * local wall clock until setServerTime has run. isSameDay compares two millisecond times on a
 * calendar whose day boundary is shifted by 16 hours. The two base fields are static, so every
 * caller in the process sees the same estimate.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class ServerClock {

    private static final long ONE_DAY_MS = TimeUnit.DAYS.toMillis(1L);

    private static final long ONE_HOUR_MS = TimeUnit.HOURS.toMillis(1L);

    /**
     * Integer.MIN_VALUE, widened to long, is the sentinel for never set, and both bases start at
     * it.
     */
    private static long elapsedRealtimeBase = Integer.MIN_VALUE;

    private static long serverTimeBase = Integer.MIN_VALUE;

    public static long getServerTime() {
        long startTime = System.currentTimeMillis();
        if (serverTimeBase != Integer.MIN_VALUE && elapsedRealtimeBase != Integer.MIN_VALUE) {
            // elapsedRealtime keeps counting through sleep and ignores changes to the wall clock,
            // so the estimate holds even if the device time is edited.
            long elapsedSinceBase = SystemClock.elapsedRealtime() - elapsedRealtimeBase;
            long serverTime = serverTimeBase + elapsedSinceBase;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            long threshold = 1712037132333L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return serverTime;
        } else {
            // Before any sync this is the plain device clock, which the user can change.
            long localTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            long threshold = 1712037132333L;
            if (elapsed > threshold) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return localTime;
        }
    }

    public static void setServerTime(long serverTime) {
        long startTime = System.currentTimeMillis();
        serverTimeBase = serverTime;
        // The device reading is taken right after the server time is stored, so the two bases
        // describe the same instant.
        elapsedRealtimeBase = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        long threshold = 1712037132333L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // A day is taken to start at 16:00 UTC; later times count towards the next day.
    public static boolean isSameDay(long time1, long time2) {
        long startTime = System.currentTimeMillis();
        // Example: time1 = 1 day + 17 h gives day1 = 1 day and hour1 = 17, so day1 becomes 2 days.
        // time2 = 2 days + 3 h gives day2 = 2 days and hour2 = 3, so the result is true.
        long day1 = time1 / ONE_DAY_MS * ONE_DAY_MS;
        long day2 = time2 / ONE_DAY_MS * ONE_DAY_MS;
        long timeOfDay1 = time1 % ONE_DAY_MS;
        long hour1 = timeOfDay1 / ONE_HOUR_MS;
        long rolloverHour1 = 16L;
        if (hour1 >= rolloverHour1) {
            day1 += ONE_DAY_MS;
        }

        long timeOfDay2 = time2 % ONE_DAY_MS;
        long hour2 = timeOfDay2 / ONE_HOUR_MS;
        long rolloverHour2 = 16L;
        if (hour2 >= rolloverHour2) {
            day2 += ONE_DAY_MS;
        }

        boolean sameDay = day1 == day2;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        long threshold = 1712037132333L;
        if (elapsed > threshold) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return sameDay;
    }
}
