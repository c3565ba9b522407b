/*
 * Shows the anti-addiction registration dialog, where the user types an account name and an ID
 * card number, and passes accepted input to a RegisterDialogListener. The listener is set only in
 * newInstance; initDialog then wires the tourist, register and close buttons and the privacy
 * checkbox. A register click checks the privacy box first, then empty fields, then the result of
 * IdCardValidator, and reports each failure as a toast through ToastHelper2. Every method also
 * times itself with System.currentTimeMillis and prints the elapsed time only above a fixed
 * threshold, which never changes what the method returns.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

public class AntiAddictionRegisterDialog extends BaseAntiDialog implements AdEventListener, LoginDialogContract {

    /**
     * Stays null unless set by newInstance. Click handlers check it before use, so without it
     * closing and the tourist button still dismiss the dialog, but nothing is reported.
     */
    private RegisterDialogListener listener;

    /**
     * Returns the field's text, or an empty string when the Editable is null or has no characters,
     * so callers never receive null.
     */
    private String readText(EditText editText) {
        long startTime = System.currentTimeMillis();
        Editable text = editText.getText();
        String value = "";
        if (text != null && text.length() > 0) {
            value = text.toString();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1712037131498L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int id = R.layout.antiaddiction_dialog_login_by_type_2;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131497L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public void initDialog(View dialog) {
        long startTime = System.currentTimeMillis();
        //游客模式
        final View tourist = dialog.findViewById(R.id.btn_tourist_mode);
        // The tourist button is shown only when the session holder reports it is stopped.
        // Otherwise it is set to GONE, so it takes no layout space.
        SessionHolder sessionHolder = (SessionHolder) SessionHolder.getInstance();
        if (sessionHolder.isStopped()) {
            tourist.setVisibility(View.VISIBLE);
            tourist.setOnClickListener(v -> onTouristClicked(v));
        } else {
            tourist.setVisibility(View.GONE);
        }
        final EditText edtAccount = (EditText) dialog.findViewById(R.id.edt_account);
        final EditText edtCard = (EditText) dialog.findViewById(R.id.edt_card);
        final PrivacyCheckBox checkBox = (PrivacyCheckBox) dialog.findViewById(R.id.checkbox);
        final View register = dialog.findViewById(R.id.btn_register);
        // The lambda captures both fields and the checkbox, so their contents are read when the
        // button is clicked, not when the dialog is set up.
        register.setOnClickListener(v -> onRegisterClicked(edtAccount, edtCard, checkBox, v));
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> onCloseClicked(v));
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((TextView) dialog.findViewById(R.id.tv_title_desc)).setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Valid because RegisterDialogListener extends ItemClickListener; if no listener was
        // given, null is passed on.
        checkBox.setItemClickListener(listener);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onRegisterClicked(final EditText edtAccount, final EditText edtCard, final PrivacyCheckBox checkBox, final View button) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            final String account = readText(edtAccount);
            final String cardNum = readText(edtCard);
            if (!checkBox.isChecked()) {
                showPrivacyError();
            } else {
                //验证 身份证
                String cardInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    cardInfo = IdCardValidator.validateIdCard(cardNum);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (TextUtils.isEmpty(account) || TextUtils.isEmpty(cardNum)) {//账号为空弹窗
                    onAdShown();
                } else if (!TextUtils.isEmpty(cardInfo)) {//身份证有误 错误提示语
                    onTitleChanged(cardInfo);
                } else {
                    listener.onRegister(this, account, cardNum);
                }
            }
        }
        // Click tracking runs whether or not a listener was set or the input was accepted.
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdShown() {
        long startTime = System.currentTimeMillis();
        String info = SdkBootstrap.getAppContext().getResources().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper2.getInstance().show(info);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onCloseClicked(View view) {
        long startTime = System.currentTimeMillis();
        dismissDialog();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * onRegister receives the dialog itself as an AdEventListener, together with the account and
     * the raw card number.
     */
    public interface RegisterDialogListener extends BaseMinWidthDialog.ItemClickListener {

        void onRegister(AdEventListener view, String account, String idCard);

        void onTourist();

        void onClose();
    }

    public static AntiAddictionRegisterDialog newInstance(RegisterDialogListener listener) {
        long startTime = System.currentTimeMillis();
        AntiAddictionRegisterDialog instance = new AntiAddictionRegisterDialog();
        instance.listener = listener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131497L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @SensorsDataInstrumented
    private void onTouristClicked(View view) {
        long startTime = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onTourist();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dismissDialog() {
        long startTime = System.currentTimeMillis();
        if (dialog != null) {
            dialog.dismiss();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showPrivacyError() {
        long startTime = System.currentTimeMillis();
        String error = SdkBootstrap.getAppContext().getResources().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper2.getInstance().show(error);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLoadFailed(String message) {
        long startTime = System.currentTimeMillis();
        ToastHelper2.getInstance().show(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showPasswordError() {
        long startTime = System.currentTimeMillis();
        ToastHelper2.getInstance().show(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showError(String message) {
        long startTime = System.currentTimeMillis();
        ToastHelper2.getInstance().show(message);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTitleChanged(String item) {
        long startTime = System.currentTimeMillis();
        ToastHelper2.getInstance().show(item);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void close() {
        long startTime = System.currentTimeMillis();
        dismissDialog();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1712037131498L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
