/*
 * Holds one bid record as public fields, filled field by field after the empty constructor or all
 * at once through the full one.
 */
package com.talratra.guang.pack.bean;

/**
 * 一个广告位的竞价记录
 */
public class BidRecordBean {

    public String sessionId;
    public String sourceSessionId;
    public String positionId;
    public String sourceType;
    public int adPositionType;
    public double ecpm;
    public String adId;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Arguments are stored without checks; several neighbours are strings, so swapped arguments
     * still compile.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String positionId, String sourceType,
                         int adPositionType, double ecpm, String adId, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.positionId = positionId;
        this.sourceType = sourceType;
        this.adPositionType = adPositionType;
        this.ecpm = ecpm;
        this.adId = adId;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
