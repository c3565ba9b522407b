/*
 * Immutable once built: the builder collects the values, and build copies them into final fields,
 * so reusing the builder never changes an InfoParams already built. Only the channel id is
 * required, through newBuilder; the int options default to 0 and the listener to null.
 */
package com.talratra.guang.content.base.info;

/** What a content feed load asks for: channel, Baidu sub-channel, timeout, page size and the listener. */
public class InfoParams {

    private final String channelId;
    /**
     * 0 means no sub-channel; InfoLoader uses this id in place of the channel only when it is
     * above 0.
     */
    private final int baiduSubChannelId;
    private final int requestTimeout;
    /**
     * 0 leaves the page size to the SDK, since InfoLoader sets it only when it is above 0.
     */
    private final int pageSize;
    /**
     * May be null, in which case InfoLoader drops both results and failures.
     */
    private final InfoListener listener;

    private InfoParams(Builder builder) {
        this.channelId = builder.channelId;
        this.baiduSubChannelId = builder.baiduSubChannelId;
        this.requestTimeout = builder.requestTimeout;
        this.pageSize = builder.pageSize;
        this.listener = builder.listener;
    }

    public static Builder newBuilder(String channelId) {
        return new Builder(channelId);
    }

    public String getChannelId() {
        return channelId;
    }

    public int getBaiduSubChannelId() {
        return baiduSubChannelId;
    }

    public int getRequestTimeout() {
        return requestTimeout;
    }

    public int getPageSize() {
        return pageSize;
    }

    public InfoListener getListener() {
        return listener;
    }

    public static class Builder {
        private final String channelId;
        private int baiduSubChannelId;
        private int requestTimeout;
        private int pageSize;
        private InfoListener listener;

        private Builder(String channelId) {
            this.channelId = channelId;
        }

        public Builder baiduSubChannelId(int baiduSubChannelId) {
            this.baiduSubChannelId = baiduSubChannelId;
            return this;
        }

        public Builder requestTimeout(int requestTimeout) {
            this.requestTimeout = requestTimeout;
            return this;
        }

        public Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public Builder listener(InfoListener listener) {
            this.listener = listener;
            return this;
        }

        public InfoParams build() {
            return new InfoParams(this);
        }
    }
}
