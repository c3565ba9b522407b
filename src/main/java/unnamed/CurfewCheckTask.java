/*
 * Periodic task that enforces play-time rules. On each run it updates today's usage through
 * UsageTracker2 and reads the dialog controller from AppStateManager. During the curfew window
 * from 22:00 up to 08:00, it dismisses the dialog and stops the task. Otherwise it compares
 * today's minutes with the limit from UsageTracker2 and, once that limit is reached, refreshes or
 * shows the dialog and stops. Each action is followed by onDestroy, so the task runs only until
 * its first enforcement.
 */
package unnamed;

import java.util.Calendar;

public class CurfewCheckTask extends PeriodicTask {

    private static final int SHORT_PLAY_LIMIT_MINUTES = 90;
    private static final int LONG_PLAY_LIMIT_MINUTES = 180;

    /**
     * Truncates to whole minutes: 150000 ms gives 150 s and then 2 minutes, and anything under
     * 60000 gives 0.
     */
    private int millisToMinutes(long millis) {
        long functionEnterTime = System.currentTimeMillis();
        if (millis == 0) {
            long functionExitTime = System.currentTimeMillis();
            if (functionExitTime - functionEnterTime > 1712037131508L) {
                System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        int result = (int) minutes;
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131508L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void checkPlayTime() {
        long functionEnterTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);

        UsageTracker2 tracker = UsageTracker2.getInstance();
        // Passes 10000 to the tracker and gets back today's total. millisToMinutes treats that
        // total as milliseconds.
        long todayUsage = tracker.updateDailyValue(10000);
        int todayMinutes = millisToMinutes(todayUsage);

        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + currentHour + StringDecoder.decode(new byte[]{}, new byte[]{}) + todayMinutes);

        AppStateManager callback = AppStateManager.getInstance();
        DialogController manager = callback.getCallback();

        // Curfew takes precedence over the minute limit: the dialog is dismissed and the task
        // stopped before any limit is checked.
        if (isCurfewTime()) {
            LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            manager.dismissDialog();
            onDestroy();
            long functionExitTime = System.currentTimeMillis();
            if (functionExitTime - functionEnterTime > 1712037131508L) {
                System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        int limitMinutes = UsageTracker2.getInstance().getCounterValue();
        // Limits above 100 take the refreshDialog path and others the showDialog path. Both fire
        // once todayMinutes reaches the limit. For example, a limit of 180 with 180 minutes used
        // calls refreshDialog, and a limit of 90 with 95 minutes used calls showDialog.
        boolean isShortLimit = limitMinutes > 100;

        if (isShortLimit) {
            if (todayMinutes >= limitMinutes) {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                manager.refreshDialog();
                onDestroy();
            }
        }
        else {
            if (todayMinutes >= limitMinutes) {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                manager.showDialog();
                onDestroy();
            }
        }

        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131508L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the device's local time through Calendar. Hours 22–23 and 0–7 count as curfew, so 21:59
     * gives false while 22:00 and 07:59 give true.
     */
    public static boolean isCurfewTime() {
        long functionEnterTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        boolean result = hourOfDay >= 22 || hourOfDay < 8;
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131508L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void run() {
        long functionEnterTime = System.currentTimeMillis();
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkPlayTime();
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037131508L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
