package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * A service that tracks user usage time since the last app launch
 * and reports to the server every 1 min.
 */
public class UsageTimer {

    private static final int REPORT_INTERVAL_SECONDS = 60;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Member variables for tracking
    private long sessionStartMillis = 0; // When the current active session began
    private long totalSeconds = 0; // Total seconds accumulated since last report

    private final Runnable tickTask = this::onTick;
    private final Handler handler = new Handler();

    private void onReportResponse(int reportedSeconds, JSONObject response) {
        totalSeconds -= reportedSeconds;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }
    /**
     * Reports the accumulated usage time to the server once at least a minute
     * has been collected, or right away when forced.
     *
     * @param force Whether to report regardless of the accumulated time
     */
    private void reportUsage(boolean force) {
        if (!force && totalSeconds < REPORT_INTERVAL_SECONDS - 1) return;
        try {
            int reportedSeconds = (int)totalSeconds;
            AccountApiClient.getInstance().reportStatus(isUserActiveToday(), reportedSeconds,
                response -> onReportResponse(reportedSeconds, response),
                error -> onReportError(reportedSeconds, error));
        } catch(Exception e) {
            // In case of failure, the collected second will remain in totalSeconds
            // and be added in next report
        }
    }

    private boolean isUserActiveToday() {
        UserInfo userInfo2 = ComponentManager.Holder.getInstance().getAccountProvider().getUserInfo();
        return userInfo2 != null ? DateUtils.isToday(userInfo2.getCurrentTimeStamp()) : false;
    }

    private void onReportError(int seconds, VolleyError error) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();

        private InstanceHolder() {}

        public static UsageTimer get() {
            return INSTANCE;
        }
    }

    public static UsageTimer getInstance() {
        return InstanceHolder.get();
    }

    // Adds the time elapsed since the session start and reports it when due
    private void updateSession(boolean stopping) {
        if (sessionStartMillis == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            sessionStartMillis = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        int elapsedSeconds = (int)(SystemClock.elapsedRealtime() - sessionStartMillis) / 1000;
        if (elapsedSeconds < 0 || elapsedSeconds > REPORT_INTERVAL_SECONDS + 240) {
            // To protect us against event delays, we limit elapsed session to a 5-minute max
            sessionStartMillis = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            elapsedSeconds = 0;
        }
        this.totalSeconds += elapsedSeconds;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;

        if (stopping) {
            sessionStartMillis = 0;
        } else {
            sessionStartMillis = SystemClock.elapsedRealtime();
            scheduleTick();
        }
        if (!PrefsManager.getInstance().hasKey()) return;
        reportUsage(stopping);
    }

    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickTask, REPORT_INTERVAL_SECONDS * 1000);
    }

    private void onTick() {
        updateSession(false);
    }

    /**
     * Stops usage tracking, reports any accumulated time to server
     */
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        updateSession(true);
    }

    public void start() {
        handler.removeCallbacksAndMessages(null);
        updateSession(false);
    }

    private UsageTimer() {}
}
