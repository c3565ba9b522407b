/*
 * Registration dialog that gathers real name, ID number, account, password, confirmation and the
 * privacy checkbox state and passes them to a RegisterListener. The listener receives the dialog
 * itself as an AdEventListener, through which it can dismiss it or trigger the toast-showing
 * callbacks below. Closing via the close button or the back key dismisses the inherited dialog and
 * calls onCancel.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class RegisterDialog extends BaseAntiDialog implements AdEventListener, DialogInterface.OnDismissListener {

    private RegisterListener listener;
    private EditText realNameEditText;
    private EditText idEditText;
    private EditText accountEditText;
    private EditText passwordEditText;
    private EditText confirmPasswordEditText;
    private PrivacyCheckBox privacyCheckBox;

    /**
     * Sets the listener directly on the instance; with a null listener, register clicks reach no
     * one and back presses fall through to default handling.
     */
    public static BaseAntiDialog newInstance(RegisterListener l) {
        RegisterDialog d = new RegisterDialog();
        d.listener = l;
        return d;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_register;
    }

    @Override
    public void initDialog(View rootView){
        realNameEditText = rootView.findViewById(R.id.edt_real_name);
        idEditText = rootView.findViewById(R.id.edt_ID);
        accountEditText =  rootView.findViewById(R.id.edt_account);
        passwordEditText = rootView.findViewById( R.id.edt_password);
        confirmPasswordEditText = rootView.findViewById(R.id.edt_password_confirm);
        privacyCheckBox = rootView.findViewById(R.id.checkbox);

        rootView.findViewById(R.id.btn_register).setOnClickListener((rootView2 -> onRegisterClick(rootView2)));

        dialog.setOnKeyListener((dialog, keyCode, event) -> onKeyBack(dialog, keyCode, event));

        rootView.findViewById(R.id.iv_close).setOnClickListener((rootView2 -> onCloseClick(rootView2)));
        TextView account = rootView.findViewById(R.id.tv_account);
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        account.setText(s);
        // The listener doubles as the checkbox's item click handler, since RegisterListener
        // extends ItemClickListener.
        privacyCheckBox.setItemClickListener(listener);
    }

    // 关闭按钮
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Dismisses before notifying, and unlike the back key path closes even without a listener.
        dialog.dismiss();
        if (listener != null) {
            listener.onCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 注册按钮
    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        if (listener != null) {
            // Passes this dialog so the listener can respond through dismissDialog,
            // showPrivacyError and the ad callbacks; the checkbox state is passed as-is, leaving
            // the privacy decision to the listener.
            listener.onRegister(this,
                    textOf(realNameEditText),
                    textOf(idEditText),
                    textOf(accountEditText),
                    textOf(passwordEditText),
                    textOf(confirmPasswordEditText),
                    privacyCheckBox.isChecked());
        }
        // Analytics tracking runs whether or not a listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    // 返回键
    private boolean onKeyBack(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        // Key events arrive for both press and release; removing the key listener first means one
        // back press calls onCancel only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            dialog.setOnKeyListener(null);
            dialog.dismiss();
            listener.onCancel();
        }
        // Returning false leaves the event unconsumed, so the dialog's default key handling still
        // runs.
        return false;
    }

    private String textOf(EditText editText) {
        Editable editable = editText.getText();
        // Null or empty text becomes an empty string, so the listener never receives null.
        if (editable != null && editable.length() > 0) {
            return editable.toString();
        }
        return "";
    }

    public interface RegisterListener extends BaseMinWidthDialog.ItemClickListener {

        void onRegister(AdEventListener dialog, String realName, String idNumber,
        String account, String password, String confirmPwd, boolean isChecked);

        void onCancel();
    }

    @Override
    public void dismissDialog() {
        // Does nothing when the inherited dialog is null.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void showPrivacyError(){
        // Uses the application context from SdkBootstrap rather than a view's context to resolve
        // the string.
        Context context = SdkBootstrap.getAppContext();
        String error_not_accept_privacy = context.getResources().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper2.getInstance().show(error_not_accept_privacy);
    }

    @Override
    public void onTitleChanged(String title) {
        ToastHelper2.getInstance().show(title);
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        ToastHelper2.getInstance().show(errorMessage);
    }

    @Override
    public void onAdShown() {
        Context context = SdkBootstrap.getAppContext();
        String cxt = context.getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper2.getInstance().show(cxt);

    }

    @Override
    public void onAdClosed() {
        Context context = SdkBootstrap.getAppContext();
        // Shown with a plain Toast rather than ToastHelper2, unlike the other callbacks.
        Toast.makeText(context,R.string.module_anti_addiction_dialog_register_success, Toast.LENGTH_SHORT).show();
    }
}
