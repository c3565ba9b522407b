/*
 * Feeds stats into a StatWriter and makes sure a cleanup request follows within 15 seconds of any
 * activity. reportEvent and recordObject hand data to the writer. The constructor and reportEvent
 * also call onStateChanged, which posts this Runnable on the handler unless a post is already
 * pending, so a burst of events shares one delayed run. The volatile scheduled flag is the state
 * that onStateChanged, run and stop share.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public final class PeriodicFlusher implements EventReporter5, Runnable, AdStateListener {
    private static final long FLUSH_DELAY_MS = TimeUnit.SECONDS.toMillis(15L);
    private static final int BATCH_THRESHOLD = 20;
    private final StatWriter sink;
    private Handler handler;
    /**
     * Set from the moment of posting until run starts. stop leaves it set, so after stop
     * onStateChanged returns early and never touches the cleared handler.
     */
    private volatile boolean scheduled;

    public PeriodicFlusher(JsonResponseListener listener) {
        // The writer is given this object back as its reporter.
        sink = new StatWriter(listener, this);
        handler = StatUtils.createHandler(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // On construction it asks for a flush, then a trim to 1, then schedules the first delayed
        // run.
        sink.requestFlush();
        sink.requestTrim(1);
        onStateChanged(1);
    }

    @Override
    public void reportEvent(String type, JSONObject data) {
        long start = System.currentTimeMillis();
        sink.enqueueStat(type, data);
        // After every event, a trim is requested with the batch threshold of 20.
        sink.requestTrim(BATCH_THRESHOLD);
        onStateChanged(3);
        // The elapsed time is printed only when it exceeds the fixed constant, and every public
        // method here ends with the same check.
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131469L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void stop() {
        long start = System.currentTimeMillis();
        // Only a pending post is cancelled, and if nothing is scheduled the handler is kept.
        if (scheduled && handler != null) {
            handler.removeCallbacks(this);
            handler = null;
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131469L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        // Cleanup runs at once on the caller's thread, while run does it from the handler after
        // the delay.
        sink.requestCleanup();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131469L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordObject(JSONObject json) {
        long start = System.currentTimeMillis();
        // Unlike reportEvent, this neither trims nor schedules a run.
        sink.enqueueJson(json);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131469L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(int state) {
        long start = System.currentTimeMillis();
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        // A run is already pending, so this state change is only logged.
        if (scheduled) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1712037131469L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        scheduled = true;
        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + state);
        handler.postDelayed(this, FLUSH_DELAY_MS);
        long duration2 = System.currentTimeMillis() - start;
        if (duration2 > 1712037131469L) {
            System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        // The flag is cleared before cleanup, so a state change during or after cleanup schedules
        // the next run.
        scheduled = false;
        sink.requestCleanup();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1712037131469L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
