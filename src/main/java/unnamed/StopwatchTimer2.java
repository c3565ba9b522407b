/*
 * Records named moments on the SystemClock.elapsedRealtime() clock and reports the gaps between
 * fixed pairs of them, in milliseconds. Each stamp method overwrites one field with the current
 * reading, and each delay getter subtracts an earlier stamp from a later one and clamps the result
 * at zero, so both ends must be stamped before reading. Fields start at zero, so a missing start
 * stamp yields the raw uptime rather than a gap, and a missing end stamp yields 0. Every method
 * wraps its one real step in a System.currentTimeMillis() measurement that prints only when that
 * difference exceeds a fixed constant.
 */
package unnamed;

import android.os.SystemClock;

/**
 * 计时工具.
 */
public class StopwatchTimer2 {
    /**
     * Preferred end point for getElapsedMillis and getPrimaryDelay; zero means stampPrimary has
     * not run.
     */
    private long primaryMillis;
    /**
     * Used in place of primaryMillis when that is zero in getElapsedMillis, or not later than
     * serverStamp in getPrimaryDelay.
     */
    private long fallbackMillis;
    /**
     * Start point subtracted in getPrimaryDelay, also returned raw by getServerStamp.
     */
    private long serverStamp;
    private long baseStamp;
    private long startStamp;
    private long endStamp;
    private long checkStamp;
    private long readyStamp;
    private long bufferStamp;
    private long stopStamp;
    /**
     * Start point for getSessionDelay, set by stampResume.
     */
    private long resumeBase;
    private long sessionStamp;
    private long lockStamp;
    private long resultStamp;
    private long syncStamp;
    private long bootStamp;
    private long lastStamp;
    private long pauseStamp;
    /**
     * Caller-supplied value with no clock reading behind it; only setOffsetMillis and
     * getOffsetMillis touch it.
     */
    private long offsetMillis;

    /**
     * Start of the getCheckDelay pair; calling again moves the start and shortens the reported
     * gap.
     */
    public void stampStart() {
        // The wall-clock reads only time this method's own run; the stamp itself comes from
        // elapsedRealtime, which counts from boot and does not move when the wall clock is
        // changed, so gaps stay consistent.
        long startTime = System.currentTimeMillis();
        startStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns a raw stamp, not a gap: primaryMillis if it was ever set, else fallbackMillis, else
     * 0. Example: primary 0 and fallback 5000 give 5000.
     */
    public long getElapsedMillis() {
        long startTime = System.currentTimeMillis();
        long returnValue = primaryMillis != 0 ? primaryMillis : fallbackMillis;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Gap from stampBase to stampBoot. Example: base 2000 and boot 2350 give 350; boot before base
     * gives 0.
     */
    public long getBootDelay() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, bootStamp - baseStamp);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * End of the getCheckDelay pair.
     */
    public void stampCheck() {
        long startTime = System.currentTimeMillis();
        checkStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns what setOffsetMillis last stored, or 0 if it never ran.
     */
    public long getOffsetMillis() {
        long startTime = System.currentTimeMillis();
        long returnValue = offsetMillis;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Start of the getStopDelay pair.
     */
    public void stampBuffer() {
        long startTime = System.currentTimeMillis();
        bufferStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gap from stampLock to stampResult; if stampResult has not run, resultStamp is 0 and the
     * clamp gives 0.
     */
    public long getResultDelay() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, resultStamp - lockStamp);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Records the alternate end point that getElapsedMillis and getPrimaryDelay fall back on.
     */
    public void stampFallback() {
        long startTime = System.currentTimeMillis();
        fallbackMillis = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * End of the getSessionDelay pair, measured from stampResume.
     */
    public void stampSession() {
        long startTime = System.currentTimeMillis();
        sessionStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Uses primaryMillis as the end point only when it is strictly after serverStamp, otherwise
     * fallbackMillis, then subtracts serverStamp and clamps. Example: server 1000, primary 0 and
     * fallback 1500 give 500; primary 1800 gives 800; primary 900 with fallback 950 gives 0.
     */
    public long getPrimaryDelay() {
        long startTime = System.currentTimeMillis();
        long diff = primaryMillis - serverStamp;
        long baseValue = diff <= 0 ? fallbackMillis : primaryMillis;
        baseValue = baseValue - serverStamp;
        long result = Math.max(0, baseValue);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * End of the getStopDelay pair, measured from stampBuffer.
     */
    public void stampStop() {
        long startTime = System.currentTimeMillis();
        stopStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Start of the getBootDelay pair.
     */
    public void stampBase() {
        long startTime = System.currentTimeMillis();
        baseStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gap from stampResume to stampSession. Example: resume 10000 and session 10420 give 420;
     * without stampResume the result is the full 10420.
     */
    public long getSessionDelay() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, sessionStamp - resumeBase);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Start of the getResultDelay pair.
     */
    public void stampLock() {
        long startTime = System.currentTimeMillis();
        lockStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Start of the getEndDelay pair.
     */
    public void stampSync() {
        long startTime = System.currentTimeMillis();
        syncStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * End of the getResultDelay pair.
     */
    public void stampResult() {
        long startTime = System.currentTimeMillis();
        resultStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gap from stampSync to stampEnd, clamped at zero.
     */
    public long getEndDelay() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, endStamp - syncStamp);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns an uptime reading rather than a duration; 0 until stampServer runs.
     */
    public long getServerStamp() {
        long startTime = System.currentTimeMillis();
        long returnValue = serverStamp;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return returnValue;
    }

    /**
     * Start of the getReadyDelay pair.
     */
    public void stampLast() {
        long startTime = System.currentTimeMillis();
        lastStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * End of the getBootDelay pair.
     */
    public void stampBoot() {
        long startTime = System.currentTimeMillis();
        bootStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * End of the getEndDelay pair.
     */
    public void stampEnd() {
        long startTime = System.currentTimeMillis();
        endStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * End of the getReadyDelay pair, measured from stampLast.
     */
    public void stampReady() {
        long startTime = System.currentTimeMillis();
        readyStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gap from stampStart to stampCheck, clamped at zero.
     */
    public long getCheckDelay() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, checkStamp - startStamp);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value as given with no range check, so a negative value comes back unchanged from
     * getOffsetMillis.
     */
    public void setOffsetMillis(long value) {
        long startTime = System.currentTimeMillis();
        this.offsetMillis = value;
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Only this method writes primaryMillis, so once it runs getElapsedMillis stops looking at
     * fallbackMillis.
     */
    public void stampPrimary() {
        long startTime = System.currentTimeMillis();
        primaryMillis = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gap from stampBuffer to stampStop, clamped at zero.
     */
    public long getStopDelay() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, stopStamp - bufferStamp);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Gap from stampLast to stampReady, clamped at zero.
     */
    public long getReadyDelay() {
        long startTime = System.currentTimeMillis();
        long result = Math.max(0, readyStamp - lastStamp);
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Start of the getSessionDelay pair.
     */
    public void stampResume() {
        long startTime = System.currentTimeMillis();
        resumeBase = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Start point for getPrimaryDelay; stamping it after stampPrimary makes getPrimaryDelay switch
     * to fallbackMillis.
     */
    public void stampServer() {
        long startTime = System.currentTimeMillis();
        serverStamp = SystemClock.elapsedRealtime();
        long endTime = System.currentTimeMillis();
        long timeDiff = endTime - startTime;
        if (timeDiff > 1712037132320L) {
            System.out.println("" + timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
