/*
 * Holds the client's fallback integer setting, copied from AppConstants.configInt01.
 */
package unnamed;

/**
 * 客户端默认配置：服务端未下发时使用
 */
public class DefaultConfig {
    public static final int CONFIG_INT = AppConstants.configInt01;
}
