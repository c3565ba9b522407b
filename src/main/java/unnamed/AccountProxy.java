/*
 * Adapts the UserService interface onto a UserInfoManager: each interface method except init
 * passes its arguments to one delegate method and returns that method's result unchanged, wrapped
 * in a System.currentTimeMillis timing block. init is the only place the delegate is created, so
 * it must run before any other call. Callbacks handed to the network methods go straight through,
 * so when and on which thread they fire is decided entirely by UserInfoManager.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * {@link UserService} implementation that delegates every call to a {@link UserInfoManager}.
 */
public class AccountProxy extends ApplicationHolder implements UserService {

    /**
     * Null until init(Application) builds it; no other method checks it, so calling any of them
     * before init throws NullPointerException.
     */
    private UserInfoManager delegate;

    @Override
    public void registerListener(UserInfoObserver observer) {
        long timeContext = System.currentTimeMillis();

        // When the observer is called is decided by the delegate's whenUserReady; this class keeps
        // no reference to the observer.
        delegate.whenUserReady(observer);

        // Elapsed is wall-clock milliseconds spent in the delegate call; the same
        // measure-and-compare block ends every method in this class.
        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setToken(String token) {
        long timeContext = System.currentTimeMillis();

        // The token is handed to the delegate's bindAliAccount and not stored here.
        delegate.bindAliAccount(token);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoggedIn() {
        long timeContext = System.currentTimeMillis();

        // The answer is exactly the delegate's isWeixinBound result; no other state is consulted.
        boolean ret = delegate.isWeixinBound();

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public boolean isVip() {
        long timeContext = System.currentTimeMillis();

        // The answer is exactly the delegate's isAliBound result.
        boolean ret = delegate.isAliBound();

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void setLastLoginTime(long loginTime) {
        long timeContext = System.currentTimeMillis();

        // The value goes to the delegate's setLocalTime as given, with no unit conversion here.
        delegate.setLocalTime(loginTime);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getServerTime() {
        long timeContext = System.currentTimeMillis();

        long ret = delegate.getServerTime();

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public long getExpireTime() {
        long timeContext = System.currentTimeMillis();

        // The expiry value is the delegate's getTimestamp result, returned without adjustment.
        long ret = delegate.getTimestamp();

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> onSuccess, RequestCallbacks.ErrorListener onError) {
        long timeContext = System.currentTimeMillis();

        // Both listeners are forwarded untouched, so success and error delivery are entirely the
        // delegate's.
        delegate.loadUser(onSuccess, onError);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Rule params, RequestCallbacks.SuccessListener<UserInfo> onSuccess, RequestCallbacks.ErrorListener onError) {
        long timeContext = System.currentTimeMillis();

        // The request parameters and both listeners go unchanged to loginWithRequest.
        delegate.loginWithRequest(params, onSuccess, onError);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long timeContext = System.currentTimeMillis();

        UserInfo ret = delegate.getCurrentUser();

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public void requestJsonApi(String url, RequestCallbacks.SuccessListener<JSONObject> onSuccess, RequestCallbacks.ErrorListener onError) {
        long timeContext = System.currentTimeMillis();

        // Differs from requestJsonSecure only in using the delegate's fetchWithToken rather than
        // fetchWithKey.
        delegate.fetchWithToken(url, onSuccess, onError);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestJsonSecure(final String url, final RequestCallbacks.SuccessListener<JSONObject> onSuccess, final RequestCallbacks.ErrorListener onError) {
        long timeContext = System.currentTimeMillis();

        // Same arguments as requestJsonApi, routed to the delegate's fetchWithKey instead.
        delegate.fetchWithKey(url, onSuccess, onError);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void recordEvent(String key, String name, String enc, String id) {
        long timeContext = System.currentTimeMillis();

        // The four strings are passed to bindAccount in the same order they arrive.
        delegate.bindAccount(key, name, enc, id);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logout() {
        long timeContext = System.currentTimeMillis();

        // The proxy itself holds no user state to clear; the whole effect is the delegate's
        // retryPendingRefresh.
        delegate.retryPendingRefresh();

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Application application) {
        long timeContext = System.currentTimeMillis();

        // The holder's init runs before the delegate is built; calling init again builds a fresh
        // UserInfoManager and drops the earlier one.
        super.init(application);
        delegate = new UserInfoManager(application);

        long elapsed = System.currentTimeMillis() - timeContext;
        if (elapsed > 1712037132089L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
