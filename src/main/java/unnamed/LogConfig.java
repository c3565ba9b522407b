/*
 * Singleton whose two time getters return the same ServerClock value; getTimeMillis simply
 * delegates to getCurrentTime.
 */
package unnamed;

/**
 * 日志配置：日志时间取服务端时间（ServerClock）
 */
public class LogConfig {

    private static final LogConfig INSTANCE = new LogConfig();

    public static LogConfig getInstance() {
        return INSTANCE;
    }

    public long getCurrentTime() {
        return ServerClock.getServerTime();
    }

    public long getTimeMillis() {
        return getCurrentTime();
    }
}
