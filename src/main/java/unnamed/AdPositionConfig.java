/*
 * Holds one mutable record per ad position request: configuration copied from a
 * PositionConfigBean, plus request, bidding, timing and result values. Callers fill these in one
 * setter at a time and read them back through getters. fromBean is the usual starting point; it
 * copies the position's strategy fields and leaves the rest at their defaults, after which further
 * values are added as they become known. Nothing is validated or converted, so each value is
 * returned exactly as it was last set. The fields have no synchronisation or volatile marking of
 * their own. Several getters and setters with similar names work on different fields; each case is
 * noted where it occurs.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;
import java.util.List;
import java.util.ArrayList;

/**
 * 广告位请求的统计记录（由 EventReporter3 上报），挂在加载器与缓存项上。
 */
public class AdPositionConfig {

    /** 竞价信息到达的时间（uptime） */
    private long bidTimestamp;
    /**
     * Fields without an initialiser start at 0, 0.0, false or null, so a reader cannot tell a
     * never-set value from a real zero or false; the later group with -1.0 and true defaults is
     * the exception.
     */
    private double opacity;
    /**
     * The timing fields are plain long values with no unit fixed here; each setter stores its
     * argument unchanged, and no field is derived from another.
     */
    private long finishTime;
    private long cacheTime;
    private long loadedTime;
    private long bidTime;
    private String sourceId;
    /**
     * Read through resolveWidth, not getWidth: width and resolvedWidth are independent values
     * written by setWidth and setResolvedWidth.
     */
    private int resolvedWidth;
    /**
     * Kept apart from requestId, which is what getRequestId returns.
     */
    private String bestRequestId;
    private double weight3;
    private double scale2;
    private String query;
    private String owner2;
    /**
     * An int copied from the bean by fromBean; it is not compared with ecpm or bidPrice anywhere
     * in this record.
     */
    private int ecpmLimit;
    private String moduleId;
    private long baseTime;
    private long version;
    private String alias2;
    private int index;
    private String channel;
    private String stgId;
    /**
     * Both flags are filled by fromBean from the bean's isConfigFromCache and isUsePresetCache.
     */
    private boolean configFromCache;
    private int batchSize2;
    private int timeoutMs;
    private String flagsBinary;
    private int fillAdTargetNum;
    private boolean usePresetCache;
    private String key;
    private String positionId;
    private String sdkVersion;
    private String requestLabel;
    private String title2;
    /**
     * Kept by reference, so later puts on the caller's JSONObject are visible through this record
     * as well.
     */
    private JSONObject payload;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String keyword;
    private String category;
    /**
     * Distinct from sessionId, which getSessionId returns; setSessionKey does not change it.
     */
    private String sessionKey;
    private String serverUrl;
    private String deviceName;
    private String appVersion;
    private int maxCount;
    private String sourceKey;
    private String deviceId;
    private int errorCode;
    private boolean consent;
    private int maxRetries;
    private int batchSize;
    /**
     * Separate from positionId, vAdPosId and cpAdPosId; getAdPositionId returns only what
     * setAdPositionId stored.
     */
    private String adPositionId;
    private String bestPositionId;
    private String bestSourceType;
    private double bestEcpm;
    private String loadReason;
    private int maxSize;
    private int count;
    private int limit;
    private String name;
    private int resultCode;
    /**
     * Exposed as getLoaded rather than isLoaded; it stays false until setLoaded(true) runs.
     */
    private boolean loaded;
    private int adHash;
    private long endTime;
    private int rank;
    private String requestId;
    private String positionKey;
    /**
     * Stored as a double exactly as passed; no floor or ecpm limit is applied when it is set.
     */
    private double bidPrice;
    private int loaderHash;
    private String adKey;
    private long startTime;
    private String type;
    private String errorMessage;
    private String extra;
    private int status;
    private String sessionId;
    private String deviceToken;
    private String owner;
    private String note;
    private String content2;
    private String region;
    private String model;
    private boolean debugMode;
    private boolean enabled;
    private boolean adEnabled;
    private int localeId;
    private String adNameOld;
    private String description2;
    private String locale;
    private String endpoint;
    private int width;
    private boolean initialized;
    private String sourceType;
    /**
     * Primitive, so getEcpm returns 0.0 when nothing has been stored.
     */
    private double ecpm;
    private String adSource;
    private String placementId;
    private String platform;
    private long duration;
    /**
     * Boxed Double: getScore returns null until a value is stored, whereas the primitive ecpm and
     * weight default to 0.0, so unboxing the score without a null check throws
     * NullPointerException.
     */
    private Double score;
    /**
     * setRatio takes an int, so a ratio stored through it is always a whole number: setRatio(3)
     * gives 3.0 here.
     */
    private double ratio;
    private double weight;
    /**
     * Null until buildCombinedKey runs.
     */
    private String combinedKey;
    private long startTime2;
    private long spanFromBase;
    private int adType;
    private String adId;
    private String adPosition;
    private String realAdId;
    private String adName;
    private String realAdName;
    private int priority3;
    private int adStyle;
    private int priority2;
    private int retryCount;
    private String message;
    private String summary2;
    private long elapsedTime;
    private boolean closed;
    private String description;

