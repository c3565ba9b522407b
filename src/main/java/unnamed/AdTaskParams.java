package unnamed;

import android.app.Activity;

import java.io.File;

/**
 * 下载任务的回调：转给下载界面（AdLoadTask3 创建）和下载监听，完成后交给安装提示
 */
public class AdTaskParams {

    private AdLoadBuilder builder;
    private UpdateInfo info;
    private DownloadCallback display;

    public void setBuilder(AdLoadBuilder builder) {
        this.builder = builder;
    }

    public void setInfo(UpdateInfo info) {
        this.info = info;
    }

    public void onStart() {
        if (builder.getAdTracker().isExpired()) {
            Activity activity = ActivityTracker3.getInstance().getTopActivity();
            if (MainThreadHelper.isActivityAlive(activity)) {
                display = builder.getDisplayConfig().configure(builder, info).createAd(info, activity);
            }
        }
        if (display != null) {
            display.onStart();
        }
        builder.getAdClassOptions().onStart();
    }

    public void onProgress(long current, long total) {
        if (display != null) {
            display.onProgress(current, total);
        }
        builder.getAdClassOptions().onProgress(current, total);
    }

    public void onError(Throwable t) {
        if (display != null) {
            display.onFailure(t);
        }
        builder.getAdClassOptions().onFailure(t);
    }

    public void onDownloaded(File file) {
        bindInstaller(file);
        if (display != null) {
            display.onDownloaded(file);
        }
        builder.getAdClassOptions().onDownloaded(file);
    }

    /**
     * 文件已就绪：自动安装，或弹出安装提示
     */
    public void onComplete(final File file) {
        MainThreadHelper.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                DialogController2 installer = bindInstaller(file);
                if (builder.getAdTracker().isEnabled()) {
                    installer.upload();
                } else {
                    installer.show(ActivityTracker3.getInstance().getTopActivity());
                }
            }
        });
    }

    private DialogController2 bindInstaller(File file) {
        DialogController2 installer = builder.getAdSource();
        installer.setHost(builder);
        installer.setListener(info);
        installer.setFile(file);
        return installer;
    }
}
