/*
 * Resolves the splash ad request timeout for the current user group and picks an ad slot id,
 * keeping both inputs in memory and in the default MMKV store. setConfigJson stores a JSON array
 * of FirstSplashTimeoutBean entries. getTimeout reads that array once, from memory or else from
 * MMKV, takes the first bean whose userGroup matches ConfigUtils.getUserGroup(), and caches the
 * result in timeoutSeconds. setAdSlots stores a delimited list that getMatchedSlotId scans with
 * ConfigUtils.isSlotActive. The shared instance is built when the class initializes, so MMKV must
 * already be initialized by then.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.bean.FirstSplashTimeoutBean;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 广告请求超时时间配置管理类
 * 负责管理开屏广告的请求超时时间配置
 * 支持按用户分群设置不同的超时时间
 */
public class SplashTimeoutConfig {

    public static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Initializing this field loads SingletonHolder, which constructs the instance, so it is built
     * when SplashTimeoutConfig is first initialized, not at the first getInstance() call.
     */
    private static final SplashTimeoutConfig instance = SingletonHolder.getInstance();

    // 默认超时时间常量，-2表示未设置
    private final int defaultTimeout = -2;

    // 配置的超时时间，-1表示未初始化
    private int timeoutSeconds = -1;

    // MMKV实例，用于持久化存储
    private final MMKV kvStore;

    // 配置JSON字符串缓存
    private String configJson;

    // 广告位配置字符串缓存
    private String adSlots;

    /**
     * 单例持有类
     */
    public static class SingletonHolder {
        // 单例实例
        private static final SplashTimeoutConfig INSTANCE = new SplashTimeoutConfig(null);

        private SingletonHolder() {
        }

        public static SplashTimeoutConfig getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The marker argument is ignored; each call creates a new instance whose cached fields are
     * separate from the shared one, though it opens the same default MMKV store.
     */
    public SplashTimeoutConfig(SplashTimeoutConfigMarker  splashTimeoutConfigMarker) {
        this();
    }

    /**
     * 判断当前用户分群是否在配置列表中
     * @param userGroupList 分群号列表
     * @return true表示当前用户分群在列表中，false表示不在或列表为空
     */
    private boolean isUserGroupListed(String userGroupList) {
        // 如果列表为空，返回false
        if (TextUtils.isEmpty(userGroupList)) return false;

        // 获取当前用户分群ID
        String userGroup = String.valueOf(ConfigUtils.getUserGroup());
        // The group id is compared as its decimal string, so an entry with extra spaces or leading
        // zeros won't match; split takes a regular expression, and any exception it throws leads
        // to false.
        try {
            // 分割列表
            String[] arr = userGroupList.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 遍历检查是否包含当前分群
            for (String s : arr) {
                if (userGroup.equals(s)) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }

        return false;
    }

    /**
     * 获取单例实例
     * @return SplashTimeoutConfig单例实例
     */
    public static SplashTimeoutConfig getInstance() {
        return instance;
    }

    /**
     * 获取当前配置的超时时间
     * @return 超时时间，-2表示未设置
     */
    public int getTimeout() {
        // 如果未初始化，则从MMKV或缓存中获取配置
        if (timeoutSeconds == -1) {
            // 优先从内存缓存获取配置信息
            if (TextUtils.isEmpty(configJson)) {
                // 从MMKV持久化存储中获取
                configJson = kvStore.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // An empty MMKV value leaves timeoutSeconds at -1, which then becomes the -2 default
            // below.
            if (!TextUtils.isEmpty(configJson)) {
                List<FirstSplashTimeoutBean> beans = null;
                // Malformed JSON is swallowed and leaves beans null, with the same -2 outcome as
                // having no config.
                try {
                    // 解析JSON配置
                    beans = JSON.parseArray(configJson, FirstSplashTimeoutBean.class);
                } catch (Exception e) {
                }
                if (beans != null) {
                    // 获取当前用户分群ID
                    int versionType = ConfigUtils.getUserGroup();

                    // 遍历配置列表，查找匹配当前用户分群的超时配置
                    for (FirstSplashTimeoutBean bean : beans) {
                        // The first match wins: with beans for group 3 with timeout 4 and group 3
                        // with timeout 7, and current group 3, the result is 4; a matching bean
                        // with no timeout gives 5.
                        if (bean.userGroup != null && bean.userGroup == versionType) {
                            // 设置超时时间，默认5
                            timeoutSeconds = bean.timeout == null ? 5 : bean.timeout;
                            break;
                        }
                    }
                }
            }
        }

        // 如果仍未初始化，设置为默认值
        if (timeoutSeconds == -1) {
            // Storing -2 means later calls skip the lookup, and setConfigJson does not reset
            // timeoutSeconds, so new config changes the result only in a fresh instance. A
            // matching bean whose timeout is -1 also ends here as -2.
            timeoutSeconds = defaultTimeout;
        }

        return timeoutSeconds;
    }

    /**
     * 设置配置JSON字符串
     * @param json JSON格式的配置字符串
     */
    public void setConfigJson(String json) {
        // Empty input is ignored, so this method cannot clear an earlier config.
        if (TextUtils.isEmpty(json)) return;
        configJson = json;

        // 持久化存储到MMKV
        kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
    }

    /**
     * 设置广告位配置
     * @param slots 广告位配置字符串
     */
    public void setAdSlots(String slots) {
        // Empty input is ignored; getMatchedSlotId reads only the in-memory field, never the MMKV
        // copy, so it returns null until this is called on the same instance.
        if (TextUtils.isEmpty(slots)) return;
        adSlots = slots;

        // 持久化存储到MMKV
        kvStore.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), slots);
    }

    /**
     * 获取匹配的广告位ID
     * 遍历配置项，返回第一个适用项的广告位ID
     * @return 匹配的广告位ID，如果没有找到则返回null
     */
    public String getMatchedSlotId() {
        // Returns the slot of the first entry whose first part passes isSlotActive: entries that
        // split into [typeA, s1] and [typeB, s2], with only typeB active, give s2. Entries with
        // fewer than two parts are skipped, and any parts after the second are ignored.
        if (adSlots != null) {
            // 分割广告位配置
            String[] slotArray = adSlots.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            
            // 遍历配置项
            for (String slot : slotArray) {
                String[] parts = slot.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts.length > 1) {
                    String versionType = parts[0];
                    String slotId = parts[1];
                    
                    // 检查该配置项是否适用
                    if (ConfigUtils.isSlotActive(versionType)) {
                        return slotId;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 是否存在超时配置
     * @return true表示存在超时配置，false表示不存在
     */
    public boolean hasTimeout() {
        // Triggers the lazy resolution in getTimeout, so it may read MMKV; true for any resolved
        // value other than -2, including a configured 0.
        return getTimeout() != defaultTimeout;
    }

    /**
     * 私有构造函数，初始化MMKV
     */
    private SplashTimeoutConfig() {
        // 使用默认实例
        kvStore = MMKV.defaultMMKV();
    }
}
