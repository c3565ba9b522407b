/*
 * Coordinates an account login flow: it owns a set of dialogs, turns their callbacks into password
 * logins, registrations and stored-credential server logins, and reports outcomes to an
 * AdRequestParams listener. The listener is only assigned through onInfoLoaded or onCheckDone, so
 * callbacks that fire earlier skip notification. Requests go through AccountLoginTask and
 * JsonSubmitRequest with LoadCallback objects, whose anonymous callbacks reach private handlers
 * through the static dispatch methods. Successful logins write the token, device id, play-hour
 * limit and adult flag into UsageTracker2. Failures appear as a form error, a toast or the tip
 * dialog, depending on where the login started and on AppStateManager state.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.text.ParseException;

public class GameLoginPresenter implements LoginDialog.LoginListener, TouristModeDialog.TouristModeListener, RegisterDialog.RegisterListener, TouristTimeoutDialog.TouristDialogListener, DialogController, UpdateCallback {
    /**
     * Set only when SessionHolder reports logged-in at construction; handleLogout also uses it as
     * the contract for the automatic re-login.
     */
    private AntiAddictionRegisterDialog watchdog;
    /**
     * Reopened by most close and back paths; it is either the watchdog or a LoginDialog, chosen
     * once in the constructor.
     */
    private BaseAntiDialog accountDialog;
    private BaseAntiDialog phoneDialog;
    private BaseAntiDialog emailDialog;
    private BaseAntiDialog guestDialog;
    /**
     * This and the next three dialogs start null and are built on first use, then reused;
     * isChecking treats a null one as not showing.
     */
    private BaseAntiDialog tipDialog;
    private BaseAntiDialog loadingDialog;
    private BaseAntiDialog retryDialog;
    private BaseAntiDialog confirmDialog;
    /**
     * Receives login outcomes; every use below is null-checked because it is unset until
     * onInfoLoaded or onCheckDone runs.
     */
    private AdRequestParams listener;
    private AccountLoginTask loginApi;
    private JsonSubmitRequest reportHelper;

    public GameLoginPresenter() {
        // Login state is read only once here, so a later change in SessionHolder does not swap the
        // account dialog.
        if (SessionHolder.getInstance().isLoggedIn()) {
            watchdog = AntiAddictionRegisterDialog.newInstance(new AntiAddictionRegisterDialog.RegisterDialogListener() {
                public void onFinished() {
                    GameLoginPresenter.this.onFinished();
                }

                @Override
                public void onRegister(AdEventListener listener, String account, String idCard) {
                    // The device id is passed as both realName and password of the submitted
                    // record.
                    dispatchRequestLogin(GameLoginPresenter.this, listener, account, idCard, DeviceInfo.getDeviceId3(Utils.getApp()), DeviceInfo.getDeviceId3(Utils.getApp()));
                }

                public void onDismissRequested() {
                    GameLoginPresenter.this.onDismiss();
                }

                @Override
                public void onTourist() {
                    GameLoginPresenter.this.onTourist();
                }

                @Override
                public void onClose() {
                    GameLoginPresenter.this.onClose();
                }
            });
            accountDialog = watchdog;
        } else {
            accountDialog = LoginDialog.newInstance(this);
        }
        phoneDialog = TouristModeDialog.newInstance(this);
        emailDialog = RegisterDialog.newInstance(this);
        guestDialog = TouristTimeoutDialog.newInstance(this);
        loginApi = new AccountLoginTask();
        reportHelper = new JsonSubmitRequest();
    }

    /**
     * Static forwarders like this one let anonymous callbacks call private handlers on a given
     * instance.
     */
    public static void dispatchAuthFailure(GameLoginPresenter instance, LoginDialogContract contract, String message) {
        instance.handleAuthFailure(contract, message);
    }

    public static void dispatchLoginSuccess(GameLoginPresenter instance, LoginDialogContract contract, String account, GameAccountLoginResponse response, boolean notifyListener, boolean endSession) {
        instance.handleLoginSuccess(contract, account, response, notifyListener, endSession);
    }

    /**
     * Forwards the message to the callback's onLoadFailed; a null callback makes this a no-op.
     */
    private void deliverToken(AdEventListener callback, String token) {
        if (callback != null) {
            callback.onLoadFailed(token);
        }
    }

    private void showCompletionDialog(Completion completion) {
        // When the logout dialog's action runs, tracker data is cleared before the optional
        // completion, so the completion sees an empty tracker.
        LogoutDialog.newInstance(() -> {
            UsageTracker2.getInstance().clearAll();
            if (completion != null) {
                completion.onComplete();
            }
        }).show();
    }

    public static void dispatchDeliverToken(GameLoginPresenter instance, AdEventListener callback, String token) {
        instance.deliverToken(callback, token);
    }

    private void cancelSession() {
        // Ends the session by handing this presenter to AppStateManager.initialize; reached after
        // a login with endSession set and from onGoLogin.
        AppStateManager.getInstance().initialize(this);
    }

    private void showAccountDialog() {
        accountDialog.show();
    }

    private void requestAccountLogin(AdEventListener listener, String account, String idCard, String realName, String password) {
        // Argument order differs from this method's parameters: realName and password come first,
        // then account and idCard. Failure returns the message through deliverToken; success runs
        // handleLogout with the same listener.
        reportHelper.submitRecord(realName, password, account, idCard, new LoadCallback<Object>() {
            @Override
            public void onFailure(String message) {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                dispatchDeliverToken(GameLoginPresenter.this, listener, message);
            }

            @Override
            public void onSuccess(Object result) {
                LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                dispatchLogout(GameLoginPresenter.this, listener);
            }
        });
    }

    private boolean isDialogShowing(BaseAntiDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    private void showPhoneDialog() {
        phoneDialog.show();
    }

    private void handleLoginSuccess(LoginDialogContract contract, String account, GameAccountLoginResponse response, boolean notifyListener, boolean endSession) {
        // Closed first, so the form is gone before the listener hears of success; server logins
        // pass null and close nothing.
        if (contract != null) {
            contract.close();
        }
        // Counters are reset before new values are stored, so the new login starts its counts from
        // zero.
        UsageTracker2.getInstance().resetCounters();
        // The int cast drops any fractional part, so a limit of 1.5 hours would be stored as 1.
        int maxHour = (int) response.getJuvenilesPlayGameMaxHour();
        UsageTracker2.getInstance().storeValues(account, response.getToken(), response.getDeviceId(), maxHour, response.getIsAdult());
        if (listener != null && notifyListener) {
            listener.onLoginSuccess(response);
        }
        if (endSession) {
            cancelSession();
        }
    }

    public static void dispatchLogout(GameLoginPresenter instance, AdEventListener listener) {
        instance.handleLogout(listener);
    }

    private void requestServerLogin(String account, String password, boolean notifyListener, boolean endSession) {
        // Stored-credential path; on failure the user gets a toast, the account dialog returns,
        // and the tracker is cleared so the stored credentials are dropped.
        loginApi.loginWithCode(account, password, new LoadCallback() {
            @Override
            public void onFailure(String message) {
                Toast.makeText(SdkBootstrap.getAppContext(), message, Toast.LENGTH_LONG).show();
                dispatchShowAccount(GameLoginPresenter.this);
                UsageTracker2.getInstance().clearAll();
            }

            @Override
            public void onSuccess(Object result) {
                // No dialog contract exists on this path, so null is passed.
                dispatchLoginSuccess(GameLoginPresenter.this, null, account, (GameAccountLoginResponse) result, notifyListener, endSession);
            }
        });
    }

    public static void dispatchShowAccount(GameLoginPresenter instance) {
        instance.showAccountDialog();
    }

    private void showEmailDialog() {
        emailDialog.show();
    }

    private void handleAuthFailure(LoginDialogContract contract, String message) {
        // While AppStateManager reports active, the failure shows the tip dialog instead of the
        // form error; the listener hears of the failure in both branches.
        if (AppStateManager.getInstance().isActiveNow()) {
            dismissDialog();
        } else if (contract != null) {
            contract.showError(message);
        }
        if (listener != null) {
            listener.onLoginFailed(message);
        }
    }

    private void handleLogout(AdEventListener listener) {
        // The field listener is told of the logout, while the parameter is the register dialog's
        // own callback.
        if (this.listener != null) {
            this.listener.onLogout();
        }
        if (SessionHolder.getInstance().isLoggedIn()) {
            // Log straight back in with the device credentials through the register dialog
            this.onPrompt(watchdog, DeviceInfo.getDeviceId3(Utils.getApp()), DeviceInfo.getDeviceId3(Utils.getApp()));
        } else {
            // Without a session, the register callback is told to close and dismiss before the
            // account dialog reopens.
            if (listener != null) {
                listener.onAdClosed();
                listener.dismissDialog();
            }
            showAccountDialog();
        }
    }

    public static void dispatchRequestLogin(GameLoginPresenter instance, AdEventListener listener, String account, String idCard, String realName, String password) {
        instance.requestAccountLogin(listener, account, idCard, realName, password);
    }

    public void onFinished() {
        if (listener != null) {
            listener.onAccountSwitched();
        }
    }

    @Override
    public void onRegister() {
        showAccountDialog();
    }

    @Override
    public void showDialog() {
        if (loadingDialog == null) {
            // Built once from ConfirmButton and reused on later calls.
            loadingDialog = ConfirmButton.createButton(0);
        }
        loadingDialog.show();
    }

    @Override
    public void onInfoLoaded(AdRequestParams listener) {
        // The listener is stored before the dialog appears, so any result from it can be reported.
        this.listener = listener;
        showAccountDialog();
    }

    @Override
    public void onPrompt(LoginDialogContract contract, String account, String password) {
        // Success passes true for both flags, so the listener is notified and the session ends;
        // failure goes to handleAuthFailure with the same contract.
        loginApi.loginWithPassword(account, password, new LoadCallback() {
            @Override
            public void onFailure(String message) {
                dispatchAuthFailure(GameLoginPresenter.this, contract, message);
            }

            @Override
            public void onSuccess(Object result) {
                dispatchLoginSuccess(GameLoginPresenter.this, contract, account, (GameAccountLoginResponse) result, true, true);
            }
        });
    }

    @Override
    public void onUpdateResult(Completion completion) {
        showCompletionDialog(completion);
    }

    @Override
    public void onGoLogin() {
        LogHelper.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The tracker count is bumped before the listener hears of the cancel and the session is
        // ended.
        UsageTracker2.getInstance().incrementCount();
        if (listener != null) {
            listener.onLoginCancel();
        }
        cancelSession();
    }

    @Override
    public void onTouristMode() {
        showAccountDialog();
    }

    @Override
    public void onCheckDone(boolean endSession, boolean notifyListener, AdRequestParams listener) {
        this.listener = listener;
        UsageTracker2 tracker = UsageTracker2.getInstance();
        // The stored string becomes the password and the stored text the account for the server
        // login.
        String password = tracker.getStoredString();
        requestServerLogin(tracker.getStoredText(), password, notifyListener, endSession);
    }

    @Override
    public void onExit() {
        // Exit goes to the listener held by SessionHolder; nothing happens if none is set.
        Listener2 exitListener = SessionHolder.getInstance().getListener();
        if (exitListener != null) {
            exitListener.onDone();
        }
    }

    @Override
    public void dismissDialog() {
        if (tipDialog == null) {
            // Created on first use and reused for later failures.
            tipDialog = new AntiAddictionDialog();
        }
        tipDialog.show();
    }

    public void onDismiss() {
        if (listener != null) {
            listener.onLoginCancel();
        }
    }

    @Override
    public void onTourist() {
        showPhoneDialog();
    }

    @Override
    public void onCancel() {
        showAccountDialog();
    }

    @Override
    public void refreshDialog() {
        if (retryDialog == null) {
            retryDialog = ConfirmButton.createButton(1);
        }
        retryDialog.show();
    }

    @Override
    public BaseAntiDialog getDialog() {
        if (confirmDialog == null) {
            confirmDialog = ConfirmButton.createButton(2);
        }
        // Unlike the other lazily built dialogs, this one is also returned, already shown, so the
        // caller keeps a handle to it.
        confirmDialog.show();
        return confirmDialog;
    }

    @Override
    public void onInstallStart(AdRequestParams listener) {
        onCheckDone(true, false, listener);
    }

    @Override
    public void releaseDialog() {
        guestDialog.show();
    }

    // True while any of the presenter's dialogs is on screen
    @Override
    public boolean isChecking() {
        // Null entries are harmless here because isDialogShowing returns false for them.
        BaseAntiDialog[] dialogs = new BaseAntiDialog[]{accountDialog, emailDialog, phoneDialog, guestDialog, tipDialog, loadingDialog, retryDialog, confirmDialog};
        boolean result = false;
        for (BaseAntiDialog dialog : dialogs) {
            // Once result is true, the short-circuit skips the remaining isShowing calls.
            result = result || isDialogShowing(dialog);
        }
        return result;
    }

    @Override
    public void onLogin(LoginDialogContract contract, String account, String password, boolean privacyChecked) {
        // Consent is checked before field contents, so an unchecked box reports the privacy error
        // even when fields are empty.
        if (!privacyChecked) {
            contract.showPrivacyError();
        } else if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            contract.showPasswordError();
        } else {
            onPrompt(contract, account, password);
        }
    }

    @Override
    public void onClose() {
        showAccountDialog();
    }

    @Override
    public void onRegister2() {
        showEmailDialog();
    }

    @Override
    public void onRegister(AdEventListener listener, String realName, String idCard, String account, String password, String confirmPassword, boolean privacyChecked) {
        // Any empty field and a mismatched confirmation both report through onAdShown, with no
        // distinct signal for each case.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(idCard) || TextUtils.isEmpty(realName) || TextUtils.isEmpty(password) || TextUtils.isEmpty(confirmPassword)) {
            listener.onAdShown();
        } else if (!password.equals(confirmPassword)) {
            listener.onAdShown();
        } else {
            // Kept as the value if validateIdCard throws.
            String birthDate = StringDecoder.decode(new byte[]{}, new byte[]{});
            try {
                birthDate = IdCardValidator.validateIdCard(idCard);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A non-empty result goes to onTitleChanged and stops registration; only an empty one
            // continues to the privacy check and the request.
            if (!TextUtils.isEmpty(birthDate)) {
                listener.onTitleChanged(birthDate);
            } else if (!privacyChecked) {
                listener.showPrivacyError();
            } else {
                // Same submission path the watchdog uses, ending in handleLogout on success.
                requestAccountLogin(listener, account, idCard, realName, password);
            }
        }
    }
}
