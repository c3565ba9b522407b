/*
 * Static helpers that read device, display, network, locale and SIM details, mostly through
 * Android system services looked up by names from StringDecoder.decode. Two values are cached in
 * static fields: the status bar height, where -1 means not yet known, and the device id, where
 * null means not yet read; neither cache is synchronized. Many lookups catch exceptions and return
 * a fallback such as an empty string, null, 0 or false, while others, such as the screen-size and
 * clipboard-write helpers, let failures reach the caller. Environment classification is delegated
 * to DeviceChecks.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 设备工具类
 */
public class DeviceUtils {

    /**
     * 状态栏高度的缓存
     */
    private static int cachedStatusBarHeight = -1;

    /**
     * 缓存的涉及到读取设备数据的，目前是设备号
     */
    private static String cachedDeviceId = null;

    private static String emptyText = "";
    /**
     * 复制到剪切板
     *
     * @param context 上下文
     * @param text    要复制的文字
     */
    public static void copyToClipboard(Context context, String text) {
        // There is no exception handling here: if the service lookup returns null, the setText
        // call throws to the caller, unlike getClipboardText, which catches failures.
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        clipboardManager.setText(text);
    }

    /**
     * 获取时区Id
     *
     * @return 时区Id
     */
    public static String getTimeZoneId() {
        return TimeZone.getDefault().getID();
    }

    /**
     * 获取屏幕的宽度，单位像素
     *
     * @param context 上下文
     * @return 宽度
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return wm.getDefaultDisplay().getWidth();
    }

    public static final int NETWORK_KIND_1 = 1;
    public static final int NETWORK_KIND_2 = 2;
    public static final int NETWORK_KIND_3 = 3;
    public static final int NETWORK_KIND_4 = 4;
    public static final int NETWORK_KIND_5 = 5;
    public static final int NETWORK_KIND_6 = 6;

    /**
     * 根据设备检测结果返回类型值
     * @return 1、2 或 3
     */
    public static int getNetworkType() {
        // The virtual-app check comes first, so an environment that also passes the emulator check
        // still yields NETWORK_KIND_2; NETWORK_KIND_1 is returned only when neither check is true.
        if (DeviceChecks.isRunningInVirtualApp()){
            return NETWORK_KIND_2;
        }else if ( DeviceChecks.isEmulator()){
            return NETWORK_KIND_3;
        }
        return NETWORK_KIND_1;
    }
    /**
     * 获取当前联网类型
     * @return 当前联网类型名称
     */
    public static String getNetworkTypeName(Context context) {
        String netName = "";
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // With no active network the result is an empty string, which callers can tell apart
            // from the named results.
            if (activeNetworkInfo == null) {
                return "";
            }
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                netName = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes are bucketed: the 2G-era types (GPRS, EDGE, CDMA, 1xRTT, iDEN)
                // share one name, the 3G-era types (UMTS, EVDO 0/A, HSDPA, HSUPA, HSPA) share
                // another, and every other subtype, LTE included, takes the default name.
                switch (activeNetworkInfo.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        netName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                        netName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        netName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // Any active network that is neither Wi-Fi nor mobile, such as Ethernet, gets a
                // separate name.
                netName = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception e) {
            // On an exception the method returns whatever netName held at that point, normally the
            // initial empty string.
            e.printStackTrace();
        }
        return netName;
    }

