/*
 * One method that starts a WeChat login, passing x, a Context and a LoginCallback for the outcome.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Login with WeChat for a caller that follows its start and failure. */
public interface LoginHandler {
    void loginWithWeixin(String x, Context context, LoginCallback loginCallback);
}
