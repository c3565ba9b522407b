/*
 * Maps a bid response via fastjson: a token, an nbr value and seat bids, each listing bids with a
 * price and win and loss notice URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    /**
     * 竞价 token
     */
    @JSONField(name = "token")
    public String token;
    @JSONField(name = "nbr")
    public String nbr;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBid;




    public static class SeatBid {
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {
            @JSONField(name = "price")
            public String price;
            /**
             * JSON keys nurl and lurl fill winUrl and lossUrl.
             */
            @JSONField(name = "nurl")
            public String winUrl;
            @JSONField(name = "lurl")
            public String lossUrl;
        }
    }





}
