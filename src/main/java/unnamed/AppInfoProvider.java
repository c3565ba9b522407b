package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * Application info provider interface
 */
public interface AppInfoProvider extends AppContextProvider {

    String getAppVersionName();

    String getAppChannel();

    int getAppVersionCode();

    int getSDKVersionCode();

    String getOsVersion();

    String getAndroidId();

    String getImei();

    String getOaid();

    String getDeviceId();

    String getBrand();

    String getModel();

    int getScreenWidth();

    boolean isTablet();

    int getNetworkType();

    String getUserAgent();

    JSONObject getCommonParams();

    String getLocation();

    String getCityCode();

    String getToken();

    String getProcessName();

    Class<? extends EventReporter> getActivityClass();

    boolean isLoggedIn();

    void putExtraParams(JSONObject params);

    boolean isLogEnabled();

    boolean isDebug();

    boolean isVip();

    boolean isReleaseBuild();

    boolean isGrayRelease();

    boolean isNightMode();

    List<String> getTagList();

    void openWebPage(Context context, String url);

    void trackEvent(String eventName, JSONObject params);

    /** Product, sub-channel, source and extra value of the common request parameters; none unless the app gives one. */
    default String getProductId() {
        return null;
    }

    default String getSubChannel() {
        return null;
    }

    default String getSourceId() {
        return null;
    }

    default String getExtraValue() {
        return null;
    }

    /** An id the app sets to stand for the device in place of token/oaid; none unless the app gives one. */
    default String getCustomId() {
        return null;
    }
}
