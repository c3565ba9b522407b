/*
 * Assembles a JSON object of device, app and system properties, either freshly on each call
 * through buildDeviceInfo or, while the static sandbox flag is set, through getCachedDeviceInfo.
 * The cached path fills one shared static object once and on later calls refreshes only its
 * identifier, config and timestamp entries. Both paths add an md5 signature over a config value,
 * the optional device identifier and the same millisecond timestamp written into the object.
 * Wrapper methods pick the needOaid/needIMEI flags or nest the result under one key. A second
 * group of helpers concatenates a channel or brand tag, business data, a variant id, a 0/1 flag
 * and the current time into plain strings, and in debug builds the identifier lookups first read
 * stored overrides from SharedStorePrefs.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备信息采集模块
 * 将设备与系统环境信息组装为业务层使用的 JSON
 */
public class DeviceInfoBuilder2 {
    
    // 沙盒模式：开启后设备信息改由缓存构建链路生成
    private static boolean sandboxMode = false;

    /** 设置沙盒模式 */
    public static void setSandboxMode(boolean enabled) {
        // The flag is static, so it stays in force for the whole process and redirects every later
        // buildDeviceInfo call until it is set again.
        sandboxMode = enabled;
    }
    
    /**
     * needIMEI adds the encoded identifier entry and puts the raw identifier into the signature.
     * needOaid has an effect only together with needIMEI, when it adds a second entry holding the
     * raw identifier. A null context skips all entries and gives an empty object, never null.
     */
    public static JSONObject buildDeviceInfo(Context context, boolean needOaid, boolean needIMEI) {
        if (sandboxMode) {
            return getCachedDeviceInfo(context, needOaid, needIMEI);
        }
        // elapsedRealtime is monotonic, so a wall-clock change during the build cannot distort the
        // measured cost.
        long startTime = SystemClock.elapsedRealtime();

        JSONObject deviceInfo = new JSONObject();
        if (context != null) {
            try {
                // getConnectionType gives a fixed config int in release builds and a stored
                // preference value in debug builds.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getConnectionType());
                
                if (needOaid && needIMEI) {
                    deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImei(context));
                }
                
                if (needIMEI) {
                    try {
                        // If the provider lookup or encodeDeviceId throws any Exception, the catch
                        // writes the raw identifier under the same key. So whenever needIMEI is
                        // true that key is present, holding either the encoded or the plain value.
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                ComponentManager.Companion.getInstance().getDeviceProvider().encodeDeviceId(getImei(context)));
                    } catch (Exception e) {
                        // 编码失败时回退为原始设备标识
                        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImei(context));
                    }
                }
                
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                // Version name and code are read for this app's own package, taken from the passed
                // context.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader2.getChannel(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppProvider().getProductId());
                
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // These four entries are written as the constant -1 on every call, here and in the
                // cached path alike.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // configValue33 is also appended to the signature input, so the value sent and the
                // value signed are the same.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.configValue33);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getCpuArch());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTotalMemory());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getStorageInfo(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getVendorId());
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getBrandInfo(context));
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getExtraInfo(context));
                
                // OAID / CDID
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo != null) {
                    // OAID and CDID entries are added only when the provider returns a bean and
                    // that field is non-null. The OAID value comes from getOaid2, which may give a
                    // debug override, or "" when the PrefsManager flag is off, instead of the
                    // bean's own value.
                    if (mdidInfo.getOaid() != null) deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    if (mdidInfo.getCdid() != null) deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                }

                // Resources come from the application returned by AppUtils4, not from the passed
                // context.
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigResolver.getInstance().resolve(AppUtils4.getApplication().getResources()));

                // One clock read serves both the timestamp entry and the signature; reading twice
                // could let the two differ by a millisecond and break a receiver's check.
                long currentTimestamp = System.currentTimeMillis();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimestamp);

                // 数据签名：md5 后转小写
                StringBuilder signatureBuilder = new StringBuilder();
                // Signature input order is literal, configValue33, literal, identifier if
                // needIMEI, literal, timestamp, literal, literal. Any change in order or in a
                // piece changes the digest, so the receiving side must rebuild exactly this
                // sequence.
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                signatureBuilder.append(AppConfig2.configValue33);
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (needIMEI) {
                    signatureBuilder.append(getImei(context));
                }
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentTimestamp)
                      .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String rawDataPayload = signatureBuilder.toString();
                // toLowerCase makes the hex digest lowercase whatever case Md5Utils returns.
                String dataSignature = Md5Utils.md5(rawDataPayload).toLowerCase();
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataSignature);
                
            } catch (JSONException e) {
                // A JSONException stops filling at the failing entry; entries written before it
                // stay and that partial object is returned.
                e.printStackTrace();
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long finishTime = SystemClock.elapsedRealtime();
        long timeCost = finishTime - startTime;
        String timeCostMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeCost;

        return deviceInfo;
    }
    
    public static JSONObject buildFullDeviceInfo(Context context) {
        // Same as buildWrappedDeviceInfo with needImei true.
        return buildWrappedDeviceInfo(context, true);
    }
    
    public static JSONObject buildWrappedDeviceInfo(Context context, boolean needImei) {
        JSONObject formattedData = new JSONObject();
        try {
            // needOaid is passed as false, so the raw-identifier entry is never added here. If the
            // put fails, the outer object is returned empty.
            formattedData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, needImei));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return formattedData;
    }
    
    public static JSONObject buildBasicDeviceInfo(Context context) {
        return buildDeviceInfoWithFlag(context, false);
    }
    
    public static JSONObject buildDeviceInfoWithFlag(Context context, boolean needImei) {
        // The argument becomes needOaid and needIMEI is always true, so buildBasicDeviceInfo
        // (false) yields the encoded identifier and an identifier-bearing signature, but no
        // raw-identifier entry.
        return buildDeviceInfo(context, needImei, true);
    }

    /** 基础设备信息，其中一项字段替换为 AES 加密后的值 */
    public static JSONObject buildEncryptedDeviceInfo(Context context) {
        // In sandbox mode this is a copy of the cache, so the edits below do not leak into the
        // shared cached object.
        JSONObject deviceInfo = buildBasicDeviceInfo(context);
        try {
            // Only when the source key exists is its value encrypted, stored under another key and
            // a key removed. If AESUtils.encrypt throws, the put never runs and the object is
            // returned unchanged.
            if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        AESUtils.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            // 忽略加密异常
        }
        return deviceInfo;
    }
    
    /**
     * Synchronized on the class, so concurrent callers take turns on cachedDeviceInfo and
     * cachedOaid. The first call with a non-null context fills the static entries; later calls
     * reuse them and rewrite only the per-call entries.
     */
    public static synchronized JSONObject getCachedDeviceInfo(Context context, boolean needOaid, boolean needIMEI) {
        long startTime = SystemClock.elapsedRealtime();

        if (context != null) {
            try {
                // These entries are filled once per process and never refreshed. For example, the
                // storage and memory values from the first call are still returned after the
                // device's free storage has changed.
                if (cachedDeviceInfo == null) {
                    cachedDeviceInfo = new JSONObject();
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getConnectionType());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionName(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils3.getVersionCode(context, context.getPackageName()));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader2.getChannel(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig2.configValue33);
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getCpuArch());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTotalMemory());
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getStorageInfo(context));
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                
                // The key is removed before the conditional put so an entry left by an earlier
                // call with other flags does not linger. A call with both flags true followed by
                // one with needOaid false would otherwise still carry the first call's raw
                // identifier.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (needOaid && needIMEI) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImei(context));
                }
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (needIMEI) {
                    String imei = getImei(context);
                    // The encoded identifier is computed once and held in cachedOaid, and it is
                    // recomputed only while that field is null or empty. An empty raw identifier
                    // skips encoding, and clearCachedOaid forces re-encoding on the next call.
                    if (TextUtils.isEmpty(cachedOaid) && !TextUtils.isEmpty(imei)) {
                        cachedOaid = ComponentManager.Companion.getInstance().getDeviceProvider().encodeDeviceId(imei);
                    }
                    try {
                        // If this put throws, the raw identifier is written instead, the same
                        // fallback as the uncached path.
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedOaid);
                    } catch (Exception e) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imei);
                    }
                }
                
                // Product id and vendor id are fetched only while their entries are empty. A blank
                // first result is retried on later calls, and a non-empty one is kept for the
                // process.
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppProvider().getProductId());
                }
                if (TextUtils.isEmpty(cachedDeviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getVendorId());
                }
                // Brand and extra info are rewritten on every call by removing and then putting
                // the entry, unlike the static block above.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getBrandInfo(context));
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo.getExtraInfo(context));
                
                // OAID and CDID entries are put without a prior remove, so once written they stay
                // in the cache even if a later call's bean lacks them.
                MdidInfoBean mdidInfo = ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo();
                if (mdidInfo != null) {
                    if (mdidInfo.getOaid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid2(context));
                    }
                    if (mdidInfo.getCdid() != null) {
                        cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mdidInfo.getCdid());
                    }
                }
                
                // Config resolution is refreshed on each call, so a change in the application's
                // resources shows up without rebuilding the static part.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigResolver.getInstance().resolve(AppUtils4.getApplication().getResources()));
                
                long currentTimestamp = System.currentTimeMillis();
                // The same clock read is used for this entry and for the signature below.
                cachedDeviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimestamp);
                
                // 数据签名：md5 后转小写
                StringBuilder signatureBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AppConfig2.configValue33
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With needIMEI false the identifier is left out, so the digest covers only the
                // config value, the literals and the timestamp.
                if (needIMEI) {
                    signatureBuilder.append(getImei(context));
                }
                // After the timestamp this path appends one literal where buildDeviceInfo appends
                // two, so the two paths digest different strings.
                signatureBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(currentTimestamp)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                
                String rawDataPayload = signatureBuilder.toString();
                String dataSignature = Md5Utils.md5(rawDataPayload).toLowerCase();
                cachedDeviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), dataSignature);
                
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The finish time is taken before the copy below, so copying is not counted in the cost.
        long finishTime = SystemClock.elapsedRealtime();

        if (cachedDeviceInfo == null) return new JSONObject(); // no context yet: empty, as the normal build gives
        JSONObject safeCopy;
        try {
            // Serializing and reparsing gives an independent copy, so callers such as
            // buildEncryptedDeviceInfo can change the result without touching the shared cache. If
            // reparsing fails, the shared object itself is returned.
            safeCopy = new JSONObject(cachedDeviceInfo.toString());
        } catch (JSONException e) {
            return cachedDeviceInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeCost = finishTime - startTime;
        String timeCostMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeCost;
        return safeCopy;
    }
    
    public static String buildSignedParam(String brandName, String userToken, String channelId, boolean isWxApp) {
        StringBuilder builder = new StringBuilder();
        // Append order is brandName, channelId, userToken, unlike the parameter order. For b, t, c
        // with isWxApp false the result is "bct", literal, "1", literal, "0", literal, then the
        // current millis; no digest is applied.
        builder.append(brandName)
               .append(channelId)
               .append(userToken)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(isWxApp ? 0 : 1)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append("0")
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(System.currentTimeMillis());
        
        String rawString = builder.toString();
        return rawString;
    }
    
    public static String buildSignedParamWithChannel(String userToken, String channelSuffix, boolean isWxApp) {
        // channelSuffix goes into the channelId slot, so the result starts with getChannelId's
        // value, then the suffix, then the token.
        return buildSignedParam(getChannelId(isWxApp), userToken, channelSuffix, isWxApp);
    }
    
    public static String buildSignedKey(int variantId, String bizData, boolean isWxApp) {
        // The three key builders differ only in the leading tag passed to formatParam.
        return formatParam(variantId, bizData, getBrandTag(isWxApp), isWxApp);
    }
    
    public static String buildTimedKey(int variantId, String bizData, boolean isWxApp) {
        return formatParam(variantId, bizData, getEmptyTag(isWxApp), isWxApp);
    }
    
    public static String buildTimedKeyWithChannel(int variantId, String bizData, boolean isWxApp) {
        return formatParam(variantId, bizData, getChannelId(isWxApp), isWxApp);
    }

    public static String appendTimestamp(String text) {
        // A null text comes back as null, and text already containing the marker literal comes
        // back unchanged, so repeated calls never append a second timestamp.
        if (text == null || text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(text)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(System.currentTimeMillis());
        return builder.toString();
    }

    public static String buildSessionKey(int variantId, String bizData) {
        StringBuilder builder = new StringBuilder();
        // DebugConfig.isDebug() is used as the isWxApp argument, so in debug builds the channel
        // comes from PreferenceHolder. The layout matches formatParam without the flag and "0"
        // parts.
        builder.append(getChannelId(DebugConfig.isDebug()))
               .append(bizData)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(variantId)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(System.currentTimeMillis());
        return builder.toString();
    }

    public static String formatParam(int variantId, String bizData, String brandTag, boolean isWxApp) {
        StringBuilder builder = new StringBuilder();
        // Layout is tag, data, two literals, variantId, literal, 0 when isWxApp else 1, literal,
        // "0", literal, current millis. For variantId 5 and isWxApp true the middle reads "5",
        // literal, "0".
        builder.append(brandTag)
               .append(bizData)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(variantId)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(isWxApp ? 0 : 1)
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append("0")
               .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
               .append(System.currentTimeMillis());
        return builder.toString();
    }

    /** 获取厂商编码 */
    public static String getVendorId() {
        // The vendor id is read from the app provider on each call with no caching here; the
        // cached path stores it once non-empty.
        return ComponentManager.Companion.getInstance().getAppProvider().getVendorId();
    }
    
    public static boolean isAnonymousMode() {
        // These three checks compare the channel chosen by the debug state with a decoded literal;
        // each reads the channel afresh on every call.
        return getChannelId(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static boolean isAnonymousStatus() {
        return getChannelId(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isAnonymousFlagSet() {
        return getChannelId(DebugConfig.isDebug()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    public static String getEmptyTag(boolean isWxApp) {
        // The argument is ignored and a decoded literal is always returned.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    
    public static String getBrandTag(boolean isWxApp) {
        if (isWxApp) {
            // The stored value is checked against three literals in order and the first match
            // wins. Any other value, an empty one or a non-wx call falls back to configValue37.
            String brand = PreferenceHolder.getInstance().getValue();
            if (!brand.isEmpty()) {
                if (brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                if (brand.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) return StringDecoder.decode(new byte[]{}, new byte[]{});
                return AppConfig2.configValue37;
            }
        }
        return AppConfig2.configValue37;
    }
    
    public static String getChannelIdOrDefault(boolean isWxApp) {
        if (isWxApp) {
            String config = PreferenceHolder.getInstance().getValue();
            // A stored value equal to one literal is replaced by another before the emptiness
            // check; if the result is empty, configValue36 is used.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(config)) config = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (!config.isEmpty()) return config;
        }
        return AppConfig2.configValue36;
    }
    
    public static String getChannelId(boolean isWxApp) {
        if (isWxApp) {
            String config = PreferenceHolder.getInstance().getValue();
            if (!config.isEmpty()) return config;
            // With isWxApp true this method never returns configValue36: an empty stored value
            // gives a decoded literal instead.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return AppConfig2.configValue36;
    }
    
    public static String prefixChannel(String text, boolean isWxApp) {
        // Plain concatenation with the channel first and no separator, so the result for text "x"
        // is the channel id directly followed by "x".
        return getChannelId(isWxApp) + text;
    }
    
    public static JSONObject wrapJsonPayload(JSONObject data, boolean isWxApp) {
        JSONObject payload = new JSONObject();
        try {
            // The envelope holds a constant 0, the 0/1 app flag and the data. If building it
            // throws, the unwrapped input is returned instead of a partial envelope.
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isWxApp ? 0 : 1);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return payload;
    }
    
    public static JsonBuilder wrapJsonBuilder(JsonBuilder data, boolean isWxApp) {
        JsonBuilder payload = new JsonBuilder();
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isWxApp ? 0 : 1);
            // Same envelope as wrapJsonPayload, using putObject to nest the builder under the data
            // key.
            payload.putObject(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
            return data;
        }
        return payload;
    }
    
    public static String getImei(Context context) {
        // When the PrefsManager flag is off this gives "", so needIMEI entries and the signature
        // carry an empty identifier. In debug builds a non-empty stored override takes precedence
        // over DeviceUtils.
        boolean isWxApp = PrefsManager.getInstance().isFlagEnabled();
        if (isWxApp) {
            if (DebugConfig.isDebug()) {
                String cachedImei = SharedStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(cachedImei)) return cachedImei;
            }
            return DeviceUtils.getComponentId(context);
        }
        return "";
    }
    
    /** 获取 OAID，调试模式下优先读取本地缓存 */
    public static String getOaid2(Context context) {
        boolean isWxApp = PrefsManager.getInstance().isFlagEnabled();
        if (isWxApp) {
            if (DebugConfig.isDebug()) {
                String cachedOaid = SharedStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(cachedOaid)) return cachedOaid;
            }
            // The bean is dereferenced without a null check; within this class the method is
            // called only after getMdidInfo returned a bean with a non-null OAID.
            return ComponentManager.Companion.getInstance().getDeviceProvider().getMdidInfo().getOaid();
        }
        return "";
    }
    
    public static int getConnectionType() {
        if (!DebugConfig.isDebug()) {
            // Release builds always use the config constant, and only debug builds consult
            // PrefsManager.
            return AppConfig2.configInt01;
        }
        PrefsManager prefsManager = PrefsManager.getInstance();
        return prefsManager.getConfigInt();
    }
    
    private static String cachedOaid;
    private static JSONObject cachedDeviceInfo = null;
    private static StringBuilder sessionBuffer;
    
    public static void clearCachedOaid() {
        // It is set to "" rather than null, and the isEmpty check in getCachedDeviceInfo treats
        // both alike. The cached entry keeps the old value until the next call with needIMEI
        // removes and rewrites it.
        cachedOaid = "";
    }
}
