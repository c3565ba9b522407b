/*
 * Decides whether an ad placement may be shown, using placement rules parsed from a JSON array.
 * Rules arrive through updateRules, which parses them into an in-memory map and saves the raw text
 * to an MMKV store on a background task. getRules reloads from that store only while the map is
 * still null. canShow looks up the rule for a placement, compares the days since the user's
 * creation time with the rule's day limit, and then compares a stored count with the rule's show
 * limit. Every missing, empty or malformed rule leads to false.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告投放规则类
 */
public class AdFrequencyController {
    private static final String logPrefix = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 本地缓存规则的key
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + AdFrequencyController.class.getSimpleName();

    /**
     * Maps a placement name to its rule. Null means no rules are loaded yet, so getRules tries to
     * load from storage again on each call.
     */
    private Map<String, PlacementRule> placementMap = null;

    /**
     * Holds one rule as mapped from a JSON object. dayAndTimes must hold two integers split by the
     * decoded delimiter, the day limit and then the show limit. userGroup may list several groups.
     */
    public static class PlacementRule {
        @JSONField(name = "adPlacement")
        public String placement;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;
        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * A null userGroup gives an empty array, so loadRules never puts such a rule into the map.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new String[0];
        }
    }

    /**
     * 本地mmkv存储
     */
    private final MMKV storage = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * 解析规则
     */
    private void loadRules(String placements) {
        // With no IMEI the method returns before touching placementMap, so the map keeps its
        // previous value. While that value is null, canShow keeps answering false.
        if (TextUtils.isEmpty(DeviceInfoBuilder2.getImei(AppUtils4.getApplication()))) {
            return;
        }
        if (placements != null) {
            try {
                // Parse failures land in the empty catch below. If parseArray itself throws, the
                // old map stays in place.
                List<PlacementRule> rules = JSON.parseArray(placements, PlacementRule.class);
                if (rules != null) {
                    // The map is replaced before it is filled, so a successful parse drops every
                    // earlier rule, including placements absent from the new text.
                    placementMap = new HashMap<>();
                    for (PlacementRule rule : rules) {
                        String[] groups = rule.splitUserGroups();
                        //非法的用户群不关注
                        //兼容多个群组规则的映射情况
                        for (String group : groups) {
                            // A rule is stored once it has at least one valid group. Further valid
                            // groups of the same rule just put it again. A later rule with the
                            // same placement overwrites an earlier one.
                            if (ConfigUtils.isValid(group)) {
                                placementMap.put(rule.placement, rule);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * 内存缓存规则，统一在规则更新的时候更新缓存，广告每次投放前都会调用该方法
     */
    private Map<String, PlacementRule> getRules() {
        if (placementMap == null) {
            // The empty-string default applies when nothing has been saved yet.
            loadRules(storage.decodeString(cacheKey, ""));
        }
        return placementMap;
    }

    //静态内部类实现单例模式
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialised. The JVM does this once and under
         * class-initialisation locking, which gives a lazily built single instance.
         */
        private static final AdFrequencyController INSTANCE = new AdFrequencyController();

        private InstanceHolder() {
        }

        public static AdFrequencyController getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例
     */
    public static AdFrequencyController getInstance() {
        return InstanceHolder.getInstance();
    }

    //私有构造，防止外部调用
    private AdFrequencyController() {
    }

    /**
     * 存储规则到本地
     */
    private void saveRules(String rules) {
        try {
            // Runs on TaskExecutor, so the write happens after updateRules has returned.
            storage.encode(cacheKey, rules);
        } catch (Exception e) {
        }
    }

    /**
     * 更新规则
     */
    public void updateRules(String rules) {
        // Null or empty input is ignored, leaving both memory and storage untouched. Parsing comes
        // before saving, so the in-memory rules change at once while the stored copy follows
        // asynchronously. The raw text is stored even when loadRules returned early or could not
        // parse it.
        if (!TextUtils.isEmpty(rules)) {
            //1.解析
            loadRules(rules);
            //2.存储
            TaskExecutor.getInstance().execute(() -> saveRules(rules));
        }
    }

    /**
     * 广告是否允许投放
     *
     * @param placement 广告位名称
     */
    public boolean canShow(String placement) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logPrefix = placement + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Loads lazily from storage on first use.
        Map<String, PlacementRule> rules = getRules();
        if (rules == null) {
            String canShowLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        if (rules.isEmpty()) {
            String canShowLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
        //2.规则命中
        if (rules.containsKey(placement)) {
            PlacementRule rule = rules.get(placement);
            if (rule != null) {
                //3.规则合法性校验
                String canShowLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {
                    // The text is split by the decoded delimiter. A null dayAndTimes, fewer than
                    // two parts or non-numeric parts throw and fall to the catch, which returns
                    // false.
                    String[] split = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    int day = Integer.parseInt(split[0]);
                    int showTimes = Integer.parseInt(split[1]);
                    String ruleDayPassLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + day;
                    String ruleDayTimesLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTimes;
                    //3.判断当前的安装日期到今天的间隔天数是否低于规则的控制值，不低于则不允许投放
                    com.talratra.guang.base.beans.UserInfo userInfo = ComponentManager.Companion.getInstance().getUserComponent().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    // Without user info the creation time is taken as now, so the interval is
                    // measured between two nearly equal times.
                    long installTime = userInfo != null ? userInfo.getCtime() : currentTimeMillis;

                    long dayInterval = DateUtils2.daysBetween(installTime, System.currentTimeMillis());
                    String dayLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayInterval + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Suppose the rule gives day 7 and show limit 3. A user created 2 days ago
                    // passes this check; a count of 3 then returns true and a count of 4 returns
                    // false. At 7 or more days the result is false whatever the count.
                    if (dayInterval < day) {
                        String dayPassLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayInterval;
                        //某个广告位禁用时间限制
                        if (showTimes == -1) {
                            // A show limit of -1 skips the count check, so any user still inside
                            // the day window gets true.
                            String dayPassOfNoLimitLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTimes;
                            String noLimitLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        }
                        //4.统计应用启动次数，用来统计是否超过最大数值，超过则不能路由到当前广告
                        long currentLaunchCount = PrefsManager.getCount();
                        String launchCountLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLaunchCount + StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (currentLaunchCount <= showTimes) {
                            String launchCountCorrectLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTimes;
                            String ruleLimitLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return true;
                        } else {
                            String rulePushNumLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayInterval;
                            String rulePushNumOverLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            return false;
                        }
                    }
                    // Reached when the interval equals or exceeds the day limit.
                    String ruleNoShowLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + dayInterval;
                    String dayOverLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                } catch (Exception e) {
                    // Any exception from parsing, the user lookup or the date arithmetic becomes
                    // false instead of propagating.
                    String decisionError = placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + e.toString();
                    String decisionErrorMessage = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return false;
                }
            } else {
                String ruleNotSuccessLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                String resultLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        } else {
            String ruleNotFoundLog = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            String ruleNull = placement + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return false;
        }
    }
}
