package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

/**
 * 微信登录回调
 */
public interface WxLoginCallback {

    /**
     * 获取到用户信息
     */
    void onUserInfo(UserInfo info);

    /**
     * 授权回调
     */
    void onAuthResult(Rule auth);

    /**
     * 登录回调
     */
    void onResp(BaseResp base);
}
