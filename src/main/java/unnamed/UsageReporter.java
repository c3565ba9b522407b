/*
 * Runs a recurring startup report. scheduleReports arms either a java.util.Timer or an
 * AlarmScheduler alarm with id 4, first after 5 minutes and then every 25, and each run calls
 * reportStartup. When an application context exists, reportStartup notifies AdLoaderGroup, sends a
 * JSON object through EventReporter3 and writes a timestamped line with logAndUpload. The static
 * timer and jobScheduler persist across calls so that rescheduling cancels the previous run.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class UsageReporter {

    /**
     * 1000 * 60 * 5 is 300,000 ms, which is 5 minutes. PERIOD_MS is 1,500,000 ms, which is 25
     * minutes.
     */
    private static final int INITIAL_DELAY_MS = 1000 * 60 * 5;
    private static final int PERIOD_MS = 1000 * 60 * 25;
    private static Timer timer = null;
    private static AlarmScheduler jobScheduler = null;
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void init(Context context) {
        long ll_start_time = System.currentTimeMillis();

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037132065L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Sends the line to two independent sinks: logcat only in debug mode, and the remote logger
     * only when a config exists with remote logging enabled.
     */
    private static void logAndUpload(final String content) {
        long ll_start_time = System.currentTimeMillis();

        if (SdkBootstrap.isDebugEnabled()) {
            Log.i(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    content);
        }

        if (SdkBootstrap.getConfig() != null ? SdkBootstrap.getConfig().isRemoteLogEnabled() : false) {
            Logger5.newTag(tag)
                    .appendLine(content);
        }

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037132065L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reportStartup() {
        long ll_start_time = System.currentTimeMillis();

        // Without an application context nothing is reported, but the log line below is still
        // written.
        Application application = SdkBootstrap.getAppContext();
        if (application != null) {
            AdLoaderGroup.getInstance().onLoadStart();

            // No fields are added, so the event carries only its name.
            JSONObject json = new JSONObject();

            EventReporter3.reportJson(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}),
                    json);
            init(application);
        }

        logAndUpload(currentTimestamp()
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037132065L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 获取当前时间戳
     */
    public static String currentTimestamp() {
        long ll_start_time = System.currentTimeMillis();

        Date date = new Date();
        //获取当前时间并作为时间戳
        SimpleDateFormat format = new SimpleDateFormat(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        String timeStamp = format.format(date);

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037132065L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return timeStamp;
    }

    /**
     * Schedules periodic reports: a Timer when both the target SDK and the device are at API 31 or higher,
     * otherwise the alarm scheduler.
     */
    public static void scheduleReports() {
        long ll_start_time = System.currentTimeMillis();

        logAndUpload(currentTimestamp()
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // SdkBootstrap.getAppContext() is dereferenced without a check, so this must run only
        // after the application context is available, or it throws NullPointerException.
        if (SdkBootstrap.getAppContext().getApplicationInfo().targetSdkVersion >= 31
                && Build.VERSION.SDK_INT >= 31) {
            // Cancelling the earlier timer stops repeated calls from stacking several periodic
            // reports.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }

            timer = new Timer();
            // TimerTask runs on the Timer's own background thread, so reportStartup runs off the
            // calling thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long l_start_time = System.currentTimeMillis();

                    reportStartup();

                    long l_end_time = System.currentTimeMillis();
                    long l_diff = l_end_time - l_start_time;
                    if (l_diff > 1712037132065L) {
                        System.out.println(l_diff + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            }, INITIAL_DELAY_MS, PERIOD_MS);
        } else {
            // The first call fetches the scheduler from CacheManager2 and keeps it. Later calls
            // reuse it and cancel alarm 4 before arming it again.
            if (jobScheduler != null) {
                jobScheduler.cancel(4);
            } else {
                jobScheduler = CacheManager2.getInstance(SdkBootstrap.getAppContext())
                        .getCache(StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
            }

            jobScheduler.scheduleRepeating(4, INITIAL_DELAY_MS, PERIOD_MS, true, new AlarmScheduler.AlarmCallback() {
                @Override
                public void onAlarm(int alarmId) {
                    long l_start_time = System.currentTimeMillis();

                    reportStartup();

                    long l_end_time = System.currentTimeMillis();
                    long l_diff = l_end_time - l_start_time;
                    if (l_diff > 1712037132065L) {
                        System.out.println(l_diff + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            });
        }

        long ll_end_time = System.currentTimeMillis();
        long ll_diff = ll_end_time - ll_start_time;
        if (ll_diff > 1712037132065L) {
            System.out.println(ll_diff + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }
}
