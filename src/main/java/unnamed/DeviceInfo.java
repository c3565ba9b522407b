/*
 * Static helpers that read device, SIM, network, package and display properties from Android
 * system services and java.net. The class keeps no instance state; its shared state is the
 * write-once override string, the cached tablet flag and hasApi19, which is set once when the
 * class loads. Many lookups catch failures and fall back to a default such as "", 0, false or
 * null, while getDeviceId3, getPhoneNumber, getAndroidId and getScreenResolution let exceptions
 * reach the caller. Service names, labels and format strings come from StringDecoder.decode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo {

    /**
     * Starts from a decoded default; a null context or any Throwable from the service lookup keeps
     * that default, otherwise the SIM operator value is returned as the service gives it.
     */
    public static String getSimOperator4(Context context) {
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                operator = telephonyManager.getSimOperator();
            } catch (Throwable e) {
                ;
            }
        }

        return operator;
    }

    /**
     * Needs a non-null context and a service of this type; nothing is caught, so any failure
     * reaches the caller.
     */
    public static String getDeviceId3(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return telephonyManager.getDeviceId();
    }

    /**
     * Returns 0 when the package lookup fails; flags 0 ask for no extra package details.
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Returns "" when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        String versionName = "";

        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * A null context, a missing service or no active network gives false; the active network must
     * also report isConnected.
     */
    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected()) {
                        connected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }

        return connected;
    }

    /**
     * Same as isNetworkConnected but the active network must also be TYPE_WIFI, so a connected
     * mobile network gives false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean connected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        connected = true;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return connected;
    }

    /**
     * A null context gives ""; otherwise the value comes straight from getLine1Number and any
     * exception propagates.
     */
    public static String getPhoneNumber(Context context) {
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return telephonyManager.getLine1Number();
        } else {
            return "";
        }
    }

    /**
     * Prefers the SIM country ISO and falls back to the default locale, e.g. no SIM country under
     * locale en_US gives "us".
     */
    public static String getCountryCode(Context context) {
        String country = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            country = null;
            if (telephonyManager != null) {
                country = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable e) {
            ;
        }

        // Empty is treated like null, so a blank SIM country also takes the locale path; an empty
        // locale country still yields "".
        if (country == null || country.equals("")) {
            Locale locale = Locale.getDefault();
            country = locale.getCountry().toLowerCase();
        }

        return country;
    }

    /**
     * Builds a language-plus-country string, taking the country from the SIM when present and from
     * the default locale otherwise.
     */
    public static String getLocaleString(Context context) {
        String result = null;
        Locale locale = Locale.getDefault();

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = null;
            if (telephonyManager != null) {
                result = telephonyManager.getSimCountryIso();
                if (result != null && !result.equals("")) {
                    // Both parts are lowercased before formatting, e.g. language "EN" and SIM
                    // country "US" become "en" and "us".
                    result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), result.toLowerCase());
                }
            }
        } catch (Throwable e) {
            ;
        }

        // Runs when the telephony step failed, found no service or the SIM country was blank.
        if (result == null || result.equals("")) {
            result = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if (result == null) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return result;
    }

    /**
     * Maps the active network to a decoded label; an exception after partial work returns whatever
     * type holds at that point.
     */
    public static String getNetworkType(Context context) {
        String type = "";

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // No active network is reported as "", distinct from every decoded label.
            if (networkInfo == null) {
                return "";
            }

            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into four groups, each with its own label: GPRS, EDGE,
                // CDMA, 1xRTT and iDEN; the UMTS, EVDO and HSPA family plus eHRPD; LTE; and any
                // other subtype code.
                switch (networkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // Network types that are neither Wi-Fi nor mobile share one label.
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return type;
    }

    /**
     * Finds the interface owning the address from getLocalInetAddress and formats its hardware
     * address; any exception in that chain leaves null.
     */
    public static String getMacAddress() {
        String macAddress = null;

        try {
            NetworkInterface networkInterface = NetworkInterface.getByInetAddress(getLocalInetAddress());
            byte[] hardwareAddress = networkInterface.getHardwareAddress();
            StringBuffer buffer = new StringBuffer();

            for (int i = 0; i < hardwareAddress.length; ++i) {
                if (i != 0) {
                    buffer.append(':');
                }

                // Masking with 255 turns a signed byte into 0 to 255, and single digits get a
                // leading zero, e.g. bytes 10 and -1 become "0a" and "ff".
                String hex = Integer.toHexString(hardwareAddress[i] & 255);
                if (hex.length() == 1) {
                    hex = "0" + hex;
                }

                buffer.append(hex);
            }

            // The joined result is uppercased, so those bytes give "0A:FF".
            macAddress = buffer.toString().toUpperCase();
        } catch (Exception e) {
            ;
        }

        return macAddress;
    }

    /**
     * Walks interfaces in enumeration order and returns the first address that passes the filter,
     * or null if none does or a SocketException occurs.
     */
    public static InetAddress getLocalInetAddress() {
        InetAddress address = null;

        try {
            Enumeration networkInterfaces = NetworkInterface.getNetworkInterfaces();
            address = null;
            boolean found = false;

            while (networkInterfaces.hasMoreElements() && !found) {
                NetworkInterface networkInterface = (NetworkInterface) networkInterfaces.nextElement();
                Enumeration inetAddresses = networkInterface.getInetAddresses();
                // Reset per interface so an address rejected on a previous interface is never
                // returned; the found flag stops both loops at the first match.
                address = null;
                found = false;

                while (inetAddresses.hasMoreElements() && !found) {
                    address = (InetAddress) inetAddresses.nextElement();
                    // Accepts a non-loopback address whose host string does not contain the
                    // decoded substring; rejected candidates are set back to null.
                    if (!address.isLoopbackAddress() && address.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        found = true;
                    } else {
                        address = null;
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }

        return address;
    }

    /**
     * Null context gives null; otherwise the secure setting under the decoded key is returned
     * unchanged.
     */
    public static String getAndroidId(Context context) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return androidId;
    }

    /**
     * Reports width, then a decoded separator, then height from the default display, e.g. 1080 and
     * 1920 give "1080", separator, "1920".
     */
    public static String getScreenResolution(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        return widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPixels;
    }

    /**
     * Write-once value shared by setOverrideValue and getOverrideValue.
     */
    private static String overrideValue;

    /**
     * Only stores while the current value is null or empty, so the first non-empty value wins and
     * later calls are ignored.
     */
    public static void setOverrideValue(String value) {
        if (TextUtils.isEmpty(DeviceInfo.overrideValue)) {
            DeviceInfo.overrideValue = value;
        }

    }

    /**
     * The context is unused; an unset value reads as "".
     */
    public static String getOverrideValue(Context context) {
        return TextUtils.isEmpty(DeviceInfo.overrideValue) ? "" : DeviceInfo.overrideValue;
    }

    /**
     * True when the platform API level is 19 or higher, fixed by the static block at class load.
     */
    public static final boolean hasApi19;

    /**
     * Guards the cached tablet result so checkTablet runs only on the first isTablet call.
     */
    private static boolean tabletChecked;
    private static boolean tablet;

    /**
     * Every later call returns the first result even if a different context is passed.
     */
    public static boolean isTablet(Context context) {
        if (DeviceInfo.tabletChecked) {
            return DeviceInfo.tablet;
        } else {
            DeviceInfo.tabletChecked = true;
            DeviceInfo.tablet = checkTablet(context);
            return DeviceInfo.tablet;
        }
    }

    private static boolean checkTablet(Context context) {
        // The low four bits hold the screen size class; values 3 and 4 are the large and
        // extra-large sizes, so smaller screens give false.
        boolean isLarge = (context.getResources().getConfiguration().screenLayout & 15) >= 3;
        return isLarge;
    }

    /**
     * Width in pixels from the context's resources, which follows the current orientation.
     */
    public static int getScreenWidth(Context context) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        return widthPixels;
    }

    static {
        // Evaluated once when the class is initialized, before any method can read hasApi19.
        hasApi19 = Build.VERSION.SDK_INT >= 19;
    }

    /** Total internal storage in bytes. */
    public static long getStorageInfo(Context context) {
        // Measures the file system that holds this app's files directory.
        android.os.StatFs statFs = new android.os.StatFs(context.getFilesDir().getAbsolutePath());
        return statFs.getTotalBytes();
    }

    /** The device's brand. */
    public static String getBrandInfo(Context context) {
        // The context is unused; the value is read from the Build constants.
        return Build.BRAND;
    }

    /** The device's build fingerprint. */
    public static String getExtraInfo(Context context) {
        return Build.FINGERPRINT;
    }
}
