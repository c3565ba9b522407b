/*
 * Singleton subclass of SdkBootstrap that adds one lookup on the configuration the SDK was started
 * with.
 */
package unnamed;

/**
 * The ad SDK's facade under the name some callers use; see SdkBootstrap.
 */
public class AdSdkConfig extends SdkBootstrap {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static final AdSdkConfig INSTANCE = new AdSdkConfig();

    public static AdSdkConfig getInstance() {
        return INSTANCE;
    }

    /** The Baidu app SID of the config the SDK was started with. */
    public String getAppSid() {
        // Yields an empty result before any config is set; otherwise it returns the config's
        // getServerTime() value.
        return getConfig() == null ? "" : getConfig().getServerTime();
    }
}
