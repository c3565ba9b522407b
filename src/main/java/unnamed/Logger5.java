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

    public static final int CHUNK_LIMIT = 4;
    
    /** 单条日志最大长度 */
    public static final int MAX_CHUNK_LENGTH = 4000;
    
    /** 日志标签前缀 */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    /** 是否启用日志 */
    private static boolean enabled = false;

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

    private static String buildTag(String str) {
        long time = System.currentTimeMillis();
        if (TextUtils.isEmpty(str)) {
            String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            long time2 = System.currentTimeMillis() - time;
            if (time2 > 1712037132336L) {
                System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultTag;
        } else if (str.startsWith(TAG_PREFIX)) {
            long time3 = System.currentTimeMillis() - time;
            if (time3 > 1712037132336L) {
                System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else {
            String concat = StringDecoder.decode(new byte[]{}, new byte[]{}).concat(str);
            long time4 = System.currentTimeMillis() - time;
            if (time4 > 1712037132336L) {
                System.out.println(time4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return concat;
        }
    }

    public static void debug(String str, String str2) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String buildTag = buildTag(str);
            if (str2 == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                int i = 0;
                while (str2.length() > 4000 && i <= 8) {
                    i++;
                    String substring = str2.substring(0, 4000);
                    str2 = str2.substring(4000);
                    Log.d(buildTag, substring);
                }
            }
            Log.d(buildTag, str2);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debugChunked(String str, String str2) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String buildTag = buildTag(str);
            if (str2 == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                int i = 0;
                while (str2.length() > 4000 && i <= 4) {
                    i++;
                    String substring = str2.substring(0, 4000);
                    str2 = str2.substring(4000);
                    Log.d(buildTag, substring);
                }
            }
            Log.d(buildTag, str2);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static FileLogger newTag(@Nullable String str) {
        long time = System.currentTimeMillis();
        FileLogger fileLogger = new FileLogger(str);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileLogger;
    }

    public static void error(String str, String str2) {
        long time = System.currentTimeMillis();
        errorWithFile(str, str2, false);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void errorWithFile(String str, String str2, boolean isWriteToFile) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String buildTag = buildTag(str);
            if (str2 == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.e(buildTag, str2);
            if (isWriteToFile) {
                FileUtils3.writeTextAsync(((SdkFiles.LogFile) null).path,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + "\r\n");
            }
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warnBanner(String str, String str2) {
        long time = System.currentTimeMillis();
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void warn(String str, String str2) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String buildTag = buildTag(str);
            if (str2 == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.w(buildTag, str2);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void info(String str, String str2) {
        long time = System.currentTimeMillis();
        infoWithFile(str, str2, false);
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void infoBanner(String str, String str2) {
        long time = System.currentTimeMillis();
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(str, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void infoWithFile(String str, String str2, boolean isWriteToFile) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String buildTag = buildTag(str);
            if (str2 == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                int i = 0;
                while (str2.length() > 4000 && i <= 4) {
                    i++;
                    String substring = str2.substring(0, 4000);
                    str2 = str2.substring(4000);
                    Log.i(buildTag, substring);
                }
            }
            Log.i(buildTag, str2);
            if (isWriteToFile) {
                FileUtils3.writeTextAsync(((SdkFiles.LogFile) null).path,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + buildTag
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + str2 + "\r\n");
            }
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void verbose(String str, String str2) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String buildTag = buildTag(str);
            if (str2 == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            if (str2.length() > 4000) {
                int i = 0;
                while (str2.length() > 4000 && i <= 4) {
                    i++;
                    String substring = str2.substring(0, 4000);
                    str2 = str2.substring(4000);
                    Log.v(buildTag, substring);
                }
            }
            Log.v(buildTag, str2);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void debugThrowable(String str, String str2, Throwable th) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String buildTag = buildTag(str);
            if (str2 == null) {
                long time2 = System.currentTimeMillis() - time;
                if (time2 > 1712037132336L) {
                    System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            Log.d(buildTag, str2, th);
        }
        long time3 = System.currentTimeMillis() - time;
        if (time3 > 1712037132336L) {
            System.out.println(time3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void errorThrowable(String str, Throwable th) {
        long time = System.currentTimeMillis();
        if (isLoggable(str)) {
            String message = th.getMessage();
            if (message == null) {
                th.printStackTrace();
            } else {
                error(str, message);
            }
        }
        long time2 = System.currentTimeMillis() - time;
        if (time2 > 1712037132336L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static boolean isLoggable(String str) {
        long time = System.currentTimeMillis();
        if (enabled) {
            boolean z = !LogTagFilter.getInstance().shouldLog(str);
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
