/*
 * Builds request data about the app and device: a device-description JSON object assembled from
 * AppInfoProvider, UserService, Build fields and the Context, helpers that nest a JSON value under
 * a single key, selectors that return one of four string constants depending on the app version
 * code, and a signature string that ends in the current time. addDeviceInfo ties the first two
 * together by calling buildDeviceJson, storing the result in the caller's object and then wrapping
 * that object with wrapObject. Nothing is cached between calls: every method looks up its
 * providers through ServiceLocator each time. Each public method also measures its own run time
 * and prints it only when the elapsed milliseconds exceed a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has only static members and no instance state, so results depend solely on the arguments, the
 * located services and the clock at call time.
 */
public class DeviceInfoBuilder {
    public static final int FLAG_NONE = 0;
    
    @Deprecated
    public static final int LEGACY_FLAG = 0;

    /**
     * Returns the provider's location string, or DeviceInfoUtils.getUniqueId when that is null or
     * empty, since TextUtils.isEmpty treats both alike; unlike buildDeviceJson it has no VIP
     * branch, so for VIP users the two can yield different identifiers.
     */
    public static String getDeviceId(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        String location = ServiceLocator.getService(AppInfoProvider.class).getLocation();
        if (TextUtils.isEmpty(location)) {
            location = DeviceInfoUtils.getUniqueId(context);
        }
        // elapsed-time trace
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The timing trace prints the elapsed milliseconds followed by a decoded suffix, and only
        // when elapsed is strictly greater than the constant; every other method repeats this same
        // pattern around its work.
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return location;
    }

