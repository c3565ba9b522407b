/*
 * An immutable pair of a channel ID string and an int sub-channel ID that describes what to load.
 */
package unnamed;

/**
 * 资讯加载请求：频道与百度子频道
 */
public class LoadRequest {

    public final String channelId;
    public final int subChannelId;

    public LoadRequest(String channelId, int subChannelId) {
        this.channelId = channelId;
        this.subChannelId = subChannelId;
    }
}
