/*
 * Holds two fastjson-mapped values, the recent count and a percentage kept as a String, and prints
 * both through toString.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 加载统计类
 * 存储近期次数和超出百分比数据
 */
public class LoadStats {
    
    /**
     * 近期次数
     * JSON字段名："recentTimes"
     */
    @JSONField(name = "recentTimes")
    public int recentTimes;
    
    /**
     * 超出百分比
     * JSON字段名："beyondPercent"
     */
    @JSONField(name = "beyondPercent")
    public String beyondPercent;

    /**
     * 重写toString方法，返回LoadStats对象的字符串表示
     * 
     * @return LoadStats对象的字符串表示，包含recentTimes和beyondPercent的值
     */
    @Override
    public String toString() {
        // Builds the text by joining decoded label fragments with recentTimes and beyondPercent,
        // then closing with a quote and a brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + recentTimes + StringDecoder.decode(new byte[]{}, new byte[]{})
                + beyondPercent + '\'' +
                '}';
    }
}
