/*
 * Callers learn the login style when it starts, but onError carries neither a reason nor a style.
 */
package com.syvetor.basis.componentprovider.account.other;

/** Told when a third-party login starts and when it fails. */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN
    }

    void onLoginStart(LOGIN_STYLE style);

    void onError();
}