    /**
     * Picks one of four decoded constants by getAppVersionCode: 0, 2 and 3 each have their own
     * branch, and any other value, for example 1, 4 or a negative code, falls to the last branch;
     * getAppKey, getChannel, getVersionName, getToken, getSecret and getRegionCode follow the same
     * shape with their own constants.
     */
    public static String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = getConfig();
        String value;
        // getAppVersionCode is called again in each else-if test, so a code of 3 costs three
        // provider calls before the value is chosen.
        if (config.getAppVersionCode() == 0) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 2) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 3) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns a new object holding the array under one decoded key; if put throws, the exception
     * is ignored and the empty wrapper is still returned, so the result is never null.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static String getAppKey() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = getConfig();
        String value;
        if (config.getAppVersionCode() == 0) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 2) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 3) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    /**
     * Looks the provider up on every call rather than keeping it in a field, so a service
     * registered or replaced later is seen by the next selector call.
     */
    private static AppInfoProvider getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = ServiceLocator.getService(AppInfoProvider.class);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Nests the given object under a decoded key in a fresh wrapper; on success the wrapper is
     * returned, but if put throws, the caller gets the original object back unwrapped.
     */
    public static JSONObject wrapObject(JSONObject original) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.decode(new byte[]{}, new byte[]{}), original);
            // Reassigning the parameter is what makes the success path return the wrapper while
            // the failure path keeps the input.
            original = wrapper;
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return original;
    }

    /**
     * Mutates the caller's object by adding the device JSON under a decoded key, then returns a
     * new wrapper that contains that same object, so later changes to the caller's object show up
     * inside the result.
     */
    public static JSONObject addDeviceInfo(JSONObject json, Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject deviceInfo = buildDeviceJson(context);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceInfo);
        } catch (JSONException e) {
            // A failed put is only printed; wrapping still happens, so the caller receives a
            // wrapped object without the device entry.
            e.printStackTrace();
        }
        JSONObject wrapped = wrapObject(json);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapped;
    }

    public static String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = getConfig();
        String value;
        if (config.getAppVersionCode() == 0) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 2) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 3) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getVersionName() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = getConfig();
        String value;
        if (config.getAppVersionCode() == 0) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 2) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 3) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /** System property naming a server (e.g. http://127.0.0.1:8080/) that takes the hidden host's place. */
    public static final String SERVER_PROPERTY = "idiom.server";

    /**
     * Concatenates the server property (or lastIp when the property is unset), key and
     * filledModeStr, then one of two decoded separators, a further decoded string and the current
     * time; with no property and inputs "a", "b", "c" the string starts "abc".
     */
    public static String buildSignature(String lastIp, String key, String filledModeStr) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb3 = new StringBuilder();
        // System.getProperty returns lastIp only when SERVER_PROPERTY is not set, so setting the
        // property replaces the first segment for every later call.
        sb3.append(System.getProperty(SERVER_PROPERTY, lastIp));
        sb3.append(key);
        sb3.append(filledModeStr);
        // The search covers everything appended so far, including key and filledModeStr, so the
        // choice of separator depends on all three inputs.
        if (sb3.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The trailing timestamp is read separately from the one used for timing, and makes two
        // calls with equal inputs differ whenever they fall in different milliseconds.
        String signature = sb3.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(System.currentTimeMillis()).toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public static String getToken() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = getConfig();
        String value;
        if (config.getAppVersionCode() == 0) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 2) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 3) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getSecret() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = getConfig();
        String value;
        if (config.getAppVersionCode() == 0) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 2) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 3) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getRegionCode() {
        long currentTimeMillis = System.currentTimeMillis();
        AppInfoProvider config = getConfig();
        String value;
        if (config.getAppVersionCode() == 0) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 2) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (config.getAppVersionCode() == 3) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns null when the input is null; otherwise optJSONObject gives null if the decoded key
     * is absent or its value is not a JSON object, so callers must check the result.
     */
    @Nullable
    public static JSONObject getNestedObject(JSONObject jsonObject) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject nested = jsonObject == null ? null : jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nested;
    }

    /**
     * Collects identifiers, app metadata, Build fields and the user id into one flat object; with
     * a null context it returns an empty object, and a failure partway keeps the fields already
     * written.
     */
    public static JSONObject buildDeviceJson(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        AppInfoProvider config = ServiceLocator.getService(AppInfoProvider.class);
        UserService userService = ServiceLocator.getService(UserService.class);
        if (context != null) {
            try {
                String uuid;
                // VIP users get a decoded constant as their identifier; others use the provider's
                // location, falling back to DeviceInfoUtils.getUniqueId when that is empty.
                if (config.isVip()) {
                    uuid = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    uuid = config.getLocation();
                    if (TextUtils.isEmpty(uuid)) {
                        uuid = DeviceInfoUtils.getUniqueId(context);
                    }
                }

                // The identifier is written twice, once through EncryptUtils.encrypt and once
                // through Convert.encode; an empty identifier yields empty strings for both, and a
                // failure here is printed without stopping the remaining fields.
                try {
                    String encode = !TextUtils.isEmpty(uuid) ? EncryptUtils.encrypt(uuid) : "";
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
                    String sign = !TextUtils.isEmpty(uuid) ? Convert.encode(uuid) : "";
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sign);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The IMEI block has its own try so that failing to read or encrypt it skips only
                // this field.
                try {
                    String imei = DeviceInfoUtils.getImei(context);
                    String encode = !TextUtils.isEmpty(imei) ? EncryptUtils.encrypt(imei) : "";
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encode);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From here on the puts share the outer try, so the first exception skips every
                // field after it, though the object is still returned.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getProductId());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppChannel());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersionName());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getAppVersionCode());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSDKVersionCode());
                // PackageUtils.getPackageVersion is asked about this app's own package, taken from
                // the context.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), PackageUtils.getPackageVersion(context, context.getPackageName()));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSubChannel());
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getSourceId());

                // The advertising identifier is added, encrypted, only when non-empty; any failure
                // affects just this field.
                try {
                    String advertisingId = config.getOaid();
                    if (!TextUtils.isEmpty(advertisingId)) {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), EncryptUtils.encrypt(advertisingId));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String userAgent = config.getUserAgent();
                // The user agent is URL-encoded with a decoded charset name; an unsupported
                // charset throws UnsupportedEncodingException, which the outer catch prints,
                // dropping this and all later fields.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        TextUtils.isEmpty(userAgent) ? "" : URLEncoder.encode(userAgent, StringDecoder.decode(new byte[]{}, new byte[]{})));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());

                // The extra value is written only when non-empty, so the key is absent rather than
                // blank otherwise.
                if (!TextUtils.isEmpty(config.getExtraValue())) {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getExtraValue());
                }
                // The user id is added only when both the user service and its UserInfo are
                // present, so logged-out or unregistered cases omit the key.
                if (userService != null) {
                    UserInfo userInfo = userService.getUserInfo();
                    if (userInfo != null) {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.getUserId());
                    }
                }
                // Common parameters are placed as the provider returns them, as the last entry.
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), config.getCommonParams());
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1712037132315L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }
}
