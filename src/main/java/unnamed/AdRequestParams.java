/*
 * Callbacks that a login flow invokes over a session: start, then success with the server's login
 * response, failure with a reason, or cancel; logout and account switch come later.
 */
package unnamed;

import com.talratra.guang.pack.bean.GameAccountLoginResponse;

/** Listener of the anti-addiction login. */
public interface AdRequestParams {
    void onLoginStart();

    void onLoginSuccess(GameAccountLoginResponse response);

    void onLoginFailed(String reason);

    void onLoginCancel();

    void onLogout();

    void onAccountSwitched();
}
