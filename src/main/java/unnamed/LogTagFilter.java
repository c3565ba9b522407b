/*
 * Keeps a process-wide set of enabled log tags and decides whether a message should be logged by
 * substring-matching it against each enabled tag's value. A static default set of sixteen tags
 * seeds the single instance, which is created lazily through a holder class. setDisabledTags
 * rebuilds the enabled set from those defaults minus the given tags, so disabling never carries
 * over between calls.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LogTagFilter {
    /**
     * Fixed baseline filled once by the static block and not modified afterwards.
     */
    private static final Set<LogConfigE> defaultTags;
    /**
     * Tags currently enabled; always a subset of defaultTags.
     */
    private final Set<LogConfigE> activeTags;

    public static class SingletonHolder {
        /**
         * Built on first access of the holder; the constructor can read defaultTags because
         * creating an instance first runs LogTagFilter's static initializer.
         */
        private static final LogTagFilter instance = new LogTagFilter();

        private SingletonHolder() {
        }

        public static LogTagFilter getInstance() {
            Long start = System.currentTimeMillis();
            LogTagFilter r = instance;
            Long end = System.currentTimeMillis() - start;
            if (end > 1712037132311l) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }
    }

    static {
        Set<LogConfigE> hashSet = new HashSet();
        defaultTags = hashSet;
        hashSet.add(LogConfigE.USER_TAG);
        defaultTags.add(LogConfigE.AD_LOAD);
        defaultTags.add(LogConfigE.AUTO_AD_LOAD);
        defaultTags.add(LogConfigE.HIGH_ECPM);
        defaultTags.add(LogConfigE.AD_SOURCE);
        defaultTags.add(LogConfigE.AD_STATIST_LOG);
        defaultTags.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        defaultTags.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        defaultTags.add(LogConfigE.NET_REQUEST);
        defaultTags.add(LogConfigE.INNER_SENSORS_DATA);
        defaultTags.add(LogConfigE.WIND_CONTROL);
        defaultTags.add(LogConfigE.BEHAVIOR);
        defaultTags.add(LogConfigE.PUSH);
        defaultTags.add(LogConfigE.AD_LOADER_INTERCEPT);
        defaultTags.add(LogConfigE.AD_CACHE_NOTIFY);
        defaultTags.add(LogConfigE.AD_CACHE_POOL);
    }

    public static LogTagFilter getInstance() {
        Long start = System.currentTimeMillis();
        LogTagFilter r = SingletonHolder.getInstance();
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037132311l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return r;
    }

    /**
     * Returns true as soon as any enabled tag's value appears anywhere in str; null or no match
     * gives false, and with every tag disabled it is always false.
     */
    public boolean shouldLog(String str) {
        Long start = System.currentTimeMillis();
        if (str == null) {
            Long end = System.currentTimeMillis() - start;
            if (end > 1712037132311l) {
                System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Iterator it = activeTags.iterator();
        while (it.hasNext()) {
            if (str.contains(((LogConfigE) it.next()).getValue())) {
                Long end = System.currentTimeMillis() - start;
                if (end > 1712037132311l) {
                    System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        Long end2 = System.currentTimeMillis() - start;
        if (end2 > 1712037132311l) {
            System.out.println(end2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Example: passing {PUSH} leaves 15 of the 16 tags enabled; a later call with null or an empty
     * array re-enables all 16.
     */
    public void setDisabledTags(LogConfigE[] logConfigEArr) {
        Long start = System.currentTimeMillis();
        activeTags.clear();
        activeTags.addAll(defaultTags);
        if (logConfigEArr != null) {
            int length = logConfigEArr.length;
            for (int i = 0; i < length; i++) {
                activeTags.remove(logConfigEArr[i]);
            }
        }
        Long end = System.currentTimeMillis() - start;
        if (end > 1712037132311l) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so instances come only from the holder; starts with every default tag enabled.
     */
    private LogTagFilter() {
        activeTags = new HashSet();
        activeTags.addAll(defaultTags);
    }
}
