/*
 * Decides whether an offered eCPM, given as a decimal string, clears one of two bars built from
 * the cached user stats, returning true at the first bar met. The first bar is the eCPM of the
 * first VideoAdStats range holding the user's finished reward-video count. The second is the
 * average of the last recentTimes stored eCPMs, scaled by loadStats.beyondPercent and a decoded
 * factor. No cached stats gives false at once; a null list or loadStats, or a parse failure caught
 * inside either try, skips that bar, and if neither bar is met the result is false.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

/**
 * ecpm 门槛判断.
 */
public class ThresholdChecker {
    private static final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Comparisons use BigDecimal.compareTo, which ignores scale, so "20" and "20.00" count as
     * equal and meet the bar.
     */
    public static boolean checkThreshold(List<VideoAdStats> videoAdStatsList, LoadStats loadStats, String ecpm) {
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            if (videoAdStatsList != null) {
                videoAdStatsList.toString();
            }
            if (loadStats != null) {
                loadStats.toString();
            }
        }
        
        // Without cached stats neither bar can be built, so the answer is false before either
        // check.
        AdStatsBean adStatsBean = UserCache.loadUser();
        if (adStatsBean == null) {
            if (DebugConfig.isEnabled()) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
            }
            return false;
        }

        if (DebugConfig.isEnabled()) {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{},
                    new byte[]{})).append(adStatsBean);
        }

        // Ranges are inclusive at both ends and scanned in list order. Example: count 5 with
        // ranges 1 to 3 at 10 and 4 to 8 at 20 picks 20, so "25" returns true while "15" falls
        // through to the average check.
        if (videoAdStatsList != null) {
            long rewardVideoFinishTimes = adStatsBean.rewardVideoFinishCount;
            for (VideoAdStats videoAdStats : videoAdStatsList) {
                if (videoAdStats.startVideoTimes <= rewardVideoFinishTimes && rewardVideoFinishTimes <= videoAdStats.endVideoTimes) {
                    if (DebugConfig.isEnabled()) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringDecoder.decode(new byte[]{},
                                new byte[]{})).append(videoAdStats);
                    }
                    // A parse failure of either value is swallowed like a miss and still ends the
                    // scan.
                    try {
                        // 传入的 ecpm 不低于所在区间配置的 ecpm 时返回 true
                        BigDecimal thresholdValue = new BigDecimal(ecpm);
                        BigDecimal adEcpm = new BigDecimal(videoAdStats.ecpm);
                        int compare = thresholdValue.compareTo(adEcpm);
                        if (compare >= 0) {
                            if (DebugConfig.isEnabled()) {
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                        
                    }
                    // 只判断第一个匹配的区间
                    break;
                }
            }
        }

        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }

        // The average bar needs at least recentTimes stored values; with fewer, or with no stored
        // string, the method returns false.
        if (loadStats != null) {
            String recentEcpms = adStatsBean.lastRewardVideoEcpms;
            if (recentEcpms != null) {
                String splitRegex = StringDecoder.decode(new byte[]{},
                        new byte[]{});
                // The split keeps stored order, and the slice below takes the tail of this list.
                List<String> allEcpmList = Arrays.asList(recentEcpms.split(splitRegex));
                int maxRecentCount = loadStats.recentTimes;

                if (DebugConfig.isEnabled()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(StringDecoder.decode(new byte[]{},
                            new byte[]{})).append(allEcpmList.size());
                }

                if (allEcpmList.size() >= maxRecentCount) {
                    if (DebugConfig.isEnabled()) {
                        StringDecoder.decode(new byte[]{},
                                new byte[]{});
                    }
                    int originalSize = allEcpmList.size();
                    // Keeps only the last maxRecentCount entries. Example: seven entries with
                    // recentTimes 3 keep entries five to seven.
                    List<String> subEcpmList = originalSize > maxRecentCount ? allEcpmList.subList(originalSize - maxRecentCount, allEcpmList.size()) : allEcpmList;
                    BigDecimal totalEcpm = new BigDecimal(0);
                    for (String ecpmStr : subEcpmList) {
                        totalEcpm = totalEcpm.add(new BigDecimal(ecpmStr));
                    }
                    try {
                        // Dividing with only a rounding mode keeps the total's scale: "1.5", "2.5"
                        // and "3" sum to 7.0 and average to 2.3 under HALF_UP, before the
                        // beyondPercent scaling.
                        BigDecimal avgEcpm = totalEcpm.divide(new BigDecimal(subEcpmList.size()), RoundingMode.HALF_UP)
                                .multiply(new BigDecimal(loadStats.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{},
                                        new byte[]{}))));
                        if (DebugConfig.isEnabled()) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode(new byte[]{},
                                    new byte[]{})).append(avgEcpm.toString());
                        }
                        // Meets the second bar when the offered ecpm is at least the scaled
                        // average.
                        int compare = new BigDecimal(ecpm).compareTo(avgEcpm);
                        if (compare >= 0) {
                            if (DebugConfig.isEnabled()) {
                                StringDecoder.decode(new byte[]{},
                                        new byte[]{});
                            }
                            return true;
                        }
                    } catch (Exception e) {
                        
                    }
                }
            }
        }

        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return false;
    }
}
