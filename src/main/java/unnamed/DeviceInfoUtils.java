/*
 * Collects device, network, SIM and app facts for the host app and keeps several of them in static
 * fields, so that later calls skip the platform lookups. The lookups with a cache (IMEI, MAC
 * address, location, the secure-setting id, tablet flag, first install time) each test their field
 * first and fill it only when a usable value comes back. getUniqueId works through a chain of
 * sources: the AppInfoProvider, then in debug builds queryOaid and ChannelCodeReader, then the
 * cached or freshly read secure-setting id. initUserAgentAsync fills userAgent and
 * systemPropertyValue on a background task through setUserAgent and setSystemPropertyValue, and
 * getUserAgent and getSystemPropertyValue only read those fields, so they return null until that
 * task or another caller has stored a value. adjustByParity and checkAppTokenParity turn the
 * parity of the last character of the device id into a boolean.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;

public class DeviceInfoUtils {
    /**
     * Evaluated once when the class loads: true on API 19 and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    /**
     * Cache for getLocation as {longitude, latitude}. It stays null until a last known fix is
     * found, and nothing in this class resets it.
     */
    private static double[] location = null;
    /**
     * IMEI cache for getImei. Null means the next call queries again; an empty string, as stored
     * on Android 10 and later, is returned from the cache as is.
     */
    private static String imei = null;
    /**
     * MAC cache for getMacAddress. It is written only for a non-null result, so an empty string
     * from the interface lookup is kept and returned on later calls.
     */
    private static String macAddress = null;
    /**
     * Set by the first isTablet call, after which isTablet below holds the answer for the rest of
     * the process.
     */
    private static boolean tabletChecked = false;
    private static boolean isTablet = false;
    /**
     * Cache for getFirstInstallTime. Zero means unknown, so a failed lookup is tried again on the
     * next call.
     */
    private static long firstInstallTime = 0;
    /**
     * Shared by getUniqueId and getSecureSettingId. Once it is non-null, even if empty, both
     * methods return it without reading settings again.
     */
    private static String secureSettingId;
    /**
     * Becomes true once initUserAgentAsync has handed its task to the executor, so later calls
     * schedule nothing.
     */
    private static boolean initStarted;
    private static String systemPropertyValue;
    private static String userAgent;

    /**
     * Reads an integer from Settings.Secure and reports whether it is non-zero. Any Throwable,
     * such as a null context, gives false.
     */
    public static boolean isSecureSettingEnabled(Context context) {
        long start = System.currentTimeMillis();
        try {
            // The default 0 makes a missing setting read as disabled.
            return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0) != 0;
        } catch (Throwable t) {
            return false;
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores the value and hands it back unchanged, so the background task can store and pass it
     * along in one call.
     */
    public static String setSystemPropertyValue(String value) {
        long start = System.currentTimeMillis();
        DeviceInfoUtils.systemPropertyValue = value;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the first non-empty id found in this order: the provider's getLocation value; in
     * debug builds, queryOaid and then ChannelCodeReader.resolveCachedValue, both using the
     * provider's getOaid value; the cached secure-setting id; an empty string for VIP; and finally
     * a fresh getSecureSettingId read. For example, with a provider whose getLocation is empty, a
     * non-debug, non-VIP build and an empty cache, the result comes from Settings.Secure.
     */
    public static String getUniqueId(Context context) {
        long start = System.currentTimeMillis();

        // identifier supplied by AppInfoProvider
        AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);
        String oaid;
        if (null != appInfoProvider) {
            // The provider's value is returned without being cached, so every call asks the
            // provider again.
            oaid = appInfoProvider.getLocation();
            if (!TextUtils.isEmpty(oaid)) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1712037132335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return oaid;
            }
        }

        // debug builds may supply the identifier from other sources
        if (null != appInfoProvider && appInfoProvider.isDebug()) {
            oaid = queryOaid(context, appInfoProvider.getOaid());
            if (!TextUtils.isEmpty(oaid)) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1712037132335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return oaid;
            }
            // Reached only when neither the clipboard nor the content provider gave a non-empty
            // value.
            oaid = ChannelCodeReader.resolveCachedValue(context, appInfoProvider.getOaid());
            if (!TextUtils.isEmpty(oaid)) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1712037132335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return oaid;
            }
        }

        // This cache check comes before the VIP check, so an id cached earlier is still returned
        // for a VIP user.
        if (null != secureSettingId) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secureSettingId;
        }
        // For VIP the secure setting is never read, and the result is an empty string rather than
        // null.
        if (null != appInfoProvider && appInfoProvider.isVip()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // getSecureSettingId repeats the cache and VIP checks and stores whatever it reads, even
        // null or empty. The assignment below then stores the value again only when it is
        // non-empty.
        oaid = getSecureSettingId(context);
        if (!TextUtils.isEmpty(oaid)) {
            DeviceInfoUtils.secureSettingId = oaid;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Can be null, for instance when the context is null or the setting is absent.
        return oaid;
    }

    /**
     * Same shape as isSecureSettingEnabled: an integer secure setting with default 0, reported as
     * non-zero, and false on any Throwable.
     */
    public static boolean isSecureSettingFlagSet(Context context) {
        long start = System.currentTimeMillis();
        int value = 0;
        try {
            value = Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    0);
            return value != 0;
        } catch (Throwable t) {
            return false;
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取sim运营商
     */
    public static String getSimOperator3(Context context) {
        long start = System.currentTimeMillis();
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The platform returns the SIM provider's MCC+MNC here, which can be empty when no
                // SIM is usable. A null from the platform replaces the default.
                simOperator = tm.getSimOperator();
            }
        } catch (Throwable t) {

        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return simOperator;
    }

    /**
     * 判定WIFI网络
     */
    public static boolean isWifiConnected(Context context) {
        long start = System.currentTimeMillis();
        boolean isWifi = false;
        try {
            if (context != null) {
                ConnectivityManager cm = (ConnectivityManager)
                        context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    // getActiveNetworkInfo returns null when there is no default network, which
                    // leaves the result false.
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        switch (ni.getType()) {
                            case ConnectivityManager.TYPE_WIFI:
                                isWifi = true;
                                break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return isWifi;
    }

    /**
     * Passing true to adjustByParity gives true when the device id ends in a character with an odd
     * code, and false when it ends in an even code or the id is empty.
     */
    public static boolean checkAppTokenParity() {
        long start = System.currentTimeMillis();
        boolean result = adjustByParity(true);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports any connected active network whatever its type. A null context or a caught exception
     * gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long start = System.currentTimeMillis();
        boolean isNetwork = false;
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo ni = cm.getActiveNetworkInfo();
                    if (ni != null && ni.isConnected()) {
                        isNetwork = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNetwork;
    }

    /**
     * 获取SIM卡的国家码
     */
    public static String getSimCountryCode(Context context) {
        long start = System.currentTimeMillis();
        String simCountryIso = null;
        try {
            // A null context throws here, and the empty catch below lets the locale fallback take
            // over.
            TelephonyManager manager = (TelephonyManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (manager != null) {
                simCountryIso = manager.getSimCountryIso();
            }
        } catch (Throwable ei) {
        }
        // 获取失败时使用系统默认地区
        if (simCountryIso == null || simCountryIso.equals("")) {
            simCountryIso = Locale.getDefault().getCountry().toLowerCase();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountryIso;
    }

    /**
     * Never returns null: it gives the clipboard value, else the content-provider value, else an
     * empty string.
     */
    public static String queryOaid(Context context, String channel) {
        long start = System.currentTimeMillis();
        // The clipboard is read first, so its value wins whenever both sources have one.
        String result = ChannelCodeReader.readFromClipboard(context, channel);
        if (!TextUtils.isEmpty(result)) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        result = ChannelCodeReader.readFromProvider(context, channel);
        if (!TextUtils.isEmpty(result)) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the cached value when one is present. Otherwise it returns an empty string on
     * Android 10 and later, or reads TelephonyManager when the build is not a release build and
     * the decoded permission is granted.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long start = System.currentTimeMillis();
        // Any non-null cache, including an empty string, is returned. It is logged only when
        // non-empty.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String cached = imei;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        String result = null;
        AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);
        // Tested first, so on Android 10 and later neither the provider nor the permission is
        // consulted and the empty result is cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = "";
        } else if (appInfoProvider.isReleaseBuild()
                || ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            TelephonyManager telecomManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // TelephonyManager.getImei exists from API 26, so older releases fall back to
            // getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result = telecomManager.getImei();
            } else {
                result = telecomManager.getDeviceId();
            }
            if (result == null) {
                imei = "";
                Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger5.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            }
        }
        // The result is stored whatever it is. An empty string sticks in the cache, while null
        // leaves it unset, so the release-build or missing-permission path runs again on the next
        // call.
        DeviceInfoUtils.imei = result;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return DeviceInfoUtils.imei;
    }

    /**
     * 初始化ua
     */
    public static void initUserAgentAsync(final Context context) {
        long start = System.currentTimeMillis();
        if (initStarted) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (userAgent == null && systemPropertyValue == null) {
            TaskExecutor3.execute(new Runnable() {
                @Override
                public void run() {
                    long start = System.currentTimeMillis();
                    try {
                        // The property is stored before the user agent is fetched, so a failure in
                        // getDefaultUserAgent still leaves the property set. The catch covers both
                        // steps.
                        setSystemPropertyValue(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        // WebSettings.getDefaultUserAgent can be slow because it may load WebView,
                        // which is why it runs on the executor rather than the caller's thread.
                        String ua = WebSettings.getDefaultUserAgent(context);
                        setUserAgent(ua);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        long end = System.currentTimeMillis();
                        long elapsed = end - start;
                        if (elapsed > 1712037132335L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });
            // Set after execute returns, whether or not the task has run yet.
            initStarted = true;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the active network to a decoded label. Wi-Fi gets one label. Mobile subtypes fall into
     * four groups: GPRS and EDGE; the UMTS-to-TD_SCDMA list; LTE alone; and every other subtype.
     * Any other network type gets one more label. With no active network, or on an exception, the
     * result is an empty string.
     */
    public static String getNetworkType(Context mContext) {
        long start = System.currentTimeMillis();
        String netType = "";
        try {
            NetworkInfo networkInfo = ((ConnectivityManager) mContext
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getActiveNetworkInfo();
            if (networkInfo == null) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1712037132335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Subtypes not listed, such as NETWORK_TYPE_NR or NETWORK_TYPE_UNKNOWN, go to the
                // default label.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return netType;
    }

    /**
     * The default is true, so a Throwable from PhoneUtils.isSimCardReady reports the SIM as ready.
     */
    public static boolean isSimReady() {
        long start = System.currentTimeMillis();
        boolean simReady = true;
        try {
            simReady = PhoneUtils.isSimCardReady();
        } catch (Throwable t) {
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return simReady;
    }

    /**
     * Trims Build.MANUFACTURER, or uses a decoded default when it is null, then compares it
     * case-insensitively with a decoded name. For example, " Name " trimmed to "Name" matches
     * "NAME".
     */
    public static boolean isTargetManufacturerA() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        manufacturer = null == manufacturer ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * True when either of two decoded providers is enabled. There is no try/catch, so a missing
     * LocationManager or an exception from isProviderEnabled reaches getLocation's caller.
     */
    private static boolean isLocationEnabled(Context context) {
        long start = System.currentTimeMillis();
        LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean providerEnabled = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean otherProviderEnabled = manager.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean enabled = providerEnabled || otherProviderEnabled;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Walks the network interfaces until one's name matches a decoded name case-insensitively,
     * then formats its hardware address byte by byte.
     */
    private static String readMacFromInterface() {
        long start = System.currentTimeMillis();
        try {
            // When the list runs out without a match, nextElement throws, and the catch below
            // turns that into an empty string. A null enumeration ends the same way.
            Enumeration<NetworkInterface> iter = NetworkInterface.getNetworkInterfaces();
            NetworkInterface networkInterface;
            do {
                networkInterface = iter.nextElement();
                if (null == networkInterface) {
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1712037132335L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return "";
                }
            } while (!networkInterface.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // getHardwareAddress returns null when the interface has no address or access is
            // denied, and the method then returns an empty string.
            byte[] addrs = networkInterface.getHardwareAddress();
            if (null == addrs) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1712037132335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            // Each byte is formatted with the same decoded pattern. The last character of the
            // joined text, the separator after the final byte, is then removed.
            StringBuilder sb = new StringBuilder();
            for (byte b : addrs) {
                sb.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }
            // drop the trailing separator
            if (!TextUtils.isEmpty(sb)) {
                sb.deleteCharAt(sb.length() - 1);
            }
            String temp = sb.toString();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return temp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the cached id when non-null and an empty string for VIP; otherwise it reads a
     * decoded Settings.Secure string. With a null context it returns null and caches nothing.
     */
    public static String getSecureSettingId(Context context) {
        long start = System.currentTimeMillis();
        if (null != secureSettingId) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return secureSettingId;
        }
        // The provider is looked up twice; both lookups must see a non-null provider that reports
        // VIP.
        if (null != ServiceLocator.getService(AppInfoProvider.class) && ServiceLocator.getService(AppInfoProvider.class).isVip()) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        String id = null;
        if (context != null) {
            id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Cached even when the read gives null or an empty string. A null leaves later calls
            // reading again, while an empty string is returned from the cache from then on.
            DeviceInfoUtils.secureSettingId = id;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Null until initUserAgentAsync's task or some other caller has stored a value through
     * setSystemPropertyValue.
     */
    public static String getSystemPropertyValue() {
        long start = System.currentTimeMillis();
        String value = DeviceInfoUtils.systemPropertyValue;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 经度/纬度
     */
    public static double[] getLocation(Context context) {
        long start = System.currentTimeMillis();
        if (null != location) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        }
        // From API 23 on, at least one of the two decoded permissions must be granted. Below API
        // 23 the permission check is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
            //检查权限
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Returns null when neither provider checked by isLocationEnabled is on, before any
        // provider is queried.
        if (!isLocationEnabled(context)) {
            //定位未开启时返回
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location lng = null;
        // getProviders(true) lists only enabled providers. Each is asked for its cached fix, with
        // no new location request.
        Iterator<String> iter = manager.getProviders(true).iterator();
        // keep the most accurate last known location
        while (iter.hasNext()) {
            // This local variable shadows the static field, which is assigned only once a best fix
            // has been chosen.
            Location location = manager.getLastKnownLocation(iter.next());
            if (location == null) {
            } else if (null == lng) {
                lng = location;
            } else if (location.getAccuracy() < lng.getAccuracy()) {
                lng = location;
            }
        }
        if (lng != null) {
            location = new double[]{lng.getLongitude(), lng.getLatitude()};
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return location;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Not cached, because the JVM's processor count can change while the process runs.
     */
    public static int getCpuCount() {
        long start = System.currentTimeMillis();
        int count = Runtime.getRuntime().availableProcessors();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the installed versionName, which can itself be null, or an empty string if the
     * package lookup throws.
     */
    public static String getVersionName(Context context) {
        long start = System.currentTimeMillis();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return "";
    }

    /**
     * ua初始化
     */
    public static String setUserAgent(String ua) {
        long start = System.currentTimeMillis();
        userAgent = ua;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ua;
    }

    /**
     * Runs a decoded command and returns its first output line, trimmed. The result is null when
     * there is no output or an IOException occurs.
     */
    private static String readMacFromShell() {
        long start = System.currentTimeMillis();
        String macSerial = null;
        try {
            Process pp = Runtime.getRuntime().exec(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(pp.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String str = "";
            // The loop stops at the first non-null line, or when readLine returns null at the end
            // of the output.
            for (; null != str; ) {
                str = input.readLine();
                if (str != null) {
                    macSerial = str.trim();// 去空格
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macSerial;
    }

    /**
     * 获取MAC地址
     */
    private static String getWifiMacAddress(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // The WifiManager is taken from the application context, as the platform's lint requires,
        // to avoid tying it to a shorter-lived context.
        WifiManager wifi = (WifiManager) context.getApplicationContext().
                getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo info = null;
        try {
            info = wifi.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (info == null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String mac = info.getMacAddress();
            if (!TextUtils.isEmpty(mac)) {
                // Locale.ENGLISH keeps upper-casing of the hex letters independent of the device
                // locale.
                mac = mac.toUpperCase(Locale.ENGLISH);
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mac;
        }
    }

    /**
     * The masked screen-layout size is compared with LARGE, so both large and xlarge screens count
     * as tablets.
     */
    private static boolean isTabletLayout(Context context) {
        long start = System.currentTimeMillis();
        boolean large = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return large;
    }

    /**
     * 按照设备标识末位字符的奇偶调整当前值
     */
    public static boolean adjustByParity(boolean appTokenFromServer) {
        long start = System.currentTimeMillis();
        AppInfoProvider appInfoProvider = ServiceLocator.getService(AppInfoProvider.class);
        Application app = appInfoProvider.getApplication();
        String deviceId = null == app ? "" : DeviceInfoBuilder.getDeviceId(app);
        if (TextUtils.isEmpty(deviceId)) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Safe only because the empty-id case has already returned, so the length is at least one.
        char charAt = deviceId.charAt(deviceId.length() - 1);
        if (charAt % 2 != 1) {
            appTokenFromServer = !appTokenFromServer;
        }
        Logger5.debugChunked(null,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + charAt
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appTokenFromServer;
    }

    /**
     * 懒加载
     */
    public static boolean isTablet(Context context) {
        long start = System.currentTimeMillis();
        if (tabletChecked) {
            boolean cached = isTablet;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }
        tabletChecked = true;
        boolean result = isTablet = isTabletLayout(context);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first install time in milliseconds since the epoch and caches it. A failed
     * lookup leaves 0, which is not cached, so the next call tries again.
     */
    public static long getFirstInstallTime(Context context) {
        long start = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        long installTime = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        firstInstallTime = installTime;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installTime;
    }

    /**
     * Picks the source by API level: WifiManager below 23, the shell command on 23, and the named
     * network interface on 24 and above. For example, a device on API 26 reads the interface.
     */
    public static String getMacAddress(Context context) {
        long start = System.currentTimeMillis();
        if (null != macAddress) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return macAddress;
        }
        // This local variable shadows the field; the cache is written through the class-qualified
        // name below.
        String macAddress = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = readMacFromShell();
        } else {
            macAddress = readMacFromInterface();
        }
        // Null results are not cached, so the Wi-Fi and shell paths are tried again. An empty
        // string is cached.
        if (null != macAddress) {
            DeviceInfoUtils.macAddress = macAddress;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return macAddress;
    }

    /**
     * getMetrics on the default display gives the app's display area, which can be smaller than
     * the physical screen because of system bars. It is read afresh each call, so it follows
     * rotation.
     */
    public static int getScreenHeight(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * Below API 19 it always returns true. On 19 and above it checks decoded app ops for this
     * app's uid and package. Any exception, such as a missing package entry, gives false.
     */
    public static boolean isAppOpAllowed(Context context) {
        long start = System.currentTimeMillis();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            try {
                ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                String firstOp = StringDecoder.decode(new byte[]{}, new byte[]{});
                String secondOp = StringDecoder.decode(new byte[]{}, new byte[]{});
                int mode = appOpsManager.checkOpNoThrow(firstOp, appInfo.uid, appInfo.packageName);
                mode = appOpsManager.checkOpNoThrow(secondOp, appInfo.uid, appInfo.packageName);
                // Only MODE_ALLOWED counts as allowed. MODE_IGNORED, MODE_ERRORED and MODE_DEFAULT
                // all give false.
                boolean allowed = mode == AppOpsManager.MODE_ALLOWED;
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1712037132335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            } catch (Exception e) {
                e.printStackTrace();
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1712037132335L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds a tag with a decoded format pattern from the default locale's language and the SIM
     * country, both lower-cased, falling back to the locale's own country when the SIM gives none.
     * For example, language "en" with SIM country "us" uses those two parts; with no SIM the
     * locale country is used instead.
     */
    public static String getLocaleTag(Context context) {
        long start = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String simCountryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // The variable first holds the raw ISO code and is then replaced by the formatted
                // tag, so the empty test below sees either the tag or a missing code.
                simCountryCode = tm.getSimCountryIso();
                if (simCountryCode != null && !simCountryCode.equals("")) {
                    simCountryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(),
                            simCountryCode.toLowerCase());
                }
            }
        } catch (Throwable t) {
        }
        if (simCountryCode == null || simCountryCode.equals("")) {
            simCountryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (simCountryCode == null) {
            simCountryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return simCountryCode;
    }

    /**
     * Null until initUserAgentAsync's task finishes or setUserAgent is called directly.
     */
    public static String getUserAgent() {
        long start = System.currentTimeMillis();
        String userAgent = DeviceInfoUtils.userAgent;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return userAgent;
    }

    /**
     * Width of the app's display area in pixels, read fresh on each call, so it changes with
     * orientation.
     */
    public static int getScreenWidth(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return width;
    }

    /**
     * Joins the width, a decoded separator and the height, width first. The metrics are the same
     * as in getScreenWidth and getScreenHeight.
     */
    public static String getScreenResolution(Context context) {
        long start = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        String resolution = new StringBuilder(32).append(width)
                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(height).toString();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolution;
    }

    /**
     * Reads the deprecated int versionCode. It returns 0 when the package lookup throws.
     */
    public static int getVersionCode(Context context) {
        long start = System.currentTimeMillis();
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return versionCode;
    }

    /**
     * Same trimming and case-insensitive comparison as isTargetManufacturerA, against its own
     * decoded name.
     */
    public static boolean isTargetManufacturerB() {
        long start = System.currentTimeMillis();
        String manufacturer = Build.MANUFACTURER;
        manufacturer = null == manufacturer ? StringDecoder.decode(new byte[]{}, new byte[]{}) : manufacturer.trim();
        boolean matches = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(manufacturer);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Returns the subscriber id when the decoded permission is granted. It returns a decoded
     * fallback when the app targets Android 10 or later or lacks the permission. The subscriber id
     * from the platform can be null.
     */
    public static String getSubscriberId2(Context context) {
        long start = System.currentTimeMillis();
        // This tests the app's targetSdkVersion, not the device's SDK_INT, unlike getImei. An app
        // targeting API 28 that runs on Android 12 still reaches the permission check.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            Logger5.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telecomManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String subscriberId = telecomManager.getSubscriberId();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1712037132335L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return subscriberId;
        }
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1712037132335L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fallback;
    }
    /** The device's basic parameters (model, versions, channel, product, screen...) as one JSON object. */
    public static org.json.JSONObject getDeviceParam(Context context) {
        return DeviceInfoBuilder2.buildBasicDeviceInfo(context);
    }

    /** Extra device detail: the build fingerprint. */
    public static String getDeviceExtra(Context context) {
        return DeviceInfo.getExtraInfo(context);
    }

    /** The package of the app the SDK runs in. */
    public static String getTargetApp() {
        // Returns an empty string while SdkBootstrap has no application context.
        Application app = SdkBootstrap.getAppContext();
        return app == null ? "" : app.getPackageName();
    }
}
