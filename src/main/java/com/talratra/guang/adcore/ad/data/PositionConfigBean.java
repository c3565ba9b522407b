/*
 * Carries one ad position's server configuration as a Lombok @Data bean, so every private field
 * gets a getter and setter. The waterfall sources (adConfig) and bidding sources (bidConfigs) are
 * the lists that loaders are built from. The three is-methods work out the strategy and emptiness
 * from those fields. Each PositionConfigItem repeats many position-level fields per source and
 * adds its own price, weight, priority and show cap.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;

import lombok.Data;

/**
 * Configuration of one ad position: its waterfall items, bidding items, strategy and limits.
 */
@Data
public class PositionConfigBean {
    /** Empty, not null, where an answer lists no items (AdLoadHelper walks both lists). */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    /**
     * A non-empty list here is what makes isBidStrategy() true and keeps isEmpty() false.
     */
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();
    private int adPositionType;
    private String adPositionTypeName;
    private String adPosName;
    private String audienceId;
    private String cpAdPosId;
    private String crowdId;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private int muted;
    private String stgId;
    private String stgName;
    private boolean usePreStg;
    private String vAdPosId;
    private String vadPosName;
    private boolean algStrategy;
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    private int fillAdTargetNum;
    private int bidEcpmLimit;
    private int autoStrategyType;
    private String autoStrategyId;
    private String ip;
    private int bidStrategyType;
    /** Integer.MAX_VALUE: no show cap by eCPM (AdLoadHelper counts shows only under a set limit). */
    private int ecpmLimit = Integer.MAX_VALUE;
    private int showLimit;
    private String adPoolId;
    private String adPoolName;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private boolean usePresetCache;
    private String useLocalStgReason;

    /** Whether the position runs an auto strategy. */
    public boolean isAutoStrategy() {
        // A null id and an empty id both mean no auto strategy; autoStrategyType is not consulted.
        return autoStrategyId != null && !autoStrategyId.isEmpty();
    }

    /** Whether the position has bidding items. */
    public boolean isBidStrategy() {
        // Checks for null as well, because the generated setter can replace the default empty list
        // with null.
        return bidConfigs != null && !bidConfigs.isEmpty();
    }

    /** Whether the position has neither waterfall nor bidding items. */
    public boolean isEmpty() {
        // Example: adConfig null and bidConfigs holding one item gives false, because the bidding
        // item alone keeps the position non-empty.
        return (adConfig == null || adConfig.isEmpty()) && !isBidStrategy();
    }

    /**
     * One ad source of a position.
     */
    @Data
    public static class PositionConfigItem {
        private String adId;
        private String adName;
        private String adPlatform;
        private int adStyle;
        private int adType;
        private String adTypeName;
        private int openShare;
        private int priorityS;
        private int property;
        private int revealEcpm;
        private int shakeStatus;
        private Double thirdEcpm;
        private boolean useIcon;
        private int weightL;
        private int adPositionType;
        private int maxShowCount;
        private String vAdPosId;
        private String vadPosName;
        private String adProductID;
        private String adPositionID;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        private int ecpmLimit;
        private int muted;
        private String ip;
        private String autoStrategyId;
        private int autoStrategyType;
        private int bidStrategyType;
        private boolean usePresetCache;
        private String useLocalStgReason;

        /** The price the config gives this source (set as thirdEcpm, read under this name by the strategy's loaders). */
        public double getEcpmPrice() {
            // A missing thirdEcpm gives 0, and AdLoader.isFixedPrice() treats 0 as having no
            // configured price.
            return thirdEcpm != null ? thirdEcpm : 0d;
        }

        /** Key under which the shows of this item are counted. */
        public String getRecordShowCountKey() {
            // Example: position "p1", platform "net" and id "a9" give "p1_net_a9"; a null part
            // appears as the text null.
            return adPositionID + "_" + adPlatform + "_" + adId;
        }
    }
}
