/*
 * Holds two lists of fallback pool entries: success pools, which add a minimum cache count, and
 * error pools, which add a message. Both share PositionConfigBean's fields through
 * BottomAdPoolConfigItem. Lombok adds accessors, a no-argument constructor, and an all-arguments
 * constructor taking the two lists in order.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Configuration of the bottom (fallback) ad pool.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BottomAdPoolConfig {
    public List<SuccessPositionConfigItem> poolConfigs;
    public List<ErrorPositionConfigItem> errorPoolConfigs;

    /** A pool of the bottom ads. */
    public static class BottomAdPoolConfigItem extends PositionConfigBean {
    }

    public static class SuccessPositionConfigItem extends BottomAdPoolConfigItem {
        /**
         * Defaults to 0 when not set.
         */
        public int minCacheAdCount;
    }

    public static class ErrorPositionConfigItem extends BottomAdPoolConfigItem {
        public String errorMsg;
    }
}
