/*
 * Limits how many events may go out within a sliding time window and reports through sendEvent
 * whether that limit is reached. reportError records a pending key built from a token and a type,
 * and reportEvent turns a matching pending key into a timestamp. sendEvent adds the unexpired
 * timestamps to the pending keys and compares the sum with maxCount. Nothing is recorded or
 * limited until configure is called with a positive window and a positive count.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * 发送频率限制的事件报告实现
 * */
public class FrequencyLimiter implements EventReporter6
{
    /** 滑动窗口（秒） */
    private int windowSeconds = 0;
    /** 滑动窗口内的最大数量 */
    private int maxCount = 0;
    /** 已记录、尚未完成的键 */
    private Set activeKeys = new HashSet();
    /** 已完成事件的时间（elapsedRealtime） */
    private LinkedList<Long> sentTimes = new LinkedList();
    /** 是否启用 */
    private boolean enabled = false;

    /**
     * Drops timestamps older than the window from the head of the queue. It can stop at the first
     * young entry because reportEvent only appends elapsedRealtime values, which never decrease,
     * so the queue is oldest-first. Example: with a 60 s window, entries 10000 and 70000 and now
     * 75000, the first entry goes (65000 >= 60000) and the second stays (5000).
     */
    private void evictExpired()
    {
        long t = System.currentTimeMillis();
        Long time = sentTimes.peekFirst();
        while (time != null && SystemClock.elapsedRealtime() - time >= windowSeconds * 1000) {
            sentTimes.poll();
            time = sentTimes.peekFirst();
        }
        t = System.currentTimeMillis() - t;
        if (t > 1712037131937L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Joins the two parts with a fixed separator. A pending key only matches when reportEvent's
     * sdkToken and event equal the sdkToken and actType that reportError passed.
     */
    private String buildKey(String eventType, String actKey)
    {
        long t = System.currentTimeMillis();
        String key = eventType + StringDecoder.decode(new byte[] {}, new byte[] {}) + actKey;
        t = System.currentTimeMillis() - t;
        if (t > 1712037131937L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return key;
    }

    /**
     * Returns 6 when the window is full and 0 otherwise. A disabled limiter, a non-matching actKey
     * or a direct event always gets 0 without the counters being read, and this method never
     * records anything itself.
     */
    @Override
    public int sendEvent(String actType, String actKey, String eventType, boolean isDirect, boolean didTrigger)
    {
        long t = System.currentTimeMillis();
        if (!enabled)
        {
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(actKey))
        {
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        if (isDirect)
        {
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        evictExpired();
        // Pending keys count against the limit as well as finished events, and the window does not
        // age them out; only reportEvent removes them. Example: maxCount 3, two timestamps still
        // inside the window and one pending key give a total of 3, so 6 is returned.
        int total = sentTimes.size() + activeKeys.size();
        StringBuffer log = new StringBuffer(StringDecoder.decode(new byte[] {}, new byte[] {}));
        log.append(actType);
        log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        log.append(sentTimes.size());
        log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        log.append(activeKeys.size());
        log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (total >= maxCount)
        {
            log.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), log.toString());
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 6;
        }
        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), log.toString());
        t = System.currentTimeMillis() - t;
        if (t > 1712037131937L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 0;
    }

    /**
     * 配置参数
     * @param windowSeconds 滑动窗口（秒）
     * @param maxCount  最大数量
     */
    public void configure(int windowSeconds, int maxCount)
    {
        long t = System.currentTimeMillis();
        this.windowSeconds = windowSeconds;
        this.maxCount = maxCount;
        // A value of zero or below for either setting turns the limiter off, which makes all three
        // entry points no-ops. Keys and timestamps recorded earlier are kept when the limiter is
        // configured again.
        this.enabled = windowSeconds > 0 && maxCount > 0;
        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + windowSeconds + StringDecoder.decode(new byte[] {}, new byte[] {}) + maxCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + (this.enabled ? StringDecoder.decode(new byte[] {(byte) -44, (byte) -124, (byte) -80, (byte) -41, (byte) -96, (byte) -106}, new byte[] {}) : StringDecoder.decode(new byte[] {(byte) -44, (byte) -67, (byte) -125, (byte) -37, (byte) -89, (byte) -108}, new byte[] {})) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        t = System.currentTimeMillis() - t;
        if (t > 1712037131937L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Adds a pending key only while enabled and only for the single actKey value matched here.
     * Because activeKeys is a set, repeating the same token and type adds the key once.
     */
    @Override
    public void reportError(String sdkToken, String actType, String actKey)
    {
        long t = System.currentTimeMillis();
        if (!enabled)
        {
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(actKey))
        {
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        activeKeys.add(buildKey(sdkToken, actType));
        t = System.currentTimeMillis() - t;
        if (t > 1712037131937L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Completes a pending key, but only while enabled and when actType matches the fixed value.
     * ErrorCode and actKey are not read. A key that is unknown or already completed changes
     * nothing, so each pending key yields at most one timestamp.
     */
    @Override
    public void reportEvent(String sdkToken, String event, String actType, int ErrorCode, String actKey)
    {
        long t = System.currentTimeMillis();
        if (!enabled)
        {
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(actType))
        {
            t = System.currentTimeMillis() - t;
            if (t > 1712037131937L)
            {
                System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        String targetKey = buildKey(sdkToken, event);
        if (activeKeys.remove(targetKey))
        {
            // Uses elapsedRealtime, the same clock evictExpired compares against, so changes to
            // the wall clock do not shift the window.
            sentTimes.offer(SystemClock.elapsedRealtime());
        }
        t = System.currentTimeMillis() - t;
        if (t > 1712037131937L)
        {
            System.out.println(t + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
