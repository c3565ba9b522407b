/*
 * Runs every 300000 ms as a PeriodicTask and keeps an Android CountDownTimer in step with the
 * counter held by UsageTracker2. Each run calls refreshCountdown, which reads the counter. If the
 * counter is zero or less, it only picks up the dialog from the AppStateManager callback.
 * Otherwise it dismisses any showing dialog, calls onDestroy and restarts the timer from the
 * counter value. The timer's ticks store the remaining seconds and write them back to the tracker,
 * and its finish resets the tracker through resetState. The fields timer, remainingSeconds and
 * dialog carry state between these calls.
 */
package unnamed;

import android.os.CountDownTimer;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

public class EventCountdown extends PeriodicTask {
    /**
     * An hour in the 24-hour range, compared against Calendar.HOUR_OF_DAY values.
     */
    public static final int EVENT_HOUR = 20;
    public static final int NEXT_HOUR = EVENT_HOUR + 1;
    /**
     * Holds at most one live timer: startCountdown cancels the old one before it builds a new one.
     */
    private CountDownTimer timer;
    /**
     * Set to the starting value in startCountdown, then to the value from each onTick.
     * refreshCountdown compares it with the tracker counter.
     */
    private int remainingSeconds;
    /**
     * Changed only by setDialog, and only to a non-null dialog. It is dismissed when a new
     * countdown starts.
     */
    private BaseAntiDialog dialog;

    public EventCountdown() {
        // 300000 ms is five minutes.
        setInterval(300000);
    }

