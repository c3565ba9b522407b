/*
 * Receives the outcome of an install or open dialog for an app, by dialog type: acted on, or
 * cancelled.
 */
package unnamed;

import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

/**
 * 广点通安装/打开应用弹窗的结果回调
 */
public interface AppStatusCallback {

    void onAppStatus(GdtApkType.Type type);

    void onAppStatusCanceled(GdtApkType.Type type);
}
