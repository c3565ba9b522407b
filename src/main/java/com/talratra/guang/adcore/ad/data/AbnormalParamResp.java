/*
 * Plain data holder for the risk answer; Lombok's @Data generates getters, setters, equals,
 * hashCode and toString for it and for each entry.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

import lombok.Data;

/**
 * Answer of the risk service: the platforms flagged abnormal.
 */
@Data
public class AbnormalParamResp {
    /**
     * Null until set, for example when the answer carries no list.
     */
    private List<AbnormalParam> riskPlatforms;

    /** A platform flagged abnormal, with the ad ids, position types and eCPM it applies to. */
    @Data
    public static class AbnormalParam {
        private String platform;
        private List<String> adIds;
        private List<Integer> adPosTypes;
        private double ecpm;
        private boolean includeBid;
    }
}
