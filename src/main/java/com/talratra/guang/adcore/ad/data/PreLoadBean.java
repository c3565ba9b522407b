/*
 * Plain holder with public fields: each positionList entry pairs an adPosId with a vAdPosId, and
 * adLoadQueueSize gives the queue size.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

import lombok.Data;

/**
 * Positions to preload and the size of the load queue.
 */
@Data
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList;

    /** A position to preload. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
