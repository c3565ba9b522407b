/*
 * Keeps a process-wide map from timer id strings to StopwatchTimer2 instances and forwards
 * lifecycle calls to them by id. start must run first for an id: it builds a timer, sets an offset
 * parsed from the id string itself, and stores it, replacing any timer already under that id.
 * Every other method looks the id up and calls exactly one stamp method on that timer, doing
 * nothing for an unknown id. No method here removes an entry, so a timer stays reachable through
 * getSession after close, release or cancel.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class SessionRegistry {

    /**
     * Static, so all callers share one registry. It is keyed by the exact timerId string given to
     * start, offset token included.
     */
    private static Map<String, StopwatchTimer2> timerMap =
            new HashMap<String, StopwatchTimer2>();

    /**
     * Always creates a fresh timer, so calling start again for an id discards the earlier timer
     * and its stamps.
     */
    public static void start(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 st = new StopwatchTimer2();
        long startOffsetMillis = 0;
        // The offset comes from the first token carrying the prefix; 0 if none parses
        StringTokenizer stringTokenizer = new StringTokenizer(timerId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        while (stringTokenizer.hasMoreTokens()) {
            String token = stringTokenizer.nextToken();
            if (token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // replace strips every occurrence of the prefix, not only the leading one. A
                    // remainder of 1500 gives 1500, while 15x or an empty remainder throws
                    // NumberFormatException and resets the offset to 0.
                    startOffsetMillis = Long.parseLong(token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            ""));
                    // Both branches break, so once one token carries the prefix, later tokens are
                    // never tried even if this one failed to parse.
                    break;
                } catch (Exception _ignore) {
                    startOffsetMillis = 0;
                    break;
                }
            }
        }
        // The offset is set before the timer is put into the map, so a later lookup always gets it
        // with its offset applied.
        st.setOffsetMillis(startOffsetMillis);
        timerMap.put(timerId, st);
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampEnd. Lookup needs the exact string used in start; any other string is
     * silently ignored.
     */
    public static void pause(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampEnd();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampReady. Like every method below, it is a no-op when start was never called
     * for this id.
     */
    public static void resume(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampReady();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampSync. It keeps the same timer instance and does not re-read the offset from
     * the id.
     */
    public static void reset(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampSync();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampLock. The entry stays in the map afterwards.
     */
    public static void cancel(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampLock();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampPrimary on the registered timer.
     */
    public static void finish(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampPrimary();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampLast. The timer is not removed from the registry.
     */
    public static void release(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampLast();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampStop. getSession still returns this timer after close.
     */
    public static void close(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampStop();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampFallback on the registered timer.
     */
    public static void flushSession(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampFallback();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null for an id never started. Otherwise it returns the same instance held in the
     * map, so stamps made through it and through this registry affect one timer.
     */
    public static StopwatchTimer2 getSession(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 result = timerMap.get(timerId);
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Forwards to stampCheck. The entry is kept.
     */
    public static void stopSession(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampCheck();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampStart, which does not create a timer; only start does.
     */
    public static void suspend(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampStart();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampResume, the call paired by name with suspend.
     */
    public static void unsuspend(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampResume();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampBuffer. Unlike start, it neither replaces the timer nor parses a new
     * offset.
     */
    public static void restart(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampBuffer();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampBase. The timer stays registered under the same id.
     */
    public static void detach(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampBase();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampResult on the registered timer.
     */
    public static void attach(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampResult();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampBoot on the registered timer.
     */
    public static void mark(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampBoot();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampServer. The map entry itself is kept.
     */
    public static void clear(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampServer();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards to stampSession. Like the rest, it does nothing for an id that was never started.
     */
    public static void commit(final String timerId) {
        long _st = System.currentTimeMillis();
        StopwatchTimer2 thisSt = timerMap.get(timerId);
        if (thisSt != null) {
            thisSt.stampSession();
        }
        long _t = System.currentTimeMillis()-_st;
        if(_t>1712037132320L) System.out.println(_t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
