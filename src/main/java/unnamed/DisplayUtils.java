/*
 * Converts between dp, sp and pixels, measures the screen, status bar, action bar and navigation
 * bar, and reads window flags, locale, connectivity, installed packages and system settings.
 * Almost every method is a static call on a Context with no state of its own. The shared state is
 * the system density, captured once at class load, and a lazily filled Boolean feature cache.
 * Usable width and height start from the physical size in getScreenSizeArray and subtract
 * status-bar or navigation-bar space depending on orientation, API level, DeviceChecks and
 * NavBarHelper results. Navigation bar height prefers a named dimension resource and otherwise
 * falls back to real height minus adjusted height.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class DisplayUtils {
    private static final String lookupKeyC;
    private static final String secureSettingKeyB;
    private static final String secureSettingKeyA;
    private static final String globalSettingKeyA;
    private static final String globalSettingKeyB;
    /**
     * Taken from Resources.getSystem(), so it is the system display density rather than any
     * Context's, and it is fixed at class load; dpToPx and dpToPxRaw use it, while dpToPxScaled
     * reads the Context's density on each call.
     */
    public static final float density;

    static {
        lookupKeyC = StringDecoder.decode(new byte[]{}, new byte[]{});
        secureSettingKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        secureSettingKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        globalSettingKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
        globalSettingKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
        density = Resources.getSystem().getDisplayMetrics().density;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= 21;
    }

    private static Boolean hasSystemFeatureCache = null;

    /**
     * Before API 11 the answer is always true; from API 14 ViewConfiguration decides; API 11 to 13
     * falls through to false.
     */
    public static boolean hasHardwareMenuKey(Context context) {
        if (Build.VERSION.SDK_INT < 11) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= 14) {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
        return false;
    }

    public static boolean lacksMenuKey(Context context) {
        // True only when there is neither a permanent menu key nor a hardware back key;
        // getNavigationBarHeight returns 0 unless this holds.
        return !(ViewConfiguration.get(context).hasPermanentMenuKey() || KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK));
    }

    public static boolean hasNoTranslucentFlag(Context context) {
        // A non-Activity context has no window to inspect, so it is reported as lacking
        // FLAG_FULLSCREEN.
        if (!(context instanceof Activity)) {
            return true;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        // True when the FLAG_FULLSCREEN bit is clear, the exact negation of hasTranslucentFlag for
        // an Activity.
        return ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static boolean hasTranslucentFlag(Activity activity) {
        Window window = activity.getWindow();
        int flags = window.getAttributes().flags;
        return ((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void addTranslucentFlags(Activity activity) {
        Window window = activity.getWindow();
        // Sets both LAYOUT_NO_LIMITS and FULLSCREEN; clearTranslucentFlags removes both, but
        // hasTranslucentFlag tests only FULLSCREEN.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void clearTranslucentFlags(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // A flags value of 0 asks for no extra package details; an unknown package throws
            // NameNotFoundException, which maps to false.
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // True whenever an active NetworkInfo object exists; its connection state is not
        // consulted.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    public static String getLocaleTag(Context context) {
        Locale loc;
        Configuration conf = context.getResources().getConfiguration();
        // From API 24 the configuration holds a locale list whose first entry is the primary
        // locale; older versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            loc = conf.getLocales().get(0);
        } else {
            loc = conf.locale;
        }
        // Joins language and country with a decoded separator, e.g. "en" and "US" give "en", then
        // the separator, then "US"; country may be empty.
        return loc.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loc.getCountry();
    }

    public static boolean isLocaleCountryMatching(Context context) {
        Configuration conf = context.getResources().getConfiguration();
        Locale loc = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? conf.getLocales().get(0) : conf.locale;
        // Compares the primary locale's country code to a decoded code, ignoring case.
        return loc.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final boolean hasCachedSystemFeature(Context context) {
        // The static Boolean stays null until the first call; afterwards PackageManager is never
        // queried again for the life of the process.
        if (hasSystemFeatureCache == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasAlternateFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // True if either of the two decoded feature names is present.
            hasSystemFeatureCache = hasFeature || hasAlternateFeature;
        }
        return hasSystemFeatureCache;
    }

    public static int[] getScreenSize(Context context) {
        return getScreenSizeArray(context);
    }

    private static int[] getScreenSizeArray(Context context) {
        // Sizes are refined in stages: getMetrics first, then two reflective no-arg getters, then
        // on API 17+ the real size. Each successful stage overrides the previous one, and a
        // failing stage keeps the earlier values. The result is {width, height}.
        Display display = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();

        display.getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        try {
            // If the first call succeeds and the second throws, width is already replaced while
            // height keeps the metrics value.
            width = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
            height = (Integer) Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{})).invoke(display);
        } catch (Exception ignored) {
        }

        if (Build.VERSION.SDK_INT >= 17) {
            try {
                Point point = new Point();
                display.getRealSize(point);
                // The point is filled by getRealSize, but width and height are copied only after
                // this reflective call returns, so if it throws the earlier values stay.
                Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class).invoke(display, point);

                width = point.x;
                height = point.y;
            } catch (Exception ignored) {
            }
        }

        return new int[]{width, height};
    }

    private static int getNamedDimensionOrMinusOne(Context context) {
        // getIdentifier returns 0 when no such resource exists, so -1 signals absence; callers
        // test for a value of 0 or more.
        int id = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (id > 0) {
            int resourceId = context.getResources().getDimensionPixelSize(id);
            return resourceId;
        } else {
            return -1;
        }
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before truncation rounds half up, e.g. 10dp at density 2.625 gives 26.25 +
        // 0.5 = 26.75, truncated to 26.
        return (int) (dp * density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics2(context).widthPixels;
    }

    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        // A setting that has never been written defaults to 0 and so counts as off;
        // Settings.Global needs API 17, as the annotation records.
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKeyA, 0) == 0;
    }

    public static DisplayMetrics getDisplayMetrics2(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static boolean isGlobalSettingOn(Context context) {
        // An absent setting reads as 0, so this returns false.
        return Settings.Global.getInt(context.getContentResolver(), globalSettingKeyB, 0) != 0;
    }

    public static boolean isSecureSettingDisabled(Context context) {
        // An absent setting reads as 0, so this returns true.
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyA, 0) == 0;
    }

    public static int spToPx(Context context, int sp) {
        // scaledDensity includes the user's font scale, e.g. 14sp at scaledDensity 3.0 gives 42 +
        // 0.5, truncated to 42.
        return (int) (sp * getScaledDensity(context) + 0.5);
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxScaled(Context context, int dp) {
        return (int) (dp * getDensity(context) + 0.5);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int dpToPxRaw(int dp) {
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(Context context, int px) {
        // Divides by the Context's density and rounds half up, e.g. 100px at density 3 gives 33.33
        // + 0.5, truncated to 33.
        return (int) (px / getDensity(context) + 0.5);
    }

    public static boolean isSecureSettingEnabled(Context context) {
        // An absent setting reads as 0, so this returns false.
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyB, 0) != 0;
    }

    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // With resolveRefs set to true, references are followed to the final value; if the theme
        // lacks the attribute, the height stays 0.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        }

        return actionBarHeight;
    }

    public static boolean isExternalStorageMounted() {
        // Calling equals on the decoded constant means a null storage state yields false instead
        // of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    public static int getStatusBarHeight(Context context){
        int result = 0;
        // Either the public getIdentifier lookup or a reflective read of a field on a decoded
        // class supplies the dimension id; any failure prints the trace and leaves 0.
        if (DeviceChecks.usesSystemDimenResources()) {
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                // Read the dimension id from a field of an internal resource class
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Object obj = c.newInstance();
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The field value is parsed through toString, so any numeric field type is
                // accepted; non-numeric text throws into the catch.
                int dimenId = Integer.parseInt(field.get(obj).toString());
                if (dimenId > 0) {
                    result = context.getResources().getDimensionPixelSize(dimenId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static int getUsableHeightForActivity(Activity activity) {
        // The four usable-size entry points differ only in whether NavBarHelper is asked about an
        // Activity or a View.
        return getUsableHeight(activity, NavBarHelper.isNavigationBarShowing(activity));
    }

    public static int getUsableWidthForView(View view) {
        return getUsableWidth(view.getContext(), NavBarHelper.isNavigationBarShowingIn(view));
    }

    public static int getUsableHeightForView(View view) {
        return getUsableHeight(view.getContext(), NavBarHelper.isNavigationBarShowingIn(view));
    }

    public static int getUsableWidthActivity(Activity activity) {
        return getUsableWidth(activity, NavBarHelper.isNavigationBarShowing(activity));
    }

    public static boolean isNavigationBarEnabled(Context context) {
        boolean includeNavBar = false;
        // Returns false whenever the reflective flag is unset or cannot be read; otherwise either
        // secure setting B decides or the answer is true.
        if (!isReflectiveFlagSet()) {
            return false;
        }
        if (DeviceChecks.requiresNavigationSetting()) {
            includeNavBar = isSecureSettingEnabled(context);
        } else {
            includeNavBar = true;
        }

        return includeNavBar;
    }

    private static int getUsableHeight(Context context, boolean includeNavBar) {
        int[] dimens = getScreenSizeArray(context);
        int height = dimens[1], orientation = context.getResources().getConfiguration().orientation;
        boolean portrait = orientation == Configuration.ORIENTATION_PORTRAIT;

        // Subtracts twice the status bar height only without the nav bar, in portrait, on pre-O
        // devices flagged by DeviceChecks, e.g. 2340 - 63 * 2 = 2214; otherwise the real height is
        // returned.
        return !includeNavBar && portrait && DeviceChecks.needsStatusBarCompensation() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O ?
                height - StatusBarUtils.getStatusBarHeight(context) * 2 : height;
    }

    public static int getUsableWidth(Context context, boolean includeNavBar) {
        int[] dimens = getScreenSizeArray(context);
        int width = dimens[0];
        int orientation = context.getResources().getConfiguration().orientation;
        boolean landscape = orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (!includeNavBar) {
            // Without the nav bar, the same doubled status-bar subtraction applies to width in
            // landscape on pre-O flagged devices.
            return landscape && DeviceChecks.needsStatusBarCompensation() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) ?
                    width - StatusBarUtils.getStatusBarHeight(context) * 2
                    :
                    width;
        } else {
            // With the nav bar, landscape on a device that reserves space and with secure setting
            // A non-zero, subtracts element [1] of NavBarHelper's size array, e.g. 2340 - 126 =
            // 2214.
            return landscape && DeviceChecks.reservesNavigationBarSpace() && !isSecureSettingDisabled(context) ?
                    width - NavBarHelper.getNavigationBarSize(context)[1] :
                    width;
        }
    }

    // Reads a hidden boolean flag through reflection on an internal singleton
    private static boolean isReflectiveFlagSet() {
        // A static no-arg getter on a decoded class yields an instance, then a declared no-arg
        // method on that instance's runtime class yields the Boolean. setAccessible allows
        // non-public members. A missing class or method, a null instance or a non-Boolean result
        // all end in the catch, leaving false.
        boolean isSet = false;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getter.setAccessible(true);
            Object instance = getter.invoke(null);
            Method flagGetter = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            flagGetter.setAccessible(true);
            isSet = (Boolean) (flagGetter.invoke(instance));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isSet;
    }

    public static int pxToSp(Context context, int px) {
        // Same rounding as pxToDp but using scaledDensity, so the user's font scale is undone as
        // well.
        return (int) (px / getScaledDensity(context) + 0.5);
    }

    public static int getNavigationBarHeight(Context context) {
        if (lacksMenuKey(context)) {
            int result = getNamedDimensionOrMinusOne(context);
            // The named dimension is used when present; otherwise the height is real height minus
            // adjusted height, e.g. 2400 - 2274 = 126.
            if (result >= 0) {
                return result;
            } else {
                int[] heights = getScreenSize(context);
                int usableHeight = getScreenHeightAdjusted(context), realHeight = heights[1];
                result = realHeight - usableHeight;
                return result;
            }
        } else {
            return 0;
        }
    }

    public static int getScreenHeightAdjusted(Context context) {
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int height = metrics.heightPixels;

        // Adds the named dimension back only when DeviceChecks allows system dimen resources and
        // global setting B is non-zero; if the dimension is absent, -1 is added.
        return DeviceChecks.usesSystemDimenResources() && isGlobalSettingOn(context) ?
                height + getNamedDimensionOrMinusOne(context) :
                height;
    }
}
