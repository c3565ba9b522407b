/*
 * Declares what an app module implements and registers under an ARouter route, so the framework
 * can fetch it as an IProvider. ComponentManager looks it up on each use and treats a missing one
 * as null. The main page comes back through FragmentCallback rather than as a return value, while
 * the static page is returned directly.
 */
package com.syvetor.basis.componentprovider.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.talratra.guang.debugtools.model.DebugModel;

import org.json.JSONObject;

import unnamed.AdCallback;
import unnamed.BusinessConfig;
import unnamed.NavParams;
import unnamed.PermissionRequest;
import unnamed.StartupEntry;

/**
 * The app's main business, found by its route: makes the main page and the static page and follows the
 * main activity's and the app's lifecycle.
 */
public interface IMainBusinessService extends IProvider {

    /** Receives the main page once it is made. */
    interface FragmentCallback {
        void onFragmentCreated(LayoutBaseFragment fragment);
    }

    /**
     * Nothing is returned: the page reaches the caller only through callback.onFragmentCreated.
     */
    void createMainFragment(Activity activity, NavParams params, FragmentCallback callback);

    LayoutBaseFragment createStaticFragment(NavParams params);

    boolean isMainTabEnabled();

    boolean showMainTab();

    String getBusinessName();

    BusinessConfig getBusinessConfig();

    /**
     * ComponentManager.DebugProvider passes this straight to the debug panel.
     */
    DebugModel getDebugModel();

    StartupEntry createStartupEntry();

    ResultCallback<Boolean> getPrivacyCallback();

    void runWithActivity(Activity activity, Runnable runnable);

    void onActivityCreate(Activity activity, Bundle savedInstanceState);

    void onActivityStart(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onBusinessActivityResult(int requestCode, int resultCode, Intent data);

    void onAppStart();

    /**
     * ComponentManager.AppStateProvider calls this, and onAppBackground, right after updating its
     * own foreground flag.
     */
    void onAppForeground();

    void onAppBackground();

    void onAppTerminate();

    void onRefresh(boolean force);

    boolean hasCustomSplash();

    boolean hasCustomSetting();

    boolean hasCustomGuide();

    boolean hasCustomExit();

    void showExitDialog(Activity activity, Runnable onConfirm, Runnable onCancel);

    /**
     * A boxed Boolean, like isLockEnabled and isSpecialChannel, so null can come back and must not
     * be unboxed unchecked.
     */
    Boolean shouldInterceptBack();

    boolean shouldIntercept(String key);

    Boolean isLockEnabled();

    Boolean isSpecialChannel();

    boolean isProductChannelMatched();

    void checkPermission(PermissionRequest request);

    void setAdCallback(AdCallback callback);

    void onConfigReceived(JSONObject data);

    void onUserInfoReceived(JSONObject data);

    void onSensorProperties(JSONObject data);

    void enterFullScreen(Activity activity);

    void exitFullScreen(Activity activity);
}
