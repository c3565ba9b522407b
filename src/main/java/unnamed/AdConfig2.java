/*
 * Holds an ad configuration that fastjson builds from JSON, with each annotated field bound to the
 * JSON key in its @JSONField name. Unannotated fields such as slotCounts, reserveCount and
 * extraLimit bind by their own field names. The nested types model per-position pools, price
 * limits, expiry timing, request-frequency rules and a risk eCPM threshold. LimitConfig differs
 * from the rest: it keeps two limits as raw JSON strings and parses each one on first access, then
 * caches the result. All other classes are plain data holders with no behavior beyond
 * ExpireConfig's default factory.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdConfig2 {

    /**
     * Shared flag values for this class's int-typed status switches, where 1 means on and 0 means
     * off.
     */
    public static final int ENABLED = 1;
    public static final int DISABLED = 0;
    public SlotCounts slotCounts;
    public int reserveCount;
    public int extraLimit;
    /**
     * The JSON key carries an "is" prefix that the field drops, so the explicit name is needed to
     * bind it.
     */
    @JSONField(name = "isUserMustang")
    public boolean userMustang;
    @JSONField(name = "impressionLimits")
    public List<PositionLimit> impressionLimits;
    @JSONField(name = "faPrice")
    public String faPrice;
    /**
     * The JSON key "wiPrice" differs from the field name, so renaming the annotation breaks
     * deserialization of this value.
     */
    @JSONField(name = "wiPrice")
    public String winPrice;
    @JSONField(name = "positionAdTypeConfigs")
    public List<ExpireConfig> positionAdTypeConfigs;
    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig> basePoolConfigList;
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigList;
    @JSONField(name = "adReqFreqConfigDto")
    public FrequencyConfig adReqFreqConfig;
    @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;

    @JSONField(name = "filterEventList")
    public List<String> filterEventList;
    @JSONField(name = "closePositionList")
    public List<String> closePositionList;

    @JSONField(name = "ip")
    public String ip;

    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "ksMediaId")
    public String ksMediaId;

    @JSONField(name = "projectId")
    public String projectId;
    @JSONField(name = "bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name = "bidCacheTime")
    public int bidCacheTime;
    @JSONField(name = "uploadMarkStatus")
    public int uploadMarkStatus;

    /**
     * Boxed so an absent key stays null and can be told apart from an explicit 0, unlike the int
     * fields beside it.
     */
    @JSONField(name = "uploadRate")
    public Integer uploadRate;

    @JSONField(name = "riskShowEcpm")
    public RiskEcpm riskEcpm;

    /**
     * Maps one ad type to a pool id and the list of position ids served from that pool.
     */
    public static class PoolConfig {

        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "poolId")
        public String poolId;
        @JSONField(name = "positionId")
        public List<String> positionIds;
    }

    public static class PositionEcpm {

        @JSONField(name = "ecpm")
        public Double ecpm;
        @JSONField(name = "positionType")
        public int positionType;
    }

    public static class SlotCounts {

        public int firstCount;
        public int secondCount;
        public int thirdCount;
        public int fourthCount;
        public int fifthCount;
    }

    @Deprecated
    public static class LimitConfig {

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        @JSONField(name = "platformLimit")
        public String platformLimit;
        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * Lazily filled cache of platformLimit parsed into LimitDetail, and never cleared once
         * set.
         */
        private LimitDetail parsedLimit;

        /**
         * Lazily filled cache of positionTypeLimit parsed into an Integer-keyed map.
         */
        private Map<Integer, Integer> parsedTypeLimits;

        /**
         * Returns null when platformLimit is null, and otherwise parses it only on the first call.
         * Later calls return the cached object, so changes made to platformLimit after that first
         * parse are not picked up.
         */
        public LimitDetail parsePlatformLimit() {
            long _st = System.currentTimeMillis();
            if (platformLimit == null) {
                long r = System.currentTimeMillis() - _st;
                if (r > 1712037131992L) {
                    System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Parsing happens here only while the cache is empty, which keeps repeat calls from
            // re-running JSON parsing.
            if (parsedLimit == null) {
                parsedLimit = JSON.parseObject(platformLimit, LimitDetail.class);
            }
            LimitDetail r = parsedLimit;
            long _ret = System.currentTimeMillis() - _st;
            if (_ret > 1712037131992L) {
                System.out.println(_ret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Any nonzero status counts as enabled, so 2 or -1 return true just as 1 does.
         */
        public boolean isLimitEnabled() {
            long _st = System.currentTimeMillis();
            boolean r = positionTypeLimitStatus != 0;
            long _ret = System.currentTimeMillis() - _st;
            if (_ret > 1712037131992L) {
                System.out.println(_ret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Parses a JSON object such as {"1":3,"2":5} into {1=3, 2=5}, converting the string keys
         * to Integer. The result is cached after the first successful parse, and a null source
         * string yields null.
         */
        public Map<Integer, Integer> getPositionTypeLimit() {
            long _st = System.currentTimeMillis();
            if (positionTypeLimit == null) {
                long r = System.currentTimeMillis() - _st;
                if (r > 1712037131992L) {
                    System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            if (parsedTypeLimits == null) {
                // The anonymous TypeReference subclass keeps the full Map<Integer, Integer>
                // generic type at runtime, which a plain class literal would lose to erasure.
                parsedTypeLimits = JSON.parseObject(positionTypeLimit, new TypeReference<Map<Integer, Integer>>() {
                }.getType());
            }
            Map<Integer, Integer> r = parsedTypeLimits;
            long _ret = System.currentTimeMillis() - _st;
            if (_ret > 1712037131992L) {
                System.out.println(_ret + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return r;
        }

        /**
         * Per-platform caps alongside a total cap, bound from the parsed platformLimit JSON.
         */
        public static class LimitDetail {

            @JSONField(name = "totalLimit")
            public int totalLimit;
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
        }
    }

    /**
     * Timing settings for one ad type, listed under positionAdTypeConfigs.
     */
    public static class ExpireConfig {

        @Deprecated
        @JSONField(name = "id")
        public int configId;

        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "expireTime")
        public int expireTime;
        @JSONField(name = "overTime")
        public int overTime;

        /**
         * Builds a fallback with expireTime 30 and overTime 5000. The adType and configId fields
         * stay at 0 because they are never set here.
         */
        public static ExpireConfig createDefault() {
            long _st = System.currentTimeMillis();
            ExpireConfig expireConfig = new ExpireConfig();
            expireConfig.expireTime = 30;
            expireConfig.overTime = 5000;
            long r = System.currentTimeMillis() - _st;
            if (r > 1712037131992L) {
                System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return expireConfig;
        }
    }

    /**
     * One limited platform with its limit time and a flag for whether bidding is limited.
     */
    public static final class PlatformLimit {

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;
        @JSONField(name = "limitedTime")
        public int limitedTime;
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;
    }

    /**
     * Groups platform limits under a position type string, listed under impressionLimits.
     */
    public static final class PositionLimit {

        @JSONField(name = "adPositionType")
        public String adPositionType;
        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;
    }

    /**
     * Request-frequency, sharing and high-price recycling settings, read from the
     * "adReqFreqConfigDto" key.
     */
    public static class FrequencyConfig {

        @JSONField(name = "freqTime")
        public int freqTime;
        @JSONField(name = "freqAdIdCeil")
        public int freqAdIdCeil;
        /**
         * Boxed Double, so an absent priceRatio or shareEcpm deserializes as null rather than 0.0.
         */
        @JSONField(name = "priceRatio")
        public Double priceRatio;
        @JSONField(name = "shareStatus")
        public boolean shareStatus;
        @JSONField(name = "shareEcpm")
        public Double shareEcpm;
        @JSONField(name = "unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositionList;
        @JSONField(name = "fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name = "clientBid")
        public boolean clientBid;
        @JSONField(name = "highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name = "highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnShowRecycleFields;
        @JSONField(name = "fillSkipRate")
        public int fillSkipRate;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "mergeStatus")
        public boolean mergeStatus;
        @JSONField(name = "firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name = "highPriceBackendNotify")
        public int highPriceBackendNotify;
    }

    /**
     * Wraps the risk eCPM threshold, bound from the nested "riskShowEcpm" object.
     */
    public static class RiskEcpm {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }
}
