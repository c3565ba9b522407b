/*
 * Holds advertising statistics as public fields that fastjson maps to and from JSON keys of the
 * same names through @JSONField. The data time and the counts are stored as long values. The ARPU
 * and eCPM values are kept as strings exactly as received, so nothing here parses or checks them
 * as numbers. toString joins the fields with decoded label pieces.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStatsBean {

    @JSONField(name = "dataTime")
    public long dataTime;
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    /**
     * 激励视频完播次数
     */
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount;
    /**
     * 当天激励视频完播次数
     */
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount;
    /**
     * 开屏广告展示次数
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount;
    /**
     * 第一个激励视频的ecpm
     */
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    /**
     * 最后的激励视频的ecpm
     */
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    @Override
    public String toString() {
        // Concatenates a decoded label piece before each field value in declaration order; each
        // string field is followed by a quote character, and the text ends with a closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                realtimeAllArpu + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                firstRewardVideoEcpm + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                lastRewardVideoEcpms + '\'' +
                '}';
    }
}
