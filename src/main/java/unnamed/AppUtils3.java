/*
 * Static helpers that ask the package manager and activity manager about installed packages,
 * running tasks and processes, start activities, and post a short-lived notification. The methods
 * share no state and do not call each other, except that getProcessName ends with
 * reflectStringValue. Several methods catch exceptions and return null, false, zero or an empty
 * string instead of throwing. The service names passed to getSystemService come from
 * StringDecoder.decode.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.annotation.DrawableRes;
import androidx.core.app.NotificationCompat;

import com.syvetor.basis.R;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.List;

public class AppUtils3 {
    /**
     * Returns null for a null context, an empty name, or any exception from the lookup (such as a
     * package that is not installed). Otherwise it loads the icon through the same PackageManager.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }

        PackageManager packageManager = context.getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            return applicationInfo.loadIcon(packageManager);
        } catch (Exception e) {
            return null;
        }
    }

    public static String reflectStringValue() {
        try {
            // Loads a class by a decoded name through the Application class loader without
            // initializing it. It then calls a declared no-argument method with a null receiver,
            // so that method must be static. Any Throwable, or a result that is not a String,
            // gives null.
            Class<?> cls = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method declaredMethod = cls.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            declaredMethod.setAccessible(true);
            Object invoke = declaredMethod.invoke(null);
            if (invoke instanceof String) {
                return (String) invoke;
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    /**
     * Parses the archive at path with GET_ACTIVITIES and returns true only when the parse yields a
     * non-empty package name. An unreadable or unparsable file leaves packageName empty and gives
     * false. The boxed result is never null.
     */
    public static Boolean hasPackageInArchive(Context context, String path) {
        String packageName = "";
        try {
            PackageInfo packageArchiveInfo = context.getPackageManager().getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (packageArchiveInfo != null) {
                packageName = packageArchiveInfo.applicationInfo.packageName;
            }
        } catch (Exception e2) {
        }
        return !TextUtils.isEmpty(packageName);
    }

    /**
     * Scans up to 10 running tasks for the first one whose top or base activity belongs to this
     * app, and returns that task's top activity class name. For tasks [other, mine] the index
     * becomes 1. If no task matches, the index stays 0 and the first listed task's top activity is
     * returned. A null or empty list returns null.
     */
    public static String getTopActivityClassName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(10);
        String className = context.getPackageName();
        if (tasks == null || tasks.isEmpty()) {
            return null;
        }
        int foregroundTaskIndex = 0;

        for (int i = 0; i < tasks.size(); i++) {
            ActivityManager.RunningTaskInfo task = tasks.get(i);
            //找到顶部或根部是本应用的任务
            if (task.topActivity.getPackageName().equals(className)
                    || task.baseActivity.getPackageName().equals(className)) {
                foregroundTaskIndex = i;
                break;
            }
        }

        return tasks.get(foregroundTaskIndex).topActivity.getClassName();
    }

    /**
     * Moves the first of up to 50 running tasks whose top activity is in this app to the front,
     * and does nothing if none matches. Nothing here catches exceptions.
     */
    public static void bringAppToFront(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        //获取当前运行中的任务
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            //找到顶部是本应用的任务，并将其移到前台
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(task.id, 0);
                break;
            }
        }
    }

    /**
     * Returns 0 when the lookup fails. getVersionName returns "" for the same case and getAppLabel
     * returns null.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * A package counts as installed only if getPackageInfo with flags 0 succeeds. Any exception
     * counts as not installed.
     */
    public static boolean isPackageInstalled(Context context, String targetPackage) {
        if (context == null || TextUtils.isEmpty(targetPackage)) {
            return false;
        }

        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(targetPackage, 0);
        } catch (Exception e) {
        }
        return packageInfo != null;
    }

    public static String getVersionName(Context context, String packageName) {
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //输入包名获取应用名称
    public static String getAppLabel(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(packageName, 0);
            return applicationInfo.loadLabel(pm).toString(); // 返回应用程序的名称
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK, because starting an activity
     * from outside an activity requires a new task. If the start throws, for example because no
     * activity resolves, the method returns false instead of throwing.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        try {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception e2) {
            e2.printStackTrace();
            return false;
        }
    }

    /**
     * Compares against this app's default process name from its application info. A secondary
     * process of the app that is in the foreground therefore does not count.
     */
    public static boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike getTopActivityClassName, this checks only top activities, looks at up to 50 tasks,
     * and returns true for a match at any position in the list.
     */
    public static boolean isAppOnTop(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(50);

        for (ActivityManager.RunningTaskInfo task : tasks) {
            if (task.topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    //根据包名启动应用
    public static boolean launchApp(Context context, String packageName) {
        try {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Posts a high-priority, auto-cancelling notification under the app-name tag with the fixed id
     * 65670 and reports the post to PushAutoTrackHelper. A background thread then cancels the same
     * tag and id after about two seconds. Posting again with the same tag and id replaces the
     * earlier notification. Exceptions during setup are swallowed.
     */
    public static void showNotification(@DrawableRes int smallIconRes, Context context, String contentTitle, String contentText) {
        try {
            final NotificationManager notificationManager = (NotificationManager) context
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Notification notification = new NotificationCompat.Builder(context)
                    .setSmallIcon(smallIconRes)
                    .setContentTitle(contentTitle)
                    .setContentText(contentText)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .build();
            String tag = context.getString(R.string.app_name);
            int id = 65670;
            notificationManager.notify(tag,id, notification);
            PushAutoTrackHelper.onNotify(notificationManager,tag,id, notification);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The tag is read from resources again here, and it must equal the tag used in
                    // notify or the cancel has no effect.
                    notificationManager.cancel(context.getString(R.string.app_name), id);
                }
            }).start();
        } catch (Exception ignored) {

        }
    }

    //获取进程名
    public static String getProcessName(Context context) {
        // On API 28 and later, Application.getProcessName is tried first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取当前进程的名称
            String processName = Application.getProcessName();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        }

        // Next it reads the first line of a file whose path is built from two decoded parts around
        // this process's PID, and returns that line if it is non-empty after trimming.
        try {
            BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            String processName = bufferedReader.readLine().trim();
            bufferedReader.close();
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Last, it looks for this PID in the running-process list. If the list exists but has no
        // match the method returns null without trying reflection. Only a null list falls through
        // to reflectStringValue.
        int myPid = Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
        if (runningAppProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == myPid) {
                    return processInfo.processName;
                }
            }
            return null;
        }
        return reflectStringValue();
    }
}