    /**
     * Called from the countdown timer's onFinish.
     */
    public static void finishCountdown(EventCountdown instance) {
        long l = System.currentTimeMillis();
        // Lets the timer's onFinish reach the private resetState through a static call.
        instance.resetState();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the remaining seconds; called from the countdown timer's onTick.
     */
    public static int setRemainingSeconds(EventCountdown instance, int seconds) {
        long l = System.currentTimeMillis();
        // Returns the same value it stores, so a caller can chain it.
        instance.remainingSeconds = seconds;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    private void resetState() {
        long l = System.currentTimeMillis();
        // Resets the same tracker count that refreshCountdown reads through getCounterValue and
        // that onTick writes through setCount.
        UsageTracker2.getInstance().resetCount();
        AppStateManager.getInstance()
                .getCallback()
                .getDialog();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long millisUntilEvent() {
        long l = System.currentTimeMillis();
        long r;
        int hour = Calendar.getInstance()
                .get(Calendar.HOUR_OF_DAY);
        // Any time within the event hour, from 20:00:00 to 20:59:59, gives 0 and not the wait
        // until the next day.
        if (hour == EVENT_HOUR) {
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1712037131509L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        } else if (hour < EVENT_HOUR) {
            Calendar calendar = Calendar.getInstance();
            long timeInMillis = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, EVENT_HOUR);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            r = calendar.getTimeInMillis() - timeInMillis;
        } else {
            Calendar calendar = Calendar.getInstance();
            long timeInMillis = calendar.getTimeInMillis();
            // From 21:00 onward the target moves to 20:00 on the next day. Adding DAY_OF_YEAR
            // rolls over month and year ends correctly.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            calendar.set(Calendar.HOUR_OF_DAY, EVENT_HOUR);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            r = calendar.getTimeInMillis() - timeInMillis;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private void showRemainingTime(long millis) {
        long l = System.currentTimeMillis();
        // 0x3e8 is 1000, 0xe10 is 3600 and 0x3c is 60. For example, 3,725,000 ms gives total 3725,
        // hours 1, seconds 5 and minutes (3725 − 3600 − 5) / 60 = 2. Remainders under one second
        // are dropped.
        int total = (int) (millis / 0x3e8);
        int hours = (total == 0 ? 0 : total / 0xe10);
        int seconds = (total == 0 ? 0 : total % 0x3c);
        int minutes = (total - hours * 0xe10 - seconds) / 0x3c;
        // The decoded format takes hours, minutes and seconds, in that order.
        String s = String.format(Locale.CHINA,
                StringDecoder.decode(new byte[]{}, new byte[]{}), hours, minutes, seconds);
        LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), s);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startCountdown(int seconds) {
        long l = System.currentTimeMillis();
        // Cancelling first stops an earlier timer from ticking and finishing next to the new one.
        if (timer != null) {
            timer.cancel();
        }
        // The 0x3e8L long literal makes the multiplication run in long arithmetic, so a large
        // seconds value cannot overflow int.
        long resultMillis = seconds * 0x3e8L;
        remainingSeconds = seconds;
        // Ticks every 1000 ms. The millis passed to onTick is the time left, cut down to whole
        // seconds below.
        timer = new CountDownTimer(resultMillis, 0x3e8) {
            @Override
            public void onTick(long millis) {
                long l = System.currentTimeMillis();
                int totalSeconds = (int) (millis / 0x3e8);
                // Keeps remainingSeconds current, so a later refreshCountdown can compare it with
                // the tracker value.
                setRemainingSeconds(EventCountdown.this, totalSeconds);
                int totalMinutes = totalSeconds / 60;
                int r = totalMinutes == 0 ? totalSeconds : totalSeconds % totalMinutes;
                // Logs and saves the count only on ticks where r is a multiple of 10, including 0,
                // and not on every second.
                if (r % 10 == 0) {
                    String string = String.format(Locale.CHINA,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            totalMinutes, r);
                    LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            string);
                    // Writes the remaining seconds to the tracker that refreshCountdown reads its
                    // start value from.
                    UsageTracker2.getInstance()
                            .setCount(totalSeconds);
                }
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1712037131509L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long l = System.currentTimeMillis();
                LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // When the countdown ends, resetState runs through the static helper.
                finishCountdown(EventCountdown.this);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1712037131509L) {
                    System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        timer.start();
        // Logs the starting number of seconds after the timer has started.
        LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setDialog(DialogController dialogManager) {
        long l = System.currentTimeMillis();
        BaseAntiDialog eventDialog = dialogManager.getDialog();
        // A null from the controller keeps the dialog saved before, so a shown dialog can still be
        // dismissed later.
        if (eventDialog != null) {
            dialog = eventDialog;
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for hour 20. Pass a HOUR_OF_DAY value, not a 12-hour value.
     */
    public static boolean isEventHour(int hour) {
        long l = System.currentTimeMillis();
        boolean r = hour == EVENT_HOUR;
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private boolean isSpecialDay(int dayOfWeek) {
        long l = System.currentTimeMillis();
        // By the Calendar DAY_OF_WEEK constants, 1 is SUNDAY, 6 is FRIDAY and 7 is SATURDAY, so
        // this is true for Friday through Sunday.
        boolean r = (dayOfWeek == 6 || dayOfWeek == 7 || dayOfWeek == 1);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    private void refreshCountdown() {
        long l = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.get(Calendar.HOUR_OF_DAY);
        calendar.get(Calendar.DAY_OF_WEEK);
        DialogController dialogManager = AppStateManager.getInstance()
                .getCallback();
        int r = UsageTracker2.getInstance()
                .getCounterValue();
        // With no positive count, no timer is started. The method only takes the controller's
        // dialog, if it has one.
        if (r <= 0) {
            LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            setDialog(dialogManager);
        } else {
            // Dismisses only a dialog that is showing.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            onDestroy();
            // If the tracker value is within 1 to 10 seconds of the last tick, the countdown
            // resumes from the last tick. For example, a counter of 125 after a tick of 120 gives
            // a difference of 5, so the timer restarts at 120. A difference of 0 or more than 10
            // uses the counter as it is.
            int remainingSeconds = Math.abs(r - this.remainingSeconds);
            if (remainingSeconds > 0 && remainingSeconds <= 0xa) {
                LogHelper.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + remainingSeconds
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                r = this.remainingSeconds;
            }
            // startCountdown cancels any running timer, so calling this on every periodic run
            // leaves only one timer.
            startCountdown(r);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onDestroy runs before setDelay, and setDelay before onCreate, so onCreate starts with the
     * new delay. The same millis value is then logged as hours, minutes and seconds.
     */
    private void updateDisplay(long millis) {
        long l = System.currentTimeMillis();
        onDestroy();
        setDelay(millis);
        onCreate();
        showRemainingTime(millis);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds nothing to the base behaviour; the call to super must stay.
     */
    @Override
    public void onPause() {
        long l = System.currentTimeMillis();
        super.onPause();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long l = System.currentTimeMillis();
        super.onResume();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each scheduled run logs, then brings the countdown back in line with the tracker.
     */
    @Override
    public void run() {
        long l = System.currentTimeMillis();
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshCountdown();
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1712037131509L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
