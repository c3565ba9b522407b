package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface PositionFilter {

    /**
     * 判断点位配置是否满足条件
     *
     * @param config 点位配置
     * @return 是否满足
     */
    boolean accept(PositionConfigBean.PositionConfigItem config);

}
