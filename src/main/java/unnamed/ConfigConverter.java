/*
 * Converts configuration response messages into the SDK's in-memory config objects. toGlobalConfig
 * builds an AdConfig2 from a GlobalConfigBeanPb.Resp, and toPositionConfigBean builds a
 * PositionConfigBean from an AdConfigProto.AdConfigResp. Both public entry points hand nested
 * messages to private per-type helpers, which can nest further: impression limits call the
 * platform-limit conversion, and the frequency config calls the high-price recycle conversion.
 * Every method returns null for a null argument and otherwise a newly built object, and every exit
 * path, including the exception path, measures its own elapsed time and prints it only past a
 * fixed threshold; no fields are kept between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Stateless utility: every member is static and each call works only on its argument and the
 * objects it creates.
 */
public class ConfigConverter {
   /**
    * Copies scalar fields straight across and sends each nested message or repeated field to its
    * matching helper; a helper's null result is stored as is. List getters such as the
    * upload-miss, close-position and filter-event lists are assigned as returned, without wrapping
    * them in a new list.
    */
   public static AdConfig2 toGlobalConfig(GlobalConfigBeanPb.Resp resp) {
      long start = System.currentTimeMillis();
      if (resp == null) {
         long end = System.currentTimeMillis();
         // Prints the elapsed time only when it exceeds the threshold
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         AdConfig2 config = new AdConfig2();
         config.appSourceConfig = resp.getAppSourceConfig();
         config.userMustang = resp.getUserMustang();
         config.projectId = resp.getProjectId();
         // Both prices are stored as their decimal string form via String.valueOf, so a numeric 12
         // becomes "12".
         config.winPrice = String.valueOf(resp.getWiPrice());
         config.faPrice = String.valueOf(resp.getFaPrice());
         config.uploadRate = resp.getUploadRate();
         config.uploadMissPositions = resp.getUploadMissPositionList();
         config.closePositionList = resp.getClosePositionListList();
         config.filterEventList = resp.getFilterEventListList();
         config.bidCacheTime = resp.getBidCacheTime();
         // Position ad-type parsing can throw a RuntimeException out of this method if any adType
         // string is not an integer, so no AdConfig2 is returned in that case.
         config.positionAdTypeConfigs = toAdTypeConfigs(resp.getPositionAdTypeConfigsList());
         config.impressionLimits = toImpressionLimits(resp.getImpressionLimitsList());
         config.adReqFreqConfig = toAdReqFreqConfig(resp.getAdReqFreqConfigDto());
         // The same pool helper serves both the base and the high pool lists, so both produce the
         // same AdConfig2.PoolConfig shape.
         config.basePoolConfigList = toPoolConfigs(resp.getBasePoolConfigListList());
         config.highPoolConfigList = toPoolConfigs(resp.getHighPoolConfigListList());
         config.ip = resp.getIp();
         config.ksMediaId = resp.getKsMediaId();
         // Risk eCPM, waterfall drop count and parallel counts come from separate sub-messages;
         // the waterfall drop number lands in reserveCount.
         config.riskEcpm = toRiskShow(resp.getRiskShowEcpm());
         config.reserveCount = resp.getWaterfallDropNum();
         config.slotCounts = toWaterfallParallel(resp.getWaterfallParallelNum());
         config.bidCacheLimit = resp.getBidCacheLimit();
         config.extraLimit = resp.getPresetStrategyTimeout();
         config.reserveCount = resp.getWaterfallDropNum();
         config.slotCounts = toWaterfallParallel(resp.getWaterfallParallelNum());
         // Debug output is handed to TaskExecutor4.post instead of being done inline; the lambda
         // captures config, which the method has already finished filling, and passes its fastjson
         // serialization to Logger5.debugChunked.
         if (SdkBootstrap.isDebugEnabled()) {
            TaskExecutor4.post(() -> {
               // The lambda times only its own serialization and logging, separately from the
               // conversion timing of the enclosing method.
               long logStart = System.currentTimeMillis();
               Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(config));
               long logEnd = System.currentTimeMillis();
               if (logEnd - logStart > 1712037131824L) {
                  System.out.println((logEnd - logStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

            });
         }

         // Normal exit path: the same threshold check as the null path, covering the whole
         // conversion.
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return config;
      }
   }

   /**
    * Builds one ExpireConfig per entry, in input order, from the default object and overwrites
    * adType always and expireTime and overTime only when positive. An empty input gives an empty
    * list, not null. Example: adType "3", expireTime 0 and overTime 500 produce adType 3, the
    * default expireTime and overTime 500.
    */
   private static List<AdConfig2.ExpireConfig> toAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
      long start = System.currentTimeMillis();
      if (list == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         List result = new ArrayList();

         GlobalConfigBeanPb.PositionAdTypeConfig typeConfig;
         AdConfig2.ExpireConfig expireConfig;
         // The result.add sits in the loop's update clause, so it runs after each body completes;
         // an entry whose adType fails to parse is therefore never added before the exception
         // leaves the method.
         for(Iterator iterator = list.iterator(); iterator.hasNext(); result.add(expireConfig)) {
            typeConfig = (GlobalConfigBeanPb.PositionAdTypeConfig)iterator.next();
            // Factory invoked through a null-typed expression
            expireConfig = ((AdConfig2.ExpireConfig) null).createDefault();

            try {
               // getAdType is a string here and must hold a base-10 int; a value such as "abc" or
               // "" raises NumberFormatException.
               expireConfig.adType = Integer.parseInt(typeConfig.getAdType());
            } catch (NumberFormatException e) {
               // The parse failure is wrapped in an unchecked RuntimeException and thrown after
               // the timing check, which discards the partial list and aborts the caller's
               // conversion as well.
               RuntimeException wrapped = new RuntimeException(e);
               long end = System.currentTimeMillis();
               if (end - start > 1712037131824L) {
                  System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               throw wrapped;
            }

            // A zero or negative value means "not set" and keeps whatever the default object
            // carries.
            if (typeConfig.getExpireTime() > 0) {
               expireConfig.expireTime = typeConfig.getExpireTime();
            }

            if (typeConfig.getOverTime() > 0) {
               expireConfig.overTime = typeConfig.getOverTime();
            }
         }

         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * One-to-one field copy of bidding, platform and time limits per entry, keeping input order; an
    * empty input list yields an empty result list.
    */
   private static List<AdConfig2.PlatformLimit> toPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
      long start = System.currentTimeMillis();
      if (list == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         List result = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            GlobalConfigBeanPb.PlatformLimitVO limitVo = (GlobalConfigBeanPb.PlatformLimitVO)iterator.next();
            AdConfig2.PlatformLimit platformLimit = new AdConfig2.PlatformLimit();
            platformLimit.limitedBidding = limitVo.getLimitedBidding();
            platformLimit.limitedPlatform = limitVo.getLimitedPlatform();
            platformLimit.limitedTime = limitVo.getLimitedTime();
            result.add(platformLimit);
         }

         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * Each impression limit keeps its position type and converts its own platform-limit list
    * through toPlatformLimits, giving a two-level structure of position then platform limits.
    */
   private static List<AdConfig2.PositionLimit> toImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
      long start = System.currentTimeMillis();
      if (list == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         List result = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            GlobalConfigBeanPb.ImpressionLimitVO limitVo = (GlobalConfigBeanPb.ImpressionLimitVO)iterator.next();
            AdConfig2.PositionLimit positionLimit = new AdConfig2.PositionLimit();
            positionLimit.adPositionType = limitVo.getAdPositionType();
            // This nested list is null only if the getter returns null; an empty source list gives
            // an empty list.
            positionLimit.platformLimits = toPlatformLimits(limitVo.getPlatformLimitsList());
            result.add(positionLimit);
         }

         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * String fields are copied only when TextUtils.isEmpty is false, meaning neither null nor "",
    * so empty values leave the item's constructor defaults in place. adStyle is likewise skipped
    * when it is 0, while the remaining fields are always written. Several values change names on
    * the way: outSort becomes PriorityS, inSort becomes WeightL and ecpm becomes ThirdEcpm.
    */
   private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig) {
      long start = System.currentTimeMillis();
      if (ruleConfig == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
         if (!TextUtils.isEmpty(ruleConfig.getAdId())) {
            item.setAdId(ruleConfig.getAdId());
         }

         if (!TextUtils.isEmpty(ruleConfig.getAdName())) {
            item.setAdName(ruleConfig.getAdName());
         }

         if (!TextUtils.isEmpty(ruleConfig.getAdPlatform())) {
            item.setAdPlatform(ruleConfig.getAdPlatform());
         }

         if (ruleConfig.getAdStyle() != 0) {
            item.setAdStyle(ruleConfig.getAdStyle());
         }

         // adType is written unconditionally, so a 0 in the message overwrites any default.
         item.setAdType(ruleConfig.getAdType());
         if (!TextUtils.isEmpty(ruleConfig.getAdTypeName())) {
            item.setAdTypeName(ruleConfig.getAdTypeName());
         }

         item.setOpenShare(ruleConfig.getOpenShare());
         item.setPriorityS(ruleConfig.getOutSort());
         item.setProperty(ruleConfig.getProperty());
         item.setRevealEcpm(ruleConfig.getRevealEcpm());
         item.setShakeStatus(ruleConfig.getShakeStatus());
         item.setThirdEcpm(ruleConfig.getEcpm());
         item.setUseIcon(ruleConfig.getUseIcon());
         item.setWeightL(ruleConfig.getInSort());
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return item;
      }
   }

   /**
    * Copies eCPM and position type per entry, widening eCPM to double with a (double) cast; input
    * order is kept.
    */
   private static List<AdConfig2.PositionEcpm> toHighPriceRecycleFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
      long start = System.currentTimeMillis();
      if (list == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         List result = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            GlobalConfigBeanPb.HighPriceUnShowRecycleField field = (GlobalConfigBeanPb.HighPriceUnShowRecycleField)iterator.next();
            AdConfig2.PositionEcpm positionEcpm = new AdConfig2.PositionEcpm();
            positionEcpm.ecpm = (double)field.getEcpm();
            positionEcpm.positionType = field.getPositionType();
            result.add(positionEcpm);
         }

         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * Repeated fields and strings are written only when non-empty, so an empty list or "" leaves
    * the bean's defaults untouched, while numeric and boolean-style fields are copied directly.
    * Nested rule configs for both normal and bid slots go through toPositionConfigItem.
    */
   public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp resp) {
      long start = System.currentTimeMillis();
      if (resp == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         PositionConfigBean bean = new PositionConfigBean();
         ArrayList items;
         Iterator iterator;
         // Each rule config maps to one item in order; the items list and iterator variables are
         // reused for bid configs below, but a fresh ArrayList is created each time so the two
         // lists are never the same object.
         if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            items = new ArrayList();
            iterator = resp.getConfigsList().iterator();

            while(iterator.hasNext()) {
               AdConfigProto.AdConfigResp.AdRuleConfig ruleConfig = (AdConfigProto.AdConfigResp.AdRuleConfig)iterator.next();
               items.add(toPositionConfigItem(ruleConfig));
            }

            bean.setAdConfig(items);
         }

         bean.setAdPositionType(resp.getAdPositionType());
         if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            bean.setAdPositionTypeName(resp.getAdPositionTypeName());
         }

         if (!TextUtils.isEmpty(resp.getAdPosName())) {
            bean.setAdPosName(resp.getAdPosName());
         }

         // The crowd id is written to both the audience id here and the crowd id further down,
         // under the same non-empty test.
         if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setAudienceId(resp.getCrowdId());
         }

         if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            items = new ArrayList();
            iterator = resp.getBidConfigsList().iterator();

            while(iterator.hasNext()) {
               AdConfigProto.AdConfigResp.AdRuleConfig bidConfig = (AdConfigProto.AdConfigResp.AdRuleConfig)iterator.next();
               items.add(toPositionConfigItem(bidConfig));
            }

            bean.setBidConfigs(items);
         }

