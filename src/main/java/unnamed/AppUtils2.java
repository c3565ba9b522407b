/*
 * Wraps PackageManager, Intent and process lookups behind static helpers that turn failures into
 * neutral results such as "", 0, null or false. The intent helpers funnel into
 * startActivitySafely, and installApk chains createInstallIntent into it. The only shared state is
 * the cached install time, which getInstallTime fills on its first successful read. getProcessName
 * tries several sources in turn and falls back to getProcessNameByReflection last. Every method
 * times itself with System.currentTimeMillis and prints the elapsed milliseconds only when they
 * exceed a fixed threshold constant.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppUtils2 {

    /**
     * Cached first-install time of this app in epoch milliseconds. The value 0 means "not read
     * yet", so a failed read leaves it at 0 and the next call to getInstallTime queries the
     * package manager again.
     */
    private static long firstInstallTime = 0;

    /**
     * Create an intent that opens the given file through a content or file URI.
     *
     * @param context Application context.
     * @param apkFile The file to open.
     * @return The created intent.
     */
    public static Intent createInstallIntent(Context context, File apkFile) {
        final long startTime = System.currentTimeMillis();
        // The action string comes from StringDecoder; the flags are set before validation, so even
        // the early-return intent carries them.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // FLAG_GRANT_READ_URI_PERMISSION lets the receiving activity read a content URI it does
        // not own. FLAG_ACTIVITY_NEW_TASK is needed because installApk starts this intent from the
        // application context, not from an activity.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);

        // A null context or a missing path, or a path that names a directory, yields an intent
        // with no data or type attached rather than null.
        if (context == null || !apkFile.exists() || !apkFile.isFile()) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return intent;
        }
        Uri uri;
        // Content URIs are used only when both the app's target SDK and the running device are at
        // N or above; if either is older, the plain file URI path is kept.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus a decoded suffix. FileProvider.getUriForFile
            // throws IllegalArgumentException if no provider with that authority is declared, or
            // if the file lies outside its configured paths, and nothing here catches it.
            uri = FileProvider.getUriForFile(context, context.getPackageName() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile);
        } else {
            uri = Uri.fromFile(apkFile);
        }
        // setDataAndType sets the URI and MIME type together; setting them separately would let
        // the second call clear the first.
        intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }


    /**
     * Get the label of the given application.
     *
     * @param context Application context.
     * @param info    ApplicationInfo object.
     * @return The application name.
     */
    public static String getAppName(Context context, ApplicationInfo info) {
        final long startTime = System.currentTimeMillis();
        // Null inputs give an empty string, so callers can display the result without a null
        // check.
        if (context == null || info == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        final PackageManager pm = context.getPackageManager();
        // loadLabel resolves the label through the package manager and may fall back to other
        // names when the app has no label resource.
        final CharSequence label = info.loadLabel(pm);

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The label is a CharSequence, so it is converted here; a null label maps to "" as in the
        // early return.
        return label != null ? label.toString() : "";
    }

    /**
     * Get the version code of the given package.
     *
     * @param context Application context.
     * @param pkgName The package name of the application.
     * @return The application version code, or 0 on failure.
     */
    public static int getVersionCode(Context context, String pkgName) {
        final long startTime = System.currentTimeMillis();
        // Stays 0 when the lookup fails, for example an unknown package (NameNotFoundException) or
        // a null context (NullPointerException), since both are caught below.
        int versionCode = 0;
        try {
            final PackageManager packageManager = context.getPackageManager();
            final PackageInfo packageInfo = packageManager.getPackageInfo(pkgName, 0);
            // Reads the int versionCode field; for packages whose long version code exceeds an
            // int, only this field's value is seen.
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionCode;
    }

    /**
     * Starts the specified activity, safely.
     *
     * @param context The context to use for starting the activity.
     * @param intent  The intent that specifies the activity to be started.
     * @return {@code true} if the activity was successfully started, {@code false} otherwise.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        final long startTime = System.currentTimeMillis();
        try {
            // Any exception from startActivity, such as ActivityNotFoundException when nothing
            // handles the intent, is caught and reported as false instead of propagating.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Get the application name of the given package.
     *
     * @param context     Application context.
     * @param packageName The package name of the application whose name is to be retrieved.
     * @return The application name.
     */
    public static String getAppNameByPackage(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();
        // Stays "" if the package is unknown or the context is null, because getApplicationInfo or
        // getPackageManager then throws inside the try.
        String label = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo with flags 0 is enough here; getApplicationLabel then reads the
            // label from that info.
            label = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(packageName, 0)
            ).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    /**
     * Get the launch intent of the given package.
     *
     * @param currentPackageName Package name.
     * @param context            Application context.
     * @return The launch intent of the application.
     */
    public static Intent getLaunchIntent(String currentPackageName, Context context) {
        final long startTime = System.currentTimeMillis();
        // Unlike the later lookup, null inputs return null here instead of throwing.
        if (currentPackageName == null || context == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry, so callers must still check the result.
        Intent intent = packageManager.getLaunchIntentForPackage(currentPackageName);

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return intent;
    }


    /**
     * Check if the application is installed.
     *
     * @param context     Application context.
     * @param packageName The package name of the application to check.
     * @return True if the application is installed, false otherwise.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();
        // Null inputs give false without touching the package manager.
        if (context == null || packageName == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        PackageInfo packageInfo = null;

        try {
            // An unknown package throws NameNotFoundException, which is swallowed so packageInfo
            // stays null and the method reports false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception ignored) {
        }

        final boolean installed = packageInfo != null;

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return installed;
    }


    /**
     * Get the application icon for the given application.
     *
     * @param context Application context.
     * @param info    ApplicationInfo object.
     * @return The application icon Drawable.
     */
    public static Drawable getAppIcon(Context context, ApplicationInfo info) {
        final long startTime = System.currentTimeMillis();
        // Null inputs give null, matching the failure result of getAppIconByPackage.
        if (context == null || info == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        final PackageManager pkManager = context.getPackageManager();
        // loadIcon returns the app's icon, or a default icon when the app has none.
        final Drawable icon = info.loadIcon(pkManager);

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return icon;
    }

    /**
     * Launch the specified application.
     *
     * @param context     Application context.
     * @param packageName The package name of the application to launch.
     * @return True if the application was launched successfully, false otherwise.
     */
    public static boolean launchApp(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();
        // Starts as true and is cleared only in the catch, so false means startActivity (or the
        // lookups before it) threw.
        boolean success = true;
        try {
            // The launch intent is not checked for null before it is passed to startActivity;
            // whatever that call throws ends in the catch below.
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
        } catch (Exception e) {
            success = false;
            e.printStackTrace();
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Open the market page for the current app, trying a second URI if the first cannot be resolved.
     *
     * @param context Application context.
     */
    public static void openAppMarket(Context context) {
        final long startTime = System.currentTimeMillis();
        // The first market URI is a decoded prefix followed by this app's own package name.
        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity checks for a handler before starting; if neither URI resolves, the
        // method returns without starting anything or telling the caller.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            AppUtils2.startActivitySafely(context, intent);
        } else {
            // Fallback URI: a second decoded prefix with the same package name, reusing the same
            // intent and action.
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                AppUtils2.startActivitySafely(context, intent);
            }
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the version name of the specified package.
     *
     * @param context     Application context.
     * @param packageName The package name of the application.
     * @return The version name of the application.
     */
    public static String getVersionName(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();

        // Stays "" on failure. On success it takes versionName directly, which can itself be null
        // for packages that declare no version name.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return versionName;
    }

    /**
     * Start the activity for a fixed system action in a new task.
     *
     * @param context Application context.
     */
    public static void openSystemSettings(Context context) {
        final long startTime = System.currentTimeMillis();
        // Starts an activity for a fixed action from StringDecoder; failures are absorbed by
        // startActivitySafely, so the caller gets no result.
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start an activity for the specified URI.
     *
     * @param context Application context.
     * @param url     The URI to open.
     * @return True if the activity was started, false otherwise.
     */
    public static boolean openUri(Context context, String url) {
        final long startTime = System.currentTimeMillis();
        boolean result = false;
        // A null URL returns false before Uri.parse, which would otherwise fail on null.
        if (url == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri != null) {
            // The action is decoded and the parsed URI is passed as the data;
            // FLAG_ACTIVITY_NEW_TASK allows a non-activity context to start it.
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                // A null context or a URI nothing can handle throws here and is caught, so both
                // give false.
                context.startActivity(intent);
                result = true;
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void launchHome(Context context) {
        final long startTime = System.currentTimeMillis();
        // Builds an intent for a decoded action with FLAG_ACTIVITY_NEW_TASK added.
        Intent homeIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike the other start helpers, this call is not wrapped, so an
        // ActivityNotFoundException or a null context reaches the caller.
        context.startActivity(homeIntent);
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get the application icon for the specified package name.
     *
     * @param context     Application context.
     * @param packageName The package name of the application.
     * @return The Drawable representing the application icon, or null if not found.
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        Drawable drawable = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            // getApplicationInfo throws NameNotFoundException for unknown packages, leaving
            // drawable null.
            drawable = packageManager.getApplicationInfo(packageName, 0).loadIcon(packageManager);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError ignore) {
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }

    /**
     * Get a list of user-installed packages.
     *
     * @param context The application context.
     * @return A list of package names for user-installed applications.
     */
    public static List<String> getUserInstalledPackages(Context context) {
        final long startTime = System.currentTimeMillis();

        // A null context gives null, not an empty list, so callers must distinguish the two.
        if (context == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        // getInstalledPackages with flags 0 returns the packages visible to this app; on newer
        // Android versions, package visibility rules can limit that set.
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        List<String> list = new ArrayList<>();
        for (PackageInfo pInfo : packages) {
            // A package is kept only when the FLAG_SYSTEM bit (value 1) is clear. For example,
            // flags 0x81 & 1 = 1 excludes it, while flags 0x80 & 1 = 0 includes it.
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                list.add(pInfo.packageName);
            }
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    /**
     * Open the market page for the given package name, trying a second URI if the first cannot be resolved.
     *
     * @param context     Application context.
     * @param packageName The package name of the application.
     */
    public static void openAppInStore(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();
        // Same two-step market lookup as openAppMarket, but for a given package name instead of
        // this app's own; a null name is simply appended to the prefix.
        final Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        final Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Only the first URI that resolves is started; if neither resolves, the call does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            AppUtils2.startActivitySafely(context, intent);
        } else {
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                AppUtils2.startActivitySafely(context, intent);
            }
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Start the intent built by {@link #createInstallIntent(Context, File)} for the given file.
     *
     * @param context Application context.
     * @param apkFile The file to open.
     * @return True if the intent was successfully started, false otherwise.
     */
    public static boolean installApk(Context context, File apkFile) {
        final long startTime = System.currentTimeMillis();
        // createInstallIntent handles a null context itself, but the next line calls
        // getApplicationContext on the same context.
        Intent intent = AppUtils2.createInstallIntent(context, apkFile);
        // Starting from the application context depends on the FLAG_ACTIVITY_NEW_TASK set in
        // createInstallIntent. Any failure, including a missing handler, becomes false.
        boolean success = startActivitySafely(context.getApplicationContext(), intent);
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return success;
    }

    /**
     * Get the time when the app was first installed.
     *
     * @param context Application context.
     * @return The first installation time in milliseconds since the epoch.
     */
    public static long getInstallTime(Context context) {
        final long startTime = System.currentTimeMillis();
        // A cached nonzero value is returned at once without querying the package manager.
        if (firstInstallTime != 0) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return firstInstallTime;
        }
        //app的安装信息读取
        PackageManager pm = context.getPackageManager();
        try {
            //获取当前app的包信息
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            //app第一次安装的时间
            long firstInstallTime = packageInfo.firstInstallTime;
            //app最近一次更新的时间
            long lastUpdateTime = packageInfo.lastUpdateTime;

            //记录安装与更新时间
            Logger5.debugChunked(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime
            );

            // Writes the static cache; the local variable of the same name shadows the field
            // inside this try block, so the class name is needed to reach the field.
            AppUtils2.firstInstallTime = firstInstallTime;
        } catch (Exception e) {
            // On failure the cache is left at 0, and the return below also reports 0.
            e.printStackTrace();
        }

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The local variable is out of scope here, so this returns the static field: the freshly
        // cached time on success, otherwise 0.
        return firstInstallTime;
    }

    /**
     * Start a settings activity if a permission is granted, otherwise request it from the activity.
     *
     * @param context The application context.
     */
    public static void requestInstallPermission(Context context) {
        final long startTime = System.currentTimeMillis();
        // The permission name comes from StringDecoder; if it is granted, an activity for a
        // decoded action is started directly, with no try block around it.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // startActivity is called without a try block, so a missing handler throws to the
            // caller.
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // Only an Activity can show the permission request; request code 1001 comes back in
            // that activity's onRequestPermissionsResult. A non-Activity context with the
            // permission missing does nothing.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }

        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Get the process name of the current application process.
     *
     * @param context Application context.
     * @return The process name.
     */
    public static String getProcessName(Context context) {
        final long startTime = System.currentTimeMillis();

        // 在API 28及以上版本中直接使用Application API获取进程名
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28, Application.getProcessName gives the name with no I/O; an empty result
            // falls through to the next source.
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                final long elapsedMs = System.currentTimeMillis() - startTime;
                if (elapsedMs > 1712037132334L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        // 通过文件读取进程名
        try {
            String processCmdlineFilePath = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The path is a decoded prefix, the current pid and a decoded suffix.
            File cmdlineFile = new File(processCmdlineFilePath + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            BufferedReader processCmdlineBufferedReader = new BufferedReader(new FileReader(cmdlineFile));
            String processCmdlineFileLine;
            // If the file is empty, readLine returns null and trim throws a NullPointerException;
            // the catch below turns that into a fall-through to the ActivityManager lookup.
            processCmdlineFileLine = processCmdlineBufferedReader.readLine().trim();
            processCmdlineBufferedReader.close();
            if (!TextUtils.isEmpty(processCmdlineFileLine)) {
                final long elapsedMs = System.currentTimeMillis() - startTime;
                if (elapsedMs > 1712037132334L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processCmdlineFileLine;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 通过ActivityManager获取进程名
        final int pid = android.os.Process.myPid();
        // The service name passed to getSystemService comes from StringDecoder, and the result is
        // cast to ActivityManager.
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
        // A non-null list that lacks this pid returns null without trying reflection; reflection
        // is used only when the list itself is null.
        if (list != null) {
            for (final ActivityManager.RunningAppProcessInfo info : list) {
                // Matches on pid, because one app can run several processes under different names.
                if (info.pid == pid) {
                    final long elapsedMs = System.currentTimeMillis() - startTime;
                    if (elapsedMs > 1712037132334L) {
                        System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return info.processName;
                }
            }
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            //通过反射机制
            final String processName = AppUtils2.getProcessNameByReflection();
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return processName;
        }
    }


    /**
     * Reports whether an activity is registered for the exact component by querying it through an
     * explicit intent; null inputs or any lookup exception give false.
     */
    public static boolean isComponentResolvable(Context context, ComponentName component) {
        final long startTime = System.currentTimeMillis();
        if (context == null || component == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            Intent testIntent = new Intent();
            testIntent.setComponent(component);
            // With the component set explicitly, queryIntentActivities returns at most that one
            // activity, so an empty result means it is not registered or not visible to this app.
            List<ResolveInfo> infos = packageManager.queryIntentActivities(testIntent, 0);
            if (infos == null || infos.isEmpty()) {
                final long elapsedMs = System.currentTimeMillis() - startTime;
                if (elapsedMs > 1712037132334L) {
                    System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Loads a class by a decoded name without running its static initializers, invokes a decoded
     * static no-arg method on it, and returns its result if it is a String. Any Throwable,
     * including linkage errors, leaves the result null.
     */
    public static String getProcessNameByReflection() {
        final long startTime = System.currentTimeMillis();
        String processName = null;

        try {
            //1.加载目标类
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            //2.获取其静态方法
            Method method = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            //3.设置此方法可以访问
            method.setAccessible(true);
            //4.获取返回值
            Object result = method.invoke(null);
            if (result instanceof String) {
                processName = (String) result;
            }
        } catch (Throwable e) {
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        //5.返回值
        return processName;
    }


    /**
     * Returns the icon of one specific activity rather than the app; an unknown component throws
     * NameNotFoundException, which ends as null.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName component) {
        final long startTime = System.currentTimeMillis();
        if (context == null || component == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Drawable result = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            result = packageManager.getActivityIcon(component);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oome) {
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Get the resource ID of the application icon for a specified package.
     *
     * @param context     Application context.
     * @param packageName The package name of the application to query.
     * @return The resource ID of the application icon. Returns 0 if not found or an error occurs.
     */
    public static int getAppIconResId(Context context, String packageName) {
        final long startTime = System.currentTimeMillis();
        if (context == null || packageName == null) {
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        int result = 0;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            // applicationInfo.icon is the icon's resource id in the target package, not this app;
            // it is 0 when the app declares none. Resolve it with that package's resources.
            result = applicationInfo.icon;

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError oome) {
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @return true if an activity can handle the fixed URI.
     */
    public static boolean isMarketAvailable(Context context) {
        final long startTime = System.currentTimeMillis();
        // Builds a fixed decoded URI and action, then checks only whether some activity would
        // handle it; nothing is started.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // A null context throws here, because this method has no guard or try block.
        final boolean result = intent.resolveActivity(context.getPackageManager()) != null;
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * @return Root of external storage if its state matches the expected one, otherwise null.
     */
    public static String getExternalStorageRoot() {
        final long startTime = System.currentTimeMillis();
        // The current storage state is compared, ignoring case, to a decoded expected state; any
        // other state gives null instead of a path.
        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // getExternalStorageDirectory returns the shared storage root; on newer Android
            // versions, apps may not be able to access it directly.
            String dir = Environment.getExternalStorageDirectory().toString();
            final long elapsedMs = System.currentTimeMillis() - startTime;
            if (elapsedMs > 1712037132334L) {
                System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return dir;
        }
        final long elapsedMs = System.currentTimeMillis() - startTime;
        if (elapsedMs > 1712037132334L) {
            System.out.println(elapsedMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
