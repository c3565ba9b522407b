/*
 * Keeps one shared tracker that enqueues file downloads with DownloadManager, reacts to their
 * completion, and can launch a package once a matching package broadcast arrives. The public
 * download call hands work to a new thread, which builds and enqueues the request. It then records
 * the returned id in downloadIdToName and the package name in pendingNames, and also in
 * retainedNames when asked to launch after install. The completion receiver resolves the finished
 * file's local path, passes it to AppUtils2.installApk and drops the id and its name. When all
 * three collections are empty, the receivers are unregistered and the instance is cleared, so the
 * next getInstance builds a fresh tracker.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadTracker {
    /**
     * Volatile so that the unlocked null check in getInstance sees a fully built tracker published
     * by another thread.
     */
    private static volatile DownloadTracker instance;
    private Context appContext;
    private BroadcastReceiver completeReceiver;
    private DownloadManager downloadManager;
    private BroadcastReceiver packageReceiver;
    /**
     * Package names of downloads that have been enqueued and not yet completed; this is a
     * synchronized list because the worker thread in startDownload adds to it while the receivers
     * remove from it.
     */
    private List<String> pendingNames;
    /**
     * Package names to launch when the package receiver sees them; entries are added only when
     * launchOnInstall was true and the name was non-empty.
     */
    private List<String> retainedNames;
    /**
     * Maps each enqueue id to its package name, or to "" when none was given, so even a download
     * without a package keeps the tracker from going idle until it completes.
     */
    private ConcurrentHashMap<Long, String> downloadIdToName = new ConcurrentHashMap<>();

    /**
     * Stores the application context rather than the caller's context, because the receivers are
     * registered on it and outlive any single caller. Receivers are registered at once, so every
     * live instance is listening.
     */
    private DownloadTracker(Context context) {
        this.appContext = context.getApplicationContext();
        this.pendingNames = Collections.synchronizedList(new ArrayList());
        this.retainedNames = Collections.synchronizedList(new ArrayList());
        registerReceivers();
    }

    /**
     * This static accessor and the similar ones below let the anonymous receiver and runnable
     * classes reach private state through the tracker they are handed; they return the live list,
     * not a copy.
     */
    public static List getRetainedNames(DownloadTracker downloadTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = downloadTracker.retainedNames;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return list;
    }

    public static List getPendingNames(DownloadTracker downloadTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> list = downloadTracker.pendingNames;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return list;
    }

    /**
     * Tears down only when no download is pending, no launch is waiting and no id is mapped. A
     * completion for one of two downloads therefore leaves the receivers registered.
     */
    private void clearIfEmpty() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.pendingNames.isEmpty() && this.retainedNames.isEmpty() && this.downloadIdToName.isEmpty()) {
            clearState();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    public static void enqueueDownload(DownloadTracker downloadTracker, String fileName, String url, String packageName, boolean launchOnInstall) {
        long currentTimeMillis = System.currentTimeMillis();
        downloadTracker.startDownload(fileName, url, packageName, launchOnInstall);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    public static DownloadManager getDownloadManager(DownloadTracker downloadTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        DownloadManager downloadManager = downloadTracker.downloadManager;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return downloadManager;
    }

    /**
     * Forces teardown whatever is still pending; calling it again afterwards does nothing, because
     * clearState nulls the instance.
     */
    public static void shutdown() {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance != null) {
            instance.clearState();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    public static Context getAppContext(DownloadTracker downloadTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = downloadTracker.appContext;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return context;
    }

    public static void releaseIfIdle(DownloadTracker downloadTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        downloadTracker.clearIfEmpty();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Both receivers are registered on the application context, and both must exist before
     * clearState runs, since it unregisters both unconditionally.
     */
    private void registerReceivers() {
        long currentTimeMillis = System.currentTimeMillis();
        // Launches a retained package once it has been installed
        this.packageReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                long currentTimeMillis2 = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                // Only intents whose action equals the decoded string are handled; the data's
                // scheme-specific part is used as the package name.
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String schemeSpecificPart = intent.getData().getSchemeSpecificPart();
                    // A name that is only in pendingNames, meaning launchOnInstall was false, is
                    // ignored here.
                    if (DownloadTracker.getRetainedNames(DownloadTracker.this).contains(schemeSpecificPart)) {
                        AppUtils2.launchApp(context, schemeSpecificPart);
                        // Removing the name after the launch means a second matching broadcast for
                        // the same package does not launch it again.
                        DownloadTracker.getRetainedNames(DownloadTracker.this).remove(schemeSpecificPart);
                        // May unregister both receivers, this one included, if this was the last
                        // tracked item.
                        DownloadTracker.releaseIfIdle(DownloadTracker.this);
                    }
                }
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1712037132045L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentTimeMillis3);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(sb.toString());
                }
            }
        };
        // The filter pairs an action with a data scheme so that broadcasts carrying package data
        // in that scheme reach the receiver above.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intentFilter.addDataScheme(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.appContext.registerReceiver(this.packageReceiver, intentFilter);
        // Hands a finished download to the installer and drops it from the pending list
        this.completeReceiver = new BroadcastReceiver() {
            @Override // android.content.BroadcastReceiver
            public void onReceive(Context context, Intent intent) {
                String str;
                long currentTimeMillis2 = System.currentTimeMillis();
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if (intent.getAction().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    // The download id from the intent's long extra, or -1 when it is absent; with
                    // -1 the query finds no row, no path is resolved, and the map removal below
                    // returns null, so the pending list is unchanged.
                    long longExtra = intent.getLongExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(longExtra);
                    Cursor cursor = null;
                    try {
                        cursor = DownloadTracker.getDownloadManager(DownloadTracker.this).query(query);
                        String string = null;
                        // An empty cursor leaves the path null, so nothing is installed, but the
                        // bookkeeping below still runs.
                        if (cursor.moveToFirst()) {
                            // On API 23 and below a column is read directly as a file path; on
                            // newer versions a column holding a URI string is parsed and its path
                            // component taken. A null URI string leaves the path null.
                            if (Build.VERSION.SDK_INT <= 23) {
                                string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                            } else {
                                String string2 = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                                if (string2 != null) {
                                    string = Uri.parse(string2).getPath();
                                }
                            }
                        }
                        str = string;
                    } catch (Exception e) {
                        e.printStackTrace();
                        str = null;
                    } catch (Throwable th) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 > 1712037132045L) {
                            PrintStream printStream = System.out;
                            StringBuilder sb = new StringBuilder();
                            sb.append(currentTimeMillis3);
                            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            printStream.println(sb.toString());
                        }
                        throw th;
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    if (str != null) {
                        AppUtils2.installApk(DownloadTracker.getAppContext(DownloadTracker.this), new File(str));
                    }
                    // The id is removed from the map, and the name it mapped to is removed from
                    // the pending list; for a download with no package the name is "", which was
                    // never added to the list.
                    DownloadTracker.getPendingNames(DownloadTracker.this).remove(DownloadTracker.getDownloadIdMap(DownloadTracker.this).remove(Long.valueOf(longExtra)));
                    // Checking idleness after each completion is what eventually unregisters the
                    // receivers once the last download and launch are done.
                    DownloadTracker.releaseIfIdle(DownloadTracker.this);
                }
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 > 1712037132045L) {
                    PrintStream printStream2 = System.out;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(currentTimeMillis4);
                    sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream2.println(sb2.toString());
                }
            }
        };
        // Registered after the package receiver; clearState unregisters both in the same order.
        this.appContext.registerReceiver(this.completeReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Unregisters both receivers and empties all three collections before nulling the instance.
     * Calling it a second time on the same object would try to unregister receivers that are no
     * longer registered.
     */
    private void clearState() {
        long currentTimeMillis = System.currentTimeMillis();
        this.appContext.unregisterReceiver(this.packageReceiver);
        this.appContext.unregisterReceiver(this.completeReceiver);
        this.pendingNames.clear();
        this.retainedNames.clear();
        this.downloadIdToName.clear();
        // Nulling the shared instance makes getInstance build a new tracker, with new receivers,
        // on its next call.
        instance = null;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }

    /**
     * Double-checked locking: the first null check avoids taking the lock once an instance exists,
     * and the second inside the lock stops two threads from both building one. The context is used
     * only when a new tracker is created.
     */
    public static DownloadTracker getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DownloadTracker.class) {
                try {
                    if (instance == null) {
                        instance = new DownloadTracker(context);
                    }
                } catch (Throwable th) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1712037132046L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb = new StringBuilder();
                        sb.append(currentTimeMillis2);
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        printStream.println(sb.toString());
                    }
                    throw th;
                }
            }
        }
        // The instance is read into a local variable once, so the value returned is the one just
        // checked or built, even if clearState nulls the field concurrently.
        DownloadTracker downloadTracker = instance;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return downloadTracker;
    }

    public static ConcurrentHashMap getDownloadIdMap(DownloadTracker downloadTracker) {
        long currentTimeMillis = System.currentTimeMillis();
        ConcurrentHashMap<Long, String> concurrentHashMap = downloadTracker.downloadIdToName;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
        return concurrentHashMap;
    }

    /**
     * Runs on the worker thread started by download. Any exception while building or enqueuing the
     * request is caught and shown as a toast instead of propagating.
     */
    private void startDownload(String fileName, String url, String packageName, boolean launchOnInstall) {
        long currentTimeMillis = System.currentTimeMillis();
        // The DownloadManager is fetched lazily on the first download and reused after that; the
        // completion receiver reads the same field to query finished downloads.
        if (this.downloadManager == null) {
            this.downloadManager = (DownloadManager) this.appContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        try {
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // With a null file name the current time in milliseconds becomes the name, for example
            // "1700000000000" followed by the suffix appended below.
            String name = fileName == null ? String.valueOf(System.currentTimeMillis()) : fileName;
            // The suffix is added only when it is missing, so a name that already ends with it is
            // not doubled.
            if (!name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = name + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            request.setDestinationInExternalPublicDir(((StoragePaths.Dirs) null).logDir, name);
            StringBuilder sb = new StringBuilder();
            // The description uses the caller's file name, or "" when it is null, rather than the
            // generated name.
            sb.append(fileName != null ? fileName : "");
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.setDescription(sb.toString());
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType(StringDecoder.decode(new byte[]{}, new byte[]{}));
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            // The id returned by enqueue is the key the completion receiver later reads from the
            // broadcast extra.
            long enqueue = this.downloadManager.enqueue(request);
            this.downloadIdToName.put(Long.valueOf(enqueue), packageName == null ? "" : packageName);
            // An empty or null package name is kept only in the id map, so it can never be
            // launched or block on the pending list.
            if (!TextUtils.isEmpty(packageName)) {
                this.pendingNames.add(packageName);
                if (launchOnInstall) {
                    this.retainedNames.add(packageName);
                }
            }
        } catch (Exception unused) {
            // The toast is posted to the main looper because this method runs on a background
            // thread, and the toast is built and shown there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long currentTimeMillis2 = System.currentTimeMillis();
                    ToastUtils2.makeToast(DownloadTracker.getAppContext(DownloadTracker.this), fileName + StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1712037132045L) {
                        PrintStream printStream = System.out;
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(currentTimeMillis3);
                        sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        printStream.println(sb2.toString());
                    }
                }
            });
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(currentTimeMillis2);
            sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb2.toString());
        }
    }

    /**
     * Returns at once; the request is built and enqueued on a new thread each call, so two calls
     * may enqueue in either order.
     */
    public void download(final String fileName, final String url, final String packageName, final boolean launchOnInstall) {
        long currentTimeMillis = System.currentTimeMillis();
        new Thread(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                long currentTimeMillis2 = System.currentTimeMillis();
                DownloadTracker.enqueueDownload(DownloadTracker.this, fileName, url, packageName, launchOnInstall);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1712037132045L) {
                    PrintStream printStream = System.out;
                    StringBuilder sb = new StringBuilder();
                    sb.append(currentTimeMillis3);
                    sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    printStream.println(sb.toString());
                }
            }
        }).start();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1712037132046L) {
            PrintStream printStream = System.out;
            StringBuilder sb = new StringBuilder();
            sb.append(currentTimeMillis2);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            printStream.println(sb.toString());
        }
    }
}
