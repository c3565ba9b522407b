/*
 * Supplies fixed app settings to AppInfoProvider consumers. String getters return either an empty
 * string, null, or a value from StringDecoder. Numeric getters return literals or AdConstants9
 * fields. getApplication returns the instance passed to the constructor, and getMetaDataValue
 * reads manifest meta-data. No value is cached, so each call to a decoded getter invokes
 * StringDecoder again.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * 应用信息提供者 - 默认实现
 */
public class DefaultAppInfo implements AppInfoProvider {

    // 应用上下文
    private Application application;

    public DefaultAppInfo(Application application) {
        this.application = application;
    }

    @Override
    public String getOptionalValue01() {
        // Every getOptionalValue method returns an empty string, except getOptionalValue41 and
        // getOptionalValue42, which return null.
        return "";
    }

    @Override
    public String getOptionalValue02() {
        return "";
    }

    @Override
    public String getAppKey() {
        // Identity values such as the key, id, channel, secret and device fields are decoded on
        // every call rather than kept in fields.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public int getLoaderType() {
        // The loader type comes from the shared AdConstants9.retryLimit field, not from a literal
        // in this class.
        return AdConstants9.retryLimit;
    }

    @Override
    public String getChannelCode() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getAdSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOaid() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String getVersionName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getMaxRetry() {
        // This reads AdConstants9.maxSizeBytes, a different field from the one getLoaderType
        // returns.
        return AdConstants9.maxSizeBytes;
    }

    @Override
    public String getPrivacyUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOptionalValue03() {
        return "";
    }

    @Override
    public String getOptionalValue04() {
        return "";
    }

    @Override
    public String getOptionalValue05() {
        return "";
    }

    @Override
    public String getOptionalValue06() {
        return "";
    }

    @Override
    public String getOptionalValue07() {
        return "";
    }

    @Override
    public String getOptionalValue08() {
        return "";
    }

    @Override
    public String getOptionalValue09() {
        return "";
    }

    @Override
    public String getOptionalValue10() {
        return "";
    }

    @Override
    public String getOptionalValue11() {
        return "";
    }

    @Override
    public String getOptionalValue12() {
        return "";
    }

    @Override
    public String getOptionalValue13() {
        return "";
    }

    @Override
    public String getOptionalValue14() {
        return "";
    }

    @Override
    public int getOptionalCount() {
        // Returns zero, consistent with the optional string getters that all return blank values.
        return 0;
    }

    @Override
    public String getOptionalValue15() {
        return "";
    }

    @Override
    public String getOptionalValue16() {
        return "";
    }

    @Override
    public String getOptionalValue17() {
        return "";
    }

    @Override
    public int getCacheLimit() {
        // A fixed limit of 100 that does not depend on the Application or on meta-data.
        return 100;
    }

    @Override
    public String getOptionalValue18() {
        return "";
    }

    @Override
    public String getOptionalValue19() {
        return "";
    }

    @Override
    public String getOptionalValue20() {
        return "";
    }

    @Override
    public String getPresetValue() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // The meta-data key is itself decoded at call time, and whatever MetaDataUtils returns for
        // that key is passed through unchanged.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getOptionalValue21() {
        return "";
    }

    @Override
    public String getOptionalValue41() {
        // Returns null rather than an empty string, as getOptionalValue42 also does, so callers
        // reading optional values must handle both kinds of blank.
        return null;
    }

    @Override
    public String getOptionalValue22() {
        return "";
    }

    @Override
    public String getOptionalValue23() {
        return "";
    }

    @Override
    public String getRegion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOptionalValue24() {
        return "";
    }

    @Override public String getCountry() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }
    /**
     * Returns a boxed zero, so a caller that unboxes it gets 0.0 rather than a
     * NullPointerException.
     */
    @Override public Float getScoreFactor() { return 0F; }

    @Override public String getOptionalValue42() {
        return null;
    }


    @Override public String getOptionalValue25() {
        return "";
    }
    @Override public String getOptionalValue26() {
        return "";

    }
    @Override public String getVersionNameOrDefault() {
        String attrVersion = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // When the decoded attribute is null or empty, this falls back to getVersionName.
        // Otherwise it returns a second decoded string, not attrVersion itself.
        if (TextUtils.isEmpty(attrVersion)) return getVersionName();
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override public String getOptionalValue27() {
        return "";
    }

    @Override public String getOptionalValue28() { return ""; }

    @Override public String getOptionalValue29() { return ""; }

    @Override public String getOptionalValue30() { return ""; }

    @Override public String getOptionalValue31() { return ""; }

    @Override public String getOptionalValue32() { return ""; }

    @Override public String getOptionalValue33() { return ""; }

    @Override public String getOptionalValue34() { return ""; }

    @Override public String getOptionalValue35() { return ""; }

    @Override public String getServerUrl() { 
        // The server and report URLs are decoded the same way as the identity values, with no
        // lookup in meta-data or the Application.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override public String getOptionalValue36() { return ""; }

    @Override public String getReportUrl() { 
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override public String getOptionalValue37() { return ""; }

    @Override public String getOptionalValue38() { return ""; }

    /**
     * 600000 ms is 600 seconds, or ten minutes.
     */
    @Override public long getRefreshIntervalMs() { return 600000L; }

    @Override public String getOptionalValue39() { return ""; }

    @Override public String getOptionalValue40() { return ""; }
}
