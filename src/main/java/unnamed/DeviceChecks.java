/*
 * Static probes of the runtime: root traces, emulator fingerprints, an attached debugger, loadable
 * hook framework classes, an HTTP proxy, a VPN-style network interface and a relocated data
 * directory. The rest are brand and ROM-version predicates for status bar and navigation bar
 * handling. These rest on two helpers: brandIs matches Build.BRAND or Build.MANUFACTURER
 * case-insensitively, and systemProperty reads android.os.SystemProperties through reflection.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Debug;
import android.text.TextUtils;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * 设备检测：运行环境风险（root、模拟器、调试、Hook、代理、VPN、多开）与各 ROM 的状态栏/导航栏差异
 */
public class DeviceChecks {

    /**
     * SystemProperties is a hidden platform class, hence reflection; any failure or null value
     * becomes an empty string, which matches none of the version checks.
     */
    private static String systemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Throwable e) {
            return "";
        }
    }

    private static boolean brandIs(String name) {
        return name.equalsIgnoreCase(Build.BRAND) || name.equalsIgnoreCase(Build.MANUFACTURER);
    }

    private static boolean isXiaomi() {
        return brandIs("xiaomi");
    }

    private static boolean isMeizu() {
        return brandIs("meizu") || Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
    }

    private static String miuiVersion() {
        return systemProperty("ro.miui.ui.version.name");
    }

    /**
     * Takes the first run of digits in the lowercased display string: "flyme 7.1.2" gives 7 and
     * "flyme os 6.0" gives 6; no "flyme" or no digit gives -1.
     */
    private static int flymeVersion() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.ROOT);
        if (!display.contains("flyme")) {
            return -1;
        }
        StringBuilder digits = new StringBuilder();
        for (char c : display.toCharArray()) {
            if (Character.isDigit(c)) {
                digits.append(c);
            } else if (digits.length() > 0) {
                break;
            }
        }
        return digits.length() == 0 ? -1 : Integer.parseInt(digits.toString());
    }

    // ---- 运行环境 ----

    public static boolean isRooted() {
        // Any of these su binaries existing, or a build tagged test-keys, counts as rooted.
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/data/local/xbin/su", "/data/local/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return Build.TAGS != null && Build.TAGS.contains("test-keys");
    }

    public static boolean isEmulator() {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        // Null Build fields are read as empty strings; a single matching marker is enough.
        return fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || (Build.BRAND != null && Build.BRAND.startsWith("generic") && Build.DEVICE != null && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || (Build.PRODUCT != null && Build.PRODUCT.contains("sdk_gphone"));
    }

    public static boolean isDebuggerConnected() {
        // Also true while the app is still held waiting for a debugger to attach.
        return Debug.isDebuggerConnected() || Debug.waitingForDebugger();
    }

    public static boolean isHookFrameworkPresent() {
        String[] classes = {"de.robv.android.xposed.XposedBridge", "de.robv.android.xposed.XposedHelpers",
                "com.saurik.substrate.MS"};
        for (String name : classes) {
            try {
                // initialize=false only checks that the class can be loaded, without running its
                // static initializer; any Throwable means the class is absent.
                Class.forName(name, false, DeviceChecks.class.getClassLoader());
                return true;
            } catch (Throwable ignored) {
            }
        }
        return false;
    }

    public static boolean isProxyEnabled() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // Needs both host and port to be set, and a port of -1 counts as no proxy.
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port);
    }

    public static boolean isVpnUsed() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only interfaces that are up and have at least one address count, so an idle tun
                // device is ignored.
                if (ni.isUp() && ni.getInterfaceAddresses().size() > 0) {
                    String name = ni.getName();
                    if (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp")) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /** 应用的数据目录不在本包名下时，运行于多开/虚拟环境 */
    public static boolean isRunningInVirtualApp() {
        try {
            Context context = AppUtils4.getApplication();
            String dataDir = context.getFilesDir().getAbsolutePath();
            String packageName = context.getPackageName();
            int index = dataDir.indexOf(packageName);
            // Example: for package com.x, /data/user/0/com.x/files gives false, while
            // /data/data/com.x/virtual/com.x/files gives true because the name appears again after
            // its first match; a path without the name at all also gives true.
            return index < 0 || dataDir.substring(index + packageName.length()).contains(packageName);
        } catch (Throwable e) {
            return false;
        }
    }

    // ---- ROM 差异 ----

    /** MIUI 9 在 Android M 之前用 MIUI 自己的 extraFlags 设置状态栏浅色 */
    public static boolean supportsExtraFlagLightMode() {
        // This and the four methods below each compare the MIUI version property with one exact
        // string (V9 here, V5 to V8 below); a non-MIUI device yields an empty string and false for
        // all five.
        return "V9".equals(miuiVersion());
    }

    public static boolean matchesExtraFlagBrand() {
        return "V5".equals(miuiVersion());
    }

    public static boolean matchesExtraFlagManufacturer() {
        return "V6".equals(miuiVersion());
    }

    public static boolean matchesExtraFlagModel() {
        return "V7".equals(miuiVersion());
    }

    public static boolean matchesExtraFlagVersion() {
        return "V8".equals(miuiVersion());
    }

    /** 旧版 Flyme 只能用半透明标志 */
    public static boolean requiresTranslucentFlag() {
        int version = flymeVersion();
        // -1 (not Flyme, or no number) is excluded, so only Flyme versions 0 through 7 qualify.
        return version >= 0 && version < 8;
    }

    public static boolean requiresTranslucentFlagBeforeM() {
        return isMeizu();
    }

    /** Essential Phone 在 Android O 之前沉浸式不完整 */
    public static boolean requiresOreoForTranslucent() {
        return brandIs("essential products");
    }

    public static boolean needsStatusBarCompensation() {
        return brandIs("essential products");
    }

    /** 魅族有单独的大号状态栏高度 */
    public static boolean hasAlternateStatusBarDimen() {
        return isMeizu();
    }

    /** 平板上状态栏高度不计 */
    public static boolean ignoresStatusBarHeight(Context context) {
        // Masks out the size bits: LARGE and XLARGE screens qualify, while NORMAL, SMALL and
        // undefined do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isTransparentStatusBarUnsupported() {
        // Needs ZUK as manufacturer and a model that contains "zuk z1" once lowercased.
        return "ZUK".equalsIgnoreCase(Build.MANUFACTURER) && Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("zuk z1");
    }

    public static boolean isLightStatusBarUnsupported() {
        return Build.MODEL != null && Build.MODEL.toLowerCase(Locale.ROOT).contains("zte c2016");
    }

    /** 小米以系统 dimen 读取状态栏高度，并有全面屏手势开关 */
    public static boolean usesSystemDimenResources() {
        return isXiaomi();
    }

    public static boolean requiresNavigationSetting() {
        return brandIs("vivo");
    }

    public static boolean reservesNavigationBarSpace() {
        // Either name may match, each checked against both brand and manufacturer.
        return brandIs("huawei") || brandIs("honor");
    }
}
