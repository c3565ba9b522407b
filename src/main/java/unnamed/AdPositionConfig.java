package unnamed;

/**
 * 广告位请求的统计记录（由 EventReporter3 上报），挂在加载器与缓存项上。
 */
public class AdPositionConfig {

    /** 竞价信息到达的时间（uptime） */
    private long bidTimestamp;

    public void setBidTimestamp(long bidTimestamp) {
        this.bidTimestamp = bidTimestamp;
    }
}
