/*
 * Collects static Android helpers: permission and exit dialogs, opening a file, sharing text, the
 * app settings screen, listing installed user apps, and device identifiers. The availability
 * checks all go through isAllowed. In debug builds it may answer from a SharedStorePrefs override
 * before falling back to AppUtils3.isPackageInstalled. Helpers that take no Context use the
 * Application from AppGlobals, so the intents they start carry FLAG_ACTIVITY_NEW_TASK, which
 * Android requires outside an Activity. getDeviceId stores a generated id in the ad prefs, so
 * later calls return the same value.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppUtils4 {

    /**
     * The private constructor keeps the class static-only.
     */
    private AppUtils4() {
    }

    // 当前时间戳后接5位随机数字
    private static String generateRandomId(){
        // A 13-digit millisecond value gives an 18-digit id. Two calls in the same millisecond
        // differ only in the five random digits.
        StringBuilder sb = new StringBuilder();
        sb.append(String.valueOf(System.currentTimeMillis()));

        Random random = new Random();
        for(int i = 0; i < 5; i++){
            sb.append(random.nextInt(10));
        }

        return sb.toString();
    }

    public static void openFile(String filePath, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // NEW_TASK lets callers pass an Application or Service context as well as an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        File file = new File(filePath);
        // FileUtils6 receives the file, a decoded type and false. The launch goes through
        // AppUtils3.startActivitySafely instead of a direct startActivity.
        FileUtils6.setFileDataAndType(context, intent, StringDecoder.decode(new byte[]{}, new byte[]{}), file, false);
        AppUtils3.startActivitySafely(context, intent);
    }

    public static boolean isAllowed(Context context, String name) {
        // In debug builds a stored override decides for four recognised names. name must be
        // non-null here because equals is called on it.
        if (DebugConfig.isDebug()) {
            String d;
            if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                d = SharedStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                d = SharedStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                d = SharedStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                d = SharedStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Any other name has no stored override to read.
                d = "";
            }
            // An override equal to the first decoded value forces true, and one equal to the
            // second forces false. Any other value falls through to the package check, as do all
            // non-debug calls.
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(d)){
                return true;
            }
            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(d)){
                return false;
            }
        }
        return AppUtils3.isPackageInstalled(context, name);
    }

    public static boolean isAppAllowed(){
        // Each of the four is...Allowed wrappers passes a fixed decoded name and the Application
        // context to isAllowed.
        return isAllowed(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showRationaleDialog(Activity activity, String content, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setMessage(content)
                .setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button answers again(true) and the negative again(false).
                        // Tracking runs after the callback in both.
                        shouldRequest.again(true);

                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        shouldRequest.again(false);

                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    public static Map<String, String> getUserAppNames(Context ctx) {
        Map<String, String> map = new HashMap<>();

        if (ctx != null) {
            PackageManager pm = ctx.getPackageManager();
            //获取手机内所有应用
            List<PackageInfo> packages = pm.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                //判断系统/非系统应用
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
                    continue;
                }
                String packageName = packageInfo.packageName;
                //获得应用app名称
                CharSequence applicationLabel = pm.getApplicationLabel(packages.get(i).applicationInfo);
                // Apps whose label equals the package name are left out, and the rest map package
                // name to label. A null ctx yields an empty map.
                if (!applicationLabel.equals(packageName)) {
                    map.put(packageName, String.valueOf(applicationLabel));
                }
            }

        }

        return map;
    }

    public static boolean isDeviceAllowed(){
        return isAllowed(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void showExitDialog(Context ctx, String content, boolean exitApp) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
        dialog.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setMessage(content);
        dialog.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // Both buttons dismiss the dialog. When exitApp is set, they also finish the
                // Activity resolved from ctx. If no Activity is found, nothing is finished.
                dialog.dismiss();
                if (exitApp) {
                    Activity activity = ActivityUtils.getActivityByContext(ctx);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        dialog.setPositiveButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (exitApp) {
                    Activity activity = ActivityUtils.getActivityByContext(ctx);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // 应用设置页
                AppUtils4.openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Back presses and outside taps cannot close the dialog, so one of the two buttons must be
        // chosen.
        dialog.setCancelable(false);
        dialog.show();
    }

    public static String getDeviceId() {
        PrefsHelper prefs = PrefsHelper.getAdPrefs(getApplication());
        // An empty or missing value means no id has been stored yet.
        String aid = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(aid)) {
            aid = generateRandomId();
            prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), aid);
            // The new id is written back immediately, so later calls read it instead of generating
            // another.
            prefs.applyEdits();
        }

        return aid;
    }

    public static Application getApplication() {
        return AppGlobals.getInstance().getEnvironment().getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static void showDialog(Context ctx, String content) {
        // This is showExitDialog without finishing the Activity; its positive button still opens
        // app settings.
        showExitDialog(ctx, content, false);
    }

    public static boolean isBrandAllowed(Context context){
        return isAllowed(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void shareText(String text, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        shareIntent.setType(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //创建分享意图
        Intent chooserIntent = Intent.createChooser(shareIntent, null);
        // The chooser has a null title and needs NEW_TASK because it starts from the Application
        // context.
        chooserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplication().startActivity(chooserIntent);
    }

    public static boolean isVendorAllowed(){
        return isAllowed(getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static String[] getDeviceIds(Context context) {
        // Slot 0 holds DeviceConfig's device id and slot 1 its MAC value. A null context or an
        // exception leaves unfilled slots null, so callers must null-check both entries.
        String[] ids = new String[2];
        try {
            if (context != null) {
                ids[0] = DeviceConfig.getDeviceId(context);
                ids[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return ids;
    }

    public static void openAppSettings() {
        Context application = getApplication();

        Intent mIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The data URI is a decoded prefix followed by this app's package name, so the settings
        // intent targets this app.
        mIntent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + application.getPackageName()));
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(mIntent);

    }
}
