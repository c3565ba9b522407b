/*
 * Abstract base for ad loaders that take part in price bidding. initBidInfo stores the bid data,
 * sets this loader's eCPM, stamps a bid time on the position config and starts loadBidAd. The
 * outcome then arrives through onWin or onLose. Each of these records the other loader and a price
 * in cents, runs the subclass hook (onWinStart or onLoseStart) and may report the result.
 * notifyFinish releases the current ad and calls requestAd again.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 竞价广告加载器基类
 */
public abstract class BiddingAdLoader extends AdLoader {

    /**
     * Bid inputs stored by initBidInfo. Only bidToken and bidExtra are read later in this class:
     * they decide whether onWin and onLose report an event.
     */
    public String mediaId;
    public String bidToken;
    public String bidExtra;
    public Double price;

    /**
     * 竞价胜利时传入的Loader
     */
    public AdLoader upstreamLoader;

    public AdLoader reservedLoader;

    /**
     * 竞价失败时传入的Loader
     */
    public AdLoader nextLoader;

    /**
     * 竞价失败时，对方loader的价格. (分)
     */
    public int lowerPrice;

    /**
     * 竞价胜利时：当前loader的价格. (分)
     */
    public int higherPrice;

    /**
     * Still kept in step with the outcome: onWin sets it to true and onLose sets it to false, each
     * only in bid mode.
     */
    @Deprecated
    public boolean isWon;

    /**
     * Passes every argument straight to AdLoader; no bid state is set until initBidInfo runs.
     */
    public BiddingAdLoader(Context context, AbstractAdLoader builder, PositionConfigBean.PositionConfigItem configItem,
                           AdCallback2 callback, LayoutState lastLoader, String positionId) {
        super(context, builder, configItem, callback, lastLoader, positionId);
    }

    /**
     * 加载广告前，初始化竞价相关信息
     *
     * @param mediaId       媒体Id
     * @param price         价格
     */
    public void initBidInfo(String mediaId, Double price, String bidToken, String bidExtra) {
        long startTime = System.currentTimeMillis();
        this.mediaId = mediaId;
        this.price = price;
        this.bidToken = bidToken;
        this.bidExtra = bidExtra;
        // The eCPM is set before onPriceUpdated and loadBidAd run, so both already see the new
        // price.
        setEcpm(price);
        onPriceUpdated();
        // Uses SystemClock.uptimeMillis, a monotonic clock, so changes to the wall clock do not
        // move the bid timestamp.
        getPositionConfig().setBidTimestamp(SystemClock.uptimeMillis());
        Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);

        // Loading starts only after every bid field and the timestamp are in place.
        loadBidAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, which marks every subclass as a bidding loader.
     */
    @Override
    public boolean isBidding() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Always true: no readiness condition is checked here.
     */
    @Override
    public boolean isReadyForBid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 竞价胜利
     */
    @Override
    public void onWin(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        // The parent handles the win first; the bid-specific state below is applied only when
        // isBidMode() is true.
        super.onWin(loser);
        if (isBidMode()) {
            isWon = true;
            setBidStatus(4);
            setDisplayStatus(8);
            // Must be assigned before calculateWinPrice, which reads upstreamLoader for the
            // comparison price.
            this.upstreamLoader = loser;
            higherPrice = calculateWinPrice();
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + higherPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The subclass hook runs after higherPrice is set, so it can use the settlement price.
            onWinStart();

            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + higherPrice);
            // The win is reported only when a bid token was supplied in initBidInfo.
            if (!TextUtils.isEmpty(bidToken)) {
                EventReporter3.reportEvent(getPositionConfig(), true, higherPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onWinStart();


    @Override
    public void onLose(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.onLose(loser);
        if (isBidMode()) {
            isWon = false;
            setBidStatus(8);
            setDisplayStatus(4);

            // Unlike onWin, the loader argument here is stored as nextLoader, and its eCPM becomes
            // the comparison price.
            this.nextLoader = loser;
            // Example: another loader's eCPM 3.456 with a bid ratio of 0.5 gives lowerPrice 300
            // (see convertToCents).
            lowerPrice = convertToCents(loser.getEcpm());
            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onLoseStart();

            Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + lowerPrice);
            // handleLoss is skipped when the config manager reports that refresh is forced.
            if (!AdConfigManager2.getInstance().isRefreshForced()) {
                handleLoss(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A loss is reported only when bidExtra is non-empty, while a win depends on bidToken.
            if (!TextUtils.isEmpty(bidExtra)) {
                EventReporter3.reportEvent(getPositionConfig(), false, lowerPrice);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onLoseStart();

    /**
     * 价格加上配置值后向下取整，再转换为分
     */
    public int convertToCents(double price) {
        // Truncates to whole units before multiplying, so the result is always a multiple of 100.
        // Example: 3.456 plus ratio 0.5 is 3.956, truncated to 3, so the result is 300.
        // BigDecimal.valueOf works from the double's decimal string form.
        long startTime = System.currentTimeMillis();
        BigDecimal weight = AdConfigManager2.getInstance().getBidRatio();
        int cents = BigDecimal.valueOf(price).add(weight).setScale(0, RoundingMode.DOWN).multiply(BigDecimal.valueOf(100)).intValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cents;
    }

    /**
     * Returns a win price in cents. It takes the lower of two values: this loader's own eCPM minus
     * a random 0.01 to 0.05, or the comparison eCPM plus the configured weight. Negative results
     * become 0.
     */
    public int calculateWinPrice() {
        long startTime = System.currentTimeMillis();
        BigDecimal weight = AdConfigManager2.getInstance().getWeight();
        // Math.random() is in [0, 1), so 1 + r*5 lies in [1, 6), and floor gives an integer from 1
        // to 5.
        double random = Math.floor(1 + Math.random() * (6 - 1));
        double bidDiff = random * .01;

        // Falls back to this loader's own eCPM when no upstream loader was recorded.
        double realPrice = upstreamLoader != null ? upstreamLoader.getEcpm() : getEcpm();

        double realMediaPrice = getEcpm();

        // Example: own eCPM 10.0, upstream 8.0, weight 0.5 and random 3 give min(9.97, 8.5), so
        // the result is 850. intValue truncates any fraction of a cent.
        int diff = Math.max(0, BigDecimal.valueOf(Math.min(realMediaPrice - bidDiff, realPrice + weight.doubleValue()))
                .multiply(BigDecimal.valueOf(100))
                .intValue());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return diff;
    }


    /**
     * Called by notifyFinish after release to start a fresh request; each subclass supplies the
     * request.
     */
    public abstract void requestAd();

    /**
     * 结束并释放当前广告
     */
    public void notifyFinish() {
        long startTime = System.currentTimeMillis();
        Logger5.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The current ad is released before requestAd, so the new request does not run beside the
        // old ad.
        release();

        requestAd();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131942L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
