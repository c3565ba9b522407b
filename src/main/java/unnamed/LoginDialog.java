/*
 * Android login dialog for the anti-addiction module. initDialog binds the inflated layout's
 * login, register and close buttons to handlers that forward the user's choice to a LoginListener;
 * it binds the tourist-mode button only when the session reports stopped. Login reads the account
 * and password text, turning missing or empty text into an empty string, and passes both with the
 * privacy checkbox state and the dialog itself, as a LoginDialogContract, to the listener. The
 * listener comes only from newInstance and is read when initDialog runs and again on each click.
 * Every click handler also reports the click to the Sensors Data auto-track helper.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class LoginDialog extends BaseAntiDialog implements LoginDialogContract {
    /**
     * Set only by newInstance. When null, the handlers skip notification but still dismiss where
     * they normally do and still track the click; the checkbox also gets a null item listener.
     */
    private LoginListener listener;

    /**
     * Returns the field's text, or an empty string when the Editable is null or has length zero,
     * so onLogin never receives null credentials. Example: an untouched password field yields an
     * empty string, and typed text such as abc is returned unchanged.
     */
    private String readText(EditText edt) {
        long startTime = System.currentTimeMillis();
        String value = null;
        Editable editable = edt.getText();
        if (editable != null && editable.length() > 0) {
            value = editable.toString();
        }

        value = value == null ? "" : value;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return value;
    }

    @SensorsDataInstrumented
    private void onLoginClick(final EditText edtAccount,
            final EditText edtPassword, final PrivacyCheckBox privacyBox,
            final View v) {
        // Does not dismiss the dialog. Closing it or showing an error is left to later calls on
        // the LoginDialogContract passed to the listener.
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            String account = readText(edtAccount);
            String passWord = readText(edtPassword);
            listener.onLogin(this, account, passWord, privacyBox.isChecked());
        }
        // Tracking runs after the listener returns and also runs when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @SensorsDataInstrumented
    private void onRegisterClick(final View v) {
        long startTime = System.currentTimeMillis();
        // Dismisses through the inherited dialog field directly rather than through dismiss(),
        // then notifies, so the listener runs after dismissal has been requested.
        dialog.dismiss();
        if (listener != null) {
            listener.onRegister2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(final View v) {
        long startTime = System.currentTimeMillis();
        // Goes through dismiss(), which does nothing when the dialog field is null, before telling
        // the listener.
        dismiss();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The only place a listener is attached. The return type is the base dialog class, so callers
     * see only BaseAntiDialog members.
     */
    public static BaseAntiDialog newInstance(LoginListener listener) {
        long startTime = System.currentTimeMillis();
        LoginDialog dialog = new LoginDialog();
        dialog.listener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return dialog;
    }

    @SensorsDataInstrumented
    private void onTouristClick(final View v) {
        long startTime = System.currentTimeMillis();
        // Reachable only when initDialog found the session stopped; otherwise the button is hidden
        // and no click listener is bound to it.
        dialog.dismiss();
        if (listener != null) {
            listener.onTourist();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void dismiss() {
        long startTime = System.currentTimeMillis();
        // Guarded so that a call while the dialog field is null does nothing. Both close and
        // onCloseClick go through this method.
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void showPrivacyError() {
        long startTime = System.currentTimeMillis();
        // The message is resolved from the application context supplied by SdkBootstrap, logged,
        // and then shown as a toast.
        String message = SdkBootstrap.getAppContext().getString(
                R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        Logger5.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + message);

        ToastHelper2.getInstance().show(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void showPasswordError() {
        long startTime = System.currentTimeMillis();
        // Same steps as showPrivacyError, using the password-error string resource.
        String message = SdkBootstrap.getAppContext().getString(
                R.string.module_anti_addiction_dialog_login_password_error);
        Logger5.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + message);

        ToastHelper2.getInstance().show(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int layoutId = R.layout.antiaddiction_dialog_login;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return layoutId;
    }

    @Override
    public void close() {
        long startTime = System.currentTimeMillis();
        // Closes without notifying the listener, unlike onCloseClick, which also calls onClose.
        dismiss();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void showError(String errorMsg) {
        long startTime = System.currentTimeMillis();
        Logger5.info(StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {}) + errorMsg);

        // Shows the caller-supplied text as is, with no resource lookup.
        ToastHelper2.getInstance().show(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void initDialog(final View view) {
        long startTime = System.currentTimeMillis();
        SessionHolder session = (SessionHolder) SessionHolder.getInstance();
        final View touristModeBtn = view.findViewById(R.id.btn_tourist_mode);
        // isStopped alone decides whether guest entry is offered. The GONE branch leaves the
        // button without a click listener.
        if (session.isStopped()) {
            touristModeBtn.setVisibility(View.VISIBLE);
            touristModeBtn.setOnClickListener((View v) -> {
                onTouristClick(v);
            });
        } else {
            touristModeBtn.setVisibility(View.GONE);
        }
        // Each looked-up view must exist in the layout named by getLayoutId; otherwise the calls
        // made on it throw NullPointerException.
        EditText edtAccount = view.findViewById(R.id.edt_account);
        EditText edtPassword = view
                .findViewById(R.id.edt_password);
        PrivacyCheckBox checkBox = view.findViewById(R.id.checkbox);

        // The lambda captures the field views, not their contents, so the account and password
        // text is read when the button is pressed.
        view.findViewById(R.id.btn_login)
                .setOnClickListener((View v) -> {
                    onLoginClick(edtAccount, edtPassword, checkBox, v);
                });
        view.findViewById(R.id.btn_register)
                .setOnClickListener((View v) -> {
                    onRegisterClick(v);
                });
        view.findViewById(R.id.iv_close)
                .setOnClickListener((View v) -> {
                    onCloseClick(v);
                });
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The LoginListener also serves as the checkbox's item listener, which is why it extends
        // BaseMinWidthDialog.ItemClickListener.
        checkBox.setItemClickListener(listener);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        long startTime = System.currentTimeMillis();
        // Only defers to the base class. No listener callback fires here, so a dismissal that does
        // not go through the close icon does not call onClose.
        super.onDismiss(dialog);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1712037131497L) {
            System.out
                    .println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Its callbacks are invoked from the click handlers above, on the thread that delivers view
     * clicks. onLogin receives the dialog so the caller can reply through it.
     */
    public interface LoginListener extends BaseMinWidthDialog.ItemClickListener {

        void onLogin(LoginDialogContract dialog, String account,
                String password, boolean accept);

        void onClose();

        void onRegister2();

        void onTourist();
    }

}
