/*
 * Answers the AppInfoProvider queries by forwarding each one to SdkBootstrap (its config and
 * device info), PrivacyPolicyManager, today's cached show stats from AdCacheManager4, or
 * EventReporter3 for outgoing reports. Every method has the same shape: it reads
 * System.currentTimeMillis() before and after its work and prints the duration with a decoded
 * suffix only when the difference exceeds a fixed long constant. The class keeps no fields of its
 * own, so each getter reflects whatever its static source returns at call time. Setup goes through
 * init, which passes the Application to ApplicationHolder.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Declares no fields beyond what ApplicationHolder provides, so creating several instances shares
 * no extra state between them; all data comes from static calls.
 */
public class SdkBridgeImpl extends ApplicationHolder implements AppInfoProvider {

    /**
     * 将集合中的元素依次拼接成一个字符串
     * @param list 需要拼接的集合，可以为空
     * @return 拼接后的字符串
     */
    private String joinList(List<?> list) {
        long start = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        // The decoded prefix is appended before any element, even when the list is null or empty,
        // so the result always carries both the prefix and the closing suffix.
        builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Null and empty lists skip the loop; each element goes through
        // StringBuilder.append(Object), so a null element becomes the text "null".
        if(list != null && list.size() > 0) {
            for(Object value : list) {
                // A decoded separator follows every element including the last, so a list [a, b]
                // yields prefix, a, separator, b, separator, suffix.
                builder.append(value).append(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
        builder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
        String result = builder.toString();
        long duration = System.currentTimeMillis() - start;
        // The log line prints only when the elapsed milliseconds exceed this constant; the same
        // check closes every method below, so changing the threshold means editing each copy.
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLoggedIn() {
        long start = System.currentTimeMillis();
        // Dereferences getConfig() directly, so a null config throws NullPointerException here;
        // getImei and getToken guard against that case.
        boolean result = SdkBootstrap.getConfig().isLoggedIn();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void init(Application context) {
        long start = System.currentTimeMillis();
        // Only the ApplicationHolder.init call is inside the timed span.
        super.init(context);
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getAppChannel() {
        long start = System.currentTimeMillis();
        // The channel is decoded from constant arrays on every call rather than read from config,
        // so it cannot vary at runtime.
        String result = StringDecoder.decode(new byte[]{},new byte[]{});
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public Class<? extends EventReporter> getActivityClass() {
        long start = System.currentTimeMillis();
        // Returns the main target class held by the config, without a null check on getConfig().
        Class<? extends EventReporter> result = SdkBootstrap.getConfig().getMainTargetClass();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void openWebPage(Context context, String url) {
        long start = System.currentTimeMillis();
        // Hands both the context and the URL unchanged to IntentHelper.handleResponse, with no
        // null or format check here.
        IntentHelper.handleResponse(context, url);
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getAppVersionName() {
        long start = System.currentTimeMillis();
        String result = SdkBootstrap.getConfig().getAppVersionName();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isGrayRelease() {
        long start = System.currentTimeMillis();
        // Read straight from SdkBootstrap, not from its config object, so it does not depend on
        // getConfig() being non-null.
        boolean result = SdkBootstrap.isGrayRelease();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getOsVersion() {
        long start = System.currentTimeMillis();
        // getDeviceInfo() is dereferenced without a null check, as are the city code and location
        // getters below.
        String result = SdkBootstrap.getDeviceInfo().getOsVersion();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDeviceId() {
        long start = System.currentTimeMillis();
        // Uses the Context returned by SdkBootstrap.getContext(), so the result depends on that
        // context being available when this is called.
        String result = SdkBootstrap.getDeviceId(SdkBootstrap.getContext());
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public int getSDKVersionCode() {
        long start = System.currentTimeMillis();
        // A fixed literal, independent of config or package data; the reported SDK version changes
        // only by editing this value.
        int result = 30042;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAndroidId() {
        long start = System.currentTimeMillis();
        String result = SdkBootstrap.getConfig().getAndroidId();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getImei() {
        long start = System.currentTimeMillis();
        // getConfig() is called twice; the check makes a missing config yield null instead of
        // throwing.
        String result = SdkBootstrap.getConfig() != null ? SdkBootstrap.getConfig().getImei() : null;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getOaid() {
        long start = System.currentTimeMillis();
        String result = SdkBootstrap.getOaid();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void trackEvent(String category, JSONObject params) {
        long start = System.currentTimeMillis();
        // Category and params go to EventReporter3.reportJson unchanged.
        EventReporter3.reportJson(category, params);
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getAppVersionCode() {
        long start = System.currentTimeMillis();
        // Taken from SdkBootstrap, unlike getNetworkType, which reads the package version code
        // through AppUtils2.
        int result = SdkBootstrap.getAppVersionCode();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUserAgent() {
        long start = System.currentTimeMillis();
        String result = SdkBootstrap.getUserAgent();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReleaseBuild() {
        long start = System.currentTimeMillis();
        boolean result = SdkBootstrap.isReleaseBuild();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getProcessName() {
        long start = System.currentTimeMillis();
        String result = SdkBootstrap.getProcessName();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public JSONObject getCommonParams() {
        long start = System.currentTimeMillis();
        // Returns the object from SdkBootstrap as is, so any change the caller makes applies to
        // that same instance.
        JSONObject result = SdkBootstrap.getCommonParams();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCityCode() {
        long start = System.currentTimeMillis();
        String result = SdkBootstrap.getDeviceInfo().getCityCode();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getLocation() {
        long start = System.currentTimeMillis();
        String result = SdkBootstrap.getDeviceInfo().getLocation();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getToken() {
        long start = System.currentTimeMillis();
        // Same null guard as getImei: without a config the token is null rather than an exception.
        String result = SdkBootstrap.getConfig() != null ? SdkBootstrap.getConfig().getToken() : null;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isVip() {
        long start = System.currentTimeMillis();
        // Result is the agreement flag from PrivacyPolicyManager's singleton, so it follows that
        // agreement state and nothing in the config.
        boolean result = PrivacyPolicyManager.getInstance().isAgreed();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isDebug() {
        long start = System.currentTimeMillis();
        boolean result = SdkBootstrap.isDebug();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getTagList() {
        long start = System.currentTimeMillis();
        // Today's show stats are loaded on every call; nothing is cached in this class.
        AdConfig2 stats = AdCacheManager4.loadTodayShowStats();
        List<String> resultTags = null;
        // With no stats it only logs and returns null, so callers must handle a null list.
        if(stats == null) {
            Logger5.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            // Returns the same list object the stats hold in filterEventList, and the log line
            // joins it through joinList.
            resultTags = stats.filterEventList;
            Logger5.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}) + joinList(resultTags));
        }
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return resultTags;
    }

    @Override
    public boolean isNightMode() {
        long start = System.currentTimeMillis();
        // Starts true and is cleared below, so only loaded stats with uploadMarkStatus 1 return
        // true; null stats, or a status such as 0 or 2, give false.
        boolean result = true;
        AdConfig2 stats = AdCacheManager4.loadTodayShowStats();
        if(stats == null) {
            Logger5.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}));
        } else {
            // Chooses one of two decoded labels for the log message only; the return value is
            // decided by the check after this block.
            String mode = stats.uploadMarkStatus == 1 ?
                    StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{});
            Logger5.debugChunked(null, StringDecoder.decode(new byte[]{},new byte[]{}) + mode);
        }
        // 只有状态值为 1 时返回 true
        if(stats == null || stats.uploadMarkStatus != 1) {
            result = false;
        }
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isLogEnabled() {
        long start = System.currentTimeMillis();
        // True exactly when getConfig() returns null; a present config gives false.
        boolean result = SdkBootstrap.getConfig() == null;
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public int getNetworkType() {
        long start = System.currentTimeMillis();
        Context context = SdkBootstrap.getContext();
        // Only when isDebug() is true can a configured string override the result.
        if (isDebug()) {
            String config = SdkBridge.getConfigString();
            // The string is parsed twice, and Integer.parseInt throws NumberFormatException for
            // non-numeric text; only a positive value such as "120" is returned, while "0" or "-5"
            // falls through to the package version code.
            if(config != null && Integer.parseInt(config) > 0) {
                int configVersionCode = Integer.parseInt(config);
                long duration = System.currentTimeMillis() - start;
                if(duration > 1712037132088L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                return configVersionCode;
            }
        }
        // Reads the version code of the app's own package through AppUtils2, using the
        // SdkBootstrap context; a null context would throw at getPackageName().
        int versionCode = AppUtils2.getVersionCode(context,context.getPackageName());
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return versionCode;
    }

    @Override
    public String getBrand() {
        long start = System.currentTimeMillis();
        // Returns SdkBootstrap's channel name.
        String result = SdkBootstrap.getChannelName();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public int getScreenWidth() {
        long start = System.currentTimeMillis();
        // Dereferences getConfig() without a null check, so a missing config throws here.
        int result = SdkBootstrap.getConfig().getScreenWidth();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void putExtraParams(JSONObject params) {
        long start = System.currentTimeMillis();
        // A fresh ReportData is built per call, with a fixed decoded key and two fields taken from
        // params.
        ReportData reportData = new ReportData();
        reportData.key = StringDecoder.decode(new byte[]{},new byte[]{});
        // 解析JSON中的字段
        String value = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // optString returns an empty string for a missing key, so absent fields are reported as
        // empty text, not null; params itself must be non-null or the first optString throws.
        String type = params.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        // 设置属性
        reportData.value = value;
        reportData.type = type;
        // Reporting happens synchronously inside the timed span, so the duration includes
        // reportObject.
        EventReporter3.reportObject(reportData);
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getModel() {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // Always returns an empty string; the timing block around it measures no work.
        return "";
    }

    @Override
    public boolean isTablet() {
        long start = System.currentTimeMillis();
        // Returns SdkBootstrap's tablet flag.
        boolean result = SdkBootstrap.isTablet();
        long duration = System.currentTimeMillis() - start;
        if(duration > 1712037132088L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

}
