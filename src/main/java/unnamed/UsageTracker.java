/*
 * Accumulates usage time in one-minute chunks on a background HandlerThread and persists the total
 * in ad preferences. resume stamps a start time and posts the tracker to run after a minute. Each
 * run records a full minute and re-arms, while pause records the partial span since the stamp. A
 * lastResumeTime of zero marks the tracker as stopped.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTracker implements Pausable, Runnable {
    private static final String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private TickHandler handler;
    /**
     * Running total seeded from preferences when the singleton is built; addUsage adds to it and
     * writes it back under STORAGE_KEY.
     */
    private long totalUsage = PrefsHelper.getAdPrefs(AppUtils4.getApplication())
            .getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
    private long lastResumeTime;

    private static final int TIMEOUT_MS = 60 * 1000;

    public static UsageTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {
        private static final UsageTracker INSTANCE = new UsageTracker();

        private InstanceHolder() {
        }

        public static UsageTracker getInstance() {
            return INSTANCE;
        }
    }

    public static class TickHandler extends Handler {
        public TickHandler(Looper looper) {
            super(looper);
        }
    }

    private void addUsage(long usage) {
        PrefsHelper prefsHelper = PrefsHelper.getAdPrefs(AppUtils4.getApplication());
        totalUsage += usage;
        prefsHelper.putLong(STORAGE_KEY,totalUsage);
        prefsHelper.commit2();
    }

    @Override
    public void resume() {
        startTicking();
    }

    @Override
    public void startTicking() {
        lastResumeTime = SystemClock.uptimeMillis();
        handler.postDelayed(this,TIMEOUT_MS);
    }

    @Override
    public void pause() {
        stopTicking();
    }

    @Override
    public void stopTicking() {
        if (lastResumeTime != 0) {
            long curTime = SystemClock.uptimeMillis();
            long diff = curTime - lastResumeTime;
            lastResumeTime = 0;
            // A span of a full minute or more is dropped, because run records each full minute;
            // for example, pausing 25 s after resume adds 25000 ms.
            if (diff < TIMEOUT_MS) {
                addUsage(diff);
            }
        }
        handler.removeCallbacks(this);
    }

    public long getTotalUsage() {
        // Adds the in-progress span that is not yet saved to the stored total, which is read back
        // from preferences rather than from the field.
        long diff = 0;
        if (lastResumeTime != 0) {
            diff = SystemClock.uptimeMillis() - lastResumeTime;
        }
        long millis = PrefsHelper.getAdPrefs(AppUtils4.getApplication()).getLong(STORAGE_KEY, 0);
        return diff + millis;
    }

    // A full interval passed without a pause: record it and start the next one
    @Override
    public void run() {
        lastResumeTime = 0;
        addUsage(TIMEOUT_MS);
        startTicking();
    }

    private UsageTracker() {
        HandlerThread backgroundTicker = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
        backgroundTicker.start();
        handler = new TickHandler(backgroundTicker.getLooper());
    }
}
