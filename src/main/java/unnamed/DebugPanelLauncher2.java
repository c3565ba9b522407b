/*
 * Requests a runtime permission and, once it is granted, opens a debug panel built from two
 * models: general information and SDK information. When a rationale is due, the request is simply
 * repeated. On denial a toast is shown, and a permanent denial also brings up an exit dialog
 * first. On grant, both models go to the config manager obtained from the application, which is
 * then started. The permission request is shown full screen.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelLauncher2 {
    public static void showDebugPanel(Activity hostActivity) {
        // request.again(true) repeats the request at once whenever a rationale is due, without
        // showing an explanation first.
        PermissionUtils.permission(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))
                .rationale((activity, request) -> request.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onDenied(List<String> permanentlyDenied, List<String> denied) {
                        // The exit dialog appears only if some permission is permanently denied.
                        // The toast below shows on every denial, so a permanent denial produces
                        // both.
                        if (!permanentlyDenied.isEmpty()) {
                            AppUtils4.showExitDialog(hostActivity,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    false);
                        }
                        ToastHelper.showToast(hostActivity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onGranted(List<String> permissions) {
                        DebugModel infoModel = InformationDisplay.createDebugModel(hostActivity);

                        // Built from a lambda that fetches the items from SdkInformationDisplay
                        // for this activity, rather than from a ready-made list.
                        DebugModel sdkModel = DebugModel.newDebugModel(hostActivity,
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                () -> SdkInformationDisplay.getDisplayItems(hostActivity));

                        // Models are added in order, information first and SDK second, and start
                        // runs only after both are added.
                        ConfigHelper.getConfigManager(AppUtils4.getApplication())
                                .addModel(infoModel)
                                .addModel(sdkModel)
                                .start();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
