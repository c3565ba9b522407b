/*
 * Routes WeChat login and logout and Alipay authorization through an Activity resolved from the
 * caller's Context, with one shared instance held by a lazy holder. Each entry method turns the
 * Context into an Activity, falling back to the tracked top Activity, and returns without any
 * callback when neither exists. startLogin and startProfile then run an allow check and report a
 * rejection through the callback's onError. loginWithWeixin wraps startLogin and adapts its
 * callback to LoginCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录管理器.
 */
public class LoginManager2 implements LoginProvider, LoginHandler, AccountLoginApi {

    /**
     * The JVM initializes INSTANCE only when this holder is first touched, on the first
     * getInstance call, and class initialization runs once.
     */
    public static class SingletonHolder {
        private static final LoginManager2 INSTANCE = new LoginManager2();

        private SingletonHolder() { }

        public static LoginManager2 getInstance() {
            return INSTANCE;
        }
    }

    public static LoginManager2 getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 私有构造器，防止实例化
     */
    private LoginManager2() { }

    /**
     * A failed brand check reports through adCallback.onError and never reaches WeChatLogin.
     */
    @Override
    public void startLogin(Context context, AdCallback4 adCallback) {
        if (context == null) {
            return;
        }
        // getActivityByContext gives null for a Context that does not wrap an Activity, such as
        // the application one; the tracked top Activity covers that case.
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityTracker3.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        if (!AppUtils4.isBrandAllowed(activity)) {
            adCallback.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        WeChatLogin.loginWeChat(activity, adCallback);
    }

    /**
     * When the brand check fails nothing is called back at all. Success is not forwarded to
     * loginCallback; cancel and error both arrive as loginCallback.onError().
     */
    @Override
    public void loginWithWeixin(String x, Context context, @Nullable LoginCallback loginCallback) {
        if (AppUtils4.isBrandAllowed(context)) {
            if (loginCallback != null) {
                loginCallback.onLoginStart(LoginCallback.LOGIN_STYLE.WEIXIN);
            }
            startLogin(context, new LoginAdapter() {
                @Override
                public void onLoaded(AdResult result) {
                    super.onLoaded(result);
                }

                @Override
                public void onCancel() {
                    super.onCancel();
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }

                @Override
                public void onError(String message) {
                    super.onError(message);
                    if (loginCallback != null) {
                        loginCallback.onError();
                    }
                }
            });
        }
    }

    /**
     * Same Activity resolution as startLogin but with no allow check, passing straight to
     * WeChatLogin.logoutWeChat.
     */
    @Override
    public void showLoginPage(Context context, AdCallback4 adCallback) {

        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityTracker3.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        WeChatLogin.logoutWeChat(activity, adCallback);
    }

    /**
     * The gate here is isAppAllowed(), which takes no Activity, and it runs only after an Activity
     * has been found.
     */
    @Override
    public void startProfile(Context context, AlipayAuthCallback alipayAuthCallback) {
        if (context == null) {
            return;
        }
        Activity activity = ActivityUtils.getActivityByContext(context);
        if (null == activity) {
            activity = ActivityTracker3.getInstance().getTopActivity();
            if (activity == null) {
                return;
            }
        }

        if (!AppUtils4.isAppAllowed()) {
            alipayAuthCallback.onError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return;
        }

        AlipayAuthHelper.authenticate(activity, alipayAuthCallback);

    }

    @Override
    public void startAuthStub(Context context, AlipayAuthCallback alipayAuthCallback) {
    }
}
