package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 广告展示请求对象
 * */
public class AdImpRequest
{
    /** 广告展示信息 */
    @JSONField(name = "adImpInfo")
    public List<AdImpInfo> adImpInfo;
    /** SDK Token */
    @JSONField(name = "sdkToken")
    public String sdkToken;

    /**
     * 记录广告位展示
     * */
    public static class AdImpInfo
    {
        /** 展示的广告位 */
        @JSONField(name = "posId")
        public String posId;
    }
}