    /** 以广告位配置生成一条记录 */
    public static AdPositionConfig fromBean(PositionConfigBean bean) {
        AdPositionConfig config = new AdPositionConfig();
        if (bean != null) {
            // Each value is read from the bean once, here, so later changes to the bean do not
            // reach the record; calling one of these setters afterwards overrides the copied
            // value.
            config.setStgId(bean.getStgId());
            config.setModuleId(bean.getModuleId());
            config.setVAdPosId(bean.getVAdPosId());
            config.setVadPosName(bean.getVadPosName());
            config.setCpAdPosId(bean.getCpAdPosId());
            config.setAdPosName(bean.getAdPosName());
            config.setAdPositionType(bean.getAdPositionType());
            config.setAdPositionTypeName(bean.getAdPositionTypeName());
            config.setFillAdTargetNum(bean.getFillAdTargetNum());
            config.setEcpmLimit(bean.getEcpmLimit());
            // The bean exposes these two through is-accessors; the values are copied as
            // primitives.
            config.setConfigFromCache(bean.isConfigFromCache());
            config.setUsePresetCache(bean.isUsePresetCache());
        }
        return config;
    }

    /** 组合键：数量与权重 */
    public void buildCombinedKey(int count, int weight) {
        // The parameters shadow the count and weight fields and leave both untouched. They are
        // only joined around an underscore, replacing any earlier key: count 3 and weight 10 give
        // 3_10, and count -1 with weight 2 gives -1_2.
        this.combinedKey = count + "_" + weight;
    }

    /**
     * Does no computation: returns resolvedWidth as last set by setResolvedWidth, or 0 if it never
     * was.
     */
    public int resolveWidth() {
        return resolvedWidth;
    }

    public void setBidTimestamp(long bidTimestamp) {
        this.bidTimestamp = bidTimestamp;
    }

    public void setWeight3(double weight3) {
        this.weight3 = weight3;
    }

    public void setScale2(double scale2) {
        this.scale2 = scale2;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }

    public void setOwner2(String owner2) {
        this.owner2 = owner2;
    }

    /**
     * Also filled by fromBean from getEcpmLimit; whichever write comes last is kept.
     */
    public void setEcpmLimit(int ecpmLimit) {
        this.ecpmLimit = ecpmLimit;
    }

