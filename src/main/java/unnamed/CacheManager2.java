/*
 * Process-wide registry that hands out one AlarmScheduler per non-empty key, creating it on first
 * request and reusing it afterwards. The single instance is created on the first getInstance call
 * and keeps that call's application context. Each scheduler is built with the package name joined
 * to the key by DELIMITER.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

public class CacheManager2 {

    private static CacheManager2 instance;
    private static final String DELIMITER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private HashMap<String, AlarmScheduler> cacheMap = new HashMap<>();
    private Context appContext;

    /**
     * Prefers the application context so the singleton does not hold on to a shorter-lived
     * context. It falls back to the given context when getApplicationContext returns null.
     */
    private CacheManager2(Context context) {
        Context tmpContext = context.getApplicationContext();
        appContext = tmpContext != null ? tmpContext : context;
    }

    /**
     * Only the context passed on the first call is used; once instance exists, later arguments are
     * ignored.
     */
    public static CacheManager2 getInstance(Context context) {
        long functionEnterTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new CacheManager2(context);
        }
        CacheManager2 result = instance;
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037132064L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null for a null or empty key. Otherwise it returns the stored scheduler for that
     * key, building and storing one on first use. For key "k" in package "p", the scheduler is
     * named p + DELIMITER + k.
     */
    public AlarmScheduler getCache(String cacheKey) {
        long functionEnterTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(cacheKey)) {
            long functionExitTime = System.currentTimeMillis();
            if (functionExitTime - functionEnterTime > 1712037132064L) {
                System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AlarmScheduler cache;
        try {
            // Lookup and insertion share one synchronized block, so two threads asking for the
            // same key get the same scheduler.
            synchronized (cacheMap) {
                cache = cacheMap.get(cacheKey);
                if (cache == null) {
                    cache = new AlarmScheduler(appContext, appContext.getPackageName() + DELIMITER + cacheKey);
                    cacheMap.put(cacheKey, cache);
                }
            }
        } catch (Throwable e) {
            // A failure while building a scheduler is rethrown unchanged, and because put comes
            // after construction nothing is stored for that key.
            long functionExitTime = System.currentTimeMillis();
            if (functionExitTime - functionEnterTime > 1712037132064L) {
                System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        long functionExitTime = System.currentTimeMillis();
        if (functionExitTime - functionEnterTime > 1712037132064L) {
            System.out.println((functionExitTime - functionEnterTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }
}
