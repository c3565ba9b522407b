/*
 * Outcome callbacks for an authorisation: success with its result bean, a user cancel, or an error
 * message.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Result of an Alipay authorisation. */
public interface AlipayAuthCallback {
    void onSuccess(AlipayAuthBean result);

    void onCancel();

    void onError(String message);
}
