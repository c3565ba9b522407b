/*
 * Callbacks for the update check and install flow: info loaded, check finished, update result,
 * install start and dialog prompt, plus a query for whether a check is running.
 */
package unnamed;

public interface UpdateCallback {

    void onInfoLoaded(AdRequestParams adRequestParams);

    /**
     * 升级回调
     */
    void onUpdateResult(Completion update);

    /**
     * 开始安装APK
     */
    void onInstallStart(AdRequestParams adRequestParams);

    /**
     * 升级信息检查完毕
     */
    void onCheckDone(boolean isSuccess, boolean isHasUpdate, AdRequestParams adRequestParams);
    
    /**
     * 是否正在检查更新信息
     */
    boolean isChecking();

    /**
     * 弹出升级提示框时回调
     */
    void onPrompt(LoginDialogContract dialog, String title, String message);
}
