/*
 * Fans download callbacks out to two receivers: an optional on-screen display built lazily at
 * start, and the builder's class-options listener. setBuilder and setInfo must be called before
 * any callback, since every method reads builder. Each callback catches its own failures and
 * routes them to onError, which reports to both receivers and only prints what it throws itself.
 * On completion the work moves to the main thread, which either uploads through the installer or
 * shows its prompt.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 下载任务的回调：转给下载界面（AdLoadTask3 创建）和下载监听，完成后交给安装提示
 */
public class AdTaskParams {

    private AdLoadBuilder builder;
    private UpdateInfo info;
    /**
     * Null until onStart creates it. It stays null when the tracker isn't expired or no live top
     * activity exists, and then only the options listener hears events.
     */
    private DownloadCallback display;

    public void setBuilder(AdLoadBuilder builder) {
        this.builder = builder;
    }

    public void setInfo(UpdateInfo info) {
        this.info = info;
    }

    public void onStart() {
        try {
            if (builder.getAdTracker().isExpired()) {
                // The display needs a live activity to host it; a finishing or missing activity
                // skips it.
                Activity activity = ActivityTracker3.getInstance().getTopActivity();
                if (MainThreadHelper.isActivityAlive(activity)) {
                    display = builder.getDisplayConfig().configure(builder, info).createAd(info, activity);
                }
            }
            if (display != null) {
                display.onStart();
            }
            builder.getAdClassOptions().onStart();
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void onProgress(long current, long total) {
        try {
            if (display != null) {
                display.onProgress(current, total);
            }
            builder.getAdClassOptions().onProgress(current, total);
        } catch (Throwable t) {
            onError(t);
        }
    }

    public void onError(Throwable t) {
        try {
            if (display != null) {
                display.onFailure(t);
            }
            builder.getAdClassOptions().onFailure(t);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onDownloaded(File file) {
        try {
            // Binds the installer to the file before either listener is notified.
            bindInstaller(file);
            if (display != null) {
                display.onDownloaded(file);
            }
            builder.getAdClassOptions().onDownloaded(file);
        } catch (Throwable t) {
            onError(t);
        }
    }

    /**
     * 文件已就绪：自动安装，或弹出安装提示
     */
    public void onComplete(final File file) {
        // Posted so that the installer's dialog or upload runs on the main thread, whatever thread
        // reported completion.
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    DialogController2 installer = bindInstaller(file);
                    // An enabled tracker means installing without asking; otherwise the prompt is
                    // shown over the current top activity.
                    if (builder.getAdTracker().isEnabled()) {
                        installer.upload();
                    } else {
                        installer.show(ActivityTracker3.getInstance().getTopActivity());
                    }
                } catch (Throwable t) {
                    onError(t);
                }
            }
        });
    }

    private DialogController2 bindInstaller(File file) {
        // The builder's single installer is reused and rebound on every call, so the latest file
        // wins.
        DialogController2 installer = builder.getAdSource();
        installer.setHost(builder);
        installer.setListener(info);
        installer.setFile(file);
        return installer;
    }
}
