/*
 * Downloads files through the Android DownloadManager and reacts to system broadcasts about them,
 * kept as one shared instance. downloadAsync enqueues each request on a new thread and records its
 * targetPath by download id. Two receivers, registered when the instance is built, handle what
 * follows. The download receiver opens the file DownloadManager reports for an id and stops
 * tracking that id. The package receiver launches an app whose package name matches a pending
 * entry. Once allPaths and pendingPaths are both empty, release unregisters both receivers and
 * clears the instance, so the next getInstance builds a fresh one.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadHelper {

    /**
     * Relative directory under the app's external files dir where every download is saved; built
     * once from DIRECTORY_DOWNLOADS plus a decoded suffix.
     */
    private static final String downloadDir = Environment.DIRECTORY_DOWNLOADS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});

    private Context appContext;

    /**
     * targetPath values of downloads requested with doOpen; an entry is removed only when the
     * package receiver sees a package name equal to it.
     */
    private List<String> pendingPaths;

    /**
     * targetPath of each enqueued download that had a non-empty targetPath; the download receiver
     * removes it when that download's id arrives, and together with pendingPaths this decides when
     * release runs.
     */
    private List<String> allPaths;

    private DownloadManager downloadManager;

    private BroadcastReceiver downloadReceiver;

    private BroadcastReceiver packageReceiver;

    /**
     * Maps a DownloadManager id to its targetPath, so the download receiver can remove the
     * matching allPaths entry.
     */
    private ConcurrentHashMap<Long, String> downloadPaths;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built object; release
     * sets it back to null.
     */
    private static volatile DownloadHelper instance = null;

    /**
     * Double-checked locking: only the first call, or the first after a release, uses context;
     * later calls ignore the argument and return the existing instance.
     */
    public static DownloadHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadHelper.class) {
                if (instance == null) {
                    instance = new DownloadHelper(context);
                }
            }
        }
        return instance;
    }

    private DownloadHelper(Context context) {
        // The application context outlives any Activity, and both receivers are registered on it,
        // so release must unregister on this same context.
        appContext = context.getApplicationContext();
        allPaths = Collections.synchronizedList(new ArrayList<String>());
        pendingPaths = Collections.synchronizedList(new ArrayList<String>());
        downloadPaths = new ConcurrentHashMap<>();
        // Receivers are registered at construction, so each instance listens from creation until
        // release.
        registerReceivers();
    }

    /**
     * start download
     */
    public void downloadAsync(final String displayName, final String url, final String targetPath, final boolean doOpen) {
        // Each call starts its own thread; enqueueDownload catches its own failures and reports
        // them on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DownloadHelper.this.enqueueDownload(displayName, url, targetPath, doOpen);
            }
        }).start();
    }

    /**
     * The file name is displayName, or the current milliseconds when null (e.g. 12345 becomes
     * "12345"), with a decoded suffix appended unless it already ends with it.
     */
    private void enqueueDownload(final String displayName, String url, String targetPath, boolean doOpen) {
        if (downloadManager == null) {
            downloadManager = (DownloadManager) appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri resource = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(resource);
            String nameSuffix = displayName == null ? String.valueOf(System.currentTimeMillis()) : displayName;
            if (!nameSuffix.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                nameSuffix = nameSuffix + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            // Any earlier file at the same location is deleted before the new request targets it.
            File file = appContext.getExternalFilesDir(downloadDir + File.separator + nameSuffix);
            if (file.exists()) {
                file.delete();
            }
            request.setDestinationInExternalFilesDir(appContext, downloadDir, nameSuffix);
            request.setDescription((displayName == null ? "" : displayName) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 下载中和下载完成后都显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // Only a non-empty targetPath is tracked; an untracked download never changes allPaths
            // or pendingPaths, so it cannot hold off release.
            long id = downloadManager.enqueue(request);
            if (!TextUtils.isEmpty(targetPath)) {
                downloadPaths.put(id, targetPath);
                allPaths.add(targetPath);
                if (doOpen) {
                    pendingPaths.add(targetPath);
                }
            }

        } catch (Exception ex) {
            // This runs on the worker thread, and a Toast must be shown on the main thread, so it
            // is posted through a main-looper Handler.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ToastHelper.makeText(appContext, displayName + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    private void registerReceivers() {
        packageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                // For a matching action, the scheme-specific part of the data Uri is compared with
                // pendingPaths; on a match the app is launched, the entry removed, and release
                // checked.
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String packageName = intent.getData().getSchemeSpecificPart();
                    if (pendingPaths.contains(packageName)) {
                        AppUtils3.launchApp(context, packageName);
                        pendingPaths.remove(packageName);
                        releaseWhenIdle();
                    }
                }
            }
        };
        IntentFilter filterInstall = new IntentFilter();
        filterInstall.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        filterInstall.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appContext.registerReceiver(packageReceiver, filterInstall);
        downloadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                String action = intent.getAction();
                if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The id extra defaults to -1 when absent; the query then filters by that id.
                    long id = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(id);
                    String targetPath = null;
                    Cursor cur = null;
                    try {
                        cur = downloadManager.query(query);
                        // Only the first row is read, from a column chosen by a decoded name; with
                        // no row or on an exception targetPath stays null and nothing opens, but
                        // tracking is still cleared.
                        if (cur.moveToFirst()) {
                            int columnIndex = cur.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            targetPath = cur.getString(columnIndex);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cur != null) {
                            cur.close();
                        }
                    }
                    if (targetPath != null) {
                        AppUtils4.openFile(targetPath, appContext);
                    }
                    // For an untracked id, path is null and the remove finds nothing; the
                    // downloadPaths entry itself is left in place.
                    String path = downloadPaths.get(id);
                    allPaths.remove(path);
                    releaseWhenIdle();
                }
            }
        };
        appContext.registerReceiver(downloadReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * Releases only when no tracked download is outstanding and no open is pending.
     */
    private void releaseWhenIdle() {
        if (allPaths.isEmpty() && pendingPaths.isEmpty()) {
            release();
        }
    }


    /**
     * Unregisters both receivers, empties all tracking, and clears the singleton so a later
     * getInstance registers new receivers.
     */
    private void release() {
        appContext.unregisterReceiver(packageReceiver);
        appContext.unregisterReceiver(downloadReceiver);
        allPaths.clear();
        pendingPaths.clear();
        downloadPaths.clear();
        instance = null;
    }

    /**
     * Tears down at once, whatever downloads are still tracked.
     */
    public static void releaseInstance() {
        if (instance != null) {
            instance.release();
        }
    }

}
