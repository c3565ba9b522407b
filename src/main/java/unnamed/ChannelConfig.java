/*
 * Mutable holder pairing a notification channel id with its display name; both fields are public
 * and can be reassigned.
 */
package unnamed;

/**
 * 通知渠道：渠道 id 与名称
 */
public class ChannelConfig {

    public String channelId;
    public String channelName;

    public ChannelConfig(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
