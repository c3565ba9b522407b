/*
 * Holds the high-eCPM pool settings as four lists: pools used after a successful load, pools used
 * after an error, and a matching success/error pair of bottom pools whose item types come from
 * BottomAdPoolConfig. Every pool item extends PositionConfigBean, so it carries a full position
 * config plus its cache and interval fields.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

import lombok.Data;

/**
 * Configuration of the high-eCPM ad pools.
 */
@Data
public class HighEcpmPositionConfigBean {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;

    /** A high-eCPM pool: how many ads it keeps and how its refresh interval steps. */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        public int minCacheCount;
        public int minDuration;
        public int maxDuration;
        public int stepCount;
        public String errorMsg;
    }

    public static class SuccessPositionConfigItem extends HighEcpmPositionConfigItem {
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends HighEcpmPositionConfigItem {
    }
}
