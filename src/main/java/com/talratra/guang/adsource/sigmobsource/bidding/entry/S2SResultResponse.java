/*
 * Mirrors the Sigmob server-to-server bid answer field by field, so each field name must match its
 * JSON key.
 */
package com.talratra.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

/**
 * Sigmob 服务端竞价（S2S）应答：请求 id、无出价原因，以及各席位的出价（价格、胜出/失败通知地址）。
 * 由 fastjson 按字段名解析。
 */
public class S2SResultResponse {

    public String bidid;
    /** 无出价原因码 */
    public String nbr;
    public List<Seatbid> seatbid;

    public static class Seatbid {

        /**
         * A seat may hold several bids, and each bid's price is kept as text, so callers must
         * parse it.
         */
        public List<Bid> bid;

        public static class Bid {
            /** 出价 */
            public String price;
            /** 胜出通知 */
            public String nurl;
            /** 失败通知 */
            public String lurl;
        }
    }
}
