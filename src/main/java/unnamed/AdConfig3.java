/*
 * Holds the settings an ad SDK setup reads: a long list of plain fields filled through the nested
 * Builder, plus eight more fields that Builder.build() writes straight into the new object after
 * construction. For nineteen of the fields, the Builder setter also raises a matching set-flag.
 * build() uses the public static default for each field whose flag stayed false, so an untouched
 * builder yields retryTimes -1 and autoPlay true rather than Java's zero values. The per-source id
 * and key getters do not hand back the stored string. Each passes it through resolveAdSourceId,
 * which prefers a non-empty override from AdSourceConfigManager's map and otherwise returns the
 * stored value. toBuilder() copies the raw stored fields back into a Builder, and the tail of the
 * class adds alias getters that forward to these getters, plus a few that read user, device and
 * startup state from other services at call time.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.log.LogConfigE;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 广告配置实体类
 */
public class AdConfig3 {

    public static final int MODE_NONE = 1;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;
    public static final int MODE_DEFAULT = 0;

    /**
     * Has a set-flag in the Builder. When sourceType(...) was never called, build() stores 1 from
     * sourceTypeDefaultValue() instead of the int default 0.
     */
    private int sourceType;
    /**
     * Has no set-flag, so an untouched builder leaves this false. isDisabled() then reports true.
     */
    private boolean enabled;
    private String title;
    /**
     * The per-source ids and keys from here on are kept exactly as given. Their public getters run
     * them through resolveAdSourceId on every call, while toBuilder() copies these unresolved
     * values.
     */
    private String firstSourceAppId;
    private String secondSourceAppId;
    private String thirdSourceAppId;
    private String fourthSourceAppId;
    private String slotId;
    private String placementId;
    private String tag;
    private String channel;
    private String sdkVersion;
    private String packageName;
    private String apiHost;
    private String userAgent;
    /**
     * Has no default swap: the value is passed through unchanged, and an untouched builder leaves
     * 0.
     */
    private int timeoutMs;
    private int priority;
    private String imageUrl;
    private String thumbUrl;
    private SdkEnvironment.DoneCallback doneCallback;
    private String fifthSourceAppId;
    private String fifthSourceAppKey;
    private String sixthSourceAppId;
    private String seventhSourceAppId;
    private String seventhSourceAppKey;
    private String miniProgramId;
    private String eighthSourceAppId;
    private String eighthSourceAppKey;
    private String ninthSourceAppId;
    private String ninthSourceAppKey;
    /**
     * Has a set-flag, and the default is true. Without the flag, an unset builder field (false)
     * could not be told apart from an explicit autoPlay(false).
     */
    private boolean autoPlay;
    /**
     * Has a set-flag; when keywords(...) was never called, the value comes from
     * keywordsDefaultValue() at build time.
     */
    private String keywords;
    /**
     * Has a set-flag and is defaulted from userIdDefaultValue(). Unlike most fields, setUserId can
     * replace it after build.
     */
    private String userId;
    /**
     * Stored by reference with no copy, so later changes to the caller's list show through
     * getKeywordList(). Null when never set.
     */
    private List<String> keywordList;
    private boolean muted;
    private boolean closable;
    private String extraParams;
    private String fallbackId;
    private String tenthSourceAppId;
    private String eleventhSourceAppId;
    private String landingUrl;
    private String twelfthSourceAppId;
    private String thirteenthSourceAppId;
    /**
     * Has no set-flag; false unless preload(true) was called.
     */
    private boolean preload;
    private boolean showSkip;
    @Deprecated
    private boolean oldFormat;
    /**
     * May be null or empty. getConfigUrl() substitutes a fixed fallback string in both cases
     * rather than returning it as is.
     */
    private String configUrl;
    private String redirectUrl;
    private String videoUrl;
    private String fourteenthSourceAppId;
    private String fourteenthSourceAppKey;
    /**
     * Read by checkUpdate() as well as isVerbose(). It has no set-flag, so it defaults to false.
     */
    private boolean verbose;
    /**
     * Has a set-flag and defaults to false, so isConfigValid() is false for a config built without
     * uploadEnabled(true).
     */
    private boolean uploadEnabled;
    /**
     * Has a set-flag and defaults to -1. That lets an unset value be told apart from an explicit
     * 0, which stays 0.
     */
    private int retryTimes;
    private boolean forceSync;
    private boolean splashEnabled;
    private String defaultTitle;
    /**
     * Has a set-flag and defaults to false. isSignEnabled() returns the negation, so it is true by
     * default.
     */
    private boolean strictMode;
    private Class<? extends EventReporter> mainTargetClass;
    private Class<? extends RunnableTask> secondaryTargetClass;
    private ActionListener actionListener;
    private LoadCallback3 loadCallback;
    private Class<? extends Activity> activityClass;
    private Signer signer;
    private String typeTag;
    private String landingPageName;
    private boolean loadOnce;
    /**
     * Has a set-flag, but the default is null, so getLogConfigs() can return null even on a
     * builder-made object. The array is shared by reference.
     */
    private LogConfigE[] logConfigs;
    private boolean cacheable;
    /**
     * Has a set-flag with default 0, which matches the int default.
     */
    private int maxCount;
    /**
     * Has no set-flag and is stored by reference; null unless blockedList(...) was called.
     */
    private List<String> blockedList;
    /**
     * Has a set-flag with default 0. It is a separate field from retryTimes, whose default is -1.
     */
    private int retryLimit;
    private ResultCallback resultCallback;
    /**
     * Has a set-flag, and the default is true, so fallback is on unless fallbackEnabled(false) was
     * called.
     */
    private boolean fallbackEnabled;
    /**
     * Has a set-flag with default false. isRemoteLogEnabled() mirrors it, and setTraceEnabled can
     * change it after build.
     */
    private boolean traceEnabled;
    private boolean skipEnabled;
    /**
     * Defaults to a fresh empty HashMap per build. An explicit extraMap(null) marks the flag set
     * and stores null, after which getExtraList throws NullPointerException.
     */
    private Map<String, List<String>> extraMap;

    /**
     * Copies every argument into its field with no checks, defaults or copies, so lists, maps,
     * arrays and callbacks are shared with the caller. Builder.build() passes values already
     * resolved against the defaults. The eight fields declared after the Builder are not
     * parameters; build() assigns them once this returns.
     */
    public AdConfig3(int sourceType, boolean enabled, String title, String firstSourceAppId, String secondSourceAppId,
                     String thirdSourceAppId, String fourthSourceAppId, String slotId, String placementId, String tag,
                     String channel, String sdkVersion, String packageName, String apiHost, String userAgent,
                     int timeoutMs, int priority, String imageUrl, String thumbUrl,
                     SdkEnvironment.DoneCallback doneCallback, String fifthSourceAppId, String fifthSourceAppKey,
                     String sixthSourceAppId, String seventhSourceAppId, String seventhSourceAppKey,
                     String miniProgramId, String eighthSourceAppId, String eighthSourceAppKey,
                     String ninthSourceAppId, String ninthSourceAppKey, boolean autoPlay, String keywords,
                     String userId, List<String> keywordList, boolean muted, boolean closable, String extraParams,
                     String fallbackId, String tenthSourceAppId, String eleventhSourceAppId, String landingUrl,
                     String twelfthSourceAppId, String thirteenthSourceAppId, boolean preload, boolean showSkip,
                     boolean oldFormat, String configUrl, String redirectUrl, String videoUrl,
                     String fourteenthSourceAppId, String fourteenthSourceAppKey, boolean verbose,
                     boolean uploadEnabled, int retryTimes, boolean forceSync, boolean splashEnabled,
                     String defaultTitle, boolean strictMode, Class<? extends EventReporter> mainTargetClass,
                     Class<? extends RunnableTask> secondaryTargetClass, ActionListener actionListener,
                     LoadCallback3 loadCallback, Class<? extends Activity> activityClass, Signer signer,
                     String typeTag, String landingPageName, boolean loadOnce, LogConfigE[] logConfigs,
                     boolean cacheable, int maxCount, List<String> blockedList, int retryLimit,
                     ResultCallback resultCallback, boolean fallbackEnabled, boolean traceEnabled,
                     boolean skipEnabled, Map<String, List<String>> extraMap) {
        this.sourceType = sourceType;
        this.enabled = enabled;
        this.title = title;
        this.firstSourceAppId = firstSourceAppId;
        this.secondSourceAppId = secondSourceAppId;
        this.thirdSourceAppId = thirdSourceAppId;
        this.fourthSourceAppId = fourthSourceAppId;
        this.slotId = slotId;
        this.placementId = placementId;
        this.tag = tag;
        this.channel = channel;
        this.sdkVersion = sdkVersion;
        this.packageName = packageName;
        this.apiHost = apiHost;
        this.userAgent = userAgent;
        this.timeoutMs = timeoutMs;
        this.priority = priority;
        this.imageUrl = imageUrl;
        this.thumbUrl = thumbUrl;
        this.doneCallback = doneCallback;
        this.fifthSourceAppId = fifthSourceAppId;
        this.fifthSourceAppKey = fifthSourceAppKey;
        this.sixthSourceAppId = sixthSourceAppId;
        this.seventhSourceAppId = seventhSourceAppId;
        this.seventhSourceAppKey = seventhSourceAppKey;
        this.miniProgramId = miniProgramId;
        this.eighthSourceAppId = eighthSourceAppId;
        this.eighthSourceAppKey = eighthSourceAppKey;
        this.ninthSourceAppId = ninthSourceAppId;
        this.ninthSourceAppKey = ninthSourceAppKey;
        this.autoPlay = autoPlay;
        this.keywords = keywords;
        this.userId = userId;
        this.keywordList = keywordList;
        this.muted = muted;
        this.closable = closable;
        this.extraParams = extraParams;
        this.fallbackId = fallbackId;
        this.tenthSourceAppId = tenthSourceAppId;
        this.eleventhSourceAppId = eleventhSourceAppId;
        this.landingUrl = landingUrl;
        this.twelfthSourceAppId = twelfthSourceAppId;
        this.thirteenthSourceAppId = thirteenthSourceAppId;
        this.preload = preload;
        this.showSkip = showSkip;
        this.oldFormat = oldFormat;
        this.configUrl = configUrl;
        this.redirectUrl = redirectUrl;
        this.videoUrl = videoUrl;
        this.fourteenthSourceAppId = fourteenthSourceAppId;
        this.fourteenthSourceAppKey = fourteenthSourceAppKey;
        this.verbose = verbose;
        this.uploadEnabled = uploadEnabled;
        this.retryTimes = retryTimes;
        this.forceSync = forceSync;
        this.splashEnabled = splashEnabled;
        this.defaultTitle = defaultTitle;
        this.strictMode = strictMode;
        this.mainTargetClass = mainTargetClass;
        this.secondaryTargetClass = secondaryTargetClass;
        this.actionListener = actionListener;
        this.loadCallback = loadCallback;
        this.activityClass = activityClass;
        this.signer = signer;
        this.typeTag = typeTag;
        this.landingPageName = landingPageName;
        this.loadOnce = loadOnce;
        this.logConfigs = logConfigs;
        this.cacheable = cacheable;
        this.maxCount = maxCount;
        this.blockedList = blockedList;
        this.retryLimit = retryLimit;
        this.resultCallback = resultCallback;
        this.fallbackEnabled = fallbackEnabled;
        this.traceEnabled = traceEnabled;
        this.skipEnabled = skipEnabled;
        this.extraMap = extraMap;
    }

