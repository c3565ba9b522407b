/*
 * Keeps final references to a channel name and its extra fields. getExtraInfo returns the very map
 * given to the constructor, so later changes to that map show through.
 */
package unnamed;

import java.util.Map;

/**
 * 渠道信息：渠道名与其余附加字段
 */
public class ChannelInfo {
    private final String channel;
    private final Map<String, String> extraInfo;

    public ChannelInfo(String channel, Map<String, String> extraInfo) {
        this.channel = channel;
        this.extraInfo = extraInfo;
    }

    public String getChannel() {
        return channel;
    }

    public Map<String, String> getExtraInfo() {
        return extraInfo;
    }
}
