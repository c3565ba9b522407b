/*
 * Wraps the CrashReport library: initCrashReport fills a UserStrategy with device, channel and
 * version details and starts the library, while the other static methods post caught exceptions,
 * trigger the library's test crashes and read the app's version name. readProcessName feeds
 * initialization so crash uploads are enabled only in the process named like the package, or when
 * the name cannot be read, and crash-time extras come from a caller-supplied ExtraInfoProvider.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

public class CrashReportHelper {
    /**
     * Returns the versionName, null when getPackageInfo returns null, and an empty string when the
     * package is not found, so callers may see any of these three results.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return null;
            }
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static void crashJava() {
        CrashReport.testJavaCrash();
    }

    public static void crashNative() {
        CrashReport.testNativeCrash();
    }

    public static void initCrashReport(Context context, String channelId, String deviceId, String deviceModel,
                                       String versionName, String versionCode, boolean isDebug,
                                       final ExtraInfoProvider extraInfoProvider) {
        try {
            String packageName = context.getPackageName();
            String processName = readProcessName(android.os.Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Upload is allowed when the process name is unreadable (null) or equals the package
            // name, e.g. "com.x" matches but a secondary process "com.x:push" does not.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(channelId);
            // The version string is a decoded format pattern filled with versionName first and
            // versionCode second.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), versionName, versionCode));
            strategy.setAppPackageName(packageName);

            //设置日志上报的回调
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int i, String s, String s1, String s2) {
                    return extraInfoProvider.collectExtras(i, s, s1, s2);
                }
            });

            // The app identifier comes from manifest meta-data under a decoded key; if the
            // meta-data bundle is absent or the lookup throws, the catch below prints it and the
            // library is not initialized.
            CrashReport.initCrashReport(context,
                    context.getPackageManager().getApplicationInfo(
                            context.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData.getString(StringDecoder.decode(new byte[]{},
                            new byte[]{})),
                    isDebug, strategy);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void reportException(Throwable e) {
        CrashReport.postCatchedException(e);
    }

    public static String readProcessName(int pid) {
        BufferedReader bufferedReader = null;
        try {
            // The path is a decoded prefix, the pid, then a decoded suffix; only the first line is
            // read and trimmed when non-empty, any failure yields null, and the reader is closed
            // in finally either way.
            bufferedReader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + pid +
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
            String trim = bufferedReader.readLine();
            if (!TextUtils.isEmpty(trim)) {
                trim = trim.trim();
            }
            return trim;
        } catch (Throwable th) {
            th.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    public static void crashAnr() {
        CrashReport.testANRCrash();
    }


    public interface ExtraInfoProvider {

        Map<String, String> collectExtras(int i, String s, String s1, String s2);
    }
}
