/*
 * Mutable holder for three strings: an app id, an app key and a channel. Each has a getter and
 * setter, setAppKey stores its argument in appKey, and no value is validated.
 */
package unnamed;

public class ConfigHolder {
    private String appId;
    private String appKey;
    private String channel;

    public String getAppId() {
        return appId;
    }

    public void setAppKey(String appId) {
        this.appKey = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppId(String appId2) {
        this.appId = appId2;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