    /**
     * Default build() uses for skipEnabled when skipEnabled(...) was not called. Returns
     * skipEnabledDefaultValue(), which is false.
     */
    public static boolean defaultSkipEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = skipEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the uploadEnabled default: false. A config built without uploadEnabled(true)
     * therefore answers false from both isUploadEnabled() and isConfigValid().
     */
    private static boolean uploadEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Source of the showSkip default: false. It is separate from skipEnabled, which also defaults
     * to false through its own pair of methods.
     */
    private static boolean showSkipDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Default build() uses for traceEnabled when the setter was not called. Returns
     * traceEnabledDefaultValue(), so remote logging is off by default.
     */
    public static boolean defaultTraceEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = traceEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Builds a new HashMap on every call instead of sharing one instance. Two configs built
     * without extraMap(...) therefore never see each other's entries when one is changed through
     * getExtraMap().
     */
    private static Map<String, List<String>> createExtraMap() {
        long startTime = System.currentTimeMillis();
        HashMap<String, List<String>> map = new HashMap<>();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Default build() uses for uploadEnabled when the flag stayed false. Returns
     * uploadEnabledDefaultValue(), which is false.
     */
    public static boolean defaultUploadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = uploadEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default build() uses for splashEnabled when the flag stayed false. Returns
     * splashEnabledDefaultValue(), which is false.
     */
    public static boolean defaultSplashEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = splashEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default build() uses for fallbackEnabled when the flag stayed false. Returns
     * fallbackEnabledDefaultValue(), which is true, one of the few defaults that differ from the
     * Java zero value.
     */
    public static boolean defaultFallbackEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = fallbackEnabledDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default build() uses for forceSync when forceSync(...) was never called. Returns
     * forceSyncDefaultValue(), which is false.
     */
    public static boolean defaultForceSync() {
        long startTime = System.currentTimeMillis();
        boolean value = forceSyncDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the logConfigs default: null, not an empty array. Code that iterates
     * getLogConfigs() must check for null first.
     */
    private static LogConfigE[] logConfigsDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Source of the maxCount default: 0. It matches the int default, yet build() still routes
     * through it because maxCount has a set-flag.
     */
    private static int maxCountDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Default build() uses for logConfigs when logConfigs(...) was never called. Forwards
     * logConfigsDefaultValue(), so the result is null.
     */
    public static LogConfigE[] defaultLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] configs = logConfigsDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Source of the traceEnabled default: false.
     */
    private static boolean traceEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Default build() uses for keywords when keywords(...) was never called. The string is decoded
     * afresh on each call rather than cached.
     */
    public static String defaultKeywords() {
        long startTime = System.currentTimeMillis();
        String value = keywordsDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the configured override for the given ad source, or the original id when none is set.
     * type: -1 = no lookup, 0 = app id, 1 = app key, 2 = app secret.
     */
    private String resolveAdSourceId(String originalId, String sourceKey, int type) {
        // The -1 path returns before the config map or sourceKey is touched, so only this path
        // tolerates a null sourceKey.
        long startTime = System.currentTimeMillis();
        if (type == -1) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return originalId;
        }

        // Fetched on every call rather than cached in this object, so each getter consults
        // whatever map AdSourceConfigManager holds at that moment.
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getConfigs();
        // Lookup uses the upper-cased key, so entries only match if the map stores its keys in
        // upper case. A null sourceKey throws NullPointerException here.
        String upperKey = sourceKey.toUpperCase();

        // Checks containsKey first and then null-checks the entry, so a key mapped to null falls
        // through to the original id instead of failing.
        if (configMap.containsKey(upperKey)) {
            AdSourceIDConfig config = configMap.get(upperKey);
            if (config != null) {
                String targetId = null;

                // The type picks which field of the entry to read. Any type other than 0, 1 or 2
                // leaves targetId null, which sends control to the fallback return below.
                switch (type) {
                    case 0:
                        targetId = config.appId;
                        break;
                    case 1:
                        targetId = config.appKey;
                        break;
                    case 2:
                        targetId = config.appSecret;
                        break;
                }

                // An override wins only when it is non-empty. Example: an entry with appId "123"
                // and type 0 returns "123" even if originalId is "abc", while an entry whose appId
                // is "" returns "abc".
                if (!TextUtils.isEmpty(targetId)) {
                    // Passes a message built from the source key and the chosen override to
                    // Logger5.debugChunked before returning it.
                    Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1712037132022L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return targetId;
                }
            }
        }

        // Reached when there is no entry, the entry is null, the chosen field is empty, or the
        // type is unrecognised. Logs the key with the original id, which is returned as is, even
        // if null.
        Logger5.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + originalId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return originalId;
    }

    /**
     * Default build() uses for the deprecated oldFormat flag when its setter was not called.
     * Returns oldFormatDefaultValue(), which is false.
     */
    public static boolean defaultOldFormat() {
        long startTime = System.currentTimeMillis();
        boolean value = oldFormatDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default build() uses for retryLimit when retryLimit(...) was never called. Returns
     * retryLimitDefaultValue(), which is 0.
     */
    public static int defaultRetryLimit() {
        long startTime = System.currentTimeMillis();
        int value = retryLimitDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default build() uses for sourceType when sourceType(...) was never called. Returns
     * sourceTypeDefaultValue(), which is 1.
     */
    public static int defaultSourceType() {
        long startTime = System.currentTimeMillis();
        int value = sourceTypeDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the retryTimes default: -1. An unset builder thus differs from one given
     * retryTimes(0).
     */
    private static int retryTimesDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return -1;
    }

    /**
     * Default build() uses for strictMode when strictMode(...) was never called. Returns
     * strictModeDefaultValue(), which is false.
     */
    public static boolean defaultStrictMode() {
        long startTime = System.currentTimeMillis();
        boolean value = strictModeDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the forceSync default: false.
     */
    private static boolean forceSyncDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Default build() uses for autoPlay when autoPlay(...) was never called. Returns
     * autoPlayDefaultValue(), which is true.
     */
    public static boolean defaultAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean value = autoPlayDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the splashEnabled default: false.
     */
    private static boolean splashEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Source of the strictMode default: false. Because isSignEnabled() negates strictMode, a
     * default config reports isSignEnabled() as true.
     */
    private static boolean strictModeDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Source of the userId default. The string is decoded on every call, so each build gets its
     * own String instance.
     */
    private static String userIdDefaultValue() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the keywords default, decoded on every call the same way as the userId default.
     */
    private static String keywordsDefaultValue() {
        long startTime = System.currentTimeMillis();
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards createExtraMap(), so each call returns a new empty HashMap. It uses the raw Map
     * type, and build() holds the result in a raw Map variable before passing it to the
     * constructor.
     */
    public static Map defaultExtraMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> map = createExtraMap();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Starts a Builder with every set-flag false. Calling build() on it straight away yields all
     * nineteen class defaults and Java zero values elsewhere.
     */
    public static Builder builder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Default build() uses for showSkip when showSkip(...) was never called. Returns
     * showSkipDefaultValue(), which is false.
     */
    public static boolean defaultShowSkip() {
        long startTime = System.currentTimeMillis();
        boolean value = showSkipDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the loadOnce default: false.
     */
    private static boolean loadOnceDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Source of the deprecated oldFormat default: false.
     */
    private static boolean oldFormatDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Source of the sourceType default: 1. An unset builder therefore yields 1, not the int
     * default 0.
     */
    private static int sourceTypeDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Default build() uses for userId when userId(...) was never called. It forwards
     * userIdDefaultValue().
     */
    public static String defaultUserId() {
        long startTime = System.currentTimeMillis();
        String value = userIdDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default build() uses for retryTimes when retryTimes(...) was never called. It forwards
     * retryTimesDefaultValue(), so the result is -1.
     */
    public static int defaultRetryTimes() {
        long startTime = System.currentTimeMillis();
        int value = retryTimesDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Default build() uses for loadOnce when loadOnce(...) was never called. It forwards
     * loadOnceDefaultValue(), which is false.
     */
    public static boolean defaultLoadOnce() {
        long startTime = System.currentTimeMillis();
        boolean value = loadOnceDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the retryLimit default: 0.
     */
    private static int retryLimitDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Source of the autoPlay default: true. Since this differs from the boolean default, the
     * set-flag is what keeps an explicit autoPlay(false).
     */
    private static boolean autoPlayDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Source of the fallbackEnabled default: true. As with autoPlay, only the set-flag lets an
     * explicit false survive build().
     */
    private static boolean fallbackEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Default build() uses for maxCount when maxCount(...) was never called. It forwards
     * maxCountDefaultValue(), which is 0.
     */
    public static int defaultMaxCount() {
        long startTime = System.currentTimeMillis();
        int value = maxCountDefaultValue();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Source of the skipEnabled default: false.
     */
    private static boolean skipEnabledDefaultValue() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Replaces the version after build. Later calls to getSdkVersion() and toBuilder() see the new
     * value.
     */
    public void setSdkVersion(String sdkVersion) {
        long startTime = System.currentTimeMillis();
        this.sdkVersion = sdkVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored title as given, with no lookup and no default: null if defaultTitle(...)
     * was never called. getResolvedDefaultTitle() forwards here.
     */
    public String getDefaultTitle() {
        long startTime = System.currentTimeMillis();
        String value = this.defaultTitle;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the listener after build. getActionListener() and any later toBuilder() copy return
     * the new reference.
     */
    public void setActionListener(ActionListener actionListener) {
        long startTime = System.currentTimeMillis();
        this.actionListener = actionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored value unchanged; null when landingUrl(...) was never called.
     */
    public String getLandingUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.landingUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored Activity class, with no lookup; getSplashActivity() forwards here.
     */
    public Class<? extends Activity> getActivityClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends Activity> value = activityClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value after build-time defaulting or a later setUserId. With neither, it is the
     * decoded default from userIdDefaultValue().
     */
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String value = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0, so a non-empty appId override from AdSourceConfigManager
     * wins. getResolvedSubtitle() forwards here.
     */
    public String getSecondSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(secondSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /** The GDT app id: the second network's id in AdRegistry's order. */
    public String getResolvedSubtitle() {
        return getSecondSourceAppId();
    }

    /**
     * Changes tracing after build. isTraceEnabled() and isRemoteLogEnabled() both report the new
     * value at once.
     */
    public void setTraceEnabled(boolean traceEnabled) {
        long startTime = System.currentTimeMillis();
        this.traceEnabled = traceEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True unless fallbackEnabled(false) was called, because the class default is true.
     */
    public boolean isFallbackEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = fallbackEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * True unless autoPlay(false) was called, because the class default is true.
     */
    public boolean isAutoPlay() {
        long startTime = System.currentTimeMillis();
        boolean value = autoPlay;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the same list reference that was passed in, not a copy, so changes by the caller or
     * the receiver are visible to both. Null if unset.
     */
    public List<String> getBlockedList() {
        long startTime = System.currentTimeMillis();
        List<String> value = this.blockedList;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the load callback after build. getLoadCallback() and getLoader() both return the
     * new one.
     */
    public void setLoadCallback(LoadCallback3 loadCallback) {
        long startTime = System.currentTimeMillis();
        this.loadCallback = loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the stored key with type 1, which reads the entry's appKey rather than its appId.
     * getResolvedDescription() forwards here.
     */
    public String getEighthSourceAppKey() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(eighthSourceAppKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the array reference as stored. It is null by default, since logConfigsDefaultValue()
     * returns null.
     */
    public LogConfigE[] getLogConfigs() {
        long startTime = System.currentTimeMillis();
        LogConfigE[] value = this.logConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw stored value with no override lookup. getResolvedPackage() forwards here and
     * so also returns it unresolved.
     */
    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String value = this.packageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored key with type 1, reading the entry's appKey. getResolvedRewardName()
     * forwards here.
     */
    public String getFifthSourceAppKey() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(fifthSourceAppKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reads SdkEnvironment at call time instead of a stored field, so the answer can change
     * between calls on the same object.
     */
    public String getEnvironmentName() {
        long startTime = System.currentTimeMillis();
        String value = SdkEnvironment.getEnvironmentName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getDownloadUrl() forwards here.
     */
    public String getSeventhSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(seventhSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getResolvedLinkName() forwards here.
     */
    public String getNinthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(ninthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null when thumbUrl(...) was never called.
     */
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.thumbUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored imageUrl. Note that getResolvedImageUrl() does not forward here; it
     * returns the third source id instead.
     */
    public String getImageUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.imageUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getResolvedAppId() forwards here.
     */
    public String getFirstSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(firstSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the single keywords string, defaulted at build time. It is independent of
     * keywordList; neither is derived from the other.
     */
    public String getKeywords() {
        long startTime = System.currentTimeMillis();
        String value = this.keywords;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Has no default swap: false unless closable(true) was called.
     */
    public boolean isClosable() {
        long startTime = System.currentTimeMillis();
        boolean value = this.closable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default through loadOnceDefaultValue() when loadOnce(...) was never called.
     */
    public boolean isLoadOnce() {
        long startTime = System.currentTimeMillis();
        boolean value = loadOnce;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns -1 for a config built without retryTimes(...), and any explicitly given value
     * otherwise.
     */
    public int getRetryTimes() {
        long startTime = System.currentTimeMillis();
        int value = this.retryTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null if tag(...) was never called.
     */
    public String getTag() {
        long startTime = System.currentTimeMillis();
        String value = this.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getResolvedCacheKey() forwards here. The similarly named
     * getCacheKey() is a different method that returns null.
     */
    public String getEighthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(eighthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored callback; getListener() forwards here. Null if resultCallback(...) was
     * never called.
     */
    public ResultCallback getResultCallback() {
        long startTime = System.currentTimeMillis();
        ResultCallback value = this.resultCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 0 for a config built without maxCount(...).
     */
    public int getMaxCount() {
        long startTime = System.currentTimeMillis();
        int value = this.maxCount;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Has no default swap: false unless muted(true) was called.
     */
    public boolean isMuted() {
        long startTime = System.currentTimeMillis();
        boolean value = this.muted;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Looks the key up in extraMap and returns the stored list reference, or null when the key is
     * absent. It throws NullPointerException if extraMap itself is null, for example after an
     * explicit extraMap(null).
     */
    public List<String> getExtraList(String key) {
        long startTime = System.currentTimeMillis();
        List<String> list = extraMap.get(key);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Returns the stored value unchanged; null if fallbackId(...) was never called.
     */
    public String getFallbackId() {
        long startTime = System.currentTimeMillis();
        String value = fallbackId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the value given to the builder, or 0 when timeoutMs(...) was never called.
     */
    public int getTimeoutMs() {
        long startTime = System.currentTimeMillis();
        int value = this.timeoutMs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default. This is the showSkip flag, kept apart from skipEnabled and read separately
     * through isSkipEnabled().
     */
    public boolean isShowSkip() {
        long startTime = System.currentTimeMillis();
        boolean value = this.showSkip;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored callback; null when doneCallback(...) was never called.
     */
    public SdkEnvironment.DoneCallback getDoneCallback() {
        long startTime = System.currentTimeMillis();
        SdkEnvironment.DoneCallback value = doneCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getResolvedImageUrl() forwards here.
     */
    public String getThirdSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(thirdSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Reflects the build-time value or a later setTraceEnabled call; false by default.
     */
    public boolean isTraceEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.traceEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Seeds a fresh Builder from the raw fields, including the eight extra ones, so building it
     * reproduces this object's stored state. The flagged setters mark every flag as set, so stored
     * values beat class defaults; a stored retryTimes of 0 stays 0 instead of becoming -1. The
     * per-source ids are copied unresolved, so overrides are looked up again only when the new
     * object's getters run. Lists, maps, arrays and callbacks are passed on by reference.
     */
    public Builder toBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder().sourceType(sourceType).enabled(enabled).title(title)
                .firstSourceAppId(firstSourceAppId).secondSourceAppId(secondSourceAppId)
                .thirdSourceAppId(thirdSourceAppId).fourthSourceAppId(fourthSourceAppId).slotId(slotId)
                .placementId(placementId).tag(tag).channel(channel).sdkVersion(sdkVersion)
                .packageName(packageName).apiHost(apiHost).userAgent(userAgent).timeoutMs(timeoutMs)
                .priority(priority).imageUrl(imageUrl).thumbUrl(thumbUrl).doneCallback(doneCallback)
                .fifthSourceAppId(fifthSourceAppId).fifthSourceAppKey(fifthSourceAppKey)
                .sixthSourceAppId(sixthSourceAppId).seventhSourceAppId(seventhSourceAppId)
                .seventhSourceAppKey(seventhSourceAppKey).miniProgramId(miniProgramId)
                .eighthSourceAppId(eighthSourceAppId).eighthSourceAppKey(eighthSourceAppKey)
                .ninthSourceAppId(ninthSourceAppId).ninthSourceAppKey(ninthSourceAppKey)
                .autoPlay(autoPlay).keywords(keywords).userId(userId).keywordList(keywordList).muted(muted)
                .closable(closable).extraParams(extraParams).fallbackId(fallbackId)
                .tenthSourceAppId(tenthSourceAppId).eleventhSourceAppId(eleventhSourceAppId)
                .landingUrl(landingUrl).twelfthSourceAppId(twelfthSourceAppId)
                .thirteenthSourceAppId(thirteenthSourceAppId).preload(preload).showSkip(showSkip)
                .oldFormat(oldFormat).configUrl(configUrl).redirectUrl(redirectUrl).videoUrl(videoUrl)
                .fourteenthSourceAppId(fourteenthSourceAppId).fourteenthSourceAppKey(fourteenthSourceAppKey)
                .verbose(verbose).uploadEnabled(uploadEnabled).retryTimes(retryTimes).forceSync(forceSync)
                .splashEnabled(splashEnabled).defaultTitle(defaultTitle).strictMode(strictMode)
                .mainTargetClass(mainTargetClass).secondaryTargetClass(secondaryTargetClass)
                .actionListener(actionListener).loadCallback(loadCallback).activityClass(activityClass)
                .signer(signer).typeTag(typeTag).landingPageName(landingPageName).loadOnce(loadOnce)
                .logConfigs(logConfigs).cacheable(cacheable).maxCount(maxCount).blockedList(blockedList)
                .retryLimit(retryLimit).resultCallback(resultCallback).fallbackEnabled(fallbackEnabled)
                .traceEnabled(traceEnabled).skipEnabled(skipEnabled).extraMap(extraMap)
                .productId(productId).appId(appId).appKey(appKey).testMode(testMode)
                .remoteMappingEnabled(remoteMappingEnabled).lazyInit(lazyInit).groupPackages(groupPackages)
                .adType(adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Resolves the stored id with type 0; getResolvedLabel() forwards here.
     */
    public String getThirteenthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(thirteenthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw stored value. Unlike the per-source ids, it does not go through
     * resolveAdSourceId.
     */
    public String getMiniProgramId() {
        long startTime = System.currentTimeMillis();
        String value = this.miniProgramId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the raw slotId. getResolvedSlotId() does not forward here; it returns the fourth
     * source id.
     */
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String value = this.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null when apiHost(...) was never called.
     */
    public String getApiHost() {
        long startTime = System.currentTimeMillis();
        String value = this.apiHost;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0. Both getServerTime() and getResolvedCommonName() forward
     * here and so return the same value.
     */
    public String getSixthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(sixthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the build-time value or the one given to setSdkVersion later.
     */
    public String getSdkVersion() {
        long startTime = System.currentTimeMillis();
        String value = this.sdkVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged, with no override lookup.
     */
    public String getPlacementId() {
        long startTime = System.currentTimeMillis();
        String value = placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored class reference; null when mainTargetClass(...) was never called.
     */
    public Class<? extends EventReporter> getMainTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends EventReporter> value = mainTargetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Has no default swap: false unless cacheable(true) was called.
     */
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        boolean value = this.cacheable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getResolvedDefaultLabel() forwards here.
     */
    public String getEleventhSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(eleventhSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the build-time value or the one given to setChannel later.
     */
    public String getChannel() {
        long startTime = System.currentTimeMillis();
        String value = this.channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored title with no lookup; getLabelText() forwards here.
     */
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String value = title;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored key with type 1, reading the entry's appKey; getResolvedSplashUrl()
     * forwards here.
     */
    public String getSeventhSourceAppKey() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(seventhSourceAppKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0 through the same upper-cased key lookup as the other
     * per-source ids.
     */
    public String getTwelfthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(twelfthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null if landingPageName(...) was never called.
     */
    public String getLandingPageName() {
        long startTime = System.currentTimeMillis();
        String value = landingPageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored Signer reference; null when signer(...) was never called.
     */
    public Signer getSigner() {
        long startTime = System.currentTimeMillis();
        Signer value = signer;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns 1 for a config built without sourceType(...), since sourceTypeDefaultValue()
     * supplies it.
     */
    public int getSourceType() {
        long startTime = System.currentTimeMillis();
        int value = this.sourceType;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default. This is the skipEnabled flag, kept separate from showSkip.
     */
    public boolean isSkipEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.skipEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null if typeTag(...) was never called.
     */
    public String getTypeTag() {
        long startTime = System.currentTimeMillis();
        String value = this.typeTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the build-time callback or the one given to setLoadCallback; getLoader() forwards
     * here.
     */
    public LoadCallback3 getLoadCallback() {
        long startTime = System.currentTimeMillis();
        LoadCallback3 value = this.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null if redirectUrl(...) was never called.
     */
    public String getRedirectUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.redirectUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the build-time listener or the one given to setActionListener.
     */
    public ActionListener getActionListener() {
        long startTime = System.currentTimeMillis();
        ActionListener value = actionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default; isSignEnabled() returns its negation.
     */
    public boolean isStrictMode() {
        long startTime = System.currentTimeMillis();
        boolean value = this.strictMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null if videoUrl(...) was never called.
     */
    public String getVideoUrl() {
        long startTime = System.currentTimeMillis();
        String value = this.videoUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the single extraParams string. It is unrelated to extraMap, which holds keyed lists.
     */
    public String getExtraParams() {
        long startTime = System.currentTimeMillis();
        String value = this.extraParams;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default through splashEnabledDefaultValue().
     */
    public boolean isSplashEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = splashEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Has no default swap: false unless preload(true) was called.
     */
    public boolean isPreload() {
        long startTime = System.currentTimeMillis();
        boolean value = this.preload;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0, like the other per-source ids.
     */
    public String getTenthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(tenthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Has no set-flag, so it is false for an untouched builder. isDisabled() is its negation.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = enabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getResolvedSlotId() forwards here.
     */
    public String getFourthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(fourthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; its paired key goes through getFourteenthSourceAppKey()
     * with type 1.
     */
    public String getFourteenthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(fourteenthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored key with type 1, reading the entry's appKey; getHintText() forwards
     * here.
     */
    public String getNinthSourceAppKey() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(ninthSourceAppKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Has no default swap: false unless verbose(true) was called. checkUpdate() forwards here.
     */
    public boolean isVerbose() {
        long startTime = System.currentTimeMillis();
        boolean value = this.verbose;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored class reference; null when secondaryTargetClass(...) was never called.
     */
    public Class<? extends RunnableTask> getSecondaryTargetClass() {
        long startTime = System.currentTimeMillis();
        Class<? extends RunnableTask> value = secondaryTargetClass;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored id with type 0; getResolvedPosId() forwards here.
     */
    public String getFifthSourceAppId() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(fifthSourceAppId, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Null and "" both count as empty and are replaced by the same decoded fallback. Any other
     * value, even whitespace, is returned unchanged.
     */
    public String getConfigUrl() {
        long startTime = System.currentTimeMillis();
        String value = TextUtils.isEmpty(configUrl)
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) : configUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * False by default; isConfigValid() forwards here.
     */
    public boolean isUploadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean value = this.uploadEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored deprecated flag, which is false unless oldFormat(true) was called.
     */
    @Deprecated
    public boolean isOldFormat() {
        long startTime = System.currentTimeMillis();
        boolean value = this.oldFormat;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Resolves the stored key with type 1, reading the entry's appKey.
     */
    public String getFourteenthSourceAppKey() {
        long startTime = System.currentTimeMillis();
        String value = resolveAdSourceId(fourteenthSourceAppKey, StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132022L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the live map, not a copy. Entries added through it are visible to later getExtraList
     * calls on this object.
     */
    public Map<String, List<String>> getExtraMap() {
        long startTime = System.currentTimeMillis();
        Map<String, List<String>> value = this.extraMap;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored list reference, not a copy; null if keywordList(...) was never called.
     */
    public List<String> getKeywordList() {
        long startTime = System.currentTimeMillis();
        List<String> value = keywordList;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value unchanged; null if userAgent(...) was never called.
     */
    public String getUserAgent() {
        long startTime = System.currentTimeMillis();
        String value = this.userAgent;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored value; 0 when priority(...) was never called.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int value = this.priority;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the channel after build; later getChannel() and toBuilder() calls see it.
     */
    public void setChannel(String channel) {
        long startTime = System.currentTimeMillis();
        this.channel = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 for a config built without retryLimit(...).
     */
    public int getRetryLimit() {
        long startTime = System.currentTimeMillis();
        int value = this.retryLimit;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Replaces the value after build; isForceSync() reports it from then on.
     */
    public void setForceSync(boolean forceSync) {
        this.forceSync = forceSync;
    }

    /**
     * False by default through forceSyncDefaultValue(); changeable later through setForceSync.
     */
    public boolean isForceSync() {
        long startTime = System.currentTimeMillis();
        boolean value = this.forceSync;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037132023L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Collects the settings; values whose flag was never set fall back to the defaults of the outer class.
     */
    public static class Builder {
        /**
         * These eight have no set-flags and no class defaults. build() copies them into the outer
         * object's fields after the constructor runs, so unset strings arrive as null.
         */
        private String productId;
        private String appId;
        private String appKey;
        private boolean testMode;
        private boolean remoteMappingEnabled;
        private boolean lazyInit;
        private boolean groupPackages;

        /**
         * Kept as a Callable and never invoked here; build() hands the same reference to the new
         * object.
         */
        private Callable<Integer> adType;

        /** The ad type the app's component provider gives, asked when the SDK needs it. */
        public Builder adType(Callable<Integer> adType) {
            this.adType = adType;
            return this;
        }

        /**
         * Stored as given and copied by build(); the outer getGroupPackages() returns it.
         */
        public Builder groupPackages(boolean groupPackages) {
            this.groupPackages = groupPackages;
            return this;
        }

        /**
         * Left null if never called; the outer getProductId() then turns null into "".
         */
        public Builder productId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Left null if never called; the outer getAppId() returns "" in that case.
         */
        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * Left null if never called; the outer getAppKey() returns "" in that case.
         */
        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        /**
         * Has no flag and no default swap: false unless testMode(true) was called.
         */
        public Builder testMode(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        /**
         * Stored as given; isRemoteMappingEnabled() on the built object reports it.
         */
        public Builder remoteMappingEnabled(boolean remoteMappingEnabled) {
            this.remoteMappingEnabled = remoteMappingEnabled;
            return this;
        }

        /**
         * Stored as given; isLazyInit() on the built object reports it.
         */
        public Builder lazyInit(boolean lazyInit) {
            this.lazyInit = lazyInit;
            return this;
        }

        /**
         * Values held until build(). Only the booleans whose names end in Set affect defaulting;
         * the other fields go to the constructor unchanged.
         */
        private boolean forceSync;
        private String eighthSourceAppKey;
        private ResultCallback resultCallback;
        private String defaultTitle;
        private String redirectUrl;
        /**
         * Raised only by sourceType(...). build() reads it to choose between the held value and
         * defaultSourceType().
         */
        private boolean sourceTypeSet;
        private boolean loadOnceSet;
        private String secondSourceAppId;
        private String eighthSourceAppId;
        private String fourthSourceAppId;
        private String keywords;
        private int retryLimit;
        private List<String> keywordList;
        private String miniProgramId;
        private boolean splashEnabledSet;
        private String tenthSourceAppId;
        private Class<? extends EventReporter> mainTargetClass;
        private Class<? extends RunnableTask> secondaryTargetClass;
        private boolean forceSyncSet;
        private boolean traceEnabled;
        private Map<String, List<String>> extraMap;
        private String userId;
        private String thirdSourceAppId;
        private String sdkVersion;
        private boolean extraMapSet;
        private boolean uploadEnabled;
        private String sixthSourceAppId;
        private boolean strictModeSet;
        private boolean enabled;
        private String fallbackId;
        private boolean retryLimitSet;
        private boolean uploadEnabledSet;
        private String ninthSourceAppKey;
        private boolean closable;
        private boolean cacheable;
        private boolean keywordsSet;
        private String seventhSourceAppKey;
        private int retryTimes;
        private LoadCallback3 loadCallback;
        private String thirteenthSourceAppId;
        private boolean retryTimesSet;
        private String thumbUrl;
        private String slotId;
        private String fourteenthSourceAppKey;
        private String fifthSourceAppId;
        private String userAgent;
        private SdkEnvironment.DoneCallback doneCallback;
        private String title;
        private String landingPageName;
        private String eleventhSourceAppId;
        private boolean oldFormatSet;
        private String extraParams;
        private String typeTag;
        private int sourceType;
        private boolean traceEnabledSet;
        private int priority;
        private boolean skipEnabled;
        private String imageUrl;
        private boolean oldFormat;
        private String ninthSourceAppId;
        private boolean showSkip;
        private boolean loadOnce;
        private boolean verbose;
        private Class<? extends Activity> activityClass;
        private String configUrl;
        private boolean maxCountSet;
        private String videoUrl;
        private List<String> blockedList;
        private boolean muted;
        private String fourteenthSourceAppId;
        private ActionListener actionListener;
        private boolean autoPlay;
        private String apiHost;
        private Signer signer;
        private boolean preload;
        private boolean fallbackEnabledSet;
        private int timeoutMs;
        private boolean skipEnabledSet;
        private String tag;
        private boolean showSkipSet;
        private boolean strictMode;
        private int maxCount;
        private boolean autoPlaySet;
        private boolean userIdSet;
        private boolean fallbackEnabled;
        private String fifthSourceAppKey;
        private boolean splashEnabled;
        private boolean logConfigsSet;
        private String channel;
        private String twelfthSourceAppId;
        private String placementId;
        private String landingUrl;
        private String firstSourceAppId;
        private String seventhSourceAppId;
        private LogConfigE[] logConfigs;
        private String packageName;

        /**
         * Raises forceSyncSet even when given false, so an explicit false is kept and the default
         * is not consulted. Repeated calls overwrite; the last one wins.
         */
        public Builder forceSync(boolean forceSync) {
            long startTime = System.currentTimeMillis();
            this.forceSync = forceSync;
            forceSyncSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Has no flag: the held reference, null if never set, goes straight to the constructor.
         */
        public Builder resultCallback(ResultCallback resultCallback) {
            long startTime = System.currentTimeMillis();
            this.resultCallback = resultCallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the class reference; nothing about it is checked here.
         */
        public Builder mainTargetClass(Class<? extends EventReporter> mainTargetClass) {
            long startTime = System.currentTimeMillis();
            this.mainTargetClass = mainTargetClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the list reference without copying, so the built object shares it with the
         * caller.
         */
        public Builder keywordList(List<String> keywordList) {
            long startTime = System.currentTimeMillis();
            this.keywordList = keywordList;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; null goes through when it is never called.
         */
        public Builder landingUrl(String landingUrl) {
            long startTime = System.currentTimeMillis();
            this.landingUrl = landingUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id. Override lookup happens later, in the built object's getter.
         */
        public Builder thirteenthSourceAppId(String thirteenthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.thirteenthSourceAppId = thirteenthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; the int default 0 goes through when it is never called.
         */
        public Builder priority(int priority) {
            long startTime = System.currentTimeMillis();
            this.priority = priority;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises fallbackEnabledSet, so fallbackEnabled(false) survives build() instead of being
         * replaced by the default true.
         */
        public Builder fallbackEnabled(boolean fallbackEnabled) {
            long startTime = System.currentTimeMillis();
            this.fallbackEnabled = fallbackEnabled;
            fallbackEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; the value is not range-checked, so negatives pass through.
         */
        public Builder timeoutMs(int timeoutMs) {
            long startTime = System.currentTimeMillis();
            this.timeoutMs = timeoutMs;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw key; the built object's getter applies a type 1 lookup.
         */
        public Builder seventhSourceAppKey(String seventhSourceAppKey) {
            long startTime = System.currentTimeMillis();
            this.seventhSourceAppKey = seventhSourceAppKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises logConfigsSet, so even logConfigs(null) counts as set and bypasses the default.
         * The array is kept by reference.
         */
        public Builder logConfigs(LogConfigE[] logConfigs) {
            long startTime = System.currentTimeMillis();
            this.logConfigs = logConfigs;
            logConfigsSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises splashEnabledSet so the given value replaces the default false.
         */
        public Builder splashEnabled(boolean splashEnabled) {
            long startTime = System.currentTimeMillis();
            this.splashEnabled = splashEnabled;
            splashEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder fourteenthSourceAppId(String fourteenthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.fourteenthSourceAppId = fourteenthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw key; the built object resolves it with type 1.
         */
        public Builder fifthSourceAppKey(String fifthSourceAppKey) {
            long startTime = System.currentTimeMillis();
            this.fifthSourceAppKey = fifthSourceAppKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; the built object's checkUpdate() mirrors this value.
         */
        public Builder verbose(boolean verbose) {
            long startTime = System.currentTimeMillis();
            this.verbose = verbose;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises oldFormatSet along with the deprecated flag, so the given value replaces the
         * default false.
         */
        @Deprecated
        public Builder oldFormat(boolean oldFormat) {
            long startTime = System.currentTimeMillis();
            this.oldFormat = oldFormat;
            oldFormatSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw key; the built object resolves it with type 1.
         */
        public Builder eighthSourceAppKey(String eighthSourceAppKey) {
            long startTime = System.currentTimeMillis();
            this.eighthSourceAppKey = eighthSourceAppKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; null goes through when it is never called.
         */
        public Builder defaultTitle(String defaultTitle) {
            long startTime = System.currentTimeMillis();
            this.defaultTitle = defaultTitle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; the string is stored as given.
         */
        public Builder userAgent(String userAgent) {
            long startTime = System.currentTimeMillis();
            this.userAgent = userAgent;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Resolves each of the nineteen flagged fields to the held value or the class default,
         * calls the constructor, then writes the eight extra fields directly. Unflagged fields
         * pass through as held, so a never-called title(...) yields null and timeoutMs yields 0.
         * The builder is not reset, so building twice gives two objects sharing the list, array
         * and callback references it holds.
         */
        public AdConfig3 build() {
            long startTime = System.currentTimeMillis();
            int sourceTypeValue = this.sourceType;
            // Example: builder().build() never calls sourceType(...), so sourceTypeSet is false
            // and 1 is used; sourceType(0) would set the flag and keep 0.
            int resolvedSourceType = !sourceTypeSet ? AdConfig3.defaultSourceType() : sourceTypeValue;
            boolean autoPlayValue = this.autoPlay;
            // The flag matters here because the default true differs from the held false:
            // builder().build() gives true, while autoPlay(false) keeps false.
            boolean resolvedAutoPlay = !autoPlaySet ? AdConfig3.defaultAutoPlay() : autoPlayValue;
            String keywordsValue = keywords;
            String resolvedKeywords = !keywordsSet ? AdConfig3.defaultKeywords() : keywordsValue;
            String userIdValue = userId;
            String resolvedUserId = !userIdSet ? AdConfig3.defaultUserId() : userIdValue;
            boolean showSkipValue = this.showSkip;
            boolean resolvedShowSkip = !showSkipSet ? AdConfig3.defaultShowSkip() : showSkipValue;
            boolean oldFormatValue = this.oldFormat;
            boolean resolvedOldFormat = !oldFormatSet ? AdConfig3.defaultOldFormat() : oldFormatValue;
            boolean uploadEnabledValue = uploadEnabled;
            boolean resolvedUploadEnabled = !uploadEnabledSet ? AdConfig3.defaultUploadEnabled() : uploadEnabledValue;
            int retryTimesValue = this.retryTimes;
            // Example: without retryTimes(...) the config gets -1. With retryTimes(0) the flag is
            // set and 0 is kept, which a check on the value alone could not tell apart.
            int resolvedRetryTimes = !retryTimesSet ? AdConfig3.defaultRetryTimes() : retryTimesValue;
            boolean forceSyncValue = forceSync;
            boolean resolvedForceSync = !forceSyncSet ? AdConfig3.defaultForceSync() : forceSyncValue;
            boolean splashEnabledValue = this.splashEnabled;
            boolean resolvedSplashEnabled = !splashEnabledSet ? AdConfig3.defaultSplashEnabled() : splashEnabledValue;
            boolean strictModeValue = this.strictMode;
            boolean resolvedStrictMode = !strictModeSet ? AdConfig3.defaultStrictMode() : strictModeValue;
            boolean loadOnceValue = this.loadOnce;
            boolean resolvedLoadOnce = !loadOnceSet ? AdConfig3.defaultLoadOnce() : loadOnceValue;
            LogConfigE[] logConfigsValue = this.logConfigs;
            // When unset, the default is null, so the built object's logConfigs stays null either
            // way unless an array was given.
            LogConfigE[] resolvedLogConfigs = !logConfigsSet ? AdConfig3.defaultLogConfigs() : logConfigsValue;
            int maxCountValue = this.maxCount;
            int resolvedMaxCount = !maxCountSet ? AdConfig3.defaultMaxCount() : maxCountValue;
            int retryLimitValue = retryLimit;
            int resolvedRetryLimit = !retryLimitSet ? AdConfig3.defaultRetryLimit() : retryLimitValue;
            boolean fallbackEnabledValue = this.fallbackEnabled;
            // When unset, this takes the class default true rather than the held false.
            boolean resolvedFallbackEnabled = !fallbackEnabledSet ? AdConfig3.defaultFallbackEnabled() : fallbackEnabledValue;
            boolean traceEnabledValue = traceEnabled;
            boolean resolvedTraceEnabled = !traceEnabledSet ? AdConfig3.defaultTraceEnabled() : traceEnabledValue;
            boolean skipEnabledValue = this.skipEnabled;
            boolean resolvedSkipEnabled = !skipEnabledSet ? AdConfig3.defaultSkipEnabled() : skipEnabledValue;
            Map<String, List<String>> extraMapValue = extraMap;
            // When unset, the default is a new HashMap made during this call, so separate builds
            // never share a default map.
            Map resolvedExtraMap = !extraMapSet ? AdConfig3.defaultExtraMap() : extraMapValue;
            // The argument order must match the constructor's parameter list exactly. Many
            // neighbouring parameters share a type, so a swap would still compile and silently mix
            // up fields.
            AdConfig3 config = new AdConfig3(resolvedSourceType, enabled, title, firstSourceAppId,
                    secondSourceAppId, thirdSourceAppId, fourthSourceAppId, slotId, placementId, tag, channel,
                    sdkVersion, packageName, apiHost, userAgent, timeoutMs, priority, imageUrl, thumbUrl,
                    doneCallback, fifthSourceAppId, fifthSourceAppKey, sixthSourceAppId, seventhSourceAppId,
                    seventhSourceAppKey, miniProgramId, eighthSourceAppId, eighthSourceAppKey, ninthSourceAppId,
                    ninthSourceAppKey, resolvedAutoPlay, resolvedKeywords, resolvedUserId, keywordList, muted,
                    closable, extraParams, fallbackId, tenthSourceAppId, eleventhSourceAppId, landingUrl,
                    twelfthSourceAppId, thirteenthSourceAppId, preload, resolvedShowSkip, resolvedOldFormat,
                    configUrl, redirectUrl, videoUrl, fourteenthSourceAppId, fourteenthSourceAppKey, verbose,
                    resolvedUploadEnabled, resolvedRetryTimes, resolvedForceSync, resolvedSplashEnabled,
                    defaultTitle, resolvedStrictMode, mainTargetClass, secondaryTargetClass, actionListener,
                    loadCallback, activityClass, signer, typeTag, landingPageName, resolvedLoadOnce,
                    resolvedLogConfigs, cacheable, resolvedMaxCount, blockedList, resolvedRetryLimit,
                    resultCallback, resolvedFallbackEnabled, resolvedTraceEnabled, resolvedSkipEnabled,
                    resolvedExtraMap);
            // Assigned after construction because the constructor takes no parameters for these
            // eight. The nested class may write the outer object's private fields directly.
            config.productId = productId;
            config.appId = appId;
            config.appKey = appKey;
            config.testMode = testMode;
            config.remoteMappingEnabled = remoteMappingEnabled;
            config.lazyInit = lazyInit;
            config.groupPackages = groupPackages;
            // The Callable reference is handed over without being called, so any work it does
            // happens only when the built object's owner invokes it.
            config.adType = adType;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        /**
         * Stores the raw value; the built object's getConfigUrl() applies the fallback for null or
         * "".
         */
        public Builder configUrl(String configUrl) {
            long startTime = System.currentTimeMillis();
            this.configUrl = configUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; false goes through when it is never called.
         */
        public Builder closable(boolean closable) {
            long startTime = System.currentTimeMillis();
            this.closable = closable;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder ninthSourceAppId(String ninthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.ninthSourceAppId = ninthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder tag(String tag) {
            long startTime = System.currentTimeMillis();
            this.tag = tag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder fifthSourceAppId(String fifthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.fifthSourceAppId = fifthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises loadOnceSet so the given value replaces the default false.
         */
        public Builder loadOnce(boolean loadOnce) {
            long startTime = System.currentTimeMillis();
            this.loadOnce = loadOnce;
            loadOnceSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder firstSourceAppId(String firstSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.firstSourceAppId = firstSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the Activity class reference as given.
         */
        public Builder activityClass(Class<? extends Activity> activityClass) {
            long startTime = System.currentTimeMillis();
            this.activityClass = activityClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder seventhSourceAppId(String seventhSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.seventhSourceAppId = seventhSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises traceEnabledSet so the given value replaces the default false.
         */
        public Builder traceEnabled(boolean traceEnabled) {
            long startTime = System.currentTimeMillis();
            this.traceEnabled = traceEnabled;
            traceEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder eighthSourceAppId(String eighthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.eighthSourceAppId = eighthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder imageUrl(String imageUrl) {
            long startTime = System.currentTimeMillis();
            this.imageUrl = imageUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; false goes through when it is never called.
         */
        public Builder muted(boolean muted) {
            long startTime = System.currentTimeMillis();
            this.muted = muted;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the listener reference; the built object can swap it later with
         * setActionListener.
         */
        public Builder actionListener(ActionListener actionListener) {
            long startTime = System.currentTimeMillis();
            this.actionListener = actionListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder thirdSourceAppId(String thirdSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.thirdSourceAppId = thirdSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder fourthSourceAppId(String fourthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.fourthSourceAppId = fourthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the callback reference; the built object can swap it later with setLoadCallback.
         */
        public Builder loadCallback(LoadCallback3 loadCallback) {
            long startTime = System.currentTimeMillis();
            this.loadCallback = loadCallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder cacheable(boolean cacheable) {
            long startTime = System.currentTimeMillis();
            this.cacheable = cacheable;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder typeTag(String typeTag) {
            long startTime = System.currentTimeMillis();
            this.typeTag = typeTag;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the Signer reference as given.
         */
        public Builder signer(Signer signer) {
            long startTime = System.currentTimeMillis();
            this.signer = signer;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw value. The built object never resolves it, not even through
         * getResolvedPackage().
         */
        public Builder packageName(String packageName) {
            long startTime = System.currentTimeMillis();
            this.packageName = packageName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises keywordsSet, so even keywords(null) is kept as null instead of the decoded
         * default.
         */
        public Builder keywords(String keywords) {
            long startTime = System.currentTimeMillis();
            this.keywords = keywords;
            keywordsSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; unrelated to extraMap(...).
         */
        public Builder extraParams(String extraParams) {
            long startTime = System.currentTimeMillis();
            this.extraParams = extraParams;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder slotId(String slotId) {
            long startTime = System.currentTimeMillis();
            this.slotId = slotId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises retryTimesSet so the given count, including 0, replaces the default -1.
         */
        public Builder retryTimes(int retryTimes) {
            long startTime = System.currentTimeMillis();
            this.retryTimes = retryTimes;
            retryTimesSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises userIdSet, so an explicit null or "" is kept rather than the decoded default.
         */
        public Builder userId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            userIdSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder sdkVersion(String sdkVersion) {
            long startTime = System.currentTimeMillis();
            this.sdkVersion = sdkVersion;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder redirectUrl(String redirectUrl) {
            long startTime = System.currentTimeMillis();
            this.redirectUrl = redirectUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder videoUrl(String videoUrl) {
            long startTime = System.currentTimeMillis();
            this.videoUrl = videoUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the list reference without copying.
         */
        public Builder blockedList(List<String> blockedList) {
            long startTime = System.currentTimeMillis();
            this.blockedList = blockedList;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises showSkipSet so the given value replaces the default false.
         */
        public Builder showSkip(boolean showSkip) {
            long startTime = System.currentTimeMillis();
            this.showSkip = showSkip;
            showSkipSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder placementId(String placementId) {
            long startTime = System.currentTimeMillis();
            this.placementId = placementId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises skipEnabledSet so the given value replaces the default false.
         */
        public Builder skipEnabled(boolean skipEnabled) {
            long startTime = System.currentTimeMillis();
            this.skipEnabled = skipEnabled;
            skipEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder thumbUrl(String thumbUrl) {
            long startTime = System.currentTimeMillis();
            this.thumbUrl = thumbUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder landingPageName(String landingPageName) {
            long startTime = System.currentTimeMillis();
            this.landingPageName = landingPageName;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises retryLimitSet so the given value replaces the default 0.
         */
        public Builder retryLimit(int retryLimit) {
            long startTime = System.currentTimeMillis();
            this.retryLimit = retryLimit;
            retryLimitSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises extraMapSet, so the given map, or null, is used instead of a fresh empty map. The
         * map is kept by reference.
         */
        public Builder extraMap(Map<String, List<String>> extraMap) {
            long startTime = System.currentTimeMillis();
            this.extraMap = extraMap;
            extraMapSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises maxCountSet so the given value replaces the default 0.
         */
        public Builder maxCount(int maxCount) {
            long startTime = System.currentTimeMillis();
            this.maxCount = maxCount;
            maxCountSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder eleventhSourceAppId(String eleventhSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.eleventhSourceAppId = eleventhSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; without it the built object reports isEnabled() false and
         * isDisabled() true.
         */
        public Builder enabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder channel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder title(String title) {
            long startTime = System.currentTimeMillis();
            this.title = title;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises sourceTypeSet so the given value replaces the default 1.
         */
        public Builder sourceType(int sourceType) {
            long startTime = System.currentTimeMillis();
            this.sourceType = sourceType;
            sourceTypeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder secondSourceAppId(String secondSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.secondSourceAppId = secondSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder twelfthSourceAppId(String twelfthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.twelfthSourceAppId = twelfthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder tenthSourceAppId(String tenthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.tenthSourceAppId = tenthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw key; the built object resolves it with type 1.
         */
        public Builder ninthSourceAppKey(String ninthSourceAppKey) {
            long startTime = System.currentTimeMillis();
            this.ninthSourceAppKey = ninthSourceAppKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the callback reference as given.
         */
        public Builder doneCallback(SdkEnvironment.DoneCallback doneCallback) {
            long startTime = System.currentTimeMillis();
            this.doneCallback = doneCallback;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag; the built object never resolves this id.
         */
        public Builder miniProgramId(String miniProgramId) {
            long startTime = System.currentTimeMillis();
            this.miniProgramId = miniProgramId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises strictModeSet so the given value replaces the default false.
         */
        public Builder strictMode(boolean strictMode) {
            long startTime = System.currentTimeMillis();
            this.strictMode = strictMode;
            strictModeSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw key; the built object resolves it with type 1.
         */
        public Builder fourteenthSourceAppKey(String fourteenthSourceAppKey) {
            long startTime = System.currentTimeMillis();
            this.fourteenthSourceAppKey = fourteenthSourceAppKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the raw id; the built object resolves it with type 0.
         */
        public Builder sixthSourceAppId(String sixthSourceAppId) {
            long startTime = System.currentTimeMillis();
            this.sixthSourceAppId = sixthSourceAppId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises autoPlaySet so an explicit false replaces the default true.
         */
        public Builder autoPlay(boolean autoPlay) {
            long startTime = System.currentTimeMillis();
            this.autoPlay = autoPlay;
            autoPlaySet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the class reference as given.
         */
        public Builder secondaryTargetClass(Class<? extends RunnableTask> secondaryTargetClass) {
            long startTime = System.currentTimeMillis();
            this.secondaryTargetClass = secondaryTargetClass;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder fallbackId(String fallbackId) {
            long startTime = System.currentTimeMillis();
            this.fallbackId = fallbackId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder apiHost(String apiHost) {
            long startTime = System.currentTimeMillis();
            this.apiHost = apiHost;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Plain setter with no flag.
         */
        public Builder preload(boolean preload) {
            long startTime = System.currentTimeMillis();
            this.preload = preload;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Raises uploadEnabledSet so the given value replaces the default false.
         */
        public Builder uploadEnabled(boolean uploadEnabled) {
            long startTime = System.currentTimeMillis();
            this.uploadEnabled = uploadEnabled;
            uploadEnabledSet = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132021L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            // Shows the builder's held values, not the values build() would produce: an unset
            // retryTimes prints 0 rather than -1. Arrays.deepToString renders the array's
            // contents, or "null" for a null array. The eight extra fields are left out.
            String value = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + enabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkVersion
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + apiHost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userAgent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMs
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thumbUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + doneCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fifthSourceAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + sixthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + seventhSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + seventhSourceAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + miniProgramId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eighthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eighthSourceAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ninthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ninthSourceAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoPlay
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keywords
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + userId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + keywordList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + muted
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + closable
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraParams
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + tenthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + eleventhSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + twelfthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirteenthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + preload
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + showSkip
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + oldFormat
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + configUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + redirectUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourteenthSourceAppId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fourteenthSourceAppKey
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + verbose
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + uploadEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + forceSync
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + splashEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultTitle
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + strictMode
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + mainTargetClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryTargetClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + actionListener
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + activityClass
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + signer
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + typeTag
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + landingPageName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadOnce
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + Arrays.deepToString(logConfigs)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheable
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxCount
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + blockedList
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryLimit
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCallback
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + fallbackEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + traceEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + skipEnabled
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + extraMap
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1712037132022L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    /**
     * Written only by Builder.build(); the class has no setters for these, so they stay as built.
     */
    private String productId;
    private String appId;
    private String appKey;
    private boolean testMode;
    private boolean remoteMappingEnabled;
    private boolean lazyInit;

    /**
     * Turns a never-set null into "", so callers get a non-null string; a real value passes
     * through.
     */
    public String getProductId() {
        return productId == null ? "" : productId;
    }

    /**
     * Turns a never-set null into "", so callers get a non-null string.
     */
    public String getAppId() {
        return appId == null ? "" : appId;
    }

    /**
     * Turns a never-set null into "", so callers get a non-null string.
     */
    public String getAppKey() {
        return appKey == null ? "" : appKey;
    }

    /**
     * False unless testMode(true) was given to the builder.
     */
    public boolean isTestMode() {
        return testMode;
    }

    public boolean isRemoteMappingEnabled() {
        return remoteMappingEnabled;
    }

    public boolean isLazyInit() {
        return lazyInit;
    }

    /**
     * Reads SdkBootstrap's state on each call instead of a field, so the answer can change over
     * the object's life.
     */
    public boolean isStarted() {
        return SdkBootstrap.isInitialized();
    }

    /**
     * Overrides the build-time or defaulted value; toBuilder() then copies the new one.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Forwards getActivityClass(), so both return the same stored class.
     */
    public Class<? extends Activity> getSplashActivity() {
        return getActivityClass();
    }

    /**
     * Forwards getLoadCallback(), so setLoadCallback changes what this returns.
     */
    public LoadCallback3 getLoader() {
        return getLoadCallback();
    }

    public boolean isLoggedIn() {
        // The service is looked up on every call, and a missing service counts as not logged in
        // instead of throwing.
        UserService user = ServiceLocator.getService(UserService.class);
        return user != null && user.isLoggedIn();
    }

    public String getToken() {
        UserService user = ServiceLocator.getService(UserService.class);
        // Both a missing service and a missing UserInfo yield "". Otherwise the token comes
        // straight from UserInfo.getAccessToken().
        UserInfo info = user == null ? null : user.getUserInfo();
        return info == null ? "" : info.getAccessToken();
    }

    public String getImei() {
        // Delegates to DeviceInfoUtils with the context SdkBootstrap holds, so it depends on that
        // context being available at call time.
        return DeviceInfoUtils.getImei(SdkBootstrap.getContext());
    }

    public String getAndroidId() {
        // Delegates to SdkBootstrap.getDeviceId with the same bootstrap context; nothing is stored
        // on this object.
        return SdkBootstrap.getDeviceId(SdkBootstrap.getContext());
    }

    public String getAppVersionName() {
        // Asks DeviceInfoUtils at call time with the bootstrap context rather than reading a
        // field.
        return DeviceInfoUtils.getVersionName(SdkBootstrap.getContext());
    }

    public int getScreenWidth() {
        // Asks DeviceInfoUtils at call time with the bootstrap context rather than reading a
        // field.
        return DeviceInfoUtils.getScreenWidth(SdkBootstrap.getContext());
    }

    /**
     * Set only by build() from the Builder's groupPackages; adType is handed over the same way.
     */
    private boolean groupPackages;
    private Callable<Integer> adType;

    /** Whether the app asks the server for the config of its package group. */
    public boolean getGroupPackages() {
        return groupPackages;
    }

    /** Failures are shown to the developer (debug build). */
    public boolean checkUpdate() {
        // Forwards isVerbose(), so it is false unless verbose(true) was given.
        return isVerbose();
    }

    /** Whether collecting and uploading records is in effect. */
    public boolean isConfigValid() {
        // Forwards isUploadEnabled(), so it is false for a config built without
        // uploadEnabled(true).
        return isUploadEnabled();
    }

    /** Whether the SDK's event upload is switched off. */
    public boolean isDisabled() {
        // Negates isEnabled(). Because enabled has no default swap, an untouched builder produces
        // a config where this is true.
        return !isEnabled();
    }

    /**
     * Forwards isTraceEnabled(), so setTraceEnabled changes the answer at once.
     */
    public boolean isRemoteLogEnabled() {
        return isTraceEnabled();
    }

    /** Whether location may go with the device info: not in strict (privacy) mode. */
    public boolean isSignEnabled() {
        // Negates isStrictMode(), so it is true by default and false only after strictMode(true).
        return !isStrictMode();
    }

    /**
     * Forwards getResultCallback(); null when no callback was given.
     */
    public ResultCallback getListener() {
        return getResultCallback();
    }

    /** The key of the device-identity service (DeviceIdHelper, IdentifierLoader); the app's config names none. */
    public String getTrackingKey() {
        return trackingKey;
    }

    private String trackingKey;

    /** The Baidu app SID: the sixth network slot (getResolvedCommonName, the id the Baidu SDK starts with). */
    public String getServerTime() {
        // Forwards the type 0 lookup of the sixth source id, so it always equals
        // getResolvedCommonName().
        return getSixthSourceAppId();
    }

    // The ids AdSourceManager registers its sources with, one network slot each (AdSdkManager fills them).

    public String getResolvedSlotId() {
        // Returns the resolved fourth source id, not the raw slotId that getSlotId() returns.
        return getFourthSourceAppId();
    }

    /**
     * Returns the resolved seventh source id.
     */
    public String getDownloadUrl() {
        return getSeventhSourceAppId();
    }

    /**
     * Returns the seventh source key, resolved with type 1.
     */
    public String getResolvedSplashUrl() {
        return getSeventhSourceAppKey();
    }

    /** The Baidu app SID the Baidu SDK is started with (the same id as getServerTime()). */
    public String getResolvedCommonName() {
        return getSixthSourceAppId();
    }

    /**
     * Returns defaultTitle unchanged, since no lookup applies to it.
     */
    public String getResolvedDefaultTitle() {
        return getDefaultTitle();
    }

    /**
     * Returns the resolved eighth source id. It is unrelated to getCacheKey(), which returns null.
     */
    public String getResolvedCacheKey() {
        return getEighthSourceAppId();
    }

    /**
     * Returns the eighth source key, resolved with type 1.
     */
    public String getResolvedDescription() {
        return getEighthSourceAppKey();
    }

    /**
     * Returns the resolved eleventh source id.
     */
    public String getResolvedDefaultLabel() {
        return getEleventhSourceAppId();
    }

    /**
     * Returns packageName unchanged, since no lookup applies to it.
     */
    public String getResolvedPackage() {
        return getPackageName();
    }

    /**
     * Returns the resolved thirteenth source id.
     */
    public String getResolvedLabel() {
        return getThirteenthSourceAppId();
    }

    /**
     * Returns the resolved ninth source id.
     */
    public String getResolvedLinkName() {
        return getNinthSourceAppId();
    }

    /**
     * Returns the ninth source key, resolved with type 1.
     */
    public String getHintText() {
        return getNinthSourceAppKey();
    }

    /** The CSJ (Pangle) app id: the first network's id in AdRegistry's order. */
    public String getResolvedAppId() {
        // Forwards the type 0 lookup of the first source id.
        return getFirstSourceAppId();
    }

    /** The app's name shown by the ad networks. */
    public String getLabelText() {
        // Returns title unchanged, since no lookup applies to it.
        return getTitle();
    }

    /** The Sigmob app id (Sigmob is started with an app id and an app key). */
    public String getResolvedPosId() {
        // Forwards the type 0 lookup of the fifth source id.
        return getFifthSourceAppId();
    }

    /** The Sigmob app key. */
    public String getResolvedRewardName() {
        // Forwards the fifth source key, resolved with type 1.
        return getFifthSourceAppKey();
    }

    /**
     * Forwards getExtraList(key): null for a missing key, and NullPointerException when extraMap
     * itself is null.
     */
    public List<String> getExtraValues(String key) {
        return getExtraList(key);
    }
    /** The Kuaishou app id: the third network's id in AdRegistry's order. */
    public String getResolvedImageUrl() {
        // Forwards the type 0 lookup of the third source id, not the stored imageUrl.
        return getThirdSourceAppId();
    }

    /** The Kuaishou app key: the config carries none, so the SDK gets "". */
    public String getResolvedAppIdAlt() {
        // Returns null, not an empty string, whatever the config holds, so callers must handle
        // null themselves.
        return null;
    }

    /** The Kuaishou web key: the config carries none, so the SDK gets "". */
    public String getCacheKey() {
        // Returns null regardless of the config, unlike getResolvedCacheKey(), which resolves the
        // eighth source id.
        return null;
    }
}
