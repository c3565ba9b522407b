/*
 * Static helpers that a WebView JavaScript bridge calls to reach device and app features. Most
 * methods read parameters from a JSONObject by keys produced by StringCipher and answer either
 * with a return value or through a dsbridge CompletionHandler. Download requests build an
 * UpdateInfo plus an AdLoadBuilder with a container, a check task and sometimes a notifier, then
 * pass both to TaskLauncher. The class holds no fields, so a caller must keep the LoadingV2Dialog
 * returned by showLoadingDialog and pass it back to reuse it or to dismiss it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

//webview等桥接注入代码
public final class JsBridgeHelper {

    //获取当前活跃的网路信息
    public static NetworkInfo getActiveNetworkInfo() {
        // The service name comes from StringCipher at call time; a null manager makes this return
        // null, and getNetworkType checks for that.
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (cm == null) {
            return null;
        }
        return cm.getActiveNetworkInfo();
    }

    //下载数据
    public static void startDownload(JSONObject mJsonObject) {
        // forceUpdate defaults to false, and only a non-forced update gets a DownloadNotifier
        // below. Without a version field, versionName becomes the current millisecond timestamp,
        // so each such request has its own name.
        boolean forceUpdate = mJsonObject.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
        String downloadUrl = mJsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), "");
        final String versionName = mJsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        UpdateInfo updateInfo = new UpdateInfo();
        updateInfo.setForced(forceUpdate);
        updateInfo.setUpdateUrl(downloadUrl);
        updateInfo.setVersionName(versionName);

        // startDownload uses CacheFileResolver as the container, where downloadFile uses
        // CacheFileProvider with a checked subdirectory.
        AdLoadBuilder adBuilder = AdLoadBuilder.create();
        adBuilder.setAdContainer(new CacheFileResolver());
        if (!forceUpdate) {
            adBuilder.setNotifier(new DownloadNotifier());
        }
        adBuilder.setInstallCreator(new InstallPromptDialog());
        adBuilder.setCheckTask(new FileCheckTask());

        TaskLauncher.getInstance().startAdTask(updateInfo, adBuilder);
    }

    //筛选本地已缓存的文件
    public static void listCachedFiles(JSONObject data, CompletionHandler mHandler) {
        // If the array is missing, the method returns without calling mHandler, so the JavaScript
        // side gets no answer.
        final JSONArray jsonArray = data.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (jsonArray != null) {
            // The length and the array are captured before the work moves to TaskExecutor, and the
            // whole scan runs off the calling thread.
            final int jsonLength = jsonArray.length();
            TaskExecutor.getInstance().execute(() -> {
                try {
                    JSONArray resultArray = new JSONArray();
                    for (int i = 0; i < jsonLength; i++) {
                        JSONObject obj = jsonArray.getJSONObject(i);
                        // specificName falls back to fileHash, and subDir falls back to a fixed
                        // name from StringCipher.
                        String fileHash = obj.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), "");
                        String specificName = obj.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), fileHash);
                        String subDir = obj.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // An entry whose subDir is absolute or has a ".." segment is skipped
                        // without being reported.
                        if (!isRelativeSubDir(subDir)) {
                            continue;
                        }
                        File cacheFile = CacheFileProvider.cacheDirFor(subDir);
                        File[] fileArray = cacheFile.listFiles();
                        if (fileArray != null) {
                            for (File file : fileArray) {
                                // Only a regular file whose name equals the prefixed specificName
                                // counts. The break ends the scan at the first match whether or
                                // not the archive check passes, so each entry is added at most
                                // once.
                                if (file.getName().equals(CacheFileProvider.prefixFileName(specificName)) && !file.isDirectory()) {
                                    // An entry is returned only when AppUtils3.hasPackageInArchive
                                    // accepts the file's absolute path.
                                    if (AppUtils3.hasPackageInArchive(AppUtils4.getApplication(), file.getAbsolutePath())) {
                                        resultArray.put(obj);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // All matches go back in one object under one key, and the handler is
                    // completed once after every entry is checked.
                    JSONObject resultObj = new JSONObject();
                    resultObj.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), resultArray);
                    mHandler.complete(resultObj.toString());

                } catch (Exception e) {
                    // Any exception, for example from getJSONObject on an element that is not an
                    // object, is only logged, and the handler is then never completed.
                    e.printStackTrace();
                }
            });
        }
    }

    //下载文件并回调进度
    public static void downloadFile(JSONObject data, CompletionHandler mHandler) {
        final String downloadUrl = data.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), "");
        // fileHash defaults to the URL and becomes the version name, so two requests for the same
        // URL without a hash share one name.
        final String fileHash = data.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), downloadUrl);
        final String subDir = data.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // When the URL is empty or subDir fails isRelativeSubDir, nothing starts and no callback
        // is made.
        if (!TextUtils.isEmpty(downloadUrl) && isRelativeSubDir(subDir)) {
            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.setForced(false);
            updateInfo.setUpdateUrl(downloadUrl);
            updateInfo.setVersionName(fileHash);

            AdLoadBuilder adBuilder = AdLoadBuilder.create();
            adBuilder.setAdContainer(new CacheFileProvider(subDir));
            adBuilder.setCheckTask(new FileCheckTask());
            // The listener reports a status code of 0 on start, 1 with each progress step, 2 when
            // downloaded and -1 on failure. Start and progress go through setProgressData, which
            // keeps the JavaScript call open, while downloaded and failure call complete, which
            // ends it.
            adBuilder.setNotifier(new DelegatingCallbackProvider(new DownloadCallback() {
                @Override
                public void onStart() {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mHandler.setProgressData(jsonObject.toString());
                }

                @Override
                public void onDownloaded(File file) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 2);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mHandler.complete(jsonObject.toString());
                }

                @Override
                public void onProgress(long curLength, long maxLength) {
                    JSONObject jsonObject = new JSONObject();
                    // The ratio is computed in double. For example, 512 of 2048 bytes gives 0.25,
                    // and 25.0 is formatted with a pattern from StringCipher plus a suffix. A
                    // ratio above 1 uses a fixed string instead, which includes maxLength 0 with
                    // curLength above 0, since that division gives Infinity.
                    double progress = (double) curLength / maxLength;
                    String strPercent;
                    if (progress > 1) {
                        strPercent = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    } else {
                        strPercent = String.format(StringCipher.decrypt(new byte[]{}, new byte[]{}), progress * 100) + StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }
                    try {
                        // Raw byte counts are sent next to the percent text, so the page can work
                        // out its own progress.
                        jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), curLength);
                        jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), maxLength);
                        jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), strPercent);
                        jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mHandler.setProgressData(jsonObject.toString());
                }

                @Override
                public void onFailure(Throwable throwable) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), -1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mHandler.complete(jsonObject.toString());
                }
            }));
            TaskLauncher.getInstance().startAdTask(updateInfo, adBuilder);
        }
    }


    //子目录须为相对路径且不含上级目录引用
    private static boolean isRelativeSubDir(String subDir) {
        // Null and absolute paths are refused. An empty string is not absolute and has no ".."
        // segment, so it is accepted.
        if (subDir == null || new File(subDir).isAbsolute()) {
            return false;
        }
        // The split works on both slash and backslash, so "a/../b" and "a\..\b" are refused. Only
        // a whole segment equal to ".." counts, so "a..b" and "..a" still pass.
        for (String part : subDir.split("[/\\\\]")) {
            if ("..".equals(part)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null param or an empty URL returns without navigating and without calling the callback.
     */
    public static void navigate(JSONObject param, NavCallback callback) {
        if (param == null) {
            return;
        }
        String pageURL = param.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        boolean isFinish = param.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}));

        if (TextUtils.isEmpty(pageURL)) {
            return;
        }
        try {
            Postcard postcard = ARouter.getInstance().build(Uri.parse(pageURL));
            // Only when the finish flag is true does ARouter get the callback, with a null
            // context; otherwise it navigates with no callback.
            if (isFinish) {
                postcard.navigation(null, callback);
            } else {
                postcard.navigation();
            }
        } catch (Exception e) {
            // A failure to parse or route is logged, and the callback gets no error.
            e.printStackTrace();
        }
    }

    public static void runComponentTask(Context context, CompletionHandler mCompletionHandler) {
        // The handler is completed with an empty JSON object, "{}", once the task provider invokes
        // this runnable.
        ComponentManager.Companion.getInstance().getTaskProvider().runTask(context, () -> {
            mCompletionHandler.complete(new JSONObject().toString());
        });
    }


    //获取本地存储数据
    public static String getStoredValue(JSONObject jsonObject) {
        // The whole object is passed to SettingStore, which decides which fields name the key.
        return SettingStore.getString(jsonObject);
    }

    //获取用户信息
    public static String getUserInfoJson() {
        // fastjson serializes whatever object the user provider returns.
        return JSON.toJSONString(ComponentManager.Companion.getInstance().getUserProvider().getUserInfo());
    }

    //存储数据
    public static void storeValue(JSONObject jsonObject) {
        SettingStore.putValue(jsonObject);
    }

    //吐司显示内容
    public static void showToast(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        String toastText = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(toastText)) {
            return;
        }
        // The text is shown for a short time through MainThreadRunner.runOnUiThread, using the
        // application context rather than an activity.
        MainThreadRunner.runOnUiThread(() -> ToastHelper.makeText(AppUtils4.getApplication(), toastText, Toast.LENGTH_SHORT).show());
    }

    //是否是以太网连接
    public static boolean isEthernetConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getApp().getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (connectivityManager == null) {
            return false;
        }

        // A null manager, missing ethernet info or a null state all give false.
        NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET);
        if (networkInfo == null) {
            return false;
        }
        NetworkInfo.State state = networkInfo.getState();
        if (state == null) {
            return false;
        }

        // CONNECTING counts as connected, so this returns true while a link is still being set up.
        return state == NetworkInfo.State.CONNECTED ||
                state == NetworkInfo.State.CONNECTING;
    }

    //是否含有存储数据
    public static boolean hasStoredValue(JSONObject jsonObject) {
        return SettingStore.hasValue(jsonObject);
    }

    //显示加载弹窗
    public static LoadingV2Dialog showLoadingDialog(Context context, LoadingV2Dialog dialog, JSONObject data) {
        // A given dialog is reused. Otherwise the activity comes from the context, or from
        // ActivityTracker3's top activity. If neither is found the method returns null and shows
        // nothing.
        if (dialog == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {

                activity = ActivityTracker3.getInstance().getTopActivity();
            }
            if (activity != null) {
                dialog = new LoadingV2Dialog(activity);
            }
        }

        if (dialog != null) {
            // With null data the dialog keeps its current image and cancel settings. With data, a
            // missing image gives "" and a missing flag makes the dialog not cancelable.
            if (data != null) {
                String bgImage = data.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), "");
                boolean cancelable = data.optBoolean(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
                dialog.setImageUrl(bgImage);
                dialog.setCancelable(cancelable);
            }
            dialog.show();
        }

        return dialog;
    }

    public static void isAppInstalled(Context context, JSONObject data, CompletionHandler mHandler) {

        // The result is true only when IntentLauncher.openUriIfValid returns true for the string
        // read from data.
        String pkgName = data.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();

        try {
            if (IntentLauncher.openUriIfValid(context, pkgName)) {
                jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), true);
            } else {
                jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The handler is completed even after a JSONException, and then gets whatever fields were
        // set before it.
        mHandler.complete(jsonObject.toString());
    }

    /**
     * 加密参数数据
     *
     * @param jsonObject 未加密数据
     * @return Base64编码的密文，失败时返回原始数据
     */
    public static String encodeParams(JSONObject jsonObject) {
        try {
            // A current timestamp is written into the caller's own object before encryption, so
            // the caller sees the added field too.
            jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            // getBytes uses the platform default charset, while the Base64 result is read back as
            // UTF-8.
            byte[] params = jsonObject.toString().getBytes();
            byte[] encrypt = CryptoUtil.encrypt(params, 3);
            // NO_WRAP keeps the Base64 text on one line with no line breaks.
            return new String(Base64.encode(encrypt, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On any failure the plain JSON is returned, and it holds the timestamp if the put
        // succeeded.
        return jsonObject.toString();
    }

    public static void dismissLoadingDialog(LoadingV2Dialog dialog) {
        // A null dialog, such as when showLoadingDialog found no activity, is ignored.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //设备震动
    public static void vibrate(JSONObject jsonObject) {
        // The duration is in milliseconds and defaults to 500.
        final int vibratorTime = jsonObject.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), 500);
        Vibrator vibrator = (Vibrator) AppUtils4.getApplication().getSystemService(StringCipher.decrypt(new byte[]{}, new byte[]{}));

        // Devices without vibration hardware do nothing.
        if (vibrator.hasVibrator()) {
            vibrator.vibrate(vibratorTime);
        }
    }

    //检测文件是否存在
    public static boolean fileExists(JSONObject jsonObject) {
        if (jsonObject == null) {
            return false;
        }
        // A null object or a missing path gives false before AppUtils4.isAllowed is asked about
        // the path.
        String filePath = jsonObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        return AppUtils4.isAllowed(AppUtils4.getApplication(), filePath);
    }


    //获取网络类型
    public static String getNetworkType() {
        // The starting value is kept when the active network is null or unavailable.
        String netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
        // Without a connection the result is an empty string. Ethernet is checked first, so it
        // wins over whatever the active network reports.
        if (NetworkUtils.isConnected()) {
            if (isEthernetConnected()) {
                netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
            } else {
                NetworkInfo info = getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                        netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Mobile subtypes fall into four fixed groups, each with its own value.
                        // LTE and IWLAN share a group, while NR has its own.
                        switch (info.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                            case TelephonyManager.NETWORK_TYPE_GSM:
                                netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                                netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                            case TelephonyManager.NETWORK_TYPE_IWLAN:
                                netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                break;
                            default:
                                // Any other subtype is matched by name, ignoring case, against
                                // three names. A match gives one value and anything else gives a
                                // fallback value.
                                String subtypeName = info.getSubtypeName();
                                if (subtypeName.equalsIgnoreCase(StringCipher.decrypt(new byte[]{}, new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringCipher.decrypt(new byte[]{}, new byte[]{})) ||
                                        subtypeName.equalsIgnoreCase(StringCipher.decrypt(new byte[]{}, new byte[]{}))) {
                                    netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                } else {
                                    netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                                }
                                break;
                        }
                    } else {
                        // Active networks that are neither Wi-Fi nor mobile get one shared value.
                        netType = StringCipher.decrypt(new byte[]{}, new byte[]{});
                    }
                }
            }
        } else {
            netType = "";
        }
        // The type goes back as a JSON string under a single key rather than as bare text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringCipher.decrypt(new byte[]{}, new byte[]{}), netType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 计算屏幕比例，“宽/高”
     *
     * @return 屏幕宽高比
     */
    public static double getScreenScale(Activity mActivity) {
        // The width over height ratio comes from AdSdkSetup.computeAspectRatio, applied to the
        // window size that ImmersiveWindowUtil reports for the activity.
        return AdSdkSetup.computeAspectRatio(ImmersiveWindowUtil.getWindowSize(mActivity));
    }


}