         // Two flags are renamed on the way: cacheAfterShow sets cacheEmptyAutoPush and
         // priceRatioStatus sets cacheNotEmptyAutoBidding.
         bean.setCacheEmptyAutoPush(resp.getCacheAfterShow());
         bean.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
         if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            bean.setCpAdPosId(resp.getCpAdPosId());
         }

         if (!TextUtils.isEmpty(resp.getCrowdId())) {
            bean.setCrowdId(resp.getCrowdId());
         }

         bean.setEnableCache(resp.getSupportCacheStatus());
         bean.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
         // The (int) cast narrows whatever numeric type the getter returns to int.
         bean.setIntervalTime((int)resp.getIntervalTime());
         if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            // Limit ad ids and platforms are copied into new ArrayLists, so the bean holds its own
            // list objects rather than the message's lists.
            bean.setLimitAdId(new ArrayList(resp.getLimitAdIdList()));
         }

         if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            bean.setLimitPlatform(new ArrayList(resp.getLimitPlatformList()));
         }

         if (!TextUtils.isEmpty(resp.getLimitStg())) {
            bean.setLimitStg(resp.getLimitStg());
         }

         // A module id of 0 counts as absent; any other value is stored as a string, e.g. 42
         // becomes "42".
         if (resp.getModuleId() != 0) {
            bean.setModuleId(String.valueOf(resp.getModuleId()));
         }

         if (!TextUtils.isEmpty(resp.getModuleName())) {
            bean.setModuleName(resp.getModuleName());
         }

         bean.setMuted(resp.getMuted());
         if (!TextUtils.isEmpty(resp.getStgId())) {
            bean.setStgId(resp.getStgId());
         }

         if (!TextUtils.isEmpty(resp.getStgName())) {
            bean.setStgName(resp.getStgName());
         }

         bean.setUsePreStg(resp.getUsePreStg());
         if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            bean.setVAdPosId(resp.getVrAdPosId());
         }

         if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            bean.setVadPosName(resp.getVrAdPosName());
         }

         bean.setAlgStrategy(resp.getAlgStrategy());
         // The predicted-eCPM map is copied into a new HashMap only when it has at least one
         // entry, otherwise the bean's default stays.
         if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            bean.setPredictEcpmMap(new HashMap(resp.getPredictEcpmMapMap()));
         }

         bean.setPredictId(resp.getPredictId());
         // Math.max clamps the fill target to at least 1: a 0 or negative value becomes 1, while 3
         // stays 3.
         bean.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
         bean.setBidEcpmLimit(resp.getBidShowTargetEcpm());
         bean.setAutoStrategyType(resp.getStrategyAudienceType());
         bean.setAutoStrategyId(resp.getAutoStrategyId());
         bean.setIp(resp.getIp());
         bean.setBidStrategyType(resp.getRealTimeBidType());
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return bean;
      }
   }

   /**
    * Wraps the single risk eCPM value in an AdConfig2.RiskEcpm; no other field of the message is
    * read.
    */
   private static AdConfig2.RiskEcpm toRiskShow(GlobalConfigBeanPb.RiskShowVo riskShow) {
      long start = System.currentTimeMillis();
      if (riskShow == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         AdConfig2.RiskEcpm riskEcpm = new AdConfig2.RiskEcpm();
         riskEcpm.riskEcpm = riskShow.getRiskEcpm();
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return riskEcpm;
      }
   }

   /**
    * Spreads the five per-platform parallel counts over firstCount through fifthCount. The
    * assignments are not in slot order (fourthCount is set second), so match each slot to its
    * getter by the line that sets it, not by position in the block.
    */
   private static AdConfig2.SlotCounts toWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel parallel) {
      long start = System.currentTimeMillis();
      if (parallel == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         AdConfig2.SlotCounts slotCounts = new AdConfig2.SlotCounts();
         slotCounts.firstCount = parallel.getCsjParallelNum();
         slotCounts.fourthCount = parallel.getGdtParallelNum();
         slotCounts.secondCount = parallel.getBaiduParallelNum();
         slotCounts.thirdCount = parallel.getKsParallelNum();
         slotCounts.fifthCount = parallel.getElsePlatformParallelNum();
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return slotCounts;
      }
   }

   /**
    * Copies ad type, pool id and position ids per pool, keeping input order; the position id list
    * is assigned as returned by the getter rather than copied into a new list.
    */
   private static List<AdConfig2.PoolConfig> toPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
      long start = System.currentTimeMillis();
      if (list == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         List result = new ArrayList();
         Iterator iterator = list.iterator();

         while(iterator.hasNext()) {
            GlobalConfigBeanPb.PoolConfig poolConfigPb = (GlobalConfigBeanPb.PoolConfig)iterator.next();
            AdConfig2.PoolConfig poolConfig = new AdConfig2.PoolConfig();
            poolConfig.adType = poolConfigPb.getAdType();
            poolConfig.poolId = poolConfigPb.getPoolId();
            poolConfig.positionIds = poolConfigPb.getPositionIdList();
            result.add(poolConfig);
         }

         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return result;
      }
   }

   /**
    * Copies the request-frequency settings field by field. fillAudience is always copied into a
    * new ArrayList, while unusedSharePoolPositionList is copied only when its count is above 0 and
    * otherwise keeps the object's default.
    */
   private static AdConfig2.FrequencyConfig toAdReqFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
      long start = System.currentTimeMillis();
      if (dto == null) {
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return null;
      } else {
         AdConfig2.FrequencyConfig frequencyConfig = new AdConfig2.FrequencyConfig();
         frequencyConfig.fillSkipRate = dto.getFillSkipRate();
         frequencyConfig.fillAudience = new ArrayList(dto.getFillAudienceList());
         frequencyConfig.freqTime = dto.getFreqTime();
         frequencyConfig.freqAdIdCeil = dto.getFreqAdIdCeil();
         // shareEcpm is widened to double with a (double) cast, like eCPM in the high-price
         // recycle fields.
         frequencyConfig.shareEcpm = (double)dto.getShareEcpm();
         frequencyConfig.shareStatus = dto.getShareStatus();
         frequencyConfig.mergeStatus = dto.getMergeStatus();
         frequencyConfig.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
         // High-price unshown recycle entries go through toHighPriceRecycleFields, which gives an
         // empty list for an empty source and null only for a null one.
         frequencyConfig.highPriceUnShowRecycleFields = toHighPriceRecycleFields(dto.getHighPriceUnShowRecycleFieldsList());
         frequencyConfig.highPriceCacheTime = dto.getHighPriceCacheTime();
         frequencyConfig.highPriceBackendNotify = dto.getHighPriceBackendNotify();
         frequencyConfig.highPriceUnshowRecycleStatus = dto.getHighPriceUnshowRecycleStatus();
         frequencyConfig.bidCacheStatus = dto.getBidCacheStatus();
         if (dto.getUnusedSharePoolPositionListCount() > 0) {
            frequencyConfig.unusedSharePoolPositionList = new ArrayList(dto.getUnusedSharePoolPositionListList());
         }

         // clientBid is the last field copied; the timing check then runs before the finished
         // config is returned.
         frequencyConfig.clientBid = dto.getClientBid();
         long end = System.currentTimeMillis();
         if (end - start > 1712037131824L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return frequencyConfig;
      }
   }
}
