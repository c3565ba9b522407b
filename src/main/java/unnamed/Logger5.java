/*
 * Wraps android.util.Log behind a process-wide on/off switch and a per-tag filter, and gives every
 * tag a common prefix. Each level method first asks isLoggable, then builds the tag with buildTag,
 * then drops null messages. debug, debugChunked, verbose and the info path split long text so each
 * Log call carries at most MAX_CHUNK_LENGTH characters until a chunk cap is hit. error and info
 * delegate to their WithFile variants with file writing off, the banner methods emit five separate
 * lines through warn or info, and newTag hands out a FileLogger for the given tag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

/**
 * 日志工具类
 * 用途：提供日志打印功能
 * 功能：支持多种日志级别，支持写入文件，自动添加标签前缀，支持日志开关
 */
public class Logger5 {

    /**
     * Caps the chunk loop in debugChunked, infoWithFile and verbose: the loop runs while i <=
     * CHUNK_LIMIT, so at most five 4000-character pieces are split off before whatever remains is
     * logged in one call.
     */
    public static final int CHUNK_LIMIT = 4;
    
    /** 单条日志最大长度 */
    public static final int MAX_CHUNK_LENGTH = 4000;
    
    /** 日志标签前缀 */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /** 是否启用日志 */
    private static boolean enabled = false;

    /**
     * Sets the static switch read by isLoggable; it starts false, so no level method logs anything
     * until this is called with true.
     */
    public static void setEnabled(boolean enabled2) {
        long time = System.currentTimeMillis();
        enabled = enabled2;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isEnabled() {
        long time = System.currentTimeMillis();
        boolean z = enabled;
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Empty or null tags get a fixed decoded default; tags already starting with TAG_PREFIX are
     * returned unchanged so the prefix is not doubled; any other tag gets a decoded prefix
     * prepended.
     */
    private static String buildTag(String tag) {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1712037132336L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultTag;
        } else if (tag.startsWith(TAG_PREFIX)) {
            long time3 = System.currentTimeMillis() - time;
            if (time3 > 1712037132336L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tag;
        } else {
            String concat = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(tag);
            long time4 = System.currentTimeMillis() - time;
            if (time4 > 1712037132336L) {
                System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return concat;
        }
    }

    public static void debug(String tag, String msg) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String buildTag = buildTag(tag);
            // A null message is dropped silently after the tag has been built.
            if (msg == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            // Long messages are split into MAX_CHUNK_LENGTH pieces. Here the cap is i <= 8, so up
            // to nine pieces; e.g. a 10000-character message logs 4000, then 4000, then the
            // remaining 2000 in the final call.
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= 8) {
                    i++;
                    String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    Log.d(buildTag, substring);
                }
            }
            // Logs the remainder, or the whole message when it was short; if the cap stopped the
            // loop, this text can still be longer than MAX_CHUNK_LENGTH.
            Log.d(buildTag, msg);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as debug except the chunk cap is CHUNK_LIMIT; e.g. 30000 characters give five
     * 4000-character pieces and then one 10000-character call.
     */
    public static void debugChunked(String tag, String msg) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String buildTag = buildTag(tag);
            if (msg == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= CHUNK_LIMIT) {
                    i++;
                    String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    Log.d(buildTag, substring);
                }
            }
            Log.d(buildTag, msg);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only constructs a FileLogger; the tag, which may be null, is passed through as given,
     * without isLoggable or buildTag.
     */
    public static FileLogger newTag(@Nullable String tag) {
        long time = System.currentTimeMillis();
        FileLogger fileLogger = new FileLogger(tag);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogger;
    }

    /**
     * Shortcut for errorWithFile with file writing turned off.
     */
    public static void error(String tag, String msg) {
        long time = System.currentTimeMillis();
        errorWithFile(tag, msg, false);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike debug, error messages are not chunked: the whole message goes into a single Log.e
     * call.
     */
    public static void errorWithFile(String tag, String msg, boolean isWriteToFile) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String buildTag = buildTag(tag);
            if (msg == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.e(buildTag, msg);
            if (isWriteToFile) {
                FileUtils3.writeTextAsync(((SdkFiles.LogFile) null).path,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each of the five lines goes through warn separately, so the filter and tag prefix apply to
     * every line and only the middle one carries msg; with logging off all five are dropped.
     */
    public static void warnBanner(String tag, String msg) {
        long time = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Warnings are not chunked; the whole message goes into one Log.w call.
     */
    public static void warn(String tag, String msg) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String buildTag = buildTag(tag);
            if (msg == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.w(buildTag, msg);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void info(String tag, String msg) {
        long time = System.currentTimeMillis();
        infoWithFile(tag, msg, false);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like warnBanner but through info, so each of the five lines is checked and chunked on its
     * own.
     */
    public static void infoBanner(String tag, String msg) {
        long time = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Info output is chunked with CHUNK_LIMIT exactly like debugChunked, and msg holds only the
     * last remainder once the loop ends.
     */
    public static void infoWithFile(String tag, String msg, boolean isWriteToFile) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String buildTag = buildTag(tag);
            if (msg == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= CHUNK_LIMIT) {
                    i++;
                    String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    Log.i(buildTag, substring);
                }
            }
            Log.i(buildTag, msg);
            if (isWriteToFile) {
                FileUtils3.writeTextAsync(((SdkFiles.LogFile) null).path,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + "\r\n");
            }
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Verbose output follows the same CHUNK_LIMIT chunking as debugChunked, through Log.v.
     */
    public static void verbose(String tag, String msg) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String buildTag = buildTag(tag);
            if (msg == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (msg.length() > MAX_CHUNK_LENGTH) {
                int i = 0;
                while (msg.length() > MAX_CHUNK_LENGTH && i <= CHUNK_LIMIT) {
                    i++;
                    String substring = msg.substring(0, MAX_CHUNK_LENGTH);
                    msg = msg.substring(MAX_CHUNK_LENGTH);
                    Log.v(buildTag, substring);
                }
            }
            Log.v(buildTag, msg);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the throwable to Log.d so its stack trace is logged with the message; a null message
     * skips the throwable as well.
     */
    public static void debugThrowable(String tag, String msg, Throwable th) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String buildTag = buildTag(tag);
            if (msg == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.d(buildTag, msg, th);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When the throwable has no message, its stack trace goes to standard error through
     * printStackTrace instead of Log; otherwise the message is logged through error, which repeats
     * the enabled and filter check.
     */
    public static void errorThrowable(String tag, Throwable th) {
        long time = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = th.getMessage();
            if (message == null) {
                th.printStackTrace();
            } else {
                error(tag, message);
            }
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when the switch is on and LogTagFilter.getInstance().shouldLog(tag)
     * returns false; when the switch is off, the filter is never consulted.
     */
    private static boolean isLoggable(String tag) {
        long time = System.currentTimeMillis();
        if (enabled) {
            boolean z = !LogTagFilter.getInstance().shouldLog(tag);
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1712037132336L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
