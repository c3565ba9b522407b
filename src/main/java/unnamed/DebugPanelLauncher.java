/*
 * Requests a permission through PermissionUtils and, only once it is granted, builds a debug panel
 * for the host activity and shows it. The panel is made from several debug models plus an optional
 * model from the component manager. If the permission is refused, the user sees a warning instead.
 * All panel construction sits inside the granted callback, so no debug model is created before the
 * permission outcome is known.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.debug.DebugCreateJump;
import com.syvetor.main.debug.DebugCreateJumpAd;
import com.syvetor.main.debug.DebugCreateRoute;
import com.syvetor.main.debug.FunctionSwitch;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

/**
 * 调试面板启动器 - 提供应用内调试界面的启动功能
 * 包含权限请求和调试模块初始化
 */
public class DebugPanelLauncher {

    /**
     * 显示调试面板
     * 获得所需权限后，初始化并显示调试界面
     * 包含多个调试功能模块：显示信息、路由测试、跳转测试等
     * 
     * @param hostActivity 宿主Activity
     */
    public static void showDebugPanel(Activity hostActivity) {
        // The rationale step always answers again(true), so the request continues after a
        // rationale instead of stopping there.
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        DebugModel debugModel1 = InformationDisplay.createDebugModel(hostActivity);
                        DebugModel debugModel2 = new DebugCreateRoute().getDebugModel(hostActivity);
                        DebugModel debugModel3 = new DebugCreateJump().createDebugModel(hostActivity);
                        DebugModel debugModel4 = new DebugCreateJumpAd().createDebugModel(hostActivity);
                        DebugModel debugModel5 = InformationEdit.createDebugModel(hostActivity);
                        // Models are handed to the builder in this sequence: an ad-hoc model
                        // holding only the edit item, then the ad jump, display, route, jump, edit
                        // and function-switch models.
                        DebugPanelBuilder panelBuilder = DebugPanel.with(AppUtils4.getApplication())
                                .addDebugModel(DebugModel.newDebugModel(AppUtils4.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.createEditItem(hostActivity))
                                )
                                .addDebugModel(debugModel4)
                                .addDebugModel(debugModel1).addDebugModel(debugModel2).addDebugModel(debugModel3)
                                .addDebugModel(debugModel5)
                                .addDebugModel(FunctionSwitch.createDebugModel());
                        // The component debug provider may return null, so its model is appended
                        // last and only when present. show() runs after this step so that the
                        // model is included.
                        DebugModel debugModel6 = ComponentManager.Companion.getInstance().getDebugProvider().getDebugModel();
                        if (debugModel6 != null) {
                            panelBuilder.addDebugModel(debugModel6);
                        }
                        panelBuilder.show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The exit dialog appears only when some permission is permanently denied.
                        // The toast below is shown on every denial, including that case.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils4.showExitDialog(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(hostActivity, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).theme(activity -> ScreenUtils.setFullScreen(activity)).request();
    }
}