    public void setModuleId(String moduleId) {
        this.moduleId = moduleId;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setAlias2(String alias2) {
        this.alias2 = alias2;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * Also written by fromBean; getStgId returns the last value written.
     */
    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setConfigFromCache(boolean configFromCache) {
        this.configFromCache = configFromCache;
    }

    public void setBatchSize2(int batchSize2) {
        this.batchSize2 = batchSize2;
    }

    /**
     * Takes an int that is stored unchanged; a zero or negative value is accepted as given.
     */
    public void setTimeoutMs(int timeoutMs) {
        this.timeoutMs = timeoutMs;
    }

    public void setFlagsBinary(String flagsBinary) {
        this.flagsBinary = flagsBinary;
    }

    /**
     * No range check: zero or negative counts are stored like any other value.
     */
    public void setFillAdTargetNum(int fillAdTargetNum) {
        this.fillAdTargetNum = fillAdTargetNum;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setRequestLabel(String requestLabel) {
        this.requestLabel = requestLabel;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setPayload(JSONObject payload) {
        this.payload = payload;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    /**
     * An int code, copied by fromBean next to its readable name in adPositionTypeName; the two are
     * stored separately and nothing keeps them in step.
     */
    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Returns 0 when setMaxCount was never called.
     */
    public int getMaxCount() {
        return maxCount;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setConsent(boolean consent) {
        this.consent = consent;
    }

    /**
     * Stored apart from retryLimit and retryCount; setting it changes neither.
     */
    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setAdPositionId(String adPositionId) {
        this.adPositionId = adPositionId;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public void setBestPositionId(String bestPositionId) {
        this.bestPositionId = bestPositionId;
    }

    public void setBestSourceType(String bestSourceType) {
        this.bestSourceType = bestSourceType;
    }

    /**
     * bestEcpm is stored beside ecpm rather than compared with it; nothing here checks which is
     * larger.
     */
    public void setBestEcpm(double bestEcpm) {
        this.bestEcpm = bestEcpm;
    }

    public void setLoadReason(String loadReason) {
        this.loadReason = loadReason;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    /**
     * Returns 0 when setResultCode was never called, which cannot be told apart from a stored code
     * of 0.
     */
    public int getResultCode() {
        return resultCode;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean getLoaded() {
        return loaded;
    }

    /**
     * Only the int is kept; the record holds no reference to the object the hash came from.
     */
    public void setAdHash(int adHash) {
        this.adHash = adHash;
    }

    /**
     * Does not update elapsedTime or duration; those are separate fields.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setPositionKey(String positionKey) {
        this.positionKey = positionKey;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
    }

    public void setLoaderHash(int loaderHash) {
        this.loaderHash = loaderHash;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returned as stored, with no unit conversion, so it is in whatever clock the caller used when
     * calling setStartTime.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * A plain String, separate from the extraData and extras JSONObjects and from extraInfo and
     * extraText.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** 展示中是否点开了广告页 */
    public void setAdEnabled(boolean adEnabled) {
        // Writes adEnabled only; isEnabled and getEnabled read other fields and are unaffected by
        // this call.
        this.adEnabled = adEnabled;
    }

    /**
     * Reports the primitive enabled field written by setEnabled; getEnabled further down returns a
     * different, boxed value.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public int getLocaleId() {
        return localeId;
    }

    public String getAdNameOld() {
        return adNameOld;
    }

    public String getDescription2() {
        return description2;
    }

    public String getLocale() {
        return locale;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public int getWidth() {
        return width;
    }

    public boolean getInitialized() {
        return initialized;
    }

    public String getSourceType() {
        return sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getPlatform() {
        return platform;
    }

    public long getDuration() {
        return duration;
    }

    public Double getScore() {
        return score;
    }

    public double getRatio() {
        return ratio;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * Null before buildCombinedKey runs; afterwards a string such as 3_10.
     */
    public String getCombinedKey() {
        return combinedKey;
    }

    public long getStartTime2() {
        return startTime2;
    }

    /**
     * Returned as stored; this getter does no arithmetic with baseTime or with the start and end
     * times.
     */
    public long getSpanFromBase() {
        return spanFromBase;
    }

    public int getAdType() {
        return adType;
    }

    public String getAdId() {
        return adId;
    }

    public String getAdPosition() {
        return adPosition;
    }

    public String getRealAdId() {
        return realAdId;
    }

    public String getAdName() {
        return adName;
    }

    public String getRealAdName() {
        return realAdName;
    }

    /**
     * priority2, priority3 and priority4 are three independent ints with separate getters; none is
     * derived from another.
     */
    public int getPriority3() {
        return priority3;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getPriority2() {
        return priority2;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public String getMessage() {
        return message;
    }

    public String getSummary2() {
        return summary2;
    }

    /**
     * Returned as stored rather than worked out from startTime and endTime at read time.
     */
    public long getElapsedTime() {
        return elapsedTime;
    }

    public boolean getClosed() {
        return closed;
    }

    public String getDescription() {
        return description;
    }

    public void setAdNameOld(String adNameOld) {
        this.adNameOld = adNameOld;
    }

    public void setDescription2(String description2) {
        this.description2 = description2;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setResolvedWidth(int resolvedWidth) {
        this.resolvedWidth = resolvedWidth;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }

    public void setBestRequestId(String bestRequestId) {
        this.bestRequestId = bestRequestId;
    }

    /**
     * The int argument is widened to double on assignment, so 2 is stored as 2.0; fractional
     * ratios cannot be set through this method.
     */
    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setOpacity(double opacity) {
        this.opacity = opacity;
    }

    public void setFinishTime(long finishTime) {
        this.finishTime = finishTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setLoadedTime(long loadedTime) {
        this.loadedTime = loadedTime;
    }

    public void setBidTime(long bidTime) {
        this.bidTime = bidTime;
    }

    /**
     * Returns the value from setPositionId, which is separate from adPositionId and
     * bestPositionId.
     */
    public String getPositionId() {
        return positionId;
    }

    public String getSourceId() {
        return sourceId;
    }

    // Read by EventReporter3 when it reports the record; limits set from the position's config.
    private int active;
    /**
     * Boxed, so it can be null; this is what getEnabled returns, not the primitive enabled flag
     * behind setEnabled and isEnabled.
     */
    private Boolean enabledState;
    /**
     * Backs isActive, while getActive returns the separate int active, so the two can disagree.
     */
    private boolean activeFlag;
    private String adSourceName;
    /**
     * Starts at -1.0 instead of 0.0, as do bidFloor, progress and ratio2, so a record that was
     * never given one of these values can be told apart from one given 0.0; checking for a
     * negative value finds the unset case.
     */
    private double alpha = -1.0;
    private String appId;
    private double bidFloor = -1.0;
    private long cacheAge;
    private String cacheKey;
    private String callbackUrl;
    private String carrier;
    private String color;
    private String contentTitle;
    private String country;
    private String crowdId;
    private String description4;
    private String description5;
    private String deviceId2;
    private String displayName;
    /**
     * These further duration values are each separate from duration and elapsedTime above, and all
     * start at 0.
     */
    private long duration2;
    private long elapsedMs;
    private long elapsed;
    private int errorCount;
    private JSONObject extraData;
    private String extraInfo;
    private String extraText;
    private JSONObject extras;
    private String filterValue;
    private long firstTimestamp;
    private long flushInterval;
    private String identifier;
    /**
     * The list and JSONObject fields start as null rather than empty, so getters such as
     * getInstances or getExtras return null on a fresh record.
     */
    private List<String> instances;
    private List<String> items;
    private String label2;
    private String label3;
    private String label4;
    private List<String> labels;
    private String language;
    private int level;
    private long lifetimeMs;
    private long loadCost;
    private String location;
    private String moduleName;
    /**
     * Boxed Boolean, null until assigned; getOptedIn can therefore return null as well as true or
     * false.
     */
    private Boolean optedIn;
    private int pageIndex;
    /**
     * predictEcpm and premium are boxed Double, so their getters return null, not 0.0, when
     * nothing was stored.
     */
    private Double predictEcpm;
    private int predictLevel;
    private Double premium;
    private String preview;
    private String primaryText;
    private int priority4;
    private double progress = -1.0;
    private double ratio2 = -1.0;
    private String reportKey;
    private String reportName;
    private String reportType;
    private double reportValue;
    private long retryDelay;
    private Boolean retryEnabled;
    private int retryLimit;
    private long secondTimestamp;
    private String secondaryText;
    private int sequenceNumber;
    private int sequence;
    private String serializedData;
    private int size;
    private String sourceUrl;
    private String source;
    private long spanToEnd;
    private String stgName;
    private String summary;
    private String tagName;
    private String tag;
    private String theme;
    private String userAgent;
    private String userName;
    private boolean available;
    /**
     * Starts true, unlike the other booleans here, so isReportEnabled answers true for a record
     * nobody configured.
     */
    private boolean reportEnabled = true;
    private boolean visible;
    /**
     * Both lists are stored as the caller's ArrayList object, not a copy, so later edits to that
     * list change this record.
     */
    private ArrayList<String> adUnitIds;
    private String hint;
    private ArrayList<String> limitPlatforms;

    public int getActive() {
        return active;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdSourceName() {
        return adSourceName;
    }

    public double getAlpha() {
        return alpha;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * Returns -1.0 on a fresh record, not 0.0.
     */
    public double getBidFloor() {
        return bidFloor;
    }

    public long getCacheAge() {
        return cacheAge;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getCallbackUrl() {
        return callbackUrl;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public String getColor() {
        return color;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Returns the count field from setCount; the count argument of buildCombinedKey does not touch
     * it.
     */
    public int getCount() {
        return count;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getDescription4() {
        return description4;
    }

    public String getDescription5() {
        return description5;
    }

    public String getDeviceId2() {
        return deviceId2;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration2() {
        return duration2;
    }

    public long getElapsedMs() {
        return elapsedMs;
    }

    public long getElapsed() {
        return elapsed;
    }

    /**
     * Returns the boxed enabledState, not the field behind isEnabled and setEnabled; it may be
     * null.
     */
    public Boolean getEnabled() {
        return enabledState;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public JSONObject getExtraData() {
        return extraData;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getExtraText() {
        return extraText;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public String getExtra() {
        return extra;
    }

    public String getFilterValue() {
        return filterValue;
    }

    public long getFirstTimestamp() {
        return firstTimestamp;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getIndex() {
        return index;
    }

    public List<String> getInstances() {
        return instances;
    }

    public List<String> getItems() {
        return items;
    }

    public String getLabel2() {
        return label2;
    }

    public String getLabel3() {
        return label3;
    }

    public String getLabel4() {
        return label4;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getLanguage() {
        return language;
    }

    public int getLevel() {
        return level;
    }

    public long getLifetimeMs() {
        return lifetimeMs;
    }

    public long getLoadCost() {
        return loadCost;
    }

    public String getLocation() {
        return location;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Boolean getOptedIn() {
        return optedIn;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Another name for getAdPosName: both return adPosName, as set by setAdPosName or fromBean.
     */
    public String getPositionName() {
        return adPosName;
    }

    public Double getPredictEcpm() {
        return predictEcpm;
    }

    public int getPredictLevel() {
        return predictLevel;
    }

    /**
     * May return null; check it before unboxing into a double.
     */
    public Double getPremium() {
        return premium;
    }

    public String getPreview() {
        return preview;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public int getPriority4() {
        return priority4;
    }

    /**
     * Returns -1.0 rather than 0.0 while progress has never been assigned.
     */
    public double getProgress() {
        return progress;
    }

    public double getRatio2() {
        return ratio2;
    }

    public String getReportKey() {
        return reportKey;
    }

    public String getReportName() {
        return reportName;
    }

    public String getReportType() {
        return reportType;
    }

    public double getReportValue() {
        return reportValue;
    }

    public long getRetryDelay() {
        return retryDelay;
    }

    /**
     * Boxed, so it is null rather than false when never assigned; it is separate from retryLimit
     * and maxRetries.
     */
    public Boolean getRetryEnabled() {
        return retryEnabled;
    }

    public int getRetryLimit() {
        return retryLimit;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public long getSecondTimestamp() {
        return secondTimestamp;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public int getSequenceNumber() {
        return sequenceNumber;
    }

    public int getSequence() {
        return sequence;
    }

    public String getSerializedData() {
        return serializedData;
    }

    public int getSize() {
        return size;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getSource() {
        return source;
    }

    public long getSpanToEnd() {
        return spanToEnd;
    }

    /**
     * Returns 0 until setStatus runs; an int code that is not interpreted here.
     */
    public int getStatus() {
        return status;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getSummary() {
        return summary;
    }

    public String getTagName() {
        return tagName;
    }

    public String getTag() {
        return tag;
    }

    public String getTheme() {
        return theme;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public String getUserName() {
        return userName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    /**
     * Reads activeFlag, not the int returned by getActive.
     */
    public boolean isActive() {
        return activeFlag;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isReportEnabled() {
        return reportEnabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setAdUnitIds(ArrayList<String> adUnitIds) {
        this.adUnitIds = adUnitIds;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLimitPlatforms(ArrayList<String> limitPlatforms) {
        this.limitPlatforms = limitPlatforms;
    }

    /**
     * Written by setVerbose and otherwise left false.
     */
    private boolean verbose;

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    private long bestLoadDuration;
    private String snapshotSource;
    private double snapshotEcpm;
    private String snapshotSourceName;
    private String snapshotPositionId;
    private int loadType;

    /**
     * Each of these setters overwrites its value in one step. The snapshot fields are not tied to
     * live fields such as ecpm or positionId, so updating one leaves the other as it was.
     */
    public void setBestLoadDuration(long bestLoadDuration) {
        this.bestLoadDuration = bestLoadDuration;
    }

    public void setSnapshotSource(String snapshotSource) {
        this.snapshotSource = snapshotSource;
    }

    public void setSnapshotEcpm(double snapshotEcpm) {
        this.snapshotEcpm = snapshotEcpm;
    }

    public void setSnapshotSourceName(String snapshotSourceName) {
        this.snapshotSourceName = snapshotSourceName;
    }

    public void setSnapshotPositionId(String snapshotPositionId) {
        this.snapshotPositionId = snapshotPositionId;
    }

    /**
     * An int code stored as given; this method does not check it against adType or adPositionType.
     */
    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }
}
