/*
 * Requests one runtime permission through PermissionUtils. Once it is granted, it starts a debug
 * configuration panel that holds an InformationEdit item for the stored activity. On denial it
 * shows a toast, plus an exit dialog if the denial is permanent. getChannelLabel is a separate
 * static mapping from the current channel id to a label.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PermissionUtils.OnRationaleListener.ShouldRequest;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionRequester {


    /**
     * Activity used by the grant and denial callbacks below.
     */
    private Activity activity;


    public PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static String getChannelLabel() {
        // The channel is compared with four candidates in order; the first match sets the label,
        // and an unmatched channel returns "".
        String channel = DeviceInfoBuilder2.getChannelId(true);
        String label = "";
        if (Integer_5DigitValue.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            label = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
        } else if (AppConfig2.configValue36.equals(channel)) {
            label = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
        } else if (Integer_5DigitValue.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            label = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
        } else if (Integer_5DigitValue.decode(new byte[]{}, new byte[]{}).equals(channel)) {
            label = Integer_5DigitValue.decode(new byte[]{}, new byte[]{});
        }
        return label;
    }


    public void requestPermission() {
        PermissionUtils
                .permission(Integer_5DigitValue.decode(new byte[]{}, new byte[]{}))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, final ShouldRequest shouldRequest) {
                        // Always requests again after the rationale step, without showing any
                        // explanation first.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Builds a debug model with the application context, adds the
                        // InformationEdit item for the stored activity, and registers the model
                        // with the config manager before starting it.
                        ConfigHelper.getConfigManager(AppUtils4.getApplication())
                                .appendModel(DebugModel.newDebugModel(AppUtils4.getApplication(), Integer_5DigitValue.decode(new byte[]{}, new byte[]{}))
                                        .appendItem(InformationEdit.newItem(activity)))
                                .start();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever,
                                         List<String> permissionsDenied) {
                        // Permanently denied permissions trigger the exit dialog; the toast below
                        // is shown on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppUtils4.showExitDialog(activity, Integer_5DigitValue.decode(new byte[]{}, new byte[]{}), false);
                        }
                        ToastHelper.showToast(activity, Integer_5DigitValue.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // This parameter is the permission helper's own activity and shadows the
                        // field, so that helper screen is the one made full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }
}
