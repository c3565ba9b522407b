/*
 * Forwards login callbacks to a replaceable delegate set through setDelegate. When no delegate is
 * set, calls are dropped. onAuthResult and onResp pass their argument through, while onUserInfo
 * forwards nothing.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class DelegatingRespListener implements WxLoginCallback {
    /**
     * Null until setDelegate is called, and it may be replaced or set back to null later. Each
     * callback checks it for null before forwarding.
     */
    private WxLoginCallback delegate;

    public void setDelegate(WxLoginCallback delegate) {
        long tag = System.currentTimeMillis();
        this.delegate = delegate;
        long cost = System.currentTimeMillis() - tag;
        // prints only when the call took longer than the fixed threshold
        if (cost > 1712037131623L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAuthResult(Rule authResult) {
        long tag = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onAuthResult(authResult);
        }
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1712037131623L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long tag = System.currentTimeMillis();
        if (this.delegate != null) {
            this.delegate.onResp(resp);
        }
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1712037131623L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        // Only the timing check runs here. The user info never reaches the delegate.
        long tag = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - tag;
        if (cost > 1712037131623L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