    /**
     * 获取剪切板内容
     *
     * @param context 上下文
     * @return 剪切板内容
     */
    public static CharSequence getClipboardText(Context context) {
        CharSequence result = null;
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The result is null when the clipboard is empty or when the lookup or read throws, so
            // callers must handle null.
            result = clipboardManager.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 申请运行时权限（6.0及以上需要动态申请）
     * @param activity 当前activity
     */
    public static void requestStoragePermission(Activity activity) {
        // Android 6.0运行时权限申请
        if (null != activity&& Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This is reached only on API 23 or later with a non-null activity; on older releases
            // nothing is checked or requested. The check is made against the application context.
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[] {}, 0);
            }
        }
    }

    /**
     * 获取屏幕分辨率
     *
     * @param context 上下文
     * @return 屏幕分辨率
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getMetrics fills the supplied DisplayMetrics in place. The result joins width and height
        // around a decoded string, so 1080 and 2340 become "1080", that string, then "2340".
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }
    /**
     * Looks up a class and a (String, String) method by decoded names and calls it with name and
     * defaultValue. invoke passes cls as the receiver, which Java ignores for a static method. On
     * any exception, including a missing class or method, defaultValue is returned unchanged.
     */
    private static String invokeReflective(String name, String defaultValue) {
        String result = defaultValue;
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = cls.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            result = (String) method.invoke(cls, name, defaultValue);
        } catch (Exception e) {
        }
        return result;
    }


    /**
     * 给状态栏设置预留高度（沉浸式时需要）
     * @param context 上下文
     * @param view 要设置高度的视图
     */
    public static void applyStatusBarHeight(Context context, View view) {
        // Applied only from API 19. A view with no layout params is left as it is, and a failed
        // height lookup sets the height to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            int height = getStatusBarHeight(context);
            if (null != layoutParams) {
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * 获取sim卡显示国家或地区
     * @param context 上下文
     * @return 国家或地区
     */
    public static String getSimCountry(Context context) {
        String country = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                // The SIM ISO code is lowercased, so "US" becomes "us". Any Throwable, including a
                // SecurityException or the NullPointerException from a null code, leaves country
                // null.
                country = telephonyManager.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }
        // Falls back to the default locale's country when the SIM gives nothing. That value can
        // also be empty, so an empty string is a possible result.
        if ((country == null) || country.equals("")) {
            Locale locale = Locale.getDefault();
            country = locale.getCountry().toLowerCase();
        }
        return country;
    }

    /**
     * 获取status bar高度，单位像素
     * @param context 上下文
     * @return 状态栏高度，单位像素
     */
    public static int getStatusBarHeight(Context context) {

        // -1 marks the height as not yet computed. A successful lookup, even one that gives 0, is
        // cached for all later calls with any context.
        if (-1 != cachedStatusBarHeight) {
            return cachedStatusBarHeight;
        }

        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0;
        int sbar = 0;
        try {
            // The height is read by reflection: a class named by a decoded string is instantiated,
            // one of its public fields supplies a resource id, and that id is resolved to pixels
            // against this context's resources.
            c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            obj = c.newInstance();
            field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
            cachedStatusBarHeight = sbar;
        } catch (Exception e1) {
            // On failure nothing is cached, so 0 is returned and the next call tries again.
            e1.printStackTrace();
        }
        return sbar;
    }

    /**
     * 获取网络是否已连接，有可能用2/3/4G，也有可能是wifi
     *
     * @param context 上下文
     * @return 是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        boolean ret = false;
        if (null != context) {
            // A null context skips this block and returns false. The application context is used,
            // and only NoSuchFieldError is caught, so other exceptions thrown here reach the
            // caller, unlike isWifiConnected, which catches every Exception.
            try {
                ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                        .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (null != cm) {
                    NetworkInfo netInfo = cm.getActiveNetworkInfo();
                    if (null != netInfo && netInfo.isConnected()) {
                        ret = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * 获取WIFI是否连接
     *
     * @param context 上下文
     * @return WIFI是否连接
     */
    public static boolean isWifiConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
                    // The result is true only when an active network exists, is connected and is
                    // of Wi-Fi type; a connected mobile network gives false.
                    return netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
    
    /**
     * 获取语言_国家 值
     * @param context 上下文
     * @return 语言_国家 值
     */
    public static String getLocaleCode(Context context) {
        Locale locale = Locale.getDefault();
        String localeCode = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));
            if (telephonyManager != null) {
                // The SIM country takes priority over the locale country. With language "EN" and
                // SIM code "GB", the decoded format is applied to "en" and "gb".
                localeCode = telephonyManager.getSimCountryIso();
                if ((localeCode != null) && !localeCode.equals("")) {
                    localeCode = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),
                            locale.getLanguage().toLowerCase(), localeCode.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }
        // When there is no SIM code, or the lookup threw, the default locale's language and
        // country are used with the same format.
        if ((localeCode == null) || localeCode.equals("")) {
            localeCode = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),
                    locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (localeCode == null) {
            localeCode = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        return localeCode;
    }

    /**
     * 获取导航栏（底部虚拟按钮）的高度，单位pixel
     * @param context 上下文
     * @return 导航栏高度
     */
    public static int getNavigationBarHeight(Context context) {
        int resourceId = 0;
        // The first getIdentifier result serves only as a presence check: a zero means the
        // resource is absent and the height is reported as 0. Otherwise a second lookup supplies
        // the id whose pixel size is returned.
        int rid = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}),
                StringDecoder.decode(new byte[]{},new byte[]{}));
        if (rid != 0) {
            resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{}),
                    StringDecoder.decode(new byte[]{},new byte[]{})
            );
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 获取设备Id
     * @param context 上下文
     * @return 设备Id
     */
    public static String getDeviceId(Context context) {
        // An empty string is returned, without caching, on API 29 and later or when PrefsManager
        // reports hasKey. This test comes before the cache check, so it applies even if an id was
        // cached earlier.
        if (Build.VERSION.SDK_INT >= 29 || PrefsManager.getInstance().hasKey()) {
            return "";
        }
        if (null != cachedDeviceId) {
            return cachedDeviceId;
        }
        TelephonyManager mgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (null != mgr) {
            // The id is read only when the permission is granted. Otherwise null is returned, and
            // because null means not cached, later calls check again.
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                cachedDeviceId = mgr.getDeviceId();
            }
        }
        return cachedDeviceId;
    }

    /**
     * 获取SIM卡运营商代码
     * @param context 上下文
     * @return 运营商代码
     */
    public static String getSimOperator2(Context context) {
        // The decoded default is kept when context is null or when any Throwable occurs, including
        // the one raised by a null TelephonyManager.
        String simOperator = StringDecoder.decode(new byte[]{},new byte[]{});
        if (context != null) {
            try {
                TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},new byte[]{}));

                simOperator = telManager.getSimOperator();
            } catch (Throwable tr) {
            }
        }
        return simOperator;
    }

    /**
     * 获取组件Id
     * @param context 上下文
     * @return 组件Id
     */
    public static String getComponentId(Context context) {
        return ComponentManager.Companion.getInstance().getComponentProvider()
                .getId();
    }

    public static String getTimeZoneName() {
        // false selects the standard-time name even during daylight saving, and SHORT gives the
        // abbreviated form, such as "PST" for Pacific time.
        return TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
    }

    /**
     * 判断当前设备环境是否为可疑环境
     * @return 存在可疑行为时返回true,反之返回false
     */
    public static boolean isSuspiciousEnvironment(){
        // The seven checks are joined with short-circuit OR from left to right, so evaluation
        // stops at the first true check. Reordering them changes which checks run, not the result.
        return DeviceChecks.isRooted() || DeviceChecks.isDebuggerConnected() || DeviceChecks.isHookFrameworkPresent()||
                DeviceChecks.isEmulator() || DeviceChecks.isProxyEnabled() || DeviceChecks.isVpnUsed() ||
                DeviceChecks.isRunningInVirtualApp();
    }

    /** The device's primary CPU ABI. */
    public static String getCpuArch() {
        String[] abis = Build.SUPPORTED_ABIS;
        // SUPPORTED_ABIS is ordered by preference, so its first entry is the primary ABI. The
        // deprecated CPU_ABI is used only when the array is null or empty.
        return abis != null && abis.length > 0 ? abis[0] : Build.CPU_ABI;
    }

    /** Total memory in bytes, from /proc/meminfo (0 when it cannot be read). */
    public static long getTotalMemory() {
        try (java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/meminfo"))) {
            // Only the first line is read, which is expected to be MemTotal. The line "MemTotal:
            // 3869044 kB" splits into fields whose second, 3869044, is in kB; multiplying by 1024
            // gives 3961901056 bytes. A different layout throws and yields 0.
            String line = reader.readLine();
            if (line != null) {
                String[] fields = line.trim().split("\\s+");
                return Long.parseLong(fields[1]) * 1024;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
