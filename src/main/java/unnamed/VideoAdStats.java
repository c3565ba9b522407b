/*
 * Plain data holder for fastjson: the annotations pin each JSON key to its field's name, so
 * renaming a field keeps the wire format; toString joins decoded labels with the three values.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 视频广告数据统计
 */
public class VideoAdStats {
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;
    @JSONField(name = "ecpm")
    public String ecpm;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + "'}";
    }
}
