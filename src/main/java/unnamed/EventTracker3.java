/*
 * Collects analytics events through one process-wide tracker that filters each event and forwards
 * the rest to a TimedStatCache delegate. getInstance lazily builds the singleton. init then stores
 * the filter and registers an activity lifecycle listener. reportEvent may only be called after
 * init, because it reads the filter. The listener counts started activities and calls flush when
 * the count drops to zero or below after a stop, so buffered events are pushed out once no
 * activity remains started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker3 implements EventReporter5 {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed tracker
     * to other threads.
     */
    private static volatile EventTracker3 instance;
    /**
     * Receives every event the filter does not accept, and every flush.
     */
    private final EventReporter5 delegate;
    /**
     * Null until init runs; reportEvent dereferences it without a check, so an event reported
     * earlier throws NullPointerException.
     */
    private JsonFilter config;

    private EventTracker3(Context context) {
        super();
        this.delegate = new TimedStatCache(context);
    }

    /**
     * Only the first call uses context, to build the delegate; later calls ignore the argument and
     * return the existing tracker.
     */
    public static EventTracker3 getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The unsynchronized check keeps the common path lock-free; the second check inside the
        // lock stops two racing first callers from each building a tracker.
        if (instance == null) {
            synchronized (EventTracker3.class) {
                if (instance == null) {
                    instance = new EventTracker3(context);
                }
            }
        }
        EventTracker3 result = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Each call replaces the filter and registers one more lifecycle listener with its own
     * counter, so calling it twice makes every idle transition flush twice.
     */
    public void init(JsonFilter config) {
        long currentTimeMillis = System.currentTimeMillis();
        this.config = config;
        // flush pending events once no activity is started any more
        ServiceLocator.getService(AppInfoProvider.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Started minus stopped activities seen since registration. Activities already started
            // before init are not counted, so stopping them can take this below zero.
            private int startedCount;

            private void flushIfIdle() {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: two started activities give 2; stopping one leaves 1 and returns here;
                // stopping the second leaves 0 and flushes.
                if (startedCount > 0) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1712037131467L) {
                        System.out.println(elapsed
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                flush();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The remaining callbacks keep no state; only start and stop move the counter.
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                startedCount++;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long currentTimeMillis = System.currentTimeMillis();
                startedCount--;
                // The decrement comes first so the check sees the count after this stop.
                flushIfIdle();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1712037131467L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportEvent(String eventName, JSONObject payload) {
        long currentTimeMillis = System.currentTimeMillis();
        // Accepted events are suppressed: only the event name is logged, and the delegate never
        // sees the payload.
        if (config.accept(eventName, payload)) {
            Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Events the filter rejects go to the delegate unchanged.
            delegate.reportEvent(eventName, payload);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        delegate.flush();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037131468L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
