/*
 * Two entry points, startLogin and showLoginPage, each reporting through an AdCallback4.
 */
package unnamed;

import android.content.Context;

/** WeChat login and logout. */
public interface LoginProvider {
    void startLogin(Context context, AdCallback4 adCallback);

    void showLoginPage(Context context, AdCallback4 adCallback);
}
