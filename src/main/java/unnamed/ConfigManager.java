/*
 * Singleton that adds to the PrefsManager switches: string values stored through SharedStorePrefs,
 * the upload state from the statistics provider, the SDK config from SdkBootstrap, and a session
 * id.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

/**
 * 本地配置：PrefsManager 的各开关，另有按键存取的配置值（共享存储）
 */
public class ConfigManager extends PrefsManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    /** 本次进程的会话 id，首次取用时生成 */
    private String sessionId;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return SharedStorePrefs.getInstance().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        SharedStorePrefs.getInstance().putString(key, value);
    }

    /** 用户信息是否已上报过（统计组件上报后记下） */
    public boolean isUserInfoUploaded() {
        return ComponentManager.getInstance().getStatisticsProvider().isUserInfoUploaded();
    }

    /** SDK 的初始化配置 */
    public static AdConfig3 getConfig() {
        return SdkBootstrap.getConfig();
    }

    /** 本地存下的渠道码（未存时为 0） */
    public int getCode() {
        return getStoredInt();
    }

    /**
     * Synchronized so two concurrent first calls cannot create two ids. The id then stays fixed
     * for the life of this instance, and getInstance always returns the same instance.
     */
    public synchronized String getSessionId() {
        if (sessionId == null) {
            sessionId = IdGenerator.uniqueId();
        }
        return sessionId;
    }
}
