/*
 * Two entry points that take a context and report through an AlipayAuthCallback.
 */
package unnamed;

import android.content.Context;

/** Alipay authorisation of the account. */
public interface AccountLoginApi {
    void startProfile(Context context, AlipayAuthCallback alipayAuthCallback);

    void startAuthStub(Context context, AlipayAuthCallback alipayAuthCallback);
}
